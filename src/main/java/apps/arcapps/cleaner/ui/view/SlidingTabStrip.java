/*
 * Lays out tab views in a row and draws a bitmap marker under the selected tab, which slides
 * toward the next tab as the pager scrolls. The owning layout reports the page and the scroll
 * fraction through onViewPagerPageChanged, which stores them and invalidates. onDraw then reads
 * that state together with the bitmap set at construction or by setTabIndicator. A custom
 * TabColorizer, once set, takes precedence over the built-in palette, and setting palette colors
 * clears it again.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import apps.arcapps.cleaner.R;

class SlidingTabStrip extends LinearLayout {

    private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0;
    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33b5e5;

    private final int mBottomBorderThickness;
    private final Paint mBottomBorderPaint;

    private final int mSelectedIndicatorThickness;
    private final Paint mSelectedIndicatorPaint;

    private final int mDefaultBottomBorderColor;

    private final SlidingTabColorPalette mDefaultTabColorizer;
    private SlidingTabLayout.TabColorizer mCustomTabColorizer;

    private Bitmap indicator;


    private int mSelectedPosition;
    private float mSelectionOffset;


    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, so without this the marker would never be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        // Takes the theme's foreground color and replaces its alpha with 0x26, which is 38 out of
        // 255.
        mDefaultBottomBorderColor = setColorAlpha(themeForegroundColor,
                DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        mDefaultTabColorizer = new SlidingTabColorPalette();
        mDefaultTabColorizer.setColors(DEFAULT_SELECTED_INDICATOR_COLOR);

        // The constant is zero dips, so this thickness is 0 px at any density.
        mBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
        mBottomBorderPaint = new Paint();
        mBottomBorderPaint.setColor(mDefaultBottomBorderColor);

        mSelectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        mSelectedIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicator = BitmapFactory.decodeResource(getResources(), R.drawable.message_tip_sort);
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setColors(colors);
        invalidate();
    }

    void setTabIndicator(int resid) {
        indicator = BitmapFactory.decodeResource(getResources(), resid);
        invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer = mCustomTabColorizer != null
                ? mCustomTabColorizer
                : mDefaultTabColorizer;

        // Indicator bitmap below the current selection
        if (childCount > 0) {
            // mSelectedPosition must be a valid child index here. Otherwise getChildAt returns
            // null and the width calls that follow fail.
            View selectedTitle = getChildAt(mSelectedPosition);
            // Assumes every tab is as wide as the selected one. For example, with 200 px tabs,
            // position 1 and a dpToPx(6) result of 12, left = 200 + 100 - 12 = 288.
            int offsetLeft = selectedTitle.getWidth() * mSelectedPosition;
            float left = offsetLeft + (selectedTitle.getRight() - selectedTitle.getLeft()) / 2
                    - androidx.core.app.CommonUtils.dpToPx(getContext(), 6.0F);
            int selectedColor = tabColorizer.getColor(mSelectedPosition);
            float nextTitleOffset = 0;
            // The marker slides only when a next tab exists. On the last tab, or at zero offset,
            // it stays under the selected tab.
            if (mSelectionOffset > 0.0f && mSelectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getColor(mSelectedPosition + 1);
                if (selectedColor != nextColor) {
                    selectedColor = blendColors(nextColor, selectedColor, mSelectionOffset);
                }
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // Adds the share of the next tab's width already scrolled past. A 200 px tab at
                // offset 0.5 moves the marker 100 px right, from 288 to 388.
                nextTitleOffset = nextTitle.getWidth() * mSelectionOffset;
            }
            // Draw the selection partway between the tabs
            mSelectedIndicatorPaint.setColor(Color.parseColor("#fff6f7f9"));
            // The bitmap's top edge sits the same dpToPx(6) amount above the strip's bottom.
            canvas.drawBitmap(indicator, left + nextTitleOffset, height - androidx.core.app.CommonUtils.dpToPx(getContext(), 6.0F), mSelectedIndicatorPaint);

        }

        mBottomBorderPaint.setColor(Color.parseColor("#fff6f7f9"));
    }

    /**
     * color1 is weighted by ratio and color2 by the remainder. For example, red values 200 and 100
     * at ratio 0.25 give 0.25*200 + 0.75*100 = 125. The int casts truncate fractions, and
     * Color.rgb makes the result fully opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Colors repeat by position, so with two colors tab 5 gets colors[1]. getColor needs a
     * non-empty array, because a zero length makes the modulo throw ArithmeticException. setColors
     * keeps the passed array itself rather than a copy.
     */
    private static class SlidingTabColorPalette implements SlidingTabLayout.TabColorizer {
        private int[] colors;
        public final int getColor(int position) {
            return colors[position % colors.length];
        }
        void setColors(int... colors) {
            this.colors = colors;
        }
    }
}
