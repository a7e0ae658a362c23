/*
 * Draws a spinning arc centered in its bounds, in a square sized from a dimension resource but
 * clamped to the shorter side. Each draw advances the rotation, so the owning view must keep
 * redrawing.
 */
package apps.arcapps.cleaner.sdk.update;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import apps.arcapps.cleaner.R;

public class SpinnerLayer extends ViewLayer {
	private Rect arcBounds;
	private int size;
	private int rotation;
	private Paint paint;
	private Resources resources;
	
	SpinnerLayer(View parent) {
		super(parent);
		this.resources = parent.getResources();
		// spinner size dimension resource
		this.size = resources.getDimensionPixelSize(R.dimen.spinner_size);
		this.arcBounds = new Rect();
		// spinner stroke dimension resource
		int strokeWidth = resources.getDimensionPixelSize(R.dimen.spinner_stroke_width);
		paint = new Paint();
		paint.setAntiAlias(true);
		// Default stroke color; LoadingView replaces it right after construction through setColor.
		paint.setColor(resources.getColor(R.color.text_white));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
	}
	
	public void setColor(int color) {
		this.paint.setColor(color);
	}
	
	@Override
	protected void onBoundsChanged() {
		int full_width = getWidth();
		int full_height = getHeight();
		// The size only ever shrinks to the smaller side: a larger view set later does not
		// restore the original dimension.
		if (this.size > Math.min(full_width, full_height)) {
            this.size = Math.min(full_width, full_height);
        }
		int actual_size = this.size;
        // Example: bounds 200x100 with size 150 clamp size to 100, giving insets 50 and 0 and
        // arcBounds (50, 0, 150, 100).
        int inset_w = (full_width - actual_size) / 2;
        int inset_h = (full_height - actual_size) / 2;
        this.arcBounds.set(inset_w, inset_h, inset_w + actual_size, inset_h + actual_size);
	}

	protected void draw(Canvas canvas) {
		float centerX = arcBounds.centerX();
		float centerY = arcBounds.centerY();
		int angle = rotation;
		canvas.save();
		canvas.rotate(angle, centerX, centerY);
		// Sweep rises to 360 at angle 180, then falls back: angle 90 gives 180, 270 gives 180, 360
		// gives 0. Rotating the canvas by angle and also starting the arc at angle puts the arc's
		// visible start at twice the rotation.
		int sweep = angle > 180 ? 360 - ((angle - 180) * 2) : angle * 2;
		canvas.drawArc(new RectF(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.bottom), angle, sweep, false, this.paint);
		this.rotation += 4;
        // Rotation runs 0, 4, ..., 360, so 360 is drawn once with sweep 0 before wrapping.
        if (this.rotation > 360) {
            this.rotation = 0;
        }
        canvas.restore();
	}
	
}
