package apps.arcapps.cleaner.multitype;

import androidx.collection.SimpleArrayMap;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * MultiTypeAdapter for RecyclerView.
 * You can register multiple ViewBinders for multiple types by {@link #register(TypeViewBinder)}.
 * Or register multiple ViewBinders with custom matching logic by {@link #registerMatching(MatchingViewBinder)}.
 */
public final class MultiTypeAdapter {

    /**
     * Offset added to every view type this adapter returns; it is always 0 here, so view types
     * start at 0.
     */
    @IntRange(from = 0)
    private final int baseViewType;

    /**
     * Map to associate viewType with a binder so we can create ViewHolder dynamically.
     */
    private final SimpleArrayMap<Class, TypeViewBinder> binderByClass;

    /**
     * List of MatchingViewBinders {@link #matchingBinders}.
     */
    private final ArrayList<MatchingViewBinder> matchingBinders;

    /**
     * The count of registered TypeViewBinders (doesn't include count of MatchingViewBinders)
     */
    private int binderCount;

    public MultiTypeAdapter() {
        baseViewType = 0;
        binderByClass = new SimpleArrayMap<>(4);
        matchingBinders = new ArrayList<>(4);
    }

    /**
     * Each supported class gets its own map entry, so binderCount counts classes rather than
     * binders.
     */
    @SuppressWarnings("unchecked")
    public MultiTypeAdapter register(@NonNull TypeViewBinder typeViewBinder) {
        // A class that is already mapped throws, even after earlier classes of the same binder
        // were added.
        Class[] supportedTypes = typeViewBinder.getSupportedTypes();
        for (int i = 0; i < supportedTypes.length; i++) {
            // Check whether there is a binder associated with the same class.
            if (binderByClass.put(supportedTypes[i], typeViewBinder) != null) {
                throw new IllegalStateException("Multiple TypeViewBinder registered for binding with " + supportedTypes[i].getName());
            }
            binderCount++;
        }
        return this;
    }

    /**
     * Matching binders are tried in registration order, and the first match wins, so register
     * narrower matchers first.
     */
    public MultiTypeAdapter registerMatching(@NonNull MatchingViewBinder matchingViewBinder) {
        matchingBinders.add(matchingViewBinder);
        return this;
    }

    /**
     * Get item view type for the data item.
     */
    @SuppressWarnings("unchecked")
    public int getItemViewType(Object item) {
        // An exact class lookup wins over any matcher; subclasses of a registered class do not
        // match here and fall through to the matchers.
        int binderIndex = binderByClass.indexOfKey(item.getClass());
        if (binderIndex >= 0) {
            return baseViewType + binderIndex;
        }

        int matchingBinderIndex = -1;
        for (int i = 0, size = matchingBinders.size(); i < size; ++i) {
            MatchingViewBinder binder = matchingBinders.get(i);
            if (binder.matches(item)) {
                matchingBinderIndex = i;
                break;
            }
        }

        if (matchingBinderIndex >= 0) {
            // Matching types sit after all class-registered types. For example, with 3 registered
            // classes, the second matcher gets view type 4.
            return baseViewType + binderCount + matchingBinderIndex;
        }

        // An item with no exact class binder and no matching binder cannot be shown.
        throw new IllegalStateException("No registered ViewBinder for " + item);
    }

    /**
     * A null inflater is replaced by one built from the parent's context.
     */
    public MultiTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewBinder binder = null;
        // This reverses getItemViewType: indexes below binderCount are map positions, and the rest
        // are matcher positions.
        int binderIndex = viewType - baseViewType;
        if (binderIndex >= binderCount) {
            int matchingIndex = binderIndex - binderCount;
            if (matchingBinders.size() > matchingIndex) {
                binder = matchingBinders.get(binderIndex - binderCount);
            }
        } else {
            binder = binderByClass.valueAt(binderIndex);
        }

        // This is reached for a view type beyond the last matcher.
        if (binder == null) {
            throw new IllegalArgumentException("No registered ViewBinder for viewType " + viewType);
        }

        MultiTypeViewHolder holder = binder.createViewHolder(parent, inflater);
        // Stored so that binding can find the binder without looking up the view type again.
        holder.binder = binder;
        return holder;
    }

    /**
     * The holder must have come from onCreateViewHolder, or binder is null.
     */
    public void onBindViewHolder(MultiTypeViewHolder holder, Object item) {
        holder.binder.bindViewHolder(holder, item);
    }
}
