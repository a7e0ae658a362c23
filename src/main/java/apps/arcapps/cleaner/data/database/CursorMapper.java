/*
 * Contract for turning a cursor row into one object of type T.
 */
package apps.arcapps.cleaner.data.database;

import android.database.Cursor;

public interface CursorMapper<T> {
    T map(Cursor cursor);
}
