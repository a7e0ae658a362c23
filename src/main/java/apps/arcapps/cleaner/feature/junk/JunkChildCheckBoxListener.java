/*
 * Handles a tap on one junk child row, changing the shared JunkChildItem that both the adapter and
 * the activity read.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;

import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;

/**
 * Flips one child's checked flag, then refreshes the list and informs the activity.
 */
class JunkChildCheckBoxListener implements View.OnClickListener {

	final JunkCleanExpandableAdapter adapter;

	final JunkChildItem item;

	JunkChildCheckBoxListener(final JunkCleanExpandableAdapter adapter, final JunkChildItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(final View view) {
		if (this.item.checked) {
			this.item.checked = false;
		} else {
			this.item.checked = true;
		}

		// Redraws every row from the adapter's data so the checkbox shows the new flag.
		this.adapter.notifyDataSetChanged();

		// With no listener only the list refreshes; otherwise the listener must be a
		// JunkAdapterListener or the cast throws.
		if (this.adapter.listener != null) {
			((JunkAdapterListener) this.adapter.listener).activity.updateSummary();
		}
	}

}
