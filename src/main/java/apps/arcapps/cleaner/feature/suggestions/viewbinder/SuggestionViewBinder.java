/*
 * Binds Suggestion items to the item_suggestion layout. createViewHolder inflates the card and
 * sets the light font on its description once per holder; bindViewHolder fills the title,
 * description, button text and icon from the suggestion and attaches a new SuggestionClickListener
 * that reports taps to the listener given at construction.
 */
package apps.arcapps.cleaner.feature.suggestions.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.suggestions.Suggestion;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

public class SuggestionViewBinder implements TypeViewBinder {
    /**
     * Package-visible so SuggestionClickListener can read it on each click; when null, taps do
     * nothing.
     */
    OnSuggestionClickListener listener;

    public interface OnSuggestionClickListener {
        void onSuggestionClick(Suggestion suggestion);
    }

    public SuggestionViewBinder(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Class<? extends Suggestion>[] getSupportedTypes() {
        return new Class[]{Suggestion.class};
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.item_suggestion, parent, false);
        TextView descriptionView = ButterKnife.findById(v, R.id.suggestion_description);
        // Set at creation rather than at bind, because a recycled holder keeps the same TextView
        // and its typeface.
        FontManager.setLightFont(parent.getContext().getAssets(), descriptionView);
        return new MultiTypeViewHolder(v);
    }

    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object model) {
        Suggestion suggestion = (Suggestion) model;
        View itemView = holder.itemView;
        TextView descriptionView = (TextView) ButterKnife.findById(itemView, R.id.suggestion_description);
        TextView buttonView = (TextView) ButterKnife.findById(itemView, R.id.suggestion_button);
        ImageView suggestionIcon = (ImageView) ButterKnife.findById(itemView, R.id.suggestion_icon);
        ((TextView) ButterKnife.findById(itemView, R.id.suggestion_title)).setText(suggestion.title);
        descriptionView.setText(suggestion.description);
        buttonView.setText(suggestion.buttonText);
        suggestionIcon.setImageResource(suggestion.iconRes);
        // The whole card takes the click, not only the button view; each bind replaces the
        // previous listener.
        itemView.setOnClickListener(new SuggestionClickListener(this, suggestion));
    }
}
