/*
 * Handles the positive button of the dialog built by PopupDialogs.showDialog. It first forwards
 * the click to the wrapped listener, then starts the given intent. Next it shows a long toast with
 * a display-sized custom view that carries the title and message text. Last it clears the dialog's
 * dismiss listener, so the dismiss listener given to showDialog is not called when the dialog
 * closes after this button.
 */
package apps.arcapps.cleaner.feature.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import apps.arcapps.cleaner.R;

import butterknife.ButterKnife;

@SuppressLint("InflateParams") final class IntentDialogClickListener implements DialogInterface.OnClickListener {

    final DialogInterface.OnClickListener listener;
    final Activity activity;
    final Intent intent;
    final String title;
    final String message;

    IntentDialogClickListener(DialogInterface.OnClickListener listener, Activity activity, Intent intent, String title,
                              String message) {
        this.listener = listener;
        this.activity = activity;
        this.intent = intent;
        this.title = title;
        this.message = message;
    }

    @SuppressWarnings("deprecation")
    @Override public void onClick(DialogInterface dialog, int which) {
        // The wrapped listener runs before the intent starts and is called without a null check,
        // so it must be non-null.
        listener.onClick(dialog, which);
        activity.startActivity(intent);

        // The display-size calls are deprecated, hence the suppression; width and height are in
        // pixels and size the toast container.
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        View viewForToast = activity.getLayoutInflater().inflate(R.layout.toast_helper_for_accessibility, null);
        TextView foregroundAppNameText = (TextView) ButterKnife.findById(viewForToast, R.id.foreground_app_name);
        foregroundAppNameText.setText(title);
        TextView privacyMessageText = (TextView) ButterKnife.findById(viewForToast, R.id.privacy_message);
        privacyMessageText.setText(message);
        ViewGroup container = (ViewGroup) ButterKnife.findById(viewForToast, R.id.toast_container);
        container.getLayoutParams().height = height;
        container.getLayoutParams().width = width;
        container.requestLayout();

        // The toast uses the application context. A BadTokenException from show is ignored so the
        // handler still clears the dismiss listener.
        final Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(viewForToast);
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            //Ignore
        }
        ((AlertDialog) dialog).setOnDismissListener(null);
    }
}
