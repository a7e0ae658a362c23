/*
 * Extends ImageView without changing its sizing: onMeasure only hands off to ImageView, so it
 * measures like a plain ImageView.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class AspectRatioImageView extends ImageView {
    public AspectRatioImageView(Context context) {
        super(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
