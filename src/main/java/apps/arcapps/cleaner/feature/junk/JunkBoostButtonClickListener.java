/*
 * Forwards a debounced click to JunkActivity.onClick; the base listener calls doClick and drops
 * rapid repeat clicks.
 */
package apps.arcapps.cleaner.feature.junk;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JunkBoostButtonClickListener extends DebouncingOnClickListener {

	final JunkActivity activity;

	JunkBoostButtonClickListener(final JunkActivity_ViewBinding viewBinding, final JunkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(final View p0) {
		// The clicked view is not passed on.
		this.activity.onClick();
	}

}
