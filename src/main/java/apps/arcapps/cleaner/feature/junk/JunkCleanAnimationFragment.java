/*
 * Shows the result of a junk clean: onCreate reads a byte count from the "junk_size" argument,
 * onCreateView splits it into a number and a unit for two text views, and onViewCreated fades the
 * size, caption and base view in, holds them, then fades them out. The host context must implement
 * AnimationFinishListener, or onAttach throws. onDetach drops that listener. The AnimatorSet built
 * in onViewCreated is stripped of listeners and cancelled in onDestroyView, so that teardown
 * expects onViewCreated to have run first. A JunkCleanAnimationListener built with this fragment
 * is attached before the set starts.
 */
package apps.arcapps.cleaner.feature.junk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.utils.AppUtils;

import butterknife.ButterKnife;

public class JunkCleanAnimationFragment extends Fragment {
    /**
     * Created and started in onViewCreated, then cleared of listeners and cancelled in
     * onDestroyView.
     */
    private AnimatorSet animator;
    /**
     * Holds the host between onAttach and onDetach and is null at any other time.
     */
    AnimationFinishListener listener;

    /**
     * Filled by the view binding during onCreateView and faded together with the two text views.
     */
    View animationBase;

    ImageView animationJunkIcon;

    TextView captionTextView;

    TextView sizeValueTextView;

    /**
     * Byte count taken from the arguments; it stays 0 when the fragment has no arguments.
     */
    private long junkSize;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is accepted; any other host makes attachment
        // fail with a RuntimeException.
        if (context instanceof AnimationFinishListener) {
            this.listener = (AnimationFinishListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, junkSize keeps its default of 0, which is then formatted like any
        // other size.
        if (getArguments() != null) {
            this.junkSize = getArguments().getLong("junk_size");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_junk_clean_animation, container, false);
        // Binding has to come before the lines below, which use the bound view fields.
        ButterKnife.bind(this, view);
        view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.junk_clean_background));
        this.animationJunkIcon.setImageResource(R.drawable.ic_junk_clean);
        // [0] is the size value, [1] its unit
        String[] junkSizeArray = androidx.core.app.CommonUtils.formatSizeParts(getActivity(), this.junkSize, true);
        this.sizeValueTextView.setText(junkSizeArray[0]);
        // The unit fills the caption's format argument, while the number sits in its own larger
        // text view.
        this.captionTextView.setText(getResources().getString(R.string.junk_memory_complete_amount, new Object[]{junkSizeArray[1]}));
        // Both typefaces are loaded from assets each time the view is created.
        Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Light.ttf");
        Typeface robotoThin = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Thin.ttf");
        this.captionTextView.setTypeface(robotoLight, Typeface.NORMAL);
        this.sizeValueTextView.setTypeface(robotoThin, Typeface.NORMAL);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.animator.removeAllListeners();
        this.animator.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starting all three views at alpha 0 makes the fade-in begin from invisible rather than
        // from a flash of full opacity.
        this.sizeValueTextView.setAlpha(0.0F);
        this.captionTextView.setAlpha(0.0F);
        this.animationBase.setAlpha(0.0F);
        this.animator = new AnimatorSet();
        // Each group runs its three 300 ms fades at the same time, so the views appear and vanish
        // as one.
        Animator fadeInSet = AppUtils.playTogether(new Animator[]{AppUtils.fadeIn(this.sizeValueTextView).setDuration(300L), AppUtils.fadeIn(this.captionTextView).setDuration(300L), AppUtils.fadeIn(this.animationBase).setDuration(300L)});
        Animator fadeOutSet = AppUtils.playTogether(new Animator[]{AppUtils.fadeOut(this.sizeValueTextView).setDuration(300L), AppUtils.fadeOut(this.captionTextView).setDuration(300L), AppUtils.fadeOut(this.animationBase).setDuration(300L)});
        // Keep the result visible for a while before fading it out
        fadeOutSet.setStartDelay(2800L);
        // In sequence this gives 300 ms of fade-in, a 2800 ms hold and 300 ms of fade-out, so the
        // set ends about 3400 ms after start.
        this.animator.playSequentially(new Animator[]{fadeInSet, fadeOutSet});
        this.animator.addListener(new JunkCleanAnimationListener(this));
        this.animator.start();
    }

    /**
     * Implemented by the host activity and takes no arguments.
     */
    public interface AnimationFinishListener {
        void onAnimationFinished();
    }
}
