/*
 * Backs the sticky-header call list. Each row shows one call log entry with a contact photo, name,
 * number, time, an optional call type icon and a checkbox. Each header shows the entry's date with
 * the month word replaced by a string resource. Selection is stored as a flag on each entry, not
 * in the views, and row clicks go to listener objects built with this adapter, the row's holder
 * and its position. setEntries and setContacts swap in data that arrives later and refresh the
 * list, and the selectAll flag given at construction is re-applied to every new entry list. Rows
 * fall under the same header when their date strings parse to the same millisecond value.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.CallLogEntry;
import apps.arcapps.cleaner.feature.callsms.model.ContactInfo;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CallDetailAdapter extends BaseAdapter
        implements StickyListHeadersAdapter {

    SelectionListener selectionListener;
    ArrayList<CallLogEntry> entries;
    private Context context;
    private LayoutInflater inflater;
    private CallAndSmsItem.Type callType;
    /**
     * Fixed at construction; when true, every list given to the constructor or to setEntries
     * starts fully selected.
     */
    private boolean selectAll;
    /**
     * May be null until setContacts runs; rows then show only the default contact icon.
     */
    private ArrayList<ContactInfo> contacts;

    public CallDetailAdapter(Context context, ArrayList<CallLogEntry> logEntries, CallAndSmsItem.Type type,
                             SelectionListener selectionListener, boolean selectAll,
                             ArrayList<ContactInfo> contacts) {
        // The list is kept by reference, so selection flags set here change the caller's entry
        // objects.
        this.entries = logEntries;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectionListener = selectionListener;
        callType = type;
        this.selectAll = selectAll;
        // Applies to the list passed in here; the activity passes an empty list, so in practice
        // select-all takes effect through setEntries.
        applySelectAll();
        this.contacts = contacts;
    }

    private void applySelectAll() {
        if (selectAll) {
            // Only ever sets flags to true; when selectAll is false, each entry keeps its own
            // flag.
            for (CallLogEntry entry : entries) {
                entry.setSelected(true);
            }
        }
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an entry when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_call_detail, parent, false);
            holder = new ItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }

        // Reset first because a recycled row may still show the photo of the entry it displayed
        // before.
        holder.contactIcon.setImageResource(R.drawable.ic_contact);

        // Show the photo of the first contact whose number matches, ignoring spaces and dashes.
        String entryNumber = entries.get(position).getNumber();
        // Picks the first contact whose number equals the entry's number after whitespace and
        // dashes are removed from both. For example, 12-34 56 and 1234 56 both become 123456 and
        // match, while a plus sign or brackets still make numbers differ.
        if (contacts != null) {
            for (ContactInfo contact : contacts) {
                String contactNumber = contact.getNumber()
                        .replaceAll("\\s", "")
                        .replace("-", "");
                if (contactNumber.equals(entryNumber.replaceAll("\\s", "").replace("-", ""))) {
                    // Picasso loads the photo into the icon asynchronously, with its fade-in
                    // turned off.
                    Picasso.get()
                            .load(contact.getPhoto())
                            .noFade()
                            .into(holder.contactIcon);
                    // Stops at the first match, so when several contacts share a number, the one
                    // earliest in the list supplies the photo.
                    break;
                }
            }
        }

        //Set other data
        holder.name.setText(entries.get(position).getName());
        holder.number.setText(entries.get(position).getNumber());
        holder.callTime.setText(entries.get(position).getTime());

        //Set call type icon
        if (callType != CallAndSmsItem.Type.ALL) {
            // The icon is shown only for the ALL list, where entries of different types are mixed
            // together.
            holder.callTypeIcon.setVisibility(View.GONE);
        } else if (entries.get(position).getType() != 0) {
            // Here getType holds a drawable resource id; when it is 0 the icon is left as it was.
            holder.callTypeIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, entries.get(position).getType()));
        }

        //Set listeners
        view.setOnClickListener(new ItemToggleClickListener(this, holder, position));
        // New listeners are attached on every bind, so a recycled row always acts on the position
        // it currently shows.
        holder.checkBox.setOnClickListener(new ItemCheckClickListener(this, holder, position));
        // Checked state is read from the entry, so it stays correct when rows are recycled during
        // scrolling.
        holder.checkBox.setChecked(entries.get(position).isSelected());
        return view;
    }

    public void setEntries(ArrayList<CallLogEntry> entries) {
        this.entries = entries;
        applySelectAll();
        // Re-applies select-all before refreshing, so a screen opened with everything selected
        // shows the loaded entries as selected too.
        notifyDataSetChanged();
    }

    public void setContacts(ArrayList<ContactInfo> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public int getEntryCount() {
        return entries.size();
    }

    public int setAllSelected(boolean isSelected) {
        for (CallLogEntry entry : entries) {
            entry.setSelected(isSelected);
        }

        notifyDataSetChanged();

        // Returns the new selected count, either every entry or zero, for the caller to reset its
        // counter from.
        return isSelected ? entries.size() : 0;
    }

    /**
     * Returns the call id of each selected entry as a string, in list order; the array is empty
     * when nothing is selected.
     */
    public String[] getSelectedNumbers() {
        ArrayList<String> items = new ArrayList<>();

        for (CallLogEntry entry : entries) {
            if (entry.isSelected()) {
                items.add(String.valueOf(entry.getCallId()));
            }
        }

        // Copies into an array sized exactly to the number of selected ids.
        String[] array = new String[items.size()];
        int i = 0;
        for (String item : items) {
            array[i++] = item;
        }

        return array;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        HeaderHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_call_detail_header, viewGroup, false);
            holder = new HeaderHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeaderHolder) view.getTag();
        }

        // The header label is built from this entry's date string, and the same position's entry
        // decides which header group it belongs to.
        String text = entries.get(position).getDate();
        TextView headerText = holder.title;
        // Each month branch drops the first space-separated token and keeps the second and third
        // after the month resource, so it needs at least three tokens and assumes the month comes
        // first.
        String[] time = text.split(" ");

        // Branches are tested top to bottom on substrings, so the first month word found anywhere
        // in the text decides the branch.
        if (text.contains("January")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.january, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Feb")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.february, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Mar")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.march, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Apr")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.april, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("May")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.may, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Jun")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.june, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Jul")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.july, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Aug")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.august, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Sep")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.september, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Oct")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.october, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Nov")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.november, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else if (text.contains("Dec")) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendResourceString(context, R.string.december, builder, " ");
            StringFormatter.appendAndSetText(builder.append(time[1]).append(" "), time[2], headerText);
        } else {
            // Text without any of the month words is shown unchanged.
            headerText.setText(text);
        }
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Parses the date string into milliseconds with the legacy Date constructor, so
        // consecutive entries with equal date strings share one header; a string it cannot parse
        // throws IllegalArgumentException.
        Date date = new Date(entries.get(position).getDate());
        return date.getTime();
    }

    /**
     * Holds one row's views, bound once through ButterKnife and stored as the row's tag for reuse.
     */
    public class ItemHolder {
        CheckBox checkBox;
        CircleImageView contactIcon;
        TextView name;
        TextView number;
        TextView callTime;
        ImageView callTypeIcon;

        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header's title view, bound once and stored as the header view's tag.
     */
    public class HeaderHolder {
        TextView title;

        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the activity, which adds one to its selected count when the value is true and
     * subtracts one when it is false.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean isSelect);
    }
}
