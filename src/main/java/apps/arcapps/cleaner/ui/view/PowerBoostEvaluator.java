/*
 * Integer evaluator for the power-boost animation that returns round(fraction × (end − start)).
 * For example, 0 to 50 at fraction 0.5 gives 25. Start and end must be Integers.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.TypeEvaluator;

class PowerBoostEvaluator implements TypeEvaluator {

    PowerBoostEvaluator(PowerBoostAppAnimation animation) {

    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int endInt = (Integer) endValue;
        int difference = endInt - startInt;
        return Math.round(fraction * (float) difference);
    }
}
