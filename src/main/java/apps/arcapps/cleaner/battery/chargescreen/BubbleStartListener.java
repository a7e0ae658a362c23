/*
 * Links a bubble animation to a ChargingBubbleView through a reflected method. When the animation
 * starts, it calls that method on the view with 0.5. When the animation ends, it also ends the
 * separate ValueAnimator it was given. Reflection failures are printed and ignored.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import apps.arcapps.cleaner.battery.view.ChargingBubbleView;

import java.lang.reflect.Method;

class BubbleStartListener extends AnimatorListenerAdapter {
    final ValueAnimator animator;
    final Method method;
    final ChargingBubbleView view;

    BubbleStartListener(BubbleAnimator bubbleAnimator, Method method, ChargingBubbleView chargingBubbleView, ValueAnimator valueAnimator) {
        this.method = method;
        this.view = chargingBubbleView;
        this.animator = valueAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.animator.end();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        try {
            this.method.invoke(this.view, Float.valueOf(0.5f));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
