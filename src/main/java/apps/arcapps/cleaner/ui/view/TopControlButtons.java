/*
 * Hosts the six feature buttons on the home screen. Each click starts one feature activity and
 * logs an analytics event under "home", and appearAnimation pops the buttons in one after another.
 * The Button fields stay null until onViewCreated runs ButterKnife.bind, which assigns them
 * through TopControlButtons_ViewBinding and attaches the click listeners. Any code that touches
 * the fields must run after that binding.
 */
package apps.arcapps.cleaner.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.feature.callsms.CallSmsActivity;
import apps.arcapps.cleaner.feature.gameboost.GameboostActivity;
import apps.arcapps.cleaner.feature.history.HistoryActivity;
import apps.arcapps.cleaner.feature.junk.JunkActivity;
import apps.arcapps.cleaner.feature.memory.MemoryActivity;
import apps.arcapps.cleaner.feature.powerboost.PowerBoostActivity;
import apps.arcapps.cleaner.utils.AppUtils;

import butterknife.ButterKnife;

import apps.arcapps.cleaner.R;

public class TopControlButtons extends AppView {

    /**
     * Package-private so that the binding class in the same package can assign these fields
     * directly.
     */
    Button mMemoryButton;
    Button mGameButton;
    Button mHistoryButton;
    Button mAppsButton;
    Button mCallButton;
    Button mJunkButton;
    private static boolean checkFail;

    public TopControlButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dispatches on the clicked view's id, and an id not listed matches no case and does nothing.
     * Each case starts its activity before logging, so an event is logged only if startActivity
     * returns normally.
     */
    void onClick(View button) {
        switch (button.getId()) {
            case R.id.button_memory:
                getContext().startActivity(MemoryActivity.createIntent(getContext()));
                Analytics.logEvent("home", "boost");
                break;


            // button_cpu is the id bound to mJunkButton. It opens JunkActivity and logs "clean".
            case R.id.button_cpu:
                getContext().startActivity(JunkActivity.createIntent(getContext()));
                Analytics.logEvent("home", "clean");
                break;

            case R.id.button_games:
                getContext().startActivity(GameboostActivity.createIntent(getContext()));
                Analytics.logEvent("home", "game");
                break;
            case R.id.button_history:
                getContext().startActivity(HistoryActivity.newIntent(getContext()));
                Analytics.logEvent("home", "history");
                break;
            // button_continue_status is the id bound to mAppsButton. It opens PowerBoostActivity
            // and logs "powerclean".
            case R.id.button_continue_status:

                getContext().startActivity(PowerBoostActivity.newIntent(getContext()));
                Analytics.logEvent("home", "powerclean");
                break;
            case R.id.button_call_exception:
                // Unlike the other cases, this one builds an explicit Intent here instead of
                // calling a factory method on the activity.
                getContext().startActivity(new Intent(getContext(), CallSmsActivity.class));
                Analytics.logEvent("home", "call");
                break;
        }
    }


    @Override
    protected void onViewCreated(View root) {
        // The Button fields are assigned here, so appearAnimation or any other field access must
        // not run before this call.
        ButterKnife.bind(this, root);
    }


