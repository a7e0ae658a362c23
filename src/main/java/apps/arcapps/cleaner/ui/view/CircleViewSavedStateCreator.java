/*
 * Parcelable.Creator for CircleView.SavedState: it rebuilds a state from a Parcel through that
 * class's Parcel constructor, and newArray returns an array of the given size with null slots.
 */
package apps.arcapps.cleaner.ui.view;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleViewSavedStateCreator implements Parcelable.Creator<CircleView.SavedState> {

    @Override
    public CircleView.SavedState createFromParcel(Parcel source) {
        return new CircleView.SavedState(source);
    }

    @Override
    public CircleView.SavedState[] newArray(int size) {
        return new CircleView.SavedState[size];
    }
}
