package apps.arcapps.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import apps.arcapps.imageloader.core.ImageLoadingListener;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads images by URI through Picasso, kept and decoded as the display options say.
 */
public class ImageLoader {
    private static ImageLoader instance;

    // Picasso holds its targets weakly: each pending load is kept here until it ends.
    private final Set<Target> pending = new HashSet<>();

    private ImageLoader() {
    }

    /**
     * Synchronized so two first calls on different threads still share one instance.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Loads the image and hands its bitmap to the listener; a failed load calls nothing.
     */
    public void displayImage(String uri, DisplayOptions options, ImageLoadingListener listener) {
        RequestCreator request = Picasso.get().load(uri).config(options.bitmapConfig);
        if (!options.cacheInMemory) {
            // Neither reads from nor writes to Picasso's memory cache.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        if (!options.cacheOnDisk) {
            // For Picasso this policy covers its disk cache: NO_CACHE skips reading it, NO_STORE
            // skips writing.
            request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }
        Target target = new ListenerTarget(uri, listener);
        // Added before into, since Picasso may call back at once on a memory hit and remove it
        // again.
        pending.add(target);
        request.into(target);
    }

    private class ListenerTarget implements Target {
        private final String uri;
        private final ImageLoadingListener listener;

        ListenerTarget(String uri, ImageLoadingListener listener) {
            this.uri = uri;
            this.listener = listener;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            pending.remove(this);
            // The second argument is always null; listeners get only the uri and the bitmap.
            listener.onLoadingComplete(uri, null, bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            pending.remove(this);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
