/*
 * View holder for date label and header rows. Implementing SwipeDismissCallback.NonSwipeable lets
 * a type check keep these rows out of swipe-dismiss.
 */
package apps.arcapps.cleaner.feature.mutenotification.delegate;

import android.view.View;

import apps.arcapps.cleaner.feature.mutenotification.SwipeDismissCallback;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;

/**
 * Expose for swipe protection
 */
public class HeaderHolder extends MultiTypeViewHolder implements SwipeDismissCallback.NonSwipeable {
    public HeaderHolder(View itemView) {
        super(itemView);
    }
}
