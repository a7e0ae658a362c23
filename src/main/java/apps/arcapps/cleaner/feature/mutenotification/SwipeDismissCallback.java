/*
 * Base ItemTouchHelper callback for swipe-to-dismiss lists: rows swipe left or right, can't be
 * dragged, and fade as they move; subclasses supply onSwiped.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeDismissCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

    public SwipeDismissCallback() {
        // No drag, swipe left or right
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Fade the item out while it is being swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly to zero at two-thirds of the row width: a 300 px row swiped 150
            // px gets 1 - 150/200 = 0.25.
            viewHolder.itemView.setAlpha(1.0f - Math.abs(dX) / (viewHolder.itemView.getWidth() / 1.5f));
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Holders marked NonSwipeable get no movement flags, so they can't be swiped.
        if (viewHolder instanceof NonSwipeable) {
            return 0;
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public interface NonSwipeable {
    }
}
