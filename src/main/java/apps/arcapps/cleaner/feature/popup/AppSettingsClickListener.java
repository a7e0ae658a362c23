/*
 * Handles the positive button of the confirm dialog from PopupDialogs. It opens the system details
 * page for this app's own package, then shows a long toast whose custom view is sized to the whole
 * display and names the apps passed in. Finally it removes the dialog's dismiss listener, so the
 * ResultCallback wired through DismissListener does not run when the dialog closes after this
 * click.
 */
package apps.arcapps.cleaner.feature.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import apps.arcapps.cleaner.R;

import butterknife.ButterKnife;

@SuppressLint("InflateParams") final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final WindowManager windowManager;
    final String appName;

    AppSettingsClickListener(Context context, WindowManager windowManager, String appName) {
        this.context = context;
        this.windowManager = windowManager;
        this.appName = appName;
    }

    @SuppressWarnings("deprecation")
    @Override public void onClick(DialogInterface dialog, int which) {
        // The URI uses context.getPackageName(), so settings open for this app itself, not for an
        // app named in appName.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                         Uri.fromParts("package", context.getPackageName(), null)));

        // getDefaultDisplay and getSize are deprecated, hence the suppression; size receives the
        // display width and height in pixels.
        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        View viewForToast =
                LayoutInflater.from(context).inflate(R.layout.toast_helper_for_background_permission, null);
        TextView textView = (TextView) ButterKnife.findById(viewForToast, R.id.content);
        textView.setText(context.getResources().getString(R.string.toast_helper_permission_text, appName));
        ViewGroup container = (ViewGroup) ButterKnife.findById(viewForToast, R.id.toast_container);
        // Stretching the container to the display size makes the toast content as large as the
        // screen.
        container.getLayoutParams().height = height;
        container.getLayoutParams().width = width;
        container.requestLayout();

        final Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(viewForToast);
        // A BadTokenException is ignored so the handler still reaches the line that clears the
        // dismiss listener after settings were opened.
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            //Ignore
        }
        ((AlertDialog) dialog).setOnDismissListener(null);
    }
}
