/*
 * RecyclerView adapter for a single-choice language list. The adapter holds the list and the index
 * of the checked item, and each bind ticks only the row at that index. A row click moves the
 * index, rebinds the old and new rows and reports the language to the listener. The holders are
 * inner classes so they can read and change the adapter's selection directly.
 */
package apps.arcapps.cleaner.feature.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.localization.SupportedLanguage;

import butterknife.ButterKnife;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageItemViewHolder> {

    public interface LanguageSelectionListener {
        void onLanguageSelected(SupportedLanguage newLanguage);
    }

    private final List<SupportedLanguage> items;
    private LanguageSelectionListener listener;

    /**
     * Index into items of the checked language, or -1 when the active language is not in the list,
     * in which case no row is ticked.
     */
    private int selectedIndex;

    public LanguageAdapter(List<SupportedLanguage> items, SupportedLanguage active, LanguageSelectionListener listener) {
        this.items = items;
        this.listener = listener;
        selectedIndex = items.indexOf(active);
    }

    @Override
    public void onBindViewHolder(LanguageItemViewHolder holder, int position) {
        holder.bind(items.get(position), position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LanguageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageItemViewHolder(view);
    }

    public class LanguageItemViewHolder extends RecyclerView.ViewHolder {

        private SupportedLanguage language;

        CheckBox checkBox;

        TextView languageString;

        /**
         * Creates a new ViewHolder bound to the specified View.
         *
         * @param itemView The View to bind to.
         */
        public LanguageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SupportedLanguage language, boolean isChecked) {
            this.language = language;
            languageString.setText(language.toString());
            checkBox.setChecked(isChecked);
        }

        public void onItemClick() {
            int oldIndex = selectedIndex;
            // The language is looked up by equality, so if the list holds duplicates the first
            // match becomes selected.
            selectedIndex = items.indexOf(language);

            // Both rows must be rebound: refreshing only the new one would leave the old checkbox
            // ticked. For example, moving from 2 to 5 unticks row 2 and ticks row 5.
            notifyItemChanged(oldIndex);

            notifyItemChanged(selectedIndex);

            // Called after the refresh because the listener may finish the activity.
            listener.onLanguageSelected(language);
        }
    }
}
