/*
 * Cancel button of the usage-access dialog: clears the activity's needsRecheck flag and closes the
 * activity, reached through UsageAccessResultListener and then InstalledAppsLoadListener.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
    final UsageAccessResultListener parent;

    CancelClickListener(UsageAccessResultListener parent)
    {
      this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
      parent.parent.activity.needsRecheck = false;
      parent.parent.activity.finish();
    }
}
