/*
 * Shows the result of a finished clean. The size given to start is shown in the done text and
 * passed to JunkCleanAnimationFragment, whose AnimationFinishListener this activity implements.
 * onAnimationFinished then replaces the animation with a feature suggestions fragment sized to the
 * space that is left, using the junk banner ad that JunkActivity reloads when its scan starts. It
 * also resets the stored junk size to zero. The banner is released when this screen is destroyed.
 */
package apps.arcapps.cleaner.feature.junk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.data.preferences.GlobalPreferences;
import apps.arcapps.cleaner.feature.suggestions.DialogAdLoader;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsFragment;
import apps.arcapps.cleaner.feature.suggestions.FeatureSuggestionsManager;
import apps.arcapps.cleaner.feature.suggestions.LoadedAd;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

public class JunkCleanActivity extends BaseActivity implements JunkCleanAnimationFragment.AnimationFinishListener {
    private long junkSize;
    private JunkCleanAnimationFragment animationFragment;
    private LinearLayout rootLayout;
    private FeatureSuggestionsFragment suggestionsFragment;

    /**
     * The size travels as the junk_size extra, which onCreate reads back and forwards to the
     * animation fragment under the same key.
     */
    public static void start(Context context, long junkSize) {
        Bundle args = new Bundle();
        args.putLong("junk_size", junkSize);
        Intent intent = new Intent(context, JunkCleanActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_junk_clean);
        this.rootLayout = this.findViewById(R.id.junk_clean_root);
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, junkSize stays 0, and the fragment and the done text both get zero.
        if(bundle != null) {
            this.junkSize = bundle.getLong("junk_size");
        }

        JunkCleanAnimationFragment fragment = new JunkCleanAnimationFragment();
        Bundle args = new Bundle();
        args.putLong("junk_size", this.junkSize);
        fragment.setArguments(args);
        this.animationFragment = fragment;
        androidx.fragment.app.FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_root, this.animationFragment);
        fragmentTransaction.commit();
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, this.getWindow(), this.rootLayout);
        String title = this.getString(R.string.scanning_junk) + " " + this.getString(R.string.mb);
        this.setupToolbar(R.drawable.ic_close_white_24dp, title);
        TextView sizeSuffix = ButterKnife.findById(this, R.id.tv_cleaned_size_suffix);
        TextView cleanText = ButterKnife.findById(this, R.id.tv_cleaning_done);
        // Formatted once, with the third argument set to true, and inserted into the done_junk
        // format string.
        String cleanedSize = androidx.core.app.CommonUtils.formatSize(this, this.junkSize, true);
        cleanText.setText(String.format(this.getString(R.string.done_junk), cleanedSize));
        FontManager.setLightFont(this.getAssets(), new TextView[]{sizeSuffix, cleanText});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the junk banner after the base class's own teardown.
        DialogAdLoader.getInstance().releaseAd(AdConfig.AdType.JUNK_BANNER);
    }

    @Override
    public void onAnimationFinished() {
        LoadedAd ad = DialogAdLoader.getInstance().getAd(AdConfig.AdType.JUNK_BANNER);
        View fragmentHolder = this.findViewById(R.id.fl_root);
        // The suggestions area is the holder below the toolbar minus the done text, because the
        // holder gets top padding of that text's height.
        int textHeight = this.findViewById(R.id.ll_cleaned).getHeight();
        // For example, a 1500 px holder with a 300 px done text leaves 1200 px for suggestions;
        // the padding set next moves the content below that text.
        int suggestionsHeight = fragmentHolder.getHeight() - textHeight;
        this.suggestionsFragment = FeatureSuggestionsFragment.newInstance(false, FeatureSuggestionsManager.ScreenType.JUNK, ad, suggestionsHeight);
        fragmentHolder.setPadding(0, textHeight, 0, 0);
        // Resets the saved junk size once the clean result has been shown.
        GlobalPreferences.INSTANCE.putLong("pref_key_junk_size", 0L);
        androidx.fragment.app.FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.ll_fade_in, 0, 0, R.anim.ll_fade_out);
        fragmentTransaction.hide(this.animationFragment);
        fragmentTransaction.add(R.id.fl_root, this.suggestionsFragment);
        // commitAllowingStateLoss lets the swap go through even if the activity state has already
        // been saved; the change is then lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        Analytics.logEvent("adclick", "clean_show");
    }
}
