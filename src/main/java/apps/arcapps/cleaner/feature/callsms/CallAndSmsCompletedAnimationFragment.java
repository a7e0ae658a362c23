/*
 * Fades a caption and an animation view in together, holds them on screen, then fades them out
 * together, all from one AnimatorSet. The host must implement InteractionListener, which is
 * captured in onAttach and cleared in onDetach. The set is built and started in onViewCreated and
 * stopped in onDestroyView. Its listeners are removed before it is cancelled, so tearing down the
 * view does not deliver an end event to the end listener built around this fragment.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.utils.AppUtils;

import butterknife.ButterKnife;

public class CallAndSmsCompletedAnimationFragment extends Fragment {
    TextView captionTextView;
    View animationBase;
    CallAndSmsCompletedAnimationFragment.InteractionListener listener;

    private AnimatorSet animatorSet;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CallAndSmsCompletedAnimationFragment.InteractionListener) {
            listener = (CallAndSmsCompletedAnimationFragment.InteractionListener) context;
        } else {
            // Fails at attach time when the host does not implement the callback interface,
            // instead of failing later when the animation ends.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_call_sms_completed_animation, container, false);
        ButterKnife.bind(this, root);

        // The caption uses a light typeface loaded from the app's assets.
        captionTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Light.ttf"), Typeface.NORMAL);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        animatorSet.removeAllListeners();
        animatorSet.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Both views start fully transparent, so the fade-in begins from zero and they never flash
        // at full opacity before it runs.
        captionTextView.setAlpha(0);
        animationBase.setAlpha(0);

        animatorSet = new AnimatorSet();
        Animator fadeInAnimator = AppUtils.playTogether(new Animator[]{AppUtils.fadeIn(captionTextView).setDuration(300),
                AppUtils.fadeIn(animationBase).setDuration(300)});
        Animator fadeOutAnimator = AppUtils.playTogether(new Animator[]{AppUtils.fadeOut(captionTextView).setDuration(300),
                AppUtils.fadeOut(animationBase).setDuration(300)});
        // Timing: the fade-in takes 300 ms, then the fade-out waits 2800 ms and takes 300 ms, so
        // the whole sequence runs for about 3400 ms before its end is reported.
        fadeOutAnimator.setStartDelay(2800);
        animatorSet.playSequentially(fadeInAnimator, fadeOutAnimator);

        animatorSet.addListener(new CompletedAnimationEndListener(this));

        animatorSet.start();
    }

    /**
     * Callback the hosting activity must implement; attaching to any other host throws a
     * RuntimeException.
     */
    public interface InteractionListener {
        void onAnimationFinished();
    }
}
