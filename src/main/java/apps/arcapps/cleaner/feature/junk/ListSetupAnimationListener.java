/*
 * When the intro animation ends, this wires the clean adapter and its group and child click
 * listeners into the list view. It then expands the cache-junk and obsolete-APK groups that have
 * children, and starts the boost button animation and the list enter animation.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.arcapps.cleaner.feature.junk.model.JunkGroupItem;

class ListSetupAnimationListener extends AnimatorListenerAdapter {
    final JunkActivity activity;

    ListSetupAnimationListener(JunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
      activity.cleanAdapter.setListener(activity.cleanListener);
      activity.mListView.setAdapter(activity.cleanAdapter);
      activity.mListView.setOnGroupClickListener(activity.groupClickListener);
      activity.mListView.setOnChildClickListener(activity.childClickListener);
      for (int i = 0; i < activity.cleanAdapter.getGroupCount(); i++)
      {
        JunkGroupItem.SectionType sectionType = ((JunkGroupItem) activity.cleanAdapter.getGroup(i)).sectionType;
        // Empty groups of these two types stay collapsed, and groups of other types are never
        // expanded here.
        if (((sectionType == JunkGroupItem.SectionType.CACHE_JUNK) || (sectionType == JunkGroupItem.SectionType.OBSOLETE_APK)) && (((JunkGroupItem) activity.cleanAdapter.getGroup(i)).children.size() > 0)) {
          activity.cleanAdapter.getListView().expandGroup(i);
        }
      }
      activity.createBoostButtonAnimator().start();
      activity.playListEnterAnimation();
    }
}
