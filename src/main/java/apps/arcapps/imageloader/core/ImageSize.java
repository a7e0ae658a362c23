package apps.arcapps.imageloader.core;

/**
 * The size, in pixels, an image is loaded for.
 */
public class ProcessLoaderTask {
    final int width;
    final int height;

    public ProcessLoaderTask(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
