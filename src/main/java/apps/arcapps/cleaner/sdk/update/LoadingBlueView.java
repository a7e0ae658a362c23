/*
 * LoadingView variant that picks its spinner color through this override, here the same resource
 * as the base class.
 */
package apps.arcapps.cleaner.sdk.update;

import android.content.Context;
import android.util.AttributeSet;

import apps.arcapps.cleaner.R;

public class LoadingBlueView extends LoadingView{

    public LoadingBlueView(Context context) {
        super(context);
    }
    public LoadingBlueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingBlueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from LoadingView's constructor, before this subclass's own fields would be set.
     */
    @Override
    protected int getColorId() {
        // color resource id
        return R.color.loading_blue;
    }
}
