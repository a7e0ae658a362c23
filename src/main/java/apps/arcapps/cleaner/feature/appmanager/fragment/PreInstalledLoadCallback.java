/*
 * Completes the preinstalled-apps load: after AppSizeLoader returns the sized list, it hides the
 * progress bar, fills the adapter, and then registers the fragment's package listener.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader.SizeListCallback;

import java.util.List;

class PreInstalledLoadCallback implements SizeListCallback {
    final PreInstalledLoadListener owner;

    PreInstalledLoadCallback(PreInstalledLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSizesLoaded(List<AppItem> list) {
        owner.fragment.progressBar.setVisibility(View.GONE);
        // Items are set before the listener is added, so update events find the rows they toggle.
        owner.fragment.adapter.setItems(list);
        // A view destroyed meanwhile has already removed the listener, so it is not added again.
        if (owner.fragment.getView() != null) {
            owner.fragment.appRepository.addListener(owner.fragment.packageListener);
        }
    }

}
