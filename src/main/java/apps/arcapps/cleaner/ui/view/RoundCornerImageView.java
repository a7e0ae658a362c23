/*
 * Clips an ImageView's drawing to a rounded rectangle whose four corners can each have their own
 * radius. onSizeChanged records the view's bounds, the layout attributes or setRadius supply the
 * radii, and each onDraw builds a clip path from both before the image is drawn.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import apps.arcapps.cleaner.R;

public class RoundCornerImageView extends ImageView {

    //  左上角,右上角,右下角,左下角
    private float[] radiusArray = {0, 0, 0, 0, 0, 0, 0, 0};
    private Path path = new Path();
    private RectF rectF = new RectF();

    /**
     * This constructor leaves all radii at 0, so corners stay square until setRadius is called.
     */
    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
            // Styleable indices 1, 3, 0 and 2 are passed as top-left, top-right, bottom-right and
            // bottom-left. An absent attribute gives 0 px, which is a square corner.
            setRadius(typedArray.getDimensionPixelSize(1, 0),
                    typedArray.getDimensionPixelSize(3, 0),
                    typedArray.getDimensionPixelSize(0, 0),
                    typedArray.getDimensionPixelSize(2, 0));
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a new size from onSizeChanged or new radii from
        // setRadius take effect on the next frame.
        path.reset();
        path.addRoundRect(rectF, radiusArray, Path.Direction.CW);
        // If clipPath throws, the exception is swallowed and the image is drawn unclipped.
        try {
            canvas.clipPath(path);
        } catch (Throwable ignored) {
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF = new RectF(0, 0, w, h);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomleft) {
        radiusArray[0] = topLeft;
        radiusArray[1] = topLeft;
        radiusArray[2] = topRight;
        radiusArray[3] = topRight;
        radiusArray[4] = bottomRight;
        radiusArray[5] = bottomRight;
        radiusArray[6] = bottomleft;
        radiusArray[7] = bottomleft;

        // The radii take effect only when the view redraws, which this requests.
        invalidate();
    }
}
