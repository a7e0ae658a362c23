/*
 * Confirm button of the usage-access dialog: it sets needsRecheck on the activity and, unlike the
 * cancel and dismiss handlers, does not finish it.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final UsageAccessResultListener parent;
    ConfirmClickListener(UsageAccessResultListener parent)
    {
      this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.parent.activity.needsRecheck = true;
    }
}
