/*
 * Forwards a banner tap to the AdInfo's callback, which is read at click time; with no callback
 * set the tap does nothing.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.View;

import apps.arcapps.cleaner.ad.defaults.AdInfo;

class AdClickListener implements View.OnClickListener {
    final AdInfo ad;

    AdClickListener(DefaultAdViewBinder defaultAdViewBinder, AdInfo adInfo) {
        this.ad = adInfo;
    }

    @Override
    public void onClick(View v) {
        AdInfo.AdClickListener callback = ad.callback;
        if (callback != null) {
            callback.onClick();
        }
    }
}
