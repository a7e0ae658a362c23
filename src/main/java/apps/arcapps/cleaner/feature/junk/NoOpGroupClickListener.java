/*
 * Leaves group taps unhandled: onGroupClick always returns false, and the activity argument is
 * ignored.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;
import android.widget.ExpandableListView;

class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {

	NoOpGroupClickListener(JunkActivity activity) {

	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}
}
