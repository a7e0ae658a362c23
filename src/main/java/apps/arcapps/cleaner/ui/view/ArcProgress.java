package apps.arcapps.cleaner.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.core.app.CommonUtils;

import apps.arcapps.cleaner.R;

/**
 * Class for create custom graphical user interface with Canvas.
 * Creates a simple arc shaped progress.
 */
public class ArcProgress extends View {

    /**
     * Time in milliseconds for a sweep over the whole range from minProgress to maxProgress;
     * shorter changes take a proportional share.
     */
    public static final long ANIMATION_SPEED_SLOW = 4500L;
    public static final long ANIMATION_SPEED_MEDIUM = 3200L;
    public static final long ANIMATION_SPEED_FAST = 2500L;

    private static final int ARROW_SIZE_DP = 9;
    private static final int OUTSIDE_TEXT_LINE_SPACING_PX = 4;
    private static final int OUTSIDE_TEXT_PADDING_TOP_DP = 1;

    private Paint paint;
    
    
    
    private RectF arrowRect;
    private int arrowSize; 

    private int bottomLabelSectionSize;

    private RectF outerRect;
    private Bitmap arrow;

    private Paint textPaint;
    /**
     * The stroke width of the arc in pixels
     */
    private int stroke;
    /**
     * The size of smaller out of the width or height
     */
    private float smallerSide;
    /**
     * The size of half of smaller out of the width or height
     */
    private float halfSmallerSide;

    /**
     * The size of the inner square, which inscribed in the outer arc
     */
    private float innerSquareSide;
	/**
     * A distance between the inner square border and the outer arc
     */
    private float innerOuterSquareDistance;

    /**
     * The color of unfinished stroke
     */
    private int unfinishedColor;

    /**
     * The color of finished stroke
     */
    private int finishedColor;

    /**
     * The size of progress text
     */
    private float progressTextSize;

    /**
     * The color of progress text
     */
    private int progressTextColor;

    /**
     * The size of progress suffix text
     */
    private float progressSuffixSize;

    /**
     * The progress text suffix;
     */
    private String progressSuffixText;

    /**
     * The color of the inside text;
     */
    private int insideTextColor;

    /**
     * The size of the inside text;
     */
    private float insideTextSize;

    /**
     * The inside text lines;
     */
    private String[] insideTextLines;

    /**
     * Color of the outside text;
     */
    private int outsideTextColor;

    /**
     * The size of the outside text;
     */
    private float outsideTextSize;

    /**
     * The outside text lines;
     */
    private String[] outsideTextLines;

    /**
     * The start arc angle in degrees
     */
    private int startAngle;
    /**
     * The arc sweep angle in degrees
     */
    int sweepAngle;

    private ValueAnimator progressAnimator;
    private Typeface robotoLightTypeface;

    private boolean rightToLeft;
    private boolean animated = true;
    private long animationSpeed = ANIMATION_SPEED_MEDIUM;
    private long animationDelay = 200;

