/*
 * Options are set on a DisplayOptionsBuilder and fixed by build() into package-private fields that
 * ImageLoader reads when it shapes each Picasso request.
 */
package apps.arcapps.imageloader;

import android.graphics.Bitmap;

/**
 * How the image loader keeps and decodes one image: in the memory cache, on disk, and the bitmap
 * format it decodes to.
 */
public class DisplayOptions {
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final Bitmap.Config bitmapConfig;

    private DisplayOptions(DisplayOptionsBuilder builder) {
        this.cacheInMemory = builder.cacheInMemory;
        this.cacheOnDisk = builder.cacheOnDisk;
        this.bitmapConfig = builder.bitmapConfig;
    }

    public static class DisplayOptionsBuilder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        /**
         * ARGB_8888 unless bitmapConfig is called; both cache flags start false, so an untouched
         * builder makes ImageLoader turn off Picasso's memory and disk caching.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public DisplayOptionsBuilder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public DisplayOptionsBuilder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public DisplayOptionsBuilder bitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        /**
         * Each call makes a new DisplayOptions from the builder's current values, so later setter
         * calls leave options already built unchanged.
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
