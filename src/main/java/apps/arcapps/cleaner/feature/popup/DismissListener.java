/*
 * Runs the optional ResultCallback whenever the confirm dialog is dismissed; a null callback does
 * nothing. AppSettingsClickListener removes this listener before the dialog closes.
 */
package apps.arcapps.cleaner.feature.popup;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

    final PopupDialogs.ResultCallback callback;

    DismissListener(PopupDialogs.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onResult();
        }
    }
}
