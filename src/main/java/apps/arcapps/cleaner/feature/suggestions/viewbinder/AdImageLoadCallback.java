/*
 * Receives a finished image load for a default ad and puts the bitmap into whichever ImageView the
 * binder's bannerView field holds when loading completes.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.graphics.Bitmap;
import android.view.View;

import apps.arcapps.imageloader.core.ImageLoadingListener;

class AdImageLoadCallback extends ImageLoadingListener {
    final DefaultAdViewBinder binder;

    AdImageLoadCallback(DefaultAdViewBinder defaultAdViewBinder) {
        this.binder = defaultAdViewBinder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.binder.bannerView.setImageBitmap(loadedImage);
    }
}
