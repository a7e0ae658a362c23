/*
 * Screen for choosing the apps that game boost covers: a multiple-choice list whose check marks
 * follow each item's gameboostOn value, checked when it is 2. onCreate binds the views and sets
 * the adapter, and onPostCreate then starts the loader. Row taps flip the value between 1 and 2,
 * and the action button hands a save task to AppExecutor and closes the screen. The action button
 * appears by a circular reveal or an alpha fade after a 300 ms delay.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import apps.arcapps.cleaner.utils.StringFormatter;
import apps.arcapps.cleaner.utils.FontApplier;

public class GameboostEditActivity  extends BaseActivity {

    Button actionButton;

    ListView mListView;

    /**
     * Listens for the action button being attached to or detached from the window; onCreate adds
     * it to the button.
     */
    View.OnAttachStateChangeListener attachListener = new GameboostEditAttachListener(this);

    Handler handler = new Handler();

    // Checks exactly the list rows whose item is marked with state 2
    static void syncCheckedItems(GameboostEditActivity activity) {
        // The cast is unchecked, so the list must already hold a GameboostEditAdapter; every row
        // is set checked or unchecked, which also clears stale checks.
        GameboostEditAdapter gameboostEditAdapter = (GameboostEditAdapter) activity.mListView.getAdapter();
        for (int i = 0; i < gameboostEditAdapter.getCount(); i++) {
            if (gameboostEditAdapter.getItem(i).gameboostOn == 2) activity.mListView.setItemChecked(i, true);
            else activity.mListView.setItemChecked(i, false);
        }
    }

    final Animator createActionAnimator() {
        // A circular reveal needs API 21 and a view attached to a window, which is why both are
        // checked; in any other case the alpha fade below is returned.
        if (Build.VERSION.SDK_INT >= 21) {
            actionButton.addOnLayoutChangeListener(new LayoutChangeListener(this));

            if (actionButton.isAttachedToWindow()) {
                // The reveal is centred at the bottom middle of the button, for example at (100,
                // 60) for a 200×60 button.
                Animator animator = AppUtils.circularReveal(actionButton, actionButton.getWidth()/2, actionButton.getHeight());
                animator.setDuration(500);
                animator.setStartDelay(300);
                animator.addListener(new GameboostEditAnimatorListener(this));
                return animator;
            }
        }

        // It uses the same 500 ms duration, 300 ms delay and end listener as the reveal, fading
        // alpha from 0 to 1.
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(actionButton, AppUtils.alphaHolder(0f, 1f));
        animator.setDuration(500);
        animator.setStartDelay(300);
        animator.addListener(new GameboostEditAnimatorListener(this));
        return animator;
    }

    void onClick() {
        // The save is handed off, and the screen finishes without waiting for it to complete.
        AppExecutor.execute(new GameboostEditSaveTask(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameboost_edit);

        ButterKnife.bind(this);
        actionButton.addOnAttachStateChangeListener(attachListener);
        androidx.core.app.CommonUtils.setTranslucentStatusBar(this, getWindow(), findViewById(R.id.toolbar));
        setupToolbar(R.mipmap.ic_toolbar_gameboost, StringFormatter.joinResourceStrings(this, R.string.game_boost, new StringBuilder(), " ", R.string.game_boost_tips));

        GameboostEditAdapter gameboostEditAdapter = new GameboostEditAdapter(this, null);
        // Looks up the same action_btn view that ButterKnife has already bound to actionButton.
        FontApplier.applyFont((Button) ButterKnife.findById(this, R.id.action_btn), FontManager.getInstance(this).getTitleFonts());

        mListView.setScrollingCacheEnabled(false);
        // Rows do not take focus, so a tap reaches the list's item click handler.
        mListView.setItemsCanFocus(false);
        // Multiple choice, matching the per-row checks set in syncCheckedItems.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(gameboostEditAdapter);
    }

    void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GameboostEditAdapter gameboostEditAdapter = (GameboostEditAdapter)mListView.getAdapter();
        // Toggles the value: 2 becomes 1, and any other value, such as 0 or 1, becomes 2.
        // Multiple-choice mode flips the row's check mark on the same click.
        if (gameboostEditAdapter.getItem(position).gameboostOn == 2) gameboostEditAdapter.getItem(position).gameboostOn = 1;
        else gameboostEditAdapter.getItem(position).gameboostOn = 2;
    }

    /**
     * Callbacks for the loader that onPostCreate starts under loaderId.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new GameboostEditLoaderCallbacks(this);

    private int loaderId = BaseActivity.generateId();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The loader starts only after onCreate has given the list its adapter.
        getLoaderManager().initLoader(loaderId, null, loaderCallbacks);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GameboostEditActivity.class);
        context.startActivity(intent);
    }
}
