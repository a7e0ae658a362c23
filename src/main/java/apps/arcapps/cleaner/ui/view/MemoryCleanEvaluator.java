/*
 * Integer evaluator returning round((end − start) × fraction). For example, 0 to 80 at fraction
 * 0.25 gives 20. Start and end must be Integers.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.TypeEvaluator;

class MemoryCleanEvaluator implements TypeEvaluator {

    MemoryCleanEvaluator(MemoryCleanAnimation memoryCleanAnimation) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int endInt = (Integer) endValue;
        int difference = endInt - startInt;
        return Math.round(difference * fraction);
    }
}
