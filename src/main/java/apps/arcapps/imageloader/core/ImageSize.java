package apps.arcapps.imageloader.core;

/**
 * The size, in pixels, an image is loaded for.
 */
public class ImageSize {
    final int width;
    final int height;

    /**
     * Neither dimension is checked; zero or negative values are kept as given.
     */
    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
