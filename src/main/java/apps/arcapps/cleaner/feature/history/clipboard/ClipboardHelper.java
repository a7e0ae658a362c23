/*
 * Reads, tests and clears the text of the primary clip; hasClipText and clearClip both check that
 * a clip exists before getClipText reads it.
 */
package apps.arcapps.cleaner.feature.history.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import apps.arcapps.cleaner.utils.StringFormatter;

/*Операции с буфером обмена. */

public class ClipboardHelper implements ClipboardOperations {
    /*true если есть данные в буфере обмена.*/
    public boolean hasClipText(ClipboardManager manager, Context context) {
        if (manager.hasPrimaryClip() && !getClipText(manager, context).equals("")) {
            return true;
        }
        return false;
    }

    /*Получение данных из буфера обмена.*/
    public String getClipText(ClipboardManager manager, Context context) {
        String clip = "";
        ClipData clipData = manager.getPrimaryClip();

        // Only the first item is read, so callers must make sure a primary clip exists, as the
        // other two methods do.
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence charSeq = item.coerceToText(context);

        for (int i = 0; i < charSeq.length(); ++i) {
            char c = charSeq.charAt(i);
            clip = StringFormatter.builderOf(clip).append(c).toString();
        }
        return clip;
    }

    /*true если удалось очистить буфер обмена*/
    public boolean clearClip(ClipboardManager manager, Context context) {
        if (manager.hasPrimaryClip() && !getClipText(manager, context).equals("")) {
            // Replaces the clip with an empty plain-text one, so a following hasClipText returns
            // false.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
            return true;
        }
        return false;
    }

}
