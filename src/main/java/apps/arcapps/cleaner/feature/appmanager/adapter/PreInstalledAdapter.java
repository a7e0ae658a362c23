/*
 * Shows preinstalled apps split into an enabled list and a disabled list, one at a time by
 * appsToShow. setItems splits incoming apps by their enabled flag, and toggleItem moves an app to
 * the other list once its flag has changed. Both hand the shown list to the base through
 * super.setItems. That call reaches InstalledAppAdapter's version and does not recurse into this
 * override.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import android.text.TextUtils;

import apps.arcapps.cleaner.feature.appmanager.AppItem;
import apps.arcapps.cleaner.feature.appmanager.AppSortType;
import apps.arcapps.cleaner.feature.appmanager.fragment.PreInstalledFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreInstalledAdapter extends InstalledAppAdapter {

    private final ArrayList<AppItem> disabledList = new ArrayList<>();
    private final ArrayList<AppItem> enabledList = new ArrayList<>();
    private PreInstalledFragment.AppsToShow appsToShow;

    public PreInstalledAdapter(PreInstalledFragment.AppsToShow appsToShow, AppSortType sortType) {
        super(sortType);

        this.appsToShow = appsToShow;
    }

    public void setAppsToShow(PreInstalledFragment.AppsToShow appsToShow) {
        this.appsToShow = appsToShow;
        // ENABLED shows enabled apps and DISABLED shows disabled ones; other values leave the list
        // unchanged.
        switch (appsToShow) {
            case ENABLED:
                super.setItems(enabledList);
                break;

            case DISABLED:
                super.setItems(disabledList);
                break;
        }
    }

    /**
     * appItem carries the app's new state and is matched by package name. The list's own instance
     * is moved and appended to the end of the other list. With ENABLED shown, an app just disabled
     * leaves the shown list and joins disabledList.
     */
    public void toggleItem(AppItem appItem) {
        switch (appsToShow) {
            case ENABLED:
                // enabled is default state on this list
                if (!appItem.enabled) {
                    AppItem foundItem = null;
                    for (AppItem item : enabledList) {
                        if (TextUtils.equals(item.packageName, appItem.packageName)) {
                            foundItem = item;
                            break;
                        }
                    }

                    if (foundItem != null) {
                        enabledList.remove(foundItem);
                        disabledList.add(foundItem);
                    }
                }
                break;
            case DISABLED:
                // disabled is default state on this list
                if (appItem.enabled) {
                    AppItem foundItem = null;
                    for (AppItem item : disabledList) {
                        if (TextUtils.equals(item.packageName, appItem.packageName)) {
                            foundItem = item;
                            break;
                        }
                    }
                    if (foundItem != null) {
                        disabledList.remove(foundItem);
                        enabledList.add(foundItem);
                    }
                }
                break;
            default:
                // Any other mode changes nothing and skips the refresh.
                return;
        }

        // Refreshes the shown list whether or not anything moved.
        super.setItems(appsToShow == PreInstalledFragment.AppsToShow.ENABLED ?
                enabledList : disabledList);
    }

    @Override
    public void setItems(List<AppItem> items) {
        enabledList.clear();
        disabledList.clear();

        for (AppItem appItem : items) {
            if (appItem.enabled) {
                enabledList.add(appItem);
            } else {
                disabledList.add(appItem);
            }
        }

        // Only the list not on screen is sorted here, with the base's current type. Any mode other
        // than ENABLED shows disabledList.
        Collections.sort(appsToShow == PreInstalledFragment.AppsToShow.ENABLED ? disabledList : enabledList,
                createComparator(super.getSortType()));
        super.setItems(appsToShow == PreInstalledFragment.AppsToShow.ENABLED ? enabledList : disabledList);
    }

    @Override
    public void setSortType(AppSortType sortType) {
        if (super.getSortType() != sortType) {
            // Sorts the hidden list with the new type before the base stores it; the shown list is
            // left to super.setSortType.
            Collections.sort(appsToShow == PreInstalledFragment.AppsToShow.ENABLED ? disabledList : enabledList, createComparator(sortType));
        }
        super.setSortType(sortType);
    }
}
