/*
 * Turns one row of an application_data query into an AppItem by column position. Positions 0, 1
 * and the group code at 4 go to the Builder, then size, enabled flag and first install time are
 * added.
 */
package apps.arcapps.cleaner.data.database;

import android.database.Cursor;

import apps.arcapps.cleaner.data.repo.AppGroup;
import apps.arcapps.cleaner.data.repo.AppItem;

final class AppDataMapper implements CursorMapper<AppItem> {
    public AppItem map(final Cursor cursor) {
        final AppItem.Builder builder = new AppItem.Builder(
                cursor.getString(0),
                cursor.getString(1),
                AppGroup.fromCode(cursor.getString(4))
        );
        builder.withSize(cursor.getLong(2));
        // Only a stored value of exactly 1 counts as enabled.
        builder.withEnabled(cursor.getInt(3) == 1);
        builder.withFirstInstallTime(cursor.getLong(5));
        return builder.build();
    }
}
