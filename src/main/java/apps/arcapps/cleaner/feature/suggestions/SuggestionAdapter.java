/*
 * RecyclerView adapter for a mixed list of suggestion cards, actions and ads. It copies the given
 * items and lets a MultiTypeAdapter map each item to a binder: view types come from that pool, and
 * creating and binding holders go to whichever binder it picks.
 */
package apps.arcapps.cleaner.feature.suggestions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.feature.suggestions.viewbinder.ActionViewBinder;
import apps.arcapps.cleaner.feature.suggestions.viewbinder.DefaultAdViewBinder;
import apps.arcapps.cleaner.feature.suggestions.viewbinder.SuggestionViewBinder;
import apps.arcapps.cleaner.feature.suggestions.viewbinder.TrigLargeViewBinder;
import apps.arcapps.cleaner.multitype.MultiTypeAdapter;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Holds two matching binders, chosen by an instanceof test on the item (LoadedAd and AdInfo),
     * and two binders registered for the exact classes Suggestion and Action.
     */
    private final MultiTypeAdapter typePool = new MultiTypeAdapter();

    private final ArrayList<Object> items;

    public SuggestionAdapter(List<Object> datas, SuggestionViewBinder.OnSuggestionClickListener listener,
                             ActionViewBinder.OnActionClickListener actionClickListener) {
        // A copy, so later changes to the caller's list are not seen by the adapter.
        items = new ArrayList<>(datas);
        typePool.registerMatching(new TrigLargeViewBinder());
        typePool.registerMatching(new DefaultAdViewBinder());
        typePool.register(new SuggestionViewBinder(listener));
        typePool.register(new ActionViewBinder(actionClickListener));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder is created by typePool, so this cast holds.
        MultiTypeViewHolder holder = ((MultiTypeViewHolder) viewHolder);
        // Only the first card gets the extra padding; a recycled holder at another position loses
        // it again.
        if (position == 0) {
            // The dimension is converted to whole pixels by truncation.
            int cardMargin = (int) App.getInstance().getResources().getDimension(R.dimen.suggestion_card_margin);
            holder.itemView.setPadding(cardMargin, cardMargin, cardMargin, cardMargin);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        typePool.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return typePool.onCreateViewHolder(parent, viewType, inflater);
    }


    @Override
    public int getItemViewType(int position) {
        // The same pool decides both the view type and the binding, so an item is always bound by
        // the binder that created its holder.
        return typePool.getItemViewType(items.get(position));
    }
}
