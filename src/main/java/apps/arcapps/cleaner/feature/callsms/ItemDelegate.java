/*
 * Binds CallAndSmsItem rows for CallSmsAdapter. It fills the icon, title and checkbox from the
 * model and attaches a row listener and a checkbox listener, both of which capture this delegate
 * and the model. isSmsType separates the four SMS types from the call types. It hides the checkbox
 * on SMS rows and limits which checkbox clicks CheckboxClickListener forwards.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;

import butterknife.ButterKnife;

public class ItemDelegate implements TypeViewBinder {

  CallSmsAdapter.ItemSelectListener listener;

  public ItemDelegate(CallSmsAdapter.ItemSelectListener listener) {
    this.listener = listener;
  }

  @Override public void bindViewHolder(MultiTypeViewHolder holder, Object item) {
    final CallAndSmsItem model = (CallAndSmsItem) item;

    TextView titleView = ButterKnife.findById(holder.itemView, R.id.tv_log_type_title);
    ImageView logImageView = ButterKnife.findById(holder.itemView, R.id.iv_log_type_image);
    ImageView simDecideImageView = ButterKnife.findById(holder.itemView, R.id.iv_sim_decide_image);
    CheckBox itemSelectedCheckbox = ButterKnife.findById(holder.itemView, R.id.sb_ic_item_selected);

    // Every value is set from the model on each bind because holders are recycled. New listeners
    // replace the ones left from the row's previous item.
    itemSelectedCheckbox.setChecked(model.isSelected());
    // getCode supplies the drawable resource id that CallSmsActivity.onCreate passed in.
    logImageView.setImageResource(model.getCode());
    titleView.setText(model.getName());

    holder.itemView.setOnClickListener(new ItemClickListener(this, model));
    itemSelectedCheckbox.setOnClickListener(new CheckboxClickListener(this, model));

    // Hide the checkbox for SMS types
    if (isSmsType(model.getType())) {
      itemSelectedCheckbox.setVisibility(View.GONE);
    } else {
      itemSelectedCheckbox.setVisibility(View.VISIBLE);
    }
  }

  @Override public Class[] getSupportedTypes() {
    return new Class[] {
        CallAndSmsItem.class
    };
  }

  @Override public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
    View contentView = inflater.inflate(R.layout.item_call_and_sms_axis, parent, false);
    return new MultiTypeViewHolder(contentView);
  }

  /**
   * Only the four SMS_ types return true. Every other type, including ALL, counts as a call type.
   */
  final boolean isSmsType(CallAndSmsItem.Type type) {
    switch (type) {
      case SMS_SENT:
      case SMS_RECEIVED:
      case SMS_DRAFT:
      case SMS_ERROR:
        return true;
      default:
        return false;
    }
  }
}
