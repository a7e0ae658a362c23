package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import apps.arcapps.cleaner.utils.AppUtils;

/**
 * A gauge with the icon of the app being stopped in its centre: each new app swaps the icon and
 * sweeps the gauge from empty to full.
 */
public class PowerBoostAppAnimation extends FrameLayout {
    ArcProgress mGauge;
    ImageView mIcon;

    public PowerBoostAppAnimation(Context context) {
        this(context, null);
    }

    public PowerBoostAppAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGauge = new ArcProgress(context);
        // The sweep below sets every frame itself.
        mGauge.setAnimated(false);
        addView(mGauge);
        mIcon = new ImageView(context);
        // Added after the gauge, so the app icon draws on top, at its own size in the middle.
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void changeIcon(String packageName) {
        // The icon changes at once, before the sweep starts.
        mIcon.setImageDrawable(AppUtils.getAppIcon(packageName));
        // Every new app restarts the sweep from 0 to 100 over 1000 ms; a sweep still running for
        // the previous app is not cancelled.
        ValueAnimator animator = ValueAnimator.ofObject(new PowerBoostEvaluator(this), 0, 100);
        animator.setDuration(1000);
        animator.addUpdateListener(new PowerBoostUpdateListener(this));
        animator.start();
    }
}
