/*
 * Keeps the position, scale and alpha of eight bubbles in parallel arrays indexed 0 to 7, and
 * paints them as white circles clipped to the charged width of the view. Public per-index setters
 * let property-name or reflection-based animation drive each bubble separately. Each setter stores
 * its value and invalidates, and onDraw reads all the arrays on the next frame. setBatteryLevel
 * decides how much of the width is uncovered.
 */
package apps.arcapps.cleaner.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Draws up to eight bubbles over the battery picture, only over its charged part. BubbleAnimator
 * moves, grows and fades bubble i through the setters named by the getters below, so that eight
 * bubbles of one view can be animated at once.
 */
public class ChargingBubbleView extends View {
    private static final int COUNT = 8;
    /**
     * All four arrays start at zero, so until a setter runs every bubble has scale 0 and alpha 0
     * and draws nothing.
     */
    private final float[] xs = new float[COUNT];
    private final float[] ys = new float[COUNT];
    private final float[] scales = new float[COUNT];
    private final float[] alphas = new float[COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in pixels: at density 3, a full-scale bubble has a 30 px radius, and scale 0.5 draws
     * it at 15 px.
     */
    private final float radius;
    private int batteryLevel;

    public ChargingBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // Full-scale bubble radius: 10dp.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setBatteryLevel(int level) {
        batteryLevel = level;
        invalidate();
    }

    /** Property for ObjectAnimator: calls setScale0 .. setScale7. */
    public String getScaleProperty(int index) {
        // The name maps to setScaleN by the property rule of capitalising and prefixing "set";
        // index 3 gives "scale3" and so setScale3. An index past 7 names a setter that does not
        // exist.
        return "scale" + index;
    }

    /** Property for ObjectAnimator: calls setBubbleAlpha0 .. setBubbleAlpha7. */
    public String getAlphaProperty(int index) {
        return "bubbleAlpha" + index;
    }

    /** setCoordinate0 .. setCoordinate7 (x, y). */
    public Method getSetCoordinateMethod(int index) {
        try {
            // getMethod finds public methods only, so it reaches the public per-index setters. An
            // index outside 0 to 7 has no such method and returns null.
            return getClass().getMethod("setCoordinate" + index, float.class, float.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** setBubbleAlpha0 .. setBubbleAlpha7. */
    public Method getSetAlphaMethod(int index) {
        try {
            return getClass().getMethod("setBubbleAlpha" + index, float.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * This has no bounds check of its own; only the fixed-index setters below call it.
     */
    private void setCoordinate(int index, float x, float y) {
        xs[index] = x;
        ys[index] = y;
        invalidate();
    }

    private void setScale(int index, float scale) {
        scales[index] = scale;
        invalidate();
    }

    private void setBubbleAlpha(int index, float alpha) {
        alphas[index] = alpha;
        invalidate();
    }

    public void setCoordinate0(float x, float y) { setCoordinate(0, x, y); }
    public void setCoordinate1(float x, float y) { setCoordinate(1, x, y); }
    public void setCoordinate2(float x, float y) { setCoordinate(2, x, y); }
    public void setCoordinate3(float x, float y) { setCoordinate(3, x, y); }
    public void setCoordinate4(float x, float y) { setCoordinate(4, x, y); }
    public void setCoordinate5(float x, float y) { setCoordinate(5, x, y); }
    public void setCoordinate6(float x, float y) { setCoordinate(6, x, y); }
    public void setCoordinate7(float x, float y) { setCoordinate(7, x, y); }

    public void setScale0(float scale) { setScale(0, scale); }
    public void setScale1(float scale) { setScale(1, scale); }
    public void setScale2(float scale) { setScale(2, scale); }
    public void setScale3(float scale) { setScale(3, scale); }
    public void setScale4(float scale) { setScale(4, scale); }
    public void setScale5(float scale) { setScale(5, scale); }
    public void setScale6(float scale) { setScale(6, scale); }
    public void setScale7(float scale) { setScale(7, scale); }

    public void setBubbleAlpha0(float alpha) { setBubbleAlpha(0, alpha); }
    public void setBubbleAlpha1(float alpha) { setBubbleAlpha(1, alpha); }
    public void setBubbleAlpha2(float alpha) { setBubbleAlpha(2, alpha); }
    public void setBubbleAlpha3(float alpha) { setBubbleAlpha(3, alpha); }
    public void setBubbleAlpha4(float alpha) { setBubbleAlpha(4, alpha); }
    public void setBubbleAlpha5(float alpha) { setBubbleAlpha(5, alpha); }
    public void setBubbleAlpha6(float alpha) { setBubbleAlpha(6, alpha); }
    public void setBubbleAlpha7(float alpha) { setBubbleAlpha(7, alpha); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Bubbles show only over the filled part, which grows from the left like the battery's clip.
        canvas.clipRect(0, 0, getWidth() * batteryLevel / 100f, getHeight());
        for (int i = 0; i < COUNT; i++) {
            // Alpha from 0 to 1 becomes paint alpha from 0 to 255; 0.5 gives 127 after truncation.
            paint.setAlpha((int) (alphas[i] * 255));
            canvas.drawCircle(xs[i], ys[i], radius * scales[i], paint);
        }
        // restore drops the clip, matching the save above.
        canvas.restore();
    }
}
