/*
 * Builds the muted-notification list as one flat list of rows that mixes MutedDateLabel and
 * MutedNotification objects. Three delegates registered in the constructor choose each row's view
 * type from its object, then create and bind its views. setNotifications rebuilds every row from a
 * full list. addNotification and removeNotification edit rows in place and send fine-grained
 * insert and remove notices. getNotificationCount reads the separate notifications list, so it
 * excludes label rows.
 */
package apps.arcapps.cleaner.feature.mutenotification.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.feature.mutenotification.MutedDateLabel;
import apps.arcapps.cleaner.feature.mutenotification.MutedNotification;
import apps.arcapps.cleaner.feature.mutenotification.NotificationHeader;
import apps.arcapps.cleaner.feature.mutenotification.delegate.DateLabelDelegate;
import apps.arcapps.cleaner.feature.mutenotification.delegate.HeaderDelegate;
import apps.arcapps.cleaner.feature.mutenotification.delegate.NotificationDelegate;
import apps.arcapps.cleaner.multitype.MultiTypeAdapter;
import apps.arcapps.cleaner.multitype.MultiTypeViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Shows muted notifications grouped under date labels.
 */
public final class MixedNotificationAdapter extends RecyclerView.Adapter {

    private final Map<Integer, NotificationHeader> headersByType = new HashMap<>();
    /**
     * Holds one object per RecyclerView position; each label row sits directly above the
     * notifications of its day.
     */
    private final ArrayList<Object> rows = new ArrayList<>();
    private final ArrayList<MutedNotification> notifications = new ArrayList<>();
    private Activity activity;
    private final MultiTypeAdapter delegates;

    public MixedNotificationAdapter(Activity activity, int[] actionIds) {
        this.activity = activity;
        delegates = new MultiTypeAdapter();
        delegates.register(new NotificationDelegate());
        delegates.register(new DateLabelDelegate());
        delegates.register(new HeaderDelegate());
    }

