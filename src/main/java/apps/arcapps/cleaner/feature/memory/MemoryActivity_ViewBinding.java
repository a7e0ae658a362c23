/*
 * Fills MemoryActivity's view fields from the inflated layout, with one required lookup per field,
 * and attaches BoostButtonClickListener to the boost button. Each lookup fails with its
 * description string if the id is missing or the view has the wrong type, so every field is
 * non-null once construction returns. The fields are package-private so that this class can assign
 * them directly. unbind does nothing, so the fields and the click listener stay in place after it
 * is called.
 */
package apps.arcapps.cleaner.feature.memory;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemoryActivity_ViewBinding implements Unbinder {

  public MemoryActivity_ViewBinding(MemoryActivity memoryActivity, View view) {
    View button = Utils.findRequiredView(view, R.id.boost_button, "field 'mBoostButton' and method 'onClick'");
    memoryActivity.mBoostButton = Utils.castView(button, R.id.boost_button, "field 'mBoostButton'", Button.class);
    // The click listener receives both this binding and the activity.
    button.setOnClickListener(new BoostButtonClickListener(this, memoryActivity));
    memoryActivity.mCircularProgressBase = Utils.findRequiredView(view, R.id.circular_progress_base, "field 'mCircularProgressBase'");
    memoryActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    memoryActivity.mRunningCountText = Utils.findRequiredViewAsType(view, R.id.running_apps_count_text, "field 'mRunningCountText'", TextView.class);
    memoryActivity.mRunningText = Utils.findRequiredViewAsType(view, R.id.running_apps_text, "field 'mRunningText'", TextView.class);
    memoryActivity.mSpeedUpText = Utils.findRequiredViewAsType(view, R.id.speed_up_percent_text, "field 'mSpeedUpText'", TextView.class);
    memoryActivity.mTextBase = Utils.findRequiredView(view, R.id.text_base, "field 'mTextBase'");
    memoryActivity.mTextSizeBase = Utils.findRequiredView(view, R.id.text_size_base, "field 'mTextSizeBase'");
    memoryActivity.mTopPercentageText = Utils.findRequiredViewAsType(view, R.id.center_text, "field 'mTopPercentageText'", TextView.class);
    memoryActivity.mTopSizeSuffix = Utils.findRequiredViewAsType(view, R.id.text_size_suffix, "field 'mTopSizeSuffix'", TextView.class);
    memoryActivity.mTopSizeText = Utils.findRequiredViewAsType(view, R.id.text_size, "field 'mTopSizeText'", TextView.class);
    memoryActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_header, "field 'recyclerView'", RecyclerView.class);
    memoryActivity.revealEndTransitionBubble = Utils.findRequiredView(view, R.id.radius_transiion_bubble, "field 'revealEndTransitionBubble'");
  }

  public void unbind() {
  }
}