    /**
     * First shrinks every button to zero scale and zero alpha, so none shows before its own
     * animator runs. Each call restarts the whole sequence from this hidden state.
     */
    private void appearAnimation() {
        mMemoryButton.setScaleX(0);
        mMemoryButton.setScaleY(0);
        mMemoryButton.setAlpha(0);
        mJunkButton.setScaleX(0);
        mJunkButton.setScaleY(0);
        mJunkButton.setAlpha(0);
        mHistoryButton.setScaleX(0);
        mHistoryButton.setScaleY(0);
        mHistoryButton.setAlpha(0);
        mCallButton.setScaleX(0);
        mCallButton.setScaleY(0);
        mCallButton.setAlpha(0);
        mAppsButton.setScaleX(0);
        mAppsButton.setScaleY(0);
        mAppsButton.setAlpha(0);
        mGameButton.setScaleX(0);
        mGameButton.setScaleY(0);
        mGameButton.setAlpha(0);


        // The outer set waits 300 ms, then each child waits its own delay. The memory button
        // therefore animates from 450 to 700 ms after start(), and the game button, the last one,
        // from 700 to 950 ms.
        AnimatorSet outerSet = new AnimatorSet();
        LinearInterpolator interpolator = new LinearInterpolator();

        // Buttons fade and scale in one after another, 50 ms apart
        Animator memoryAnimator = ObjectAnimator.ofPropertyValuesHolder(mMemoryButton,
                AppUtils.alphaHolder(new float[]{0.0F, 1.0F}), AppUtils.scaleXHolder(0.0F, 1.0F), AppUtils.scaleYHolder(0.0F, 1.0F));
        memoryAnimator.setStartDelay(150);
        memoryAnimator.setDuration(250);
        Animator junkAnimator = ObjectAnimator.ofPropertyValuesHolder(mJunkButton,
                AppUtils.alphaHolder(new float[]{0.0F, 1.0F}), AppUtils.scaleXHolder(0.0F, 1.0F), AppUtils.scaleYHolder(0.0F, 1.0F));
        junkAnimator.setStartDelay(200);
        junkAnimator.setDuration(250);
        Animator appsAnimator = ObjectAnimator.ofPropertyValuesHolder(mAppsButton,
                AppUtils.alphaHolder(new float[]{0.0F, 1.0F}), AppUtils.scaleXHolder(0.0F, 1.0F), AppUtils.scaleYHolder(0.0F, 1.0F));
        appsAnimator.setStartDelay(250);
        appsAnimator.setDuration(250);
        Animator callAnimator = ObjectAnimator.ofPropertyValuesHolder(mCallButton,
                AppUtils.alphaHolder(new float[]{0.0F, 1.0F}), AppUtils.scaleXHolder(0.0F, 1.0F), AppUtils.scaleYHolder(0.0F, 1.0F));
        callAnimator.setStartDelay(300);
        callAnimator.setDuration(250);
        Animator historyAnimator = ObjectAnimator.ofPropertyValuesHolder(mHistoryButton,
                AppUtils.alphaHolder(new float[]{0.0F, 1.0F}), AppUtils.scaleXHolder(0.0F, 1.0F), AppUtils.scaleYHolder(0.0F, 1.0F));
        historyAnimator.setStartDelay(350);
        historyAnimator.setDuration(250);
        Animator gameAnimator = ObjectAnimator.ofPropertyValuesHolder(mGameButton,
                AppUtils.alphaHolder(new float[]{0.0F, 1.0F}), AppUtils.scaleXHolder(0.0F, 1.0F), AppUtils.scaleYHolder(0.0F, 1.0F));
        gameAnimator.setStartDelay(400);
        gameAnimator.setDuration(250);

        AnimatorSet buttonsSet = new AnimatorSet();
        // An interpolator set on the AnimatorSet applies to every child animator, so alpha and
        // scale grow at a constant rate over each 250 ms.
        buttonsSet.setInterpolator(interpolator);
        buttonsSet.playTogether(memoryAnimator, junkAnimator, appsAnimator, callAnimator, historyAnimator, gameAnimator);

        // The outer set wraps the button set to add the 300 ms delay and the listener.
        outerSet.playTogether(new Animator[]{buttonsSet});
        outerSet.setStartDelay(300);
        outerSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // When the outer set starts, every scale is put back to 1 while each alpha is left
                // at 0 from above.
                mMemoryButton.setScaleX(1);
                mMemoryButton.setScaleY(1);
                mJunkButton.setScaleX(1);
                mJunkButton.setScaleY(1);
                mAppsButton.setScaleX(1);
                mAppsButton.setScaleY(1);
                mCallButton.setScaleX(1);
                mCallButton.setScaleY(1);
                mHistoryButton.setScaleX(1);
                mHistoryButton.setScaleY(1);
                mGameButton.setScaleX(1);
                mGameButton.setScaleY(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        outerSet.start();
    }


}
