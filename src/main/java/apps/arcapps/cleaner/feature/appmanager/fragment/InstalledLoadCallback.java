/*
 * Final step of the installed-apps load: once AppSizeLoader returns the sized list, it hides the
 * progress bar, fills the adapter, and only then starts listening for package changes.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSizeLoader.SizeListCallback;
import apps.arcapps.cleaner.log.AppLog;

import java.util.List;

class InstalledLoadCallback implements SizeListCallback {
    final InstalledLoadListener owner;

    InstalledLoadCallback(InstalledLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSizesLoaded(List<AppItem> list) {
        AppLog.debug("InstalledFragment", "onLoadFinished size: %d", list.size());
        owner.fragment.progressBar.setVisibility(View.GONE);
        // setItems runs before the listener is registered, so change events only arrive after the
        // full list is in place.
        owner.fragment.adapter.setItems(list);
        // A view destroyed meanwhile has already removed the listener, so it is not added again.
        if (owner.fragment.getView() != null) {
            owner.fragment.appRepository.addListener(owner.fragment.packageListener);
        }
    }

}
