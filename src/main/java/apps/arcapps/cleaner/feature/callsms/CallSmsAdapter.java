/*
 * Adapts the flat list of header rows and typed rows for the RecyclerView. It forwards view-type
 * lookup, holder creation and binding to a MultiTypeAdapter, in which an ItemDelegate and a
 * HeaderDelegate are registered. The list is kept by reference, so the selection flags set on its
 * CallAndSmsItem objects are what getCheckedTypes later reports.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.LabeledItem;
import apps.arcapps.cleaner.multitype.MultiTypeAdapter;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CallSmsAdapter extends RecyclerView.Adapter {

  private List<LabeledItem> items;
  private MultiTypeAdapter delegateManager = new MultiTypeAdapter();

  public CallSmsAdapter(List<LabeledItem> items, ItemSelectListener listener) {
    this.items = items;
    delegateManager.register(new ItemDelegate(listener));
    delegateManager.register(new HeaderDelegate());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders come from delegateManager, so this cast holds as long as every registered delegate
    // returns a MultiTypeViewHolder, as both shown delegates do.
    delegateManager.onBindViewHolder((MultiTypeViewHolder) holder, items.get(position));
  }

  /**
   * Retrieve checked call log types from adapter.
   *
   * @return non-null {@link ArrayList} contains checked log types
   */
  public ArrayList<CallAndSmsItem.Type> getCheckedTypes() {
    ArrayList<CallAndSmsItem.Type> checkedTypes = new ArrayList<>();
    // Headers are skipped and types come back in list order. For example, with OUTGOING and MISSED
    // checked the result is [OUTGOING, MISSED]; with nothing checked it is an empty list.
    for (LabeledItem item : items) {
      if (!(item instanceof CallAndSmsItem)) {
        continue;
      }
      CallAndSmsItem axisItem = (CallAndSmsItem) item;

      if (axisItem.isSelected()) {
        checkedTypes.add(axisItem.getType());
      }
    }
    return checkedTypes;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return delegateManager.onCreateViewHolder(parent, viewType, LayoutInflater.from(
        parent.getContext()));
  }

  @Override
  public int getItemViewType(int position) {
    return delegateManager.getItemViewType(items.get(position));
  }

  public interface ItemSelectListener {
    void onItemSelected(CallAndSmsItem item);
  }
}
