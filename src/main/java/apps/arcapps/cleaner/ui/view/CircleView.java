/*
 * Draws a circular progress ring: a fill inside the circle, a colour for the area outside it, a
 * full track ring, and a round-capped arc on top whose start and sweep are given in degrees.
 * Construction reads the styled attributes once, through the same setters that callers use. onDraw
 * recomputes both ovals from the current size on every pass. Colours and stroke width are kept in
 * the four Paint objects rather than in separate fields, so the getters read them back from the
 * paints. Instance save and restore copy all seven values through SavedState.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import apps.arcapps.cleaner.R;

public class CircleView extends View {
    /**
     * Paints the progress arc; its stroke width is also the value that getStrokeWidth reports.
     */
    private final Paint aboveCirclePaint;
    /**
     * Sweep of the progress arc in degrees, passed unchanged to drawArc; it is not clamped, and a
     * sweep of 360 or more draws the whole ring.
     */
    private float drawAngle;
    private final Paint belowCirclePaint;
    private final Paint circleInnerBackgroundPaint;
    /**
     * Stroke style; onDraw sets its width to the view's larger side on each pass, so
     * setStrokeWidth does not touch it.
     */
    private final Paint circleOuterBackgroundPaint;
    /**
     * Degrees where the arc begins, measured as Canvas does: 0 at the right-hand side, growing
     * clockwise.
     */
    private float startAngle;
    private final RectF innerOval;
    private final RectF outerOval;

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new CircleViewSavedStateCreator();
        public int aboveCircleColor;
        public int belowCircleColor;
        public int innerBackgroundColor;
        public int outerBackgroundColor;
        public float drawAngle;
        public float startAngle;
        public float strokeWidth;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering either side
         * mixes up the restored values.
         */
        public SavedState(Parcel parcel) {
            super(parcel);
            this.startAngle = parcel.readFloat();
            this.drawAngle = parcel.readFloat();
            this.aboveCircleColor = parcel.readInt();
            this.belowCircleColor = parcel.readInt();
            this.strokeWidth = parcel.readFloat();
            this.innerBackgroundColor = parcel.readInt();
            this.outerBackgroundColor = parcel.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeFloat(this.startAngle);
            parcel.writeFloat(this.drawAngle);
            parcel.writeInt(this.aboveCircleColor);
            parcel.writeInt(this.belowCircleColor);
            parcel.writeFloat(this.strokeWidth);
            parcel.writeInt(this.innerBackgroundColor);
            parcel.writeInt(this.outerBackgroundColor);
        }
    }

    public CircleView(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.aboveCirclePaint = new Paint();
        this.belowCirclePaint = new Paint();
        this.circleInnerBackgroundPaint = new Paint();
        this.circleOuterBackgroundPaint = new Paint();
        this.innerOval = new RectF();
        this.outerOval = new RectF();
        this.initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.aboveCirclePaint.setAntiAlias(true);
        this.aboveCirclePaint.setStyle(Style.STROKE);
        this.aboveCirclePaint.setStrokeCap(Cap.ROUND);
        this.belowCirclePaint.setAntiAlias(true);
        this.belowCirclePaint.setStyle(Style.STROKE);
        this.circleInnerBackgroundPaint.setAntiAlias(true);
        this.circleInnerBackgroundPaint.setStyle(Style.FILL);
        this.circleOuterBackgroundPaint.setAntiAlias(true);
        this.circleOuterBackgroundPaint.setStyle(Style.STROKE);
        // The styleable indices are matched to setters only by the calls below. A missing
        // attribute falls back to zero angles, two fixed default colours, a 10 dp stroke and
        // background colour 0, which is fully transparent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyleAttr, 0);
        Resources resources = this.getResources();
        float angle = array.getFloat(5, 0.0F);
        this.setStartAngle(angle);
        angle = array.getFloat(4, 0.0F);
        this.setDrawAngle(angle);
        int color = array.getColor(0, -16777216);
        this.setAboveCircleColor(color);
        color = array.getColor(1, -3355444);
        this.setBelowCircleColor(color);
        // The default stroke is 10 dp converted to pixels for this screen; unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP.
        float strokeWidth = array.getDimension(6, TypedValue.applyDimension(1, 10.0F, resources.getDisplayMetrics()));
        this.setStrokeWidth(strokeWidth);
        color = array.getColor(2, 0);
        this.setCircleInnerBackgroundColor(color);
        color = array.getColor(3, 0);
        this.setCircleOuterBackgroundColor(color);
        // Recycled after the last read; the TypedArray must not be used after this.
        array.recycle();
    }

    public int getAboveCircleColor() {
        return this.aboveCirclePaint.getColor();
    }

    public int getBelowCircleColor() {
        return this.belowCirclePaint.getColor();
    }

    public int getCircleInnerBackgroundColor() {
        return this.circleInnerBackgroundPaint.getColor();
    }

    public int getCircleOuterBackgroundColor() {
        return this.circleOuterBackgroundPaint.getColor();
    }

    public float getDrawAngle() {
        return this.drawAngle;
    }

    public float getStartAngle() {
        return this.startAngle;
    }

    /**
     * setStrokeWidth always gives the above and below paints the same width, so reading either one
     * gives the same result.
     */
    public float getStrokeWidth() {
        return this.aboveCirclePaint.getStrokeWidth();
    }

    protected void onDraw(Canvas canvas) {
        float size = (float)this.getWidth();
        float height = (float)this.getHeight();
        // size becomes the larger of width and height; for example, a 300x200 view gives 300.
        if (size >= height) {
            size = (float)this.getWidth();
        } else {
            size = (float)this.getHeight();
        }

        // A thick ring around the view paints the area outside the circle
        // The outer oval extends half of size beyond each edge, so a stroke of width size centred
        // on it covers every pixel outside the inner circle, including the corners.
        float half = size / 2.0F;
        float top = 0.0F - half;
        // With a 200x200 view and a stroke of 10, half is 100 and the oval becomes (-90, -90, 290,
        // 290), a circle of radius 190 about the centre. A stroke 200 wide then covers radii 90 to
        // 290, which reaches the corners at about 141 and meets the ring's inner edge at 90.
        float left = this.getStrokeWidth();
        left += top;
        top += this.getStrokeWidth();
        float outerRight = (float)this.getWidth() + half;
        float strokeWidth = this.getStrokeWidth();
        float right = outerRight - strokeWidth;
        float bottom = (float)this.getHeight() + half - this.getStrokeWidth();
        this.outerOval.set(left, top, right, bottom);
        this.circleOuterBackgroundPaint.setStrokeWidth(size);
        canvas.drawArc(this.outerOval, 0.0F, 360.0F, false, this.circleOuterBackgroundPaint);
        // The inner oval is inset by half the stroke so that the ring's outer edge touches the
        // view bounds; in the 200x200 example it is (5, 5, 195, 195).
        left = this.getStrokeWidth() / 2.0F;
        top = this.getStrokeWidth() / 2.0F;
        right = (float)this.getWidth() - this.getStrokeWidth() / 2.0F;
        bottom = (float)this.getHeight() - this.getStrokeWidth() / 2.0F;
        this.innerOval.set(left, top, right, bottom);
        // The order matters: fill, then the full track, then the progress arc, so each later layer
        // paints over the earlier ones.
        canvas.drawOval(this.innerOval, this.circleInnerBackgroundPaint);
        canvas.drawArc(this.innerOval, 0.0F, 360.0F, false, this.belowCirclePaint);
        // With useCenter false only the arc's stroke is drawn, without wedge lines to the centre.
        canvas.drawArc(this.innerOval, this.startAngle, this.drawAngle, false, this.aboveCirclePaint);
    }

    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the object that onSaveInstanceState produced; any other Parcelable fails this
        // cast with a ClassCastException.
        CircleView.SavedState state = (CircleView.SavedState)parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        this.setStartAngle(state.startAngle);
        this.setDrawAngle(state.drawAngle);
        this.setAboveCircleColor(state.aboveCircleColor);
        this.setBelowCircleColor(state.belowCircleColor);
        this.setStrokeWidth(state.strokeWidth);
        this.setCircleInnerBackgroundColor(state.innerBackgroundColor);
        this.setCircleOuterBackgroundColor(state.outerBackgroundColor);
    }

    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped so that View restores its own state through
        // getSuperState.
        CircleView.SavedState state = new CircleView.SavedState(super.onSaveInstanceState());
        float value = this.getStartAngle();
        state.startAngle = value;
        value = this.getDrawAngle();
        state.drawAngle = value;
        int color = this.getAboveCircleColor();
        state.aboveCircleColor = color;
        color = this.getBelowCircleColor();
        state.belowCircleColor = color;
        value = this.getStrokeWidth();
        state.strokeWidth = value;
        color = this.getCircleInnerBackgroundColor();
        state.innerBackgroundColor = color;
        color = this.getCircleOuterBackgroundColor();
        state.outerBackgroundColor = color;
        return state;
    }

    public void setAboveCircleColor(int color) {
        this.aboveCirclePaint.setColor(color);
    }

    public void setBelowCircleColor(int color) {
        this.belowCirclePaint.setColor(color);
    }

    public void setCircleInnerBackgroundColor(int color) {
        this.circleInnerBackgroundPaint.setColor(color);
    }

    public void setCircleOuterBackgroundColor(int color) {
        this.circleOuterBackgroundPaint.setColor(color);
    }

    /**
     * Only stores the angle and does not request a redraw; the new value shows the next time
     * onDraw runs.
     */
    public void setDrawAngle(float drawAngle) {
        this.drawAngle = drawAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * Sets both arc paints so the track and the progress arc keep the same thickness.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.aboveCirclePaint.setStrokeWidth(strokeWidth);
        this.belowCirclePaint.setStrokeWidth(strokeWidth);
    }
}
