/*
 * Vertical, non-reversed LinearLayoutManager whose extra off-screen layout space is the padded
 * height times a ratio given by the caller.
 */
package apps.arcapps.cleaner.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CacheLinearLayoutManager extends LinearLayoutManager {

    private final float ratio;

    public CacheLinearLayoutManager(Context context, float ratio) {
        super(context, VERTICAL, false);
        this.ratio = ratio;
    }

    /**
     * With height 1000 and padding 50/50, the inner height is 900; a ratio of 0.5 returns 450.
     * With a pending smooth-scroll target, the full 900 is used. The *= truncates the float
     * product to int.
     */
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        if (!state.hasTargetScrollPosition()) {
            innerHeight *= ratio;
        }

        return innerHeight;
    }
}
