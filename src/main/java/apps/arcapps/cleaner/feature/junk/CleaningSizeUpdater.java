/*
 * Shows a formatted size in the activity's two text views: the number goes in mCleaningSize and
 * the suffix in mCleaningSizeSuffix.
 */
package apps.arcapps.cleaner.feature.junk;

class CleaningSizeUpdater implements Runnable {
    final JunkActivity activity;
    final String[] sizes;

    CleaningSizeUpdater(JunkActivity activity, String[] sizes) {
        this.activity = activity;
        this.sizes = sizes;
    }

    @Override
    public void run()
    {
      // A null array leaves both texts unchanged; a non-null array needs at least two elements.
      if (sizes != null)
      {
        activity.mCleaningSize.setText(sizes[0]);
        activity.mCleaningSizeSuffix.setText(sizes[1]);
      }
    }
}
