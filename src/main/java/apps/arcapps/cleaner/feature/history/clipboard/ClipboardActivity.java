/*
 * Shows the current clipboard text, or an empty-state image and title when there is none, and
 * offers a button that clears it. The text is read in onCreate and again on every resume, and the
 * package-private fields are shared with the separate listener classes. Once the button attaches
 * to a window, the attach listener posts work on the handler that calls createActionAnimator and
 * starts the result, so the button enters with a circular reveal or a fade.
 */
package apps.arcapps.cleaner.feature.history.clipboard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

public class ClipboardActivity extends BaseActivity {
    Button actionButton;
    TextView clipboardData;
    ImageView imageEmptyClipData;
    ClipboardManager clipboardManager;
    TextView textEmptyClipData;
    ClipboardHelper clipboardHelper;
    View.OnAttachStateChangeListener attachListener = new AttachStateListener(this);
    View.OnClickListener clickListener = new ClearClipListener(this);
    Handler handler = new Handler();

    /**
     * Builds the button's entrance animator. On API 21 and up with the button attached,
     * AppUtils.circularReveal gets half the width and the full height, the bottom centre (a 300×60
     * button gives 150, 60). Otherwise an alpha holder runs from 0 to 1. Both last 500 ms after a
     * 300 ms delay.
     */
    final Animator createActionAnimator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionButton.addOnLayoutChangeListener(new ActionButtonLayoutListener(this));

            // The reveal needs an attached view; a detached button falls through to the fade
            // below.
            if (actionButton.isAttachedToWindow()) {
                Animator animator = AppUtils.circularReveal(actionButton, actionButton.getWidth() / 2, actionButton.getHeight());
                animator.setDuration(500);
                animator.setStartDelay(300);
                animator.addListener(new ActionButtonStartListener(this));
                return animator;
            }
        }

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(actionButton, AppUtils.alphaHolder(new float[]{0f, 1f}));
        animator.setDuration(500);
        animator.setStartDelay(300);
        animator.addListener(new ActionButtonStartListener(this));
        return animator;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // setContentView must run before ButterKnife.bind, which looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_clipboard);
        ButterKnife.bind(this);
        setupToolbar(R.mipmap.ic_back, StringFormatter.joinResourceStrings(this, R.string.title_select_clipboard_activity, new StringBuilder(), " ", R.string.clipboard));
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.toolbat_background));
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), toolbar);
        // The helper and manager are set before updateClipboardView, which returns early while
        // either is null.
        clipboardHelper = new ClipboardHelper();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        FontManager.setMediumFont(getAssets(), clipboardData);
        updateClipboardView();
        actionButton.addOnAttachStateChangeListener(attachListener);
        actionButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the clipboard, as its contents can change while the activity is in the
        // background; on first launch this runs right after the update in onCreate.
        updateClipboardView();
    }

    private void updateClipboardView() {
        if ((clipboardHelper == null) || (clipboardManager == null)) {
            return;
        }

        if (clipboardHelper.hasClipText(clipboardManager, getApplicationContext())) {
            imageEmptyClipData.setVisibility(View.GONE);
            textEmptyClipData.setVisibility(View.GONE);
            clipboardData.setVisibility(View.VISIBLE);
            clipboardData.setText(clipboardHelper.getClipText(clipboardManager, getApplicationContext()));
            clipboardData.setVisibility(View.VISIBLE);
            return;
        }

        imageEmptyClipData.setVisibility(View.VISIBLE);
        textEmptyClipData.setVisibility(View.VISIBLE);
        clipboardData.setVisibility(View.GONE);
    }
}
