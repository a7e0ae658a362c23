/*
 * Forwards SortedList change events to an AppListAdapter: a single insert or removal becomes a
 * notification for that position, and any other change refreshes the whole list.
 */
package apps.arcapps.cleaner.feature.appmanager.adapter;

import apps.arcapps.cleaner.utils.SortedList;

class AdapterCallbackBridge implements SortedList.Listener {
    final AppListAdapter adapter;

    AdapterCallbackBridge(AppListAdapter appListAdapter) {
        this.adapter = appListAdapter;
    }

    @Override
    public void onInserted(int position) {
        this.adapter.notifyItemInserted(position);
    }

    @Override
    public void onRemoved(int position) {
        this.adapter.notifyItemRemoved(position);
    }

    @Override
    public void onChanged() {
        this.adapter.notifyDataSetChanged();
    }
}
