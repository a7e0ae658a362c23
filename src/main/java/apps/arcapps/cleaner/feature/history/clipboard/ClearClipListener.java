/*
 * Handles a tap on the clear button: asks the activity's helper to empty the clipboard, then
 * either switches to the empty state with a confirmation toast or, when nothing was cleared, shows
 * only a warning toast.
 */
package apps.arcapps.cleaner.feature.history.clipboard;

import android.view.View;
import android.widget.Toast;

import apps.arcapps.cleaner.R;

class ClearClipListener implements View.OnClickListener {
    final ClipboardActivity activity;
    ClearClipListener(ClipboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // clearClip returns false when there is no clip or its text is empty, so an already-empty
        // clipboard also gets the warning toast.
        if (activity.clipboardHelper.clearClip(activity.clipboardManager, activity.getApplicationContext())) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getResources().getString(R.string.clipboard_empty), Toast.LENGTH_SHORT).show();
            activity.imageEmptyClipData.setVisibility(View.VISIBLE);
            activity.textEmptyClipData.setVisibility(View.VISIBLE);
            activity.clipboardData.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(activity.getApplicationContext(),
                activity.getResources().getString(R.string.clipboard_clean_warning), Toast.LENGTH_SHORT).show();
    }
}
