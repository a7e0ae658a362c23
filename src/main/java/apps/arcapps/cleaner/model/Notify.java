/*
 * Parcelable record of a millisecond time and four ints, written and read in one fixed order.
 */
package apps.arcapps.cleaner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Notify implements Parcelable {
    public long timeMillis;
	public int id;
	public int flags;
	public int priority;
	public int level;

    /**
     * Must read in exactly writeToParcel's order, or later fields get the wrong values.
     */
    protected Notify(Parcel in) {
        timeMillis = in.readLong();
        id = in.readInt();
        flags = in.readInt();
        priority = in.readInt();
        level = in.readInt();
    }

    public static final Creator<Notify> CREATOR = new NotifyCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
        dest.writeInt(id);
        // this.flags is the field; the parameter shadows it.
        dest.writeInt(this.flags);
        dest.writeInt(priority);
        dest.writeInt(level);
    }

}
