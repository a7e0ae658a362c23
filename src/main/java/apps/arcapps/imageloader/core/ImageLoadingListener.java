package apps.arcapps.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Receives the bitmap of an image the loader has loaded.
 */
public abstract class ImageLoadingListener {

    /**
     * Called on the main thread with the loaded image; the view is null when the image was not
     * loaded into a view.
     */
    public abstract void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
