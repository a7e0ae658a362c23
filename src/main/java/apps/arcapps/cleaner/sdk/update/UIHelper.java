/*
 * Broadcast receiver that only writes a debug log entry for intents with the listed action; null
 * intents and other actions do nothing.
 */
package apps.arcapps.cleaner.sdk.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import apps.arcapps.cleaner.log.AppLog;

public class UIHelper extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if ((intent != null) && ("com.update.click.aqc".equals(intent.getAction()))) {
      AppLog.debug("UIHelper", "checkShowRemindNotification");
    }
  }
}
