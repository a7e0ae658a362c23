/*
 * Fades the freed-size text, its caption and an animation view in, holds them, then fades them
 * out, and finally notifies the host through OnAnimationFinishedListener. The host must implement
 * that interface, which is checked on attach. The size comes in kilobytes from the fragment
 * arguments. The animator set is created in onViewCreated and, in onDestroyView, cancelled after
 * its listeners are removed, so a torn-down view never triggers the callback.
 */
package apps.arcapps.cleaner.feature.memory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

public class MemoryCleanAnimationFragment extends Fragment {

    private long memorySize;
    private AnimatorSet animatorSet;

    public MemoryCleanAnimationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAnimationFinishedListener) {
            listener = (OnAnimationFinishedListener) context;
        } else {
            // Any host that does not implement the interface fails when the fragment attaches.
            throw new RuntimeException(context.toString()
				+ " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            memorySize = getArguments().getLong("mem_size");
            getArguments().getLong("mem_increase");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_memory_clean_animation, container, false);
        ButterKnife.bind(this, view);
        // The size is split into a number and a unit; the unit goes into the caption string.
        String[] showMessage = androidx.core.app.CommonUtils.formatSizeParts(getActivity(), memorySize * 1024, true);
        sizeValueTextView.setText(showMessage[0]);
        captionTextView.setText(getResources().getString(R.string.memory_ans1, showMessage[1]));

        Typeface robotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Light.ttf");
        Typeface robotoThin = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Thin.ttf");
        captionTextView.setTypeface(robotoLight, Typeface.NORMAL);
        sizeValueTextView.setTypeface(robotoThin, Typeface.NORMAL);
        return view;
    }

    TextView sizeValueTextView;
    TextView captionTextView;
    View animationBase;
    OnAnimationFinishedListener listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed first because cancelling ends the set, which would otherwise call
        // onAnimationFinished while the view is being destroyed.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a late end event finds no host; the end callback checks for null.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        sizeValueTextView.setAlpha(0.0f);
        captionTextView.setAlpha(0.0f);
        animationBase.setAlpha(0.0f);

        animatorSet = new AnimatorSet();
        Animator fadeInAnimator = AppUtils.playTogether(AppUtils.fadeIn(sizeValueTextView).setDuration(300),
			AppUtils.fadeIn(captionTextView).setDuration(300), AppUtils.fadeIn(animationBase).setDuration(300));
        Animator fadeOutAnimator = AppUtils.playTogether(AppUtils.fadeOut(sizeValueTextView).setDuration(300),
			AppUtils.fadeOut(captionTextView).setDuration(300), AppUtils.fadeOut(animationBase).setDuration(300));
        // The fade-out begins 2800 ms after the 300 ms fade-in ends, so the callback arrives about
        // 3400 ms after the start.
        fadeOutAnimator.setStartDelay(2800);
        animatorSet.playSequentially(fadeInAnimator, fadeOutAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(final Animator animation) {
					if (listener != null) {
						listener.onAnimationFinished();
					}
				}
			});

        animatorSet.start();

    }

    public interface OnAnimationFinishedListener {
        void onAnimationFinished();
    }
}
