/*
 * Renders PlainItem rows as section headers. getSupportedTypes ties it to PlainItem,
 * createViewHolder inflates the header layout, and bindViewHolder writes the item's name into the
 * title view.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.PlainItem;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;

import butterknife.ButterKnife;

/**
 * Binds header rows.
 */
public class HeaderDelegate implements TypeViewBinder {
  @Override public void bindViewHolder(MultiTypeViewHolder holder, Object item) {
    // The cast relies on the delegate manager routing only PlainItem objects here, as
    // getSupportedTypes declares.
    PlainItem model = (PlainItem) item;
    ((TextView) ButterKnife.findById(holder.itemView, R.id.tv_header_title)).setText(model.getName());
  }

  @Override public Class[] getSupportedTypes() {
    return new Class[] {
        PlainItem.class
    };
  }

  @Override public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
    // Inflated with attachToRoot set to false because RecyclerView attaches row views itself.
    View contentView = inflater.inflate(R.layout.item_call_and_sms_header_divider, parent, false);
    return new MultiTypeViewHolder(contentView);
  }
}