    public void setNotifications(List<MutedNotification> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        // The order comes from MutedNotification.compareByTime. Labels are inserted only after
        // sorting, because the comparator casts every element to MutedNotification.
        Collections.sort(this.notifications, new NotificationComparator(this));

        rows.clear();
        rows.addAll(this.notifications);

        Resources resources = activity.getResources();

        // insert a label before the first notification of each group
        ListIterator<Object> iterator = rows.listIterator();
        // A label is added each time the days-ago value exceeds the last labelled one. So for
        // sorted days-ago values 0, 0, 2 the rows become label 0, n, n, label 2, n.
        int lastHeaderWeekOfYear = -1;
        while (iterator.hasNext()) {
            int currentHeaderWeekOfYear = androidx.core.app.CommonUtils.daysAgo(((MutedNotification) iterator.next()).getPostTime());
            if (currentHeaderWeekOfYear > lastHeaderWeekOfYear) {
                // Steps back before the notification just read so the label goes above it. The
                // following next() returns that same notification again, leaving the cursor after
                // it for the loop to continue.
                iterator.previous();
                iterator.add(new MutedDateLabel(currentHeaderWeekOfYear, resources));
                iterator.next();
                lastHeaderWeekOfYear = currentHeaderWeekOfYear;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder((MultiTypeViewHolder) holder, rows.get(position));
    }

    public void clear() {
        notifications.clear();
        rows.clear();
        headersByType.clear();
        notifyDataSetChanged();
    }

    public int getNotificationCount() {
        return notifications.size();
    }

    /**
     * Throws ClassCastException when the position holds a label rather than a notification.
     */
    public MutedNotification getNotification(int position) throws IndexOutOfBoundsException, ClassCastException {
        return (MutedNotification) rows.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return delegates.onCreateViewHolder(parent, viewType, inflater);
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(rows.get(position));
    }

    /**
     * Inserts one notification in place. The notifications list gets it at index 0, and postTime
     * here holds its days-ago value, not a timestamp.
     */
    public void addNotification(MutedNotification mutedNotification, Resources resources) {
        int row;
        notifications.add(0, mutedNotification);
        int postTime = androidx.core.app.CommonUtils.daysAgo(mutedNotification.getPostTime());
        if (rows.isEmpty()) {
            rows.add(new MutedDateLabel(postTime, resources));
            rows.add(mutedNotification);
            notifyItemRangeInserted(0, 2);
            return;
        }
        int lastHeader = -1;
        for (row = 0; row < rows.size(); row++) {
            Object current = rows.get(row);
            if (current instanceof NotificationHeader) {
                continue;
            }
            if (current instanceof MutedDateLabel) {
                int header = ((MutedDateLabel) current).daysAgo;
                // Reaching the label of an older day means no spot was found above it. The new
                // label and notification are added at that label's index, the label ending up
                // first, and the older label is pushed below them.
                if (header > postTime) {
                    rows.add(row, mutedNotification);
                    rows.add(row, new MutedDateLabel(postTime, resources));
                    notifyItemRangeInserted(row, 2);
                    return;
                }
                lastHeader = header;
            }
            if (current instanceof MutedNotification) {
                MutedNotification notification = (MutedNotification) current;
                // The new notification goes above the first notification whose post time is not
                // later than its own. Example: rows are label 0 and A at time 100, and the new one
                // has time 200 on the same day. The label sets lastHeader to 0, A at row 1
                // matches, no label is needed, and one row is inserted at 1.
                if (Double.compare(mutedNotification.getPostTime(), notification.getPostTime()) >= 0) {
                    rows.add(row, mutedNotification);
                    if (lastHeader != postTime) {
                        rows.add(row, new MutedDateLabel(postTime, resources));
                        notifyItemRangeInserted(row, 2);
                        return;
                    }
                    notifyItemInserted(row);
                    return;
                }
            }
        }
        // Older than every row: it goes last, under a new label unless the last label is its day.
        if (lastHeader != postTime) {
            rows.add(new MutedDateLabel(postTime, resources));
        }
        rows.add(mutedNotification);
        // row now equals the old row count, so this notifies the one or two rows just appended.
        notifyItemRangeInserted(row, rows.size() - row);
    }

    /**
     * Removes a notification's row, and also its date label when it was that label's only
     * notification. Does nothing if the object is not in rows.
     */
    public void removeNotification(MutedNotification mutedNotification) {
        notifications.remove(mutedNotification);
        int row = rows.indexOf(mutedNotification);
        if (row == -1) {
            return;
        }
        // check to see if we can just remove the header immediately too
        boolean removeHeaderToo = true;
        int rowAbove = row - 1;
        // Scans up to the nearest label. Finding another notification on the way means the label
        // still has entries and stays. Other rows, such as headers, are passed over.
        while (rowAbove >= 0) {
            Object itemAbove = rows.get(rowAbove);
            if (itemAbove instanceof MutedDateLabel) {
                rowAbove--;
                break;
            }
            if (itemAbove instanceof MutedNotification) {
                removeHeaderToo = false;
                break;
            }
            rowAbove--;
        }
        rowAbove++;
        int rowBelow = row + 1;
        if (removeHeaderToo) {
            // Scans down to the next label or the end of the list; a notification found on the way
            // again keeps the label.
            while (rowBelow < rows.size()) {
                Object itemBelow = rows.get(rowBelow);
                if (itemBelow instanceof MutedDateLabel) {
                    break;
                }
                if (itemBelow instanceof MutedNotification) {
                    removeHeaderToo = false;
                    break;
                }
                rowBelow++;
            }
        }
        if (removeHeaderToo) {
            // Removes the half-open range from the label to just before the next label. Example:
            // with rows label 0, n1, label 2, n2, removing n1 removes rows 0 and 1, leaving label
            // 2, n2.
            final int toRemove = rowBelow - rowAbove;
            for (int i = 0; i < toRemove; i++) {
                rows.remove(rowAbove);
            }
            notifyItemRangeRemoved(rowAbove, toRemove);
        } else {
            rows.remove(row);
            notifyItemRemoved(row);
        }
    }
}
