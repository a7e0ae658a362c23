/*
 * Shows the screen after a call and SMS cleanup. An animation fragment plays in the container
 * first. When that fragment reports it has finished, the activity hides it and adds a suggestions
 * fragment to the same container. The static start method launches the screen with its window
 * transition turned off. On recreation the activity takes back the animation fragment that the
 * fragment manager restored instead of adding a second one, and the finished callback checks
 * whether that fragment is already hidden so suggestions are not stacked twice.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsFragment;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsManager;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.FontManager;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

public class CallAndSmsCompletedActivity extends BaseActivity implements CallAndSmsCompletedAnimationFragment.InteractionListener {

    private CallAndSmsCompletedAnimationFragment animationFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, CallAndSmsCompletedActivity.class);
        // Skips the default window transition, so this screen appears without the system's open
        // animation.
        starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_call_sms_completed);

        // The toolbar title is two string resources joined by a single space.
        setupToolbar(R.mipmap.ic_back, StringFormatter.joinResourceStrings(this, R.string.call_sms_toolbar_title1, new StringBuilder(), " ", R.string.call_sms_toolbar_title2));

        TextView completedTextView = ButterKnife.findById(this, R.id.completed);
        TextView deletedTextView = ButterKnife.findById(this, R.id.deleted);

        FontManager.setLightFont(getAssets(), completedTextView, deletedTextView);

        // A recreated screen keeps the animation that the fragment manager restored.
        if (savedInstanceState != null) {
            // Takes the first restored fragment as the animation fragment, which holds because the
            // animation fragment is the first one this activity adds to its manager.
            animationFragment = (CallAndSmsCompletedAnimationFragment) getSupportFragmentManager().getFragments().get(0);
            return;
        }
        animationFragment = new CallAndSmsCompletedAnimationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, animationFragment);
        transaction.commit();
    }

    /**
     * The suggestions for this screen take the animation's place.
     */
    @Override
    public void onAnimationFinished() {
        // A recreated screen whose animation had already given way keeps its restored suggestions.
        if (animationFragment.isHidden()) {
            return;
        }
        View container = findViewById(R.id.container);
        // Hands the suggestions fragment the CALL_SMS screen type and the container's current
        // height in pixels, measured while the animation still fills it.
        FeatureSuggestionsFragment suggestionsFragment = FeatureSuggestionsFragment.newInstance(false,
                FeatureSuggestionsManager.ScreenType.CALL_SMS, null, container.getHeight());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(animationFragment);
        transaction.add(R.id.container, suggestionsFragment);
        // Allows state loss because this callback comes from an animator and can arrive after the
        // activity has saved its state, when a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }
}
