/*
 * Full-screen view that shows boost progress: how many apps are done out of a total, the current
 * app's name and icon, and the running size in MB. It inflates its layout each time it is attached
 * and registers a listener with ForceStopManager, removing it on detach. animateAppForceStop
 * advances the counters for each app. The stop button reaches the activity's forceStopManager
 * through the interaction listener.
 */
package apps.arcapps.cleaner.feature.powerboost;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.view.PowerBoostAppAnimation;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

public class PowerBoostAnimationView extends FrameLayout {
    TextView appCompleteCountTextView;
    TextView boostedLabel;
    TextView boostedSizeValueTextView;
    /**
     * Apps boosted so far. This count and the byte total below only grow, starting from 0 for a
     * new view.
     */
    private int currentBoostedAppCount;
    private long currentBoostedSizeBytes;
    TextView currentlyBoostedAppTextView;
    private AnimationInteractionListener interactionListener;
    TextView mbLabel;
    PowerBoostAppAnimation powerBoostAppAnimation;
    /**
     * Denominator of the progress text. It stays 0 until setTotalBoostedAppCount is called.
     */
    private int totalBoostedAppCount;
    /**
     * Registered with ForceStopManager while the view is attached to a window.
     */
    private ForceStopListener forceStopListener = new AnimationViewListener(this);

    public interface AnimationInteractionListener {
    }

    public PowerBoostAnimationView(Context context) {
        super(context);
    }

    public PowerBoostAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PowerBoostAnimationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Handles one force-stopped app: it bumps the count, shows the app's name, adds the app's size
     * and swaps the icon.
     */
    final void animateAppForceStop(AppItem appItem) {
        this.currentBoostedAppCount++;
        updateAppCompleteCount();
        this.currentlyBoostedAppTextView.setText(appItem.getAppName());
        this.currentBoostedSizeBytes += appItem.getSizeBytes();
        // Shown as whole MB at 1,000,000 bytes each, truncated, so 52,428,800 bytes shows 52.
        this.boostedSizeValueTextView.setText(Integer.toString((int) (this.currentBoostedSizeBytes * 1.0E-6d)));
        this.powerBoostAppAnimation.changeIcon(appItem.getPackageName());
    }

    private void setFont() {
        FontManager.setLightFont(getContext().getAssets(), this.mbLabel, this.boostedLabel);
        this.boostedSizeValueTextView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Thin.ttf"), Typeface.NORMAL);
    }

    private void updateAppCompleteCount() {
        this.appCompleteCountTextView.setText(getResources().getString(R.string.power_boost_boosted_app_count, Integer.valueOf(this.currentBoostedAppCount), Integer.valueOf(this.totalBoostedAppCount)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the children first so that a re-attach inflates the layout again instead of
        // stacking a second copy. bind then points the fields at the new views.
        removeAllViews();
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_power_boost_animation, this, true));
        setFont();
        // Fills the count text right away from the current counts.
        updateAppCompleteCount();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.power_boost_background));
        // Paired with removeListener in onDetachedFromWindow, so ForceStopManager only holds this
        // listener while the view is attached.
        ForceStopManager.getInstance().addListener(this.forceStopListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ForceStopManager.getInstance().removeListener(this.forceStopListener);
    }

    public void removeInteractionListener() {
        this.interactionListener = null;
    }

    public void setInteractionListener(AnimationInteractionListener animationInteractionListener) {
        this.interactionListener = animationInteractionListener;
    }

    public void setTotalBoostedAppCount(int count) {
        this.totalBoostedAppCount = count;
    }

    /**
     * Does nothing when no interaction listener is set. Otherwise the listener must be a
     * CleanActivityAnimationListener, and any other implementation throws ClassCastException.
     */
    void stopButtonOnClickListener() {
        AnimationInteractionListener animationInteractionListener = this.interactionListener;
        if (animationInteractionListener != null) {
            ((CleanActivityAnimationListener) animationInteractionListener).activity.forceStopManager.shutdown();
        }
    }
}
