/*
 * Handles the dialog's OK button by running the optional ResultCallback, skipping a null one. It
 * does not dismiss the dialog itself, since AlertDialog closes after a button click.
 */
package apps.arcapps.cleaner.feature.popup;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {

    final PopupDialogs.ResultCallback callback;

    OkClickListener(PopupDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onResult();
        }
    }
}
