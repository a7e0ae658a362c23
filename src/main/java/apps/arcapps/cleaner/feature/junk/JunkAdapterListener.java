/*
 * Holds the activity for the expandable adapter's listener interface and overrides no methods.
 */
package apps.arcapps.cleaner.feature.junk;

class JunkAdapterListener implements JunkCleanExpandableAdapter.ExpandableAdapterListener
{
    final JunkActivity activity;
    JunkAdapterListener(JunkActivity activity)
    {
      this.activity = activity;
    }
}
