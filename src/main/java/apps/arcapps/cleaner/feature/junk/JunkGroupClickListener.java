package apps.arcapps.cleaner.feature.junk;

import android.view.View;

import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;

/**
 * Toggles a group's checked flag and copies the new value to every child's checked flag.
 */
class JunkGroupClickListener implements View.OnClickListener {

	final JunkCleanExpandableAdapter adapter;

	final JunkGroupItem groupItem;
	final int position;

	JunkGroupClickListener(final JunkCleanExpandableAdapter adapter, final JunkGroupItem groupItem, final int position) {
		this.adapter = adapter;
		this.groupItem = groupItem;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// toggle the group and apply the new state to all of its children
		if (this.groupItem.checked) {
			this.groupItem.checked = false;
			// Child count is read from the adapter for this group position on each iteration.
			for (int i = 0; i < this.adapter.getChildrenCount(this.position); i++) {
				((JunkChildItem) this.adapter.getChild(this.position, i)).checked = false;
			}
		} else {
			this.groupItem.checked = true;
			for (int i = 0; i < this.adapter.getChildrenCount(this.position); i++) {
				((JunkChildItem) this.adapter.getChild(this.position, i)).checked = true;
			}
		}

		// Refreshes all rows so the group and its children redraw together.
		this.adapter.notifyDataSetChanged();

		// The listener is assumed to be a JunkAdapterListener; the activity is told the selection
		// state changed.
		if (this.adapter.listener != null) {
			((JunkAdapterListener) this.adapter.listener).activity.updateSummary();
		}
	}

}
