package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A boost gauge with an icon in its centre: the gauge fills up to a value, then the icon turns to
 * the completed one.
 */
public class MemoryCleanAnimation extends FrameLayout {
    ArcProgress mGauge;
    ImageView mIcon;

    public MemoryCleanAnimation(Context context) {
        this(context, null);
    }

    public MemoryCleanAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGauge = new ArcProgress(context);
        addView(mGauge);
        mIcon = new ImageView(context);
        // Added after the gauge, so it draws on top, at its own size in the middle.
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void start(int value) {
        // Each call builds a new animator from 0 with the default duration; one still running from
        // an earlier call is not stopped.
        ValueAnimator animator = ValueAnimator.ofObject(new MemoryCleanEvaluator(this), 0, value);
        animator.addUpdateListener(new MemoryCleanUpdateListener(this));
        animator.addListener(new MemoryCleanEndListener(this));
        animator.start();
    }
}
