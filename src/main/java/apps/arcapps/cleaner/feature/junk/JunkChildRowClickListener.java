/*
 * Handles taps on child rows of the junk list, but only while activity.idle is false. A tap on a
 * header child flips the expanded state of the header in every cache-junk group at once. A tap on
 * any other child toggles its check, and unchecking also clears its group's check. Both paths
 * change the adapter's items in place and then call notifyDataSetChanged; the check path also
 * refreshes the summary.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.ExpandableListView;

import apps.arcapps.cleaner.feature.junk.model.JunkChildItem;
import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;

class JunkChildRowClickListener implements ExpandableListView.OnChildClickListener {
	final   JunkActivity activity;

	JunkChildRowClickListener(JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
	                            int childPosition, long id) {
		// Taps do nothing while idle is true; ListFadeAnimationListener sets it back to false when
		// the list fade ends.
		if (!activity.idle) {
			JunkChildItem junkChildItem = (JunkChildItem) activity.cleanAdapter.getChild(
				groupPosition, childPosition);
			if (junkChildItem.header) {
				// Toggle the header item of every cache junk group
				JunkCleanExpandableAdapter junkCleanExpandableAdapter = activity.cleanAdapter;
				// The new state comes from the tapped header alone, so every header ends up the
				// same. For example, if the tapped header is expanded, all cache headers become
				// collapsed, even ones that were already collapsed.
				boolean newExpanded = !junkChildItem.expanded;
				int groupIndex = 0;
				do {
					if (groupIndex >= junkCleanExpandableAdapter.getGroupCount()) {
						break;
					}
					JunkGroupItem junkGroupItem =
						(JunkGroupItem) junkCleanExpandableAdapter.getGroup(groupIndex);
					if (junkGroupItem.sectionType == JunkGroupItem.SectionType.CACHE_JUNK) {
						for (int i = 0; i < junkCleanExpandableAdapter.getChildrenCount(groupIndex); i++) {
							if (((JunkChildItem) junkCleanExpandableAdapter.getChild(groupIndex,
								i)).header) {
								((JunkChildItem) junkCleanExpandableAdapter.getChild(groupIndex,
									i)).expanded = newExpanded;
								// Only the first header child found in each cache group is
								// changed.
								break;
							}
						}
					}
					groupIndex++;
				} while (true);
				junkCleanExpandableAdapter.notifyDataSetChanged();
			}
			else {
				// Unchecking a child also unchecks its whole group; checking it leaves the group
				// check as it was.
				if (junkChildItem.checked) {
					junkChildItem.checked = false;
					((JunkGroupItem) activity.cleanAdapter.getGroup(groupPosition)).checked =
						false;
				}
				else {
					junkChildItem.checked = true;
				}
				activity.cleanAdapter.notifyDataSetChanged();
				activity.updateSummary();
			}
		}
		// Returning false means this listener never reports the click as handled.
		return false;
	}
}
