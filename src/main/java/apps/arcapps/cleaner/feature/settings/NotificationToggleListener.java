/*
 * Handles the notification widget switch. Turning it off stops the widget service. Turning it on
 * starts the service when the app's notifications are enabled; otherwise it shows a dialog
 * pointing to a settings screen and rejects the change. The dialog's confirm handler marks a
 * pending widget start on the fragment, while its cancel and dismiss handlers do nothing.
 */
package apps.arcapps.cleaner.feature.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.Preference;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.service.NotificationWidgetService;

class NotificationToggleListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment owner;

    NotificationToggleListener(SettingsFragment $owner) {
        owner = $owner;
    }

    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
          Activity activity = owner.getActivity();
          // Without an activity there is no context for the service intent, so the change is
          // rejected.
          if (activity == null) {
            return false;
          }
          // Built first because both the start and the stop branch use the same intent.
          Intent service = NotificationWidgetService.createServiceIntent(activity);
          boolean enabled = (Boolean) newValue;
          if (enabled) {
            // When the app's notifications are blocked, the service is not started and the user is
            // sent towards the notification settings instead.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
              ApplicationInfo info = activity.getApplicationInfo();
              String packageName = activity.getApplicationContext().getPackageName();
              int uid = info.uid;
              Intent intent;
              try {
                // From Lollipop the app's notification settings screen is targeted, with the
                // package and uid passed under several extra names.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  intent = new Intent();
                  intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                  intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                  intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                  intent.putExtra("app_package", packageName);
                  intent.putExtra("app_uid", uid);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                  intent = new Intent();
                  intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  intent.addCategory(Intent.CATEGORY_DEFAULT);
                  intent.setData(Uri.parse("package:" + activity.getPackageName()));
                } else {
                  intent = new Intent(Settings.ACTION_SETTINGS);
                }
              } catch (Exception ex) {
                // fall back to the general settings screen
                intent = new Intent(Settings.ACTION_SETTINGS);
              }
              // The message and the toast's first line take the app's name.
              PopupDialogs.showDialog(activity,
                      intent,
                      owner.getResources().getString(
                      R.string.notification_widget_accessibility_dialog_message, owner.getResources().getString(R.string.app_name_cleaner)),
                      owner.getResources().getString(R.string.permit),
                      owner.getResources().getString(R.string.cancel),
                      owner.getResources().getString(R.string.notification_access_tutorial_line1, owner.getResources().getString(R.string.app_name_cleaner)),
                      owner.getResources().getString(R.string.notification_access_tutorial_line2),
                      new DialogConfirmListener(this),
                      new DialogCancelListener(this),
                      new DismissNoOpListener(this));
              // False keeps the switch unchecked while the dialog is up; the service is not
              // started in this path.
              return false;
            } else {
                // Notifications are allowed, so the service starts and the change is accepted.
                activity.startService(service);
            }
          } else {
              // Stopping a service that isn't running has no effect, so this needs no check.
              activity.stopService(service);
          }
        return true;
      }
}
