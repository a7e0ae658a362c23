package apps.arcapps.cleaner.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewAnimationUtils;
import android.widget.Button;

/**
 * An action button that stays blank until it is revealed: its background is held back and put
 * back when a circular reveal from its centre starts.
 */
public class RevealButton extends Button {

    /**
     * A reveal calls onAnimating when it starts and onShown when it ends; this button plays no
     * hide, so onHidden is not called by it.
     */
    public interface RevealButtonCallback {
        void onHidden();
        void onShown();
        void onAnimating();
    }

    boolean isRevealed;
    /**
     * The background from the layout, set back by RevealButtonAnimatorListener.
     */
    Drawable background;

    public RevealButton(Context context) {
        this(context, null);
    }

    public RevealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = getBackground();
        // The layout's background is held in the field and cleared, so the button shows nothing
        // until a reveal puts it back.
        setBackground(null);
    }

    public boolean isRevealed() {
        return isRevealed;
    }

    public void startRevealAnimation(final RevealButtonCallback callback) {
        if (!isAttachedToWindow()) {
            // A reveal runs on a shown button: one asked for earlier starts once it is attached.
            post(() -> startRevealAnimation(callback));
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Centre of the button, radius half the diagonal, which reaches every corner: a 200 x 100
        // button reveals from (100, 50) out to about 111.8 px.
        Animator animator = ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, 0,
                (float) Math.hypot(width, height) / 2);
        animator.addListener(new RevealButtonAnimatorListener(this, callback));
        animator.start();
    }
}
