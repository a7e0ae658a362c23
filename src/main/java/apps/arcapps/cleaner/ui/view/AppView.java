package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the home screen's compound views: the children come from the layout that declares the
 * view, and once they are inflated onViewCreated receives the view to bind them from.
 */
public abstract class AppView extends FrameLayout {

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs after the declaring layout has added every child, so onViewCreated
        // can look them up; the frame's own step goes first.
        super.onFinishInflate();
        onViewCreated(this);
    }

    protected abstract void onViewCreated(View root);
}
