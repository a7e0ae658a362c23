/*
 * Binds Action items to the item_suggestion_action layout: it inflates the card, fills the title,
 * description and icon from the action, and attaches an ActionClickListener that reports taps to
 * the listener given at construction.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.suggestions.Action;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

public class ActionViewBinder implements TypeViewBinder {

    /**
     * Package-visible so ActionClickListener can read it on each click; when null, clicks do
     * nothing.
     */
    OnActionClickListener listener;

    public interface OnActionClickListener {
        void onActionClick(Action action);
    }

    public ActionViewBinder(OnActionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Class<? extends Action>[] getSupportedTypes() {
        // Declares Action as the only class this binder handles in the type pool.
        return new Class[]{Action.class};
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_suggestion_action, parent, false);
        return new MultiTypeViewHolder(v);
    }


    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object model) {
        Action action = (Action) model;
        View itemView = holder.itemView;
        TextView descriptionView = ButterKnife.findById(itemView, R.id.action_description);
        ImageView actionIcon = ButterKnife.findById(itemView, R.id.action_icon);
        TextView actionTitle = ButterKnife.findById(itemView, R.id.action_title);
        actionTitle.setText(action.getTitle());
        // Looks the title view up a second time to apply the medium font, which happens on every
        // bind.
        FontManager.setMediumFont(App.getInstance().getAssets(), ButterKnife.<TextView>findById(itemView, R.id.action_title));
        descriptionView.setText(action.getDescription());
        actionIcon.setImageResource(action.getIconResId());

        // A new listener on each bind replaces the previous item's one, so a recycled card reports
        // its current action.
        itemView.setOnClickListener(new ActionClickListener(this, action));
    }

}
