/*
 * Rebuilds Notify objects from a Parcel for Notify.CREATOR and allocates Notify arrays of the
 * requested size.
 */
package apps.arcapps.cleaner.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NotifyCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new Notify(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new Notify[size];
    }

}
