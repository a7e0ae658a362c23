/*
 * When the usage-access dialog is dismissed, this clears needsRecheck and finishes the activity,
 * the same way the cancel button does.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener
{
    final UsageAccessResultListener parent;
    DismissListener(UsageAccessResultListener parent)
    {
      this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.parent.activity.needsRecheck = false;
        parent.parent.activity.finish();
    }
}
