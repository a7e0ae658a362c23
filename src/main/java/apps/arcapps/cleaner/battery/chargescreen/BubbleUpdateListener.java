/*
 * Moves a bubble along a path on each animation frame. It samples the path's point at the current
 * fraction and passes that point's x and y to a reflected two-float method on a
 * ChargingBubbleView.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import apps.arcapps.cleaner.battery.view.ChargingBubbleView;

import java.lang.reflect.Method;

class BubbleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final Path path;
    final Method method;
    final ChargingBubbleView view;

    /**
     * Reused on every frame as the x, y output of getPosTan.
     */
    float[] position;

    BubbleUpdateListener(BubbleAnimator bubbleAnimator, Path path, Method method, ChargingBubbleView chargingBubbleView) {
        this.path = path;
        this.method = method;
        this.view = chargingBubbleView;
        this.position = new float[2];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        // Only the first half of the animation moves the bubble along the path
        if (animatedFraction > 0.5d) {
            return;
        }
        // forceClosed is true, so the length includes a closing segment; at fraction 0.25 of a
        // 400px closed length the sampled point lies 100px along.
        PathMeasure pathMeasure = new PathMeasure(this.path, true);
        pathMeasure.getPosTan(pathMeasure.getLength() * animatedFraction, position, null);
        try {
            this.method.invoke(this.view, Float.valueOf(position[0]), Float.valueOf(position[1]));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
