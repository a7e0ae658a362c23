package apps.arcapps.cleaner.feature.gameboost;

import android.animation.TypeEvaluator;

import apps.arcapps.cleaner.ui.base.BaseActivity;

class IntEvaluator implements TypeEvaluator {

	// Both game-boost screens count their progress with it; the activity is not kept.
	IntEvaluator(BaseActivity activity) {}

	// Returns the distance travelled from the start value, not the absolute value
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		int startInt = (Integer) startValue;
		int endInt = (Integer) endValue;
		// For start 0, end 100 and fraction 0.5 this yields 50; for start 20, end 100 it yields
		// 40, not 60.
		return Math.round((endInt - startInt) * fraction);
	}
}
