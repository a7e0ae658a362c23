/*
 * Animates four ChargingBubbleView bubbles along cubic curves on the charge screen.
 * startAnimations builds bubble one's animation at path index 0 and starts it at once. Each
 * prepare method builds one bubble's animator for a path index, stores it in that bubble's field,
 * attaches a listener given the owner and the index, and posts a start task to the main handler
 * 700 ms later. buildBubbleAnimation is the shared builder: it joins a path-driven animator, a
 * scale animator and a delayed fade into one set. isRunning lets the fragment call start and stop
 * every second, and stopAnimations ends and cancels all four stored animators.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.view.View;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.battery.view.ChargingBubbleView;

import java.lang.reflect.Method;

public class BubbleAnimator {

    private ChargingBubbleView bubbleOne;
    ChargingBubbleView bubbleTwo;
    ChargingBubbleView bubbleThree;
    ChargingBubbleView bubbleFour;

    /**
     * True between startAnimations and stopAnimations, and the only flag that either method
     * checks.
     */
    private boolean isRunning;
    /**
     * Set false on start and true on every stop call, including a call made while nothing runs.
     */
    boolean isPaused;
    Animator animationOne;
    Animator animationTwo;
    Animator animationThree;
    Animator animationFour;
    Context context;

    public BubbleAnimator(View view) {
        this.bubbleOne = view.findViewById(R.id.bubble_one);
        this.bubbleTwo = view.findViewById(R.id.bubble_two);
        this.bubbleThree = view.findViewById(R.id.bubble_three);
        this.bubbleFour = view.findViewById(R.id.bubble_four);
        this.context = App.getInstance();
    }

    /**
     * Builds bubble one's animation for the given path index, growing it from scale 0 to 1; the
     * coordinates are passed through androidx.core.app.CommonUtils.dpToPx with the app context before being
     * used as path points.
     */
    final Animator createBubbleAnimation(int index) {
        float startX = androidx.core.app.CommonUtils.dpToPx(context, 3.0F);
        float startY = androidx.core.app.CommonUtils.dpToPx(context, 50.0F);
        float control1X = androidx.core.app.CommonUtils.dpToPx(context, 22.0F);
        float control1Y = androidx.core.app.CommonUtils.dpToPx(context, 47.0F);
        float control2X = androidx.core.app.CommonUtils.dpToPx(context, 133.0F);
        float control2Y = androidx.core.app.CommonUtils.dpToPx(context, 2.0F);
        float endX = androidx.core.app.CommonUtils.dpToPx(context, 185.0F);
        float endY = androidx.core.app.CommonUtils.dpToPx(context, 48.0F);
        
        // The coordinate and alpha setters are reflective methods looked up from the view by
        // index, and they are handed to the builder's update and start listeners.
        Method coordSetterMethod = bubbleOne.getSetCoordinateMethod(index);
        Method alphaSetterMethod = bubbleOne.getSetAlphaMethod(index);
        ChargingBubbleView targetView = bubbleOne;
        float startScale = 0.0F;
        float endScale = 1.0F;
        
        // The returned set is not started here; the callers start it directly or through a posted
        // task.
        return buildBubbleAnimation(targetView,
                targetView.getScaleProperty(index),
                targetView.getAlphaProperty(index),
                coordSetterMethod, alphaSetterMethod,
                startX, startY,
                control1X, control1Y,
                control2X, control2Y,
                endX, endY,
                startScale, endScale);
    }

    /**
     * Bubble four grows only to scale 0.8, against 1.0 for bubble one, 0.3 for bubble two and 0.5
     * for bubble three. All four paths end at x 185 dp.
     */
    static void prepareBubbleFourAnimation(BubbleAnimator owner, int index) {
        float startX = androidx.core.app.CommonUtils.dpToPx(owner.context, 5.0F);
        float startY = androidx.core.app.CommonUtils.dpToPx(owner.context, 52.0F);
        float control1X = androidx.core.app.CommonUtils.dpToPx(owner.context, 107.0F);
        float control1Y = androidx.core.app.CommonUtils.dpToPx(owner.context, 7.0F);
        float control2X = androidx.core.app.CommonUtils.dpToPx(owner.context, 160.0F);
        float control2Y = androidx.core.app.CommonUtils.dpToPx(owner.context, 11.0F);
        float endX = androidx.core.app.CommonUtils.dpToPx(owner.context, 185.0F);
        float endY = androidx.core.app.CommonUtils.dpToPx(owner.context, 68.0F);

        Method coordSetterMethod = owner.bubbleFour.getSetCoordinateMethod(index);
        Method alphaSetterMethod = owner.bubbleFour.getSetAlphaMethod(index);
        ChargingBubbleView targetView = owner.bubbleFour;
        owner.animationFour = owner.buildBubbleAnimation(targetView,
                targetView.getScaleProperty(index),
                owner.bubbleFour.getAlphaProperty(index),
                coordSetterMethod, alphaSetterMethod,
                startX, startY,
                control1X, control1Y,
                control2X, control2Y,
                endX, endY,
                0.0F, 0.8F);
        owner.animationFour.addListener(new PrepareNextBubbleOneListener(owner, index));
        // The start is deferred 700 ms through the main handler rather than made here.
        AppExecutor.getMainHandler().postDelayed(new StartFourthAnimatorTask(owner), 700L);
    }

    static void prepareBubbleOneAnimation(BubbleAnimator owner, int index) {
        // The bubble path index wraps around after eight steps
        if (index >= 8) {
            index = 0;
        }
        // Bubble one is the only bubble built through createBubbleAnimation, and the listener
        // attached next receives the wrapped index, so an index of 8 reaches it as 0.
        owner.animationOne = owner.createBubbleAnimation(index);
        owner.animationOne.addListener(new PrepareBubbleTwoListener(owner, index));
        AppExecutor.getMainHandler().postDelayed(new StartFirstAnimatorTask(owner), 700L);
    }

    static void prepareBubbleTwoAnimation(BubbleAnimator owner, int index) {
        float startX = androidx.core.app.CommonUtils.dpToPx(owner.context, 5.0F);
        float startY = androidx.core.app.CommonUtils.dpToPx(owner.context, 52.0F);
        float control1X = androidx.core.app.CommonUtils.dpToPx(owner.context, 55.0F);
        float control1Y = androidx.core.app.CommonUtils.dpToPx(owner.context, 17.0F);
        float control2X = androidx.core.app.CommonUtils.dpToPx(owner.context, 152.0F);
        float control2Y = androidx.core.app.CommonUtils.dpToPx(owner.context, 91.0F);
        float endX = androidx.core.app.CommonUtils.dpToPx(owner.context, 185.0F);
        float endY = androidx.core.app.CommonUtils.dpToPx(owner.context, 48.0F);

        Method coordSetterMethod = owner.bubbleTwo.getSetCoordinateMethod(index);
        Method alphaSetterMethod = owner.bubbleTwo.getSetAlphaMethod(index);
        ChargingBubbleView targetView = owner.bubbleTwo;
        owner.animationTwo = owner.buildBubbleAnimation(targetView,
                targetView.getScaleProperty(index),
                owner.bubbleTwo.getAlphaProperty(index),
                coordSetterMethod, alphaSetterMethod,
                startX, startY,
                control1X, control1Y,
                control2X, control2Y,
                endX, endY,
                0.0F, 0.3F);
        owner.animationTwo.addListener(new PrepareBubbleThreeListener(owner, index));
        AppExecutor.getMainHandler().postDelayed(new StartSecondAnimatorTask(owner), 700L);
    }

    static void prepareBubbleThreeAnimation(BubbleAnimator owner, int index) {
        float startX = androidx.core.app.CommonUtils.dpToPx(owner.context, 4.0F);
        float startY = androidx.core.app.CommonUtils.dpToPx(owner.context, 46.0F);
        float control1X = androidx.core.app.CommonUtils.dpToPx(owner.context, 150.0F);
        float control1Y = androidx.core.app.CommonUtils.dpToPx(owner.context, 81.0F);
        float control2X = androidx.core.app.CommonUtils.dpToPx(owner.context, 150.0F);
        float control2Y = androidx.core.app.CommonUtils.dpToPx(owner.context, 79.0F);
        float endX = androidx.core.app.CommonUtils.dpToPx(owner.context, 185.0F);
        float endY = androidx.core.app.CommonUtils.dpToPx(owner.context, 48.0F);

        Method coordSetterMethod = owner.bubbleThree.getSetCoordinateMethod(index);
        Method alphaSetterMethod = owner.bubbleThree.getSetAlphaMethod(index);
        ChargingBubbleView targetView = owner.bubbleThree;
        owner.animationThree = owner.buildBubbleAnimation(targetView,
                targetView.getScaleProperty(index),
                owner.bubbleThree.getAlphaProperty(index),
                coordSetterMethod, alphaSetterMethod,
                startX, startY,
                control1X, control1Y,
                control2X, control2Y,
                endX, endY,
                0.0F, 0.5F);
        owner.animationThree.addListener(new PrepareBubbleFourListener(owner, index));
        AppExecutor.getMainHandler().postDelayed(new StartThirdAnimatorTask(owner), 700L);
    }

    // Moves the view along a cubic path while scaling it and fading it out
    final Animator buildBubbleAnimation(final ChargingBubbleView view,
                                        String scaleProperty,
                                        String alphaProperty,
                                        final Method coordSetterMethod,
                                        final Method alphaSetterMethod,
                                        float startX, float startY,
                                        float control1X, float control1Y,
                                        float control2X, float control2Y,
                                        float endX, float endY,
                                        float startScale, float endScale) {
        // The points are already in pixels. The path starts at the first point and bends through
        // both control points to the end point.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY);

        // Runs for 10600 ms, twice the 5300 ms scale animator. Its values only drive the update
        // listener, which holds the path, the coordinate setter and the view.
        ValueAnimator coordAnimator = ValueAnimator.ofFloat(0.0F, 0.1F);
        ValueAnimator.AnimatorUpdateListener coordUpdateListener = new BubbleUpdateListener(
                this, path, coordSetterMethod, view);
        coordAnimator.addUpdateListener(coordUpdateListener);
        coordAnimator.setDuration(10600L);

        // The fade starts after 4733 ms and lasts 576 ms, so alpha falls from 0.5 to 0 between
        // 4733 and 5309 ms, just after the scale finishes at 5300 ms. ObjectAnimator resolves the
        // setter from the property-name string, so the name must match a float setter on the view.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                view, alphaProperty, 0.5F, 0.0F);
        alphaAnimator.setDuration(576L);
        alphaAnimator.setStartDelay(4733L);

        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(
                view, scaleProperty, startScale, endScale);
        scaleAnimator.setDuration(5300L);
        // The scale animator's listener receives the alpha setter and the path animator as well as
        // the view.
        Animator.AnimatorListener scaleListener = new BubbleStartListener(
                this, alphaSetterMethod, view, coordAnimator);
        scaleAnimator.addListener(scaleListener);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three start together. The set ends only when its longest child, the 10600 ms path
        // animator, finishes, and that is when listeners on the set see its end.
        animatorSet.playTogether(coordAnimator, scaleAnimator, alphaAnimator);
        return animatorSet;
    }

    /**
     * Passes the same level to all four bubble views on every refresh, whether or not the
     * animations are running.
     */
    public void setLevel(int level) {
        bubbleOne.setBatteryLevel(level);
        bubbleTwo.setBatteryLevel(level);
        bubbleThree.setBatteryLevel(level);
        bubbleFour.setBatteryLevel(level);
    }

    public void startAnimations() {
        if (isRunning) return;
        
        // The first cycle starts bubble one immediately at index 0 with its own listener type,
        // whereas prepareBubbleOneAnimation posts its start 700 ms later.
        animationOne = createBubbleAnimation(0);
        animationOne.addListener(new PrepareFirstBubbleTwoListener(this));
        animationOne.start();
        isPaused = false;
        isRunning = true;
    }

    public void stopAnimations() {
        isPaused = true;
        if (!isRunning) return;
        
        // isRunning is cleared before the animators are ended, so it already reads false when
        // end() fires their end listeners.
        isRunning = false;
        cancelAnimator(animationOne);
        cancelAnimator(animationTwo);
        cancelAnimator(animationThree);
        cancelAnimator(animationFour);
    }

    private void cancelAnimator(Animator animator) {
        // Null fields are skipped, because the animators for later bubbles exist only after their
        // prepare method has run.
        if (animator == null) return;
        
        try {
            // end() jumps to the final values and runs the end listeners, and cancel() follows.
            // Each call has its own try, so a failure in one does not skip the other.
            animator.end();
        } catch (Throwable ignored) {}
        
        try {
            animator.cancel();
        } catch (Throwable ignored) {}
    }
}