    /**
     * Draws a square arc gauge with the progress number in its centre, and below it an arrow and
     * optional outside text lines.
     */
    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by raw index, so each index must match the order of
        // R.styleable.ArcProgress.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        initByAttributes(attributes);
        initComponents();
    }

    /**
     * Duration scales with the change: at 3200 ms per full range of 0 to 100, going from 20 to 70
     * runs 3200 * 50 / 100 = 1600 ms.
     */
    private ValueAnimator getValueAnimator(int start, int finish) {
        ValueAnimator result = ValueAnimator.ofInt(start, finish);
        result.setStartDelay(animationDelay);
        // If maxProgress equals minProgress, this division by zero gives an infinite or NaN
        // duration.
        result.setDuration((long) ((double) animationSpeed * Math.abs(finish - start)
                / (maxProgress - minProgress)));
        result.setInterpolator(new BounceInterpolator());
        result.addUpdateListener(new ArcProgressAnimatorListener(this));
        return result;
    }

    private void initByAttributes(TypedArray attributes) {

        robotoLightTypeface = Typeface.create(
                Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Light.ttf"), Typeface.NORMAL);

        stroke = attributes.getDimensionPixelSize(16, 20);

        unfinishedColor = attributes.getColor(18,
                Color.WHITE);

        finishedColor = attributes.getColor(0,
                Color.WHITE);

        startAngle = attributes.getInt(15, 0);
        sweepAngle = attributes.getInt(17, 270);
        rightToLeft = attributes.getBoolean(14, false);

        progress = attributes.getInt(7, 0);

        maxProgress = attributes.getInt(12, 100);
        minProgress = attributes.getInt(13, 0);

        progressTextSize = attributes.getDimensionPixelSize(11, 10);
        progressTextColor = attributes.getColor(10,
                Color.WHITE);

        progressSuffixText = attributes.getString(9);
        if (progressSuffixText == null) {
            progressSuffixText = "";
        }
        // -1 when unset, so the suffix is drawn at that text size unless the attribute is given.
        progressSuffixSize = attributes.getDimensionPixelSize(8, -1);

        String insideText = attributes.getString(1);
        // Each newline starts a separate line; null text gives no lines at all.
        insideTextLines = insideText != null ? insideText.split("\n") : new String[0];
        insideTextSize = attributes.getDimensionPixelSize(3, 10);
        insideTextColor = attributes.getColor(2, Color.WHITE);

        String outsideText = attributes.getString(4);
        outsideTextLines = outsideText != null ? outsideText.split("\n") : new String[0];
        outsideTextSize = attributes.getDimensionPixelSize(6, 10);
        outsideTextColor = attributes.getColor(5,
                Color.WHITE);

        // Equal bounds pass this check but lead to division by zero in later progress math.
        if (maxProgress < minProgress) {
            throw new IllegalArgumentException("maxProgress < minProgress");
        }
        // The TypedArray must be recycled after the last read and must not be used afterwards.
        attributes.recycle();
    }

    private void initComponents() {

        // create the arc and arrow bounds
        outerRect = new RectF();
        arrowRect = new RectF();

        // load custom drawable
        arrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arc_arrow);

        // outer arc
        paint = new Paint();
        paint.setColor(finishedColor);
        paint.setStrokeWidth(stroke);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        // setup sizes
        arrowSize = CommonUtils.dpToPx(ARROW_SIZE_DP, getResources().getDisplayMetrics());

        // Height kept under the square for the arrow and outside text; with 2 lines of 10 px and a
        // 9 px arrow that is 20 + 9 + 4 = 33 px, plus the top padding.
        bottomLabelSectionSize = Math.round(outsideTextLines.length * outsideTextSize) + 
                arrowSize +
                OUTSIDE_TEXT_LINE_SPACING_PX * Math.max(0, outsideTextLines.length - 1);
        
        if (outsideTextLines.length > 0) {
            bottomLabelSectionSize += CommonUtils.dpToPx(OUTSIDE_TEXT_PADDING_TOP_DP, getResources().getDisplayMetrics());
        }
    }

    /**
     * The progress of the arc
     */
    private int progress;
    /**
     * The maximum value of the arc
     */
    int maxProgress;
    /**
     * The minimum value of the arc
     */
    int minProgress;

    /**
     * The filled angle of the arc
     */
    int fillAngle;

    /**
     * Get the progress of the arc
     *
     * @return progress of the arc
     */
    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw outer arc background
        paint.setColor(unfinishedColor);
        // The full background track is drawn first so the filled arc sits on top of it.
        canvas.drawArc(outerRect, startAngle, sweepAngle, false, paint);

        // draw outer active arc 
        if (fillAngle > 0) {
            paint.setColor(finishedColor);
            // Right to left anchors the fill at the arc's end angle and grows it backwards by
            // fillAngle.
            if (rightToLeft) {
                // fill from the right side
                canvas.drawArc(outerRect, startAngle + sweepAngle - fillAngle, fillAngle, false, paint);
            } else {
                // fill from the left side
                canvas.drawArc(outerRect, startAngle, fillAngle, false, paint);
            }
        }

        // draw inner center text with progress
        textPaint.setTextSize(progressTextSize);
        textPaint.setColor(progressTextColor);
        textPaint.setTypeface(robotoLightTypeface);
        // vertical centering
        float textyLine = outerRect.height() / 2.6f + (textPaint.descent() - textPaint.ascent()) / 2 - CommonUtils.dpToPx(3, getResources().getDisplayMetrics());
        canvas.drawText(Integer.toString(progress), halfSmallerSide - textPaint.measureText(Integer.toString(progress))/2, textyLine, textPaint);

        // Measured at the progress text size, before that size changes to the suffix size on the
        // next line.
        float progressTextWidth = textPaint.measureText(Integer.toString(progress));
        textPaint.setTextSize(progressSuffixSize);
        canvas.drawText(progressSuffixText,
                progressTextWidth/2 + halfSmallerSide, textyLine, textPaint);
        // Clears the Roboto Light face so the label lines below use the default typeface.
        textPaint.setTypeface(null);

        // draw inside label
        textPaint.setTextSize(insideTextSize);
        textPaint.setColor(insideTextColor);
        // Lines are stacked upward from near the bottom of the inscribed square, so the last line
        // is lowest.
        for (int i = 0; i < insideTextLines.length; i++) {
            canvas.drawText(insideTextLines[i],
                    halfSmallerSide - textPaint.measureText(insideTextLines[i])/2,
                    (float) (innerOuterSquareDistance + innerSquareSide
                             - insideTextSize*(insideTextLines.length - i - 1)
                             + i * CommonUtils.dpToPx(2, getResources().getDisplayMetrics())
                             - CommonUtils.dpToPx(9, getResources().getDisplayMetrics())),
                    textPaint);
        }

        // draw arrow
        canvas.drawBitmap(arrow, null, arrowRect, null);
        
        // draw outside label
        textPaint.setTextSize(outsideTextSize);
        textPaint.setColor(outsideTextColor);
        // Lines are laid out from the view's bottom edge upward, so the last line is at the
        // bottom.
        for (int i = 0; i < outsideTextLines.length; i++) {
            canvas.drawText(outsideTextLines[i],
                    smallerSide / 2 - textPaint.measureText(outsideTextLines[i]) / 2,
                    getHeight() - CommonUtils.dpToPx(5, getResources().getDisplayMetrics())
                            - (outsideTextSize + OUTSIDE_TEXT_LINE_SPACING_PX)*(outsideTextLines.length - i - 1),
                    textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // The arc area is a square the size of the smaller side; height may grow by up to
        // bottomLabelSectionSize for the labels.
        int sideSize = Math.min(width, height);
        setMeasuredDimension(sideSize, Math.min(height, sideSize + bottomLabelSectionSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        smallerSide = Math.min(w, h);
        halfSmallerSide = smallerSide / 2;

        // Side of a square inscribed in the arc's circle, the diameter divided by about the square
        // root of 2.
        innerSquareSide = (smallerSide - stroke * 2) / 1.41f;
        // Gap between the circle and that square: (1 - 1/sqrt 2) / 2 of the diameter, about 0.146,
        // plus the stroke.
        innerOuterSquareDistance = (smallerSide - stroke * 2) * 0.146f + stroke;

        // Inset by the stroke so the thick round-capped arc is not clipped at the view's edges.
        outerRect.set(stroke, stroke, smallerSide - stroke, smallerSide - stroke);

        int arrowSectionTop = getHeight() - CommonUtils.dpToPx(43, getResources().getDisplayMetrics());
        arrowRect.set(halfSmallerSide - arrowSize/2,
                arrowSectionTop - arrowSize/2,
                halfSmallerSide + arrowSize/2,
                arrowSectionTop + arrowSize/2);
    }

    public void setAnimated(boolean toogle) {
        animated = toogle;
    }

    public void setAnimationParams(long delay, long speed) {
        animationSpeed = speed;
        animationDelay = delay;
    }

    /**
     * Set the inside text.
     *
     * @param text the inside text, lines separated by a newline
     */
    public void setInsideText(String text) {
        insideTextLines = text != null ? text.split("\n") : new String[0];
        invalidate();
    }

    public void setMaxProgressAdjustingCurrentProgress(int maxProgress) {
        if (this.maxProgress != maxProgress) {
            // Rescales the value to the new range: progress 50 with range 0 to 100 becomes 100
            // when max changes to 200.
            progress = (int) ((double) progress * (maxProgress - minProgress) / (this.maxProgress - minProgress));
            this.maxProgress = maxProgress;
            invalidate();
        }
    }

    /**
     * Set the progress of the arc
     *
     * @param progress the progress to set and then update display
     */
    public void setProgress(int progress) {
        // Out-of-range values throw before any state changes, so the old progress stays shown.
        if (progress > maxProgress || progress < minProgress) {
            throw new IllegalArgumentException("Progress out of bounds! Value: " + progress);
        }

        int oldProgress = this.progress;
        this.progress = progress;
        if (progressAnimator != null) {
            // Any earlier animation is stopped so two animators never set fillAngle together.
            progressAnimator.cancel();
        }

        if (animated) {
       		progressAnimator = getValueAnimator(oldProgress, progress);
    		progressAnimator.start();
        } else {
            // With animation off the angle is set at once.
            fillAngle = fillAngleFor(progress);
        }
        invalidate();
    }

    /**
     * The arc angle that a progress value fills: progress 50 of 0 to 100 with a 270° sweep fills
     * 135°.
     */
    final int fillAngleFor(int value) {
        return sweepAngle * (value - minProgress) / (maxProgress - minProgress);
    }

    /**
     * Sets progress suffix text.
     *
     * @param suffixText not null suffix text. Empty string allowed to delete suffix.
     * @throws NullPointerException if {@code suffixText} is null.
     */
    public void setProgressSuffixText(String suffixText) {
        if (suffixText == null) {
            throw new NullPointerException();
        }
        this.progressSuffixText = suffixText;
        invalidate();
    }
    
}
