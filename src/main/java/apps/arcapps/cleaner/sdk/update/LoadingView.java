/*
 * Custom view that draws an animated spinner through a SpinnerLayer. The layer is built in every
 * constructor, given the view's edges whenever its size changes, and drawn on each onDraw, which
 * then invalidates the view so the next frame follows at once.
 */
package apps.arcapps.cleaner.sdk.update;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import apps.arcapps.cleaner.R;

public class LoadingView extends View {

    private SpinnerLayer loadingLayer;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // base layer
        loadingLayer = new SpinnerLayer(this);
        loadingLayer.setColor(getContext().getResources().getColor(getColorId()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        loadingLayer.draw(canvas);
        // Redrawing from onDraw keeps the animation going, because the layer turns 4 degrees per
        // draw.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadingLayer.setBounds(getLeft(), getTop(), getRight(), getBottom());
    }

    protected int getColorId(){
        // color resource id
        return R.color.loading_blue;
    }
}
