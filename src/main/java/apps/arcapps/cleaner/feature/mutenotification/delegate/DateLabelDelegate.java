/*
 * Draws the date label rows of the muted-notification list. createViewHolder inflates the date
 * layout and sets the light font on its text once per created view. It wraps the view in a
 * HeaderHolder, so the row carries the non-swipeable marker. bindViewHolder then only writes the
 * label's text, so recycled views keep the font.
 */
package apps.arcapps.cleaner.feature.mutenotification.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.mutenotification.MutedDateLabel;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;
import apps.arcapps.cleaner.multitype.TypeViewBinder;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

/**
 * 通知日期
 */
public class DateLabelDelegate implements TypeViewBinder {
    @Override
    public void bindViewHolder(MultiTypeViewHolder holder, Object t) {
        // Rows of this type must be MutedDateLabel; any other object throws ClassCastException.
        MutedDateLabel label = (MutedDateLabel) t;
        TextView view = ButterKnife.findById(holder.itemView, R.id.muted_notification_date);
        view.setText(label.text);
    }

    @Override
    public Class<? extends MutedDateLabel>[] getSupportedTypes() {
        return new Class[]{
                MutedDateLabel.class
        };
    }

    @Override
    public MultiTypeViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mutednotification_date, parent, false);
        FontManager.setLightFont(parent.getContext().getAssets(), (TextView) ButterKnife.findById(view, R.id.muted_notification_date));
        return new HeaderHolder(view);
    }
}
