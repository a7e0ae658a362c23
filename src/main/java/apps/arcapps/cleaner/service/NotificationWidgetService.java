/*
 * Foreground service that shows a persistent notification with shortcut buttons. Four buttons open
 * cleaner screens through broadcasts to an internal receiver, and two toggle Wi-Fi and the
 * flashlight through commands sent back to this service. The RemoteViews of the single
 * Notification object are changed in place by onStartCommand, updateIcons, the receiver and
 * TorchCallbackListener. Those changes reach the status bar only when startForeground posts the
 * object again, so a refresh is requested by starting the service with command -1. Flash state is
 * kept in torchOn on Marshmallow and later, and in the static flashCamera before that.
 */
package apps.arcapps.cleaner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.gameboost.GameboostActivity;
import apps.arcapps.cleaner.feature.junk.JunkActivity;
import apps.arcapps.cleaner.feature.memory.MemoryActivity;
import apps.arcapps.cleaner.feature.suggestions.BatterySaverSuggestionActivity;
import apps.arcapps.cleaner.localization.LocaleHelper;
import apps.arcapps.cleaner.log.AppLog;

import java.util.Arrays;
import java.util.List;

public class NotificationWidgetService extends Service {
    /**
     * Used only before Marshmallow: non-null means the torch was switched on through this camera,
     * and releasing it turns the torch off.
     */
    private static Camera flashCamera = null;

    private WidgetActionReceiver stateReceiver;
    private IntentFilter receiverFilter;

    /**
     * Shared with TorchCallbackListener, which edits its content view directly.
     */
    Notification notification;
    boolean torchOn = false;
    /**
     * Both icons come from the off drawables recolored by loadTintedIcon, and they show the on
     * state.
     */
    Bitmap flashOnIcon;
    Bitmap wifiOnIcon;
    private TorchCallbackListener torchCallback;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Each icon is tinted once here and reused for every later icon update.
        wifiOnIcon = loadTintedIcon(R.drawable.ic_notifi_wifi_off);
        flashOnIcon = loadTintedIcon(R.drawable.ic_notifi_flash_off);

        // The torch callback lets the icon follow torch changes made by other apps; it is
        // unregistered in onDestroy.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            CameraManager cm=(CameraManager)getSystemService(Context.CAMERA_SERVICE);
            torchCallback = new TorchCallbackListener(this);
            cm.registerTorchCallback(torchCallback,new Handler());
        }

        // Applies the system language to this service's resources before the widget labels are
        // read with getString.
        LocaleHelper.setLocale(getResources(), LocaleHelper.detectSystemLanguage().getLocale());


        // Besides the four click actions, the filter takes configuration, Wi-Fi, airplane-mode and
        // light changes; those only trigger the refresh at the end of onReceive.
        stateReceiver = new WidgetActionReceiver();
        receiverFilter = new IntentFilter();
        receiverFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        receiverFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        receiverFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        receiverFilter.addAction(CLICK_BATTERY_SAVER_NAME);
        receiverFilter.addAction("android.intent.action.light.changed");
        receiverFilter.addAction(CLICK_JUNK_ACTION_NAME);
        receiverFilter.addAction(CLICK_MEMORY_BOOST_NAME);
        receiverFilter.addAction(CLICK_GAMEBOOST_NAME);
        registerReceiver(stateReceiver, receiverFilter);


        NotificationCompat.Builder statusBarNotificationBuilder;
        // Oreo and later need a channel for the notification; creating it again with the same id
        // on a later onCreate does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notification_widget_service_channel_id",
                    "notification_widget_service_chanel_name", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            statusBarNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_widget_service_channel_id");
        } else {
            // Before Oreo the builder gets no channel id.
            statusBarNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
        }
        statusBarNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher_g);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_widget);
        remoteViews.setOnClickPendingIntent(R.id.layout_junk_cleaner, PendingIntent.
                getBroadcast(NotificationWidgetService.this, 0, new Intent(CLICK_JUNK_ACTION_NAME), 0));
        remoteViews.setOnClickPendingIntent(R.id.layout_memory_booster, PendingIntent.
                getBroadcast(NotificationWidgetService.this, 0, new Intent(CLICK_MEMORY_BOOST_NAME), 0));
        remoteViews.setOnClickPendingIntent(R.id.layout_game_booster, PendingIntent.
                getBroadcast(NotificationWidgetService.this, 0, new Intent(CLICK_GAMEBOOST_NAME), 0));
        remoteViews.setOnClickPendingIntent(R.id.layout_battery_saver, PendingIntent.
                getBroadcast(NotificationWidgetService.this, 0, new Intent(CLICK_BATTERY_SAVER_NAME), 0));
        // The two service PendingIntents differ only in their extra, which PendingIntent matching
        // ignores, so request codes 5 and 6 keep them from replacing each other; the four
        // broadcasts are told apart by their action.
        remoteViews.setOnClickPendingIntent(R.id.layout_wifi, PendingIntent.getService(this,
                5, createCommandIntent(this, COMMAND_WIFI_TOGGLE), 0));
        remoteViews.setOnClickPendingIntent(R.id.layout_flash_light, PendingIntent.getService(this,
                6, createCommandIntent(this, COMMAND_FLASH_TOGGLE), 0));
        remoteViews.setTextViewText(R.id.tv_junk_cleaner, getString(R.string.name_trash_clean));
        remoteViews.setTextViewText(R.id.tv_flash_light, getString(R.string.name_flashlight));
        remoteViews.setTextViewText(R.id.tv_wifi, getString(R.string.name_wifi));
        remoteViews.setTextViewText(R.id.tv_memory_booster, getString(R.string.name_memory_booster));
        remoteViews.setTextViewText(R.id.tv_battery_saver, getString(R.string.name_battery_saver));
        remoteViews.setTextViewText(R.id.tv_game_booster, getString(R.string.name_game_booster));
        statusBarNotificationBuilder.setContent(remoteViews);
        notification =  statusBarNotificationBuilder.build();
        // Plain assignment replaces every flag the builder set with FLAG_ONGOING_EVENT alone.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Every startForeground call uses id 888888, so each call replaces this one notification.
        startForeground(888888, notification);

        // The icons set here are posted the next time startForeground runs.
        updateIcons();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(stateReceiver);
        // The callback exists only on Marshmallow and later, hence the null check.
        if (torchCallback != null) {
            ((CameraManager) getSystemService(Context.CAMERA_SERVICE)).unregisterTorchCallback(torchCallback);
        }
        wifiOnIcon = null;
        flashOnIcon = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (notification != null) {
            startForeground(888888, notification);
        }

        if (intent != null) {
            // A -1 value, meaning no extra or a refresh request from the receiver or
            // TorchCallbackListener, skips both toggles and only re-posts.
            int command = intent.getIntExtra(KEY_COMMAND, -1);
            if (command == COMMAND_WIFI_TOGGLE) {
                WifiManager wifiManager = (WifiManager) App.getInstance().getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                // The Wi-Fi icon is set to the requested new state right away; updateIcons later
                // reads the state WifiManager reports.
                if (wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(false);
                    notification.contentView.setImageViewResource(R.id.iv_wifi_state, R.drawable.ic_notifi_wifi_off);
                } else {
                    wifiManager.setWifiEnabled(true);
                    notification.contentView.setImageViewBitmap(R.id.iv_wifi_state, wifiOnIcon);
                }
            } else if (command == COMMAND_FLASH_TOGGLE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CameraManager cameraManager = (CameraManager)getSystemService(Context.CAMERA_SERVICE);
                    // Camera "0" is used when no camera reports both a flash unit and a
                    // back-facing lens.
                    String cameraId = "0";
                    try {
                        String[] ids = cameraManager.getCameraIdList();
                        for (int i = 0;i < ids.length;i++) {
                            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(ids[i]);
                            Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                            AppLog.debug("flashLightToggle", ids[i] + " \uff0c flashInfo = " + flashAvailable + " , lens = " + facing);
                            if (flashAvailable != null && flashAvailable && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                                cameraId = ids[i];
                                break;
                            }
                        }
                        // torchOn, not the hardware, decides which way to switch;
                        // TorchCallbackListener keeps it current when the torch changes elsewhere.
                        if (torchOn) {
                            cameraManager.setTorchMode(cameraId, false);
                            torchOn = false;
                            notification.contentView.setImageViewResource(R.id.iv_flash_state, R.drawable.ic_notifi_flash_off);
                        } else {
                            cameraManager.setTorchMode(cameraId, true);
                            torchOn = true;
                            notification.contentView.setImageViewBitmap(R.id.iv_flash_state, flashOnIcon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Before Marshmallow the torch stays lit only while the static camera is held
                    // open with preview running; release turns it off and frees the camera.
                    if (flashCamera == null) {
                        try {
                            flashCamera = Camera.open();
                            Camera.Parameters p = flashCamera.getParameters();
                            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            flashCamera.setParameters(p);
                            flashCamera.startPreview();
                            notification.contentView.setImageViewBitmap(R.id.iv_flash_state, flashOnIcon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        flashCamera.release();
                        flashCamera = null;
                        notification.contentView.setImageViewResource(R.id.iv_flash_state, R.drawable.ic_notifi_flash_off);
                    }
                }
            }
        }

        // Posts the toggled views; the updateIcons call that follows reaches the status bar only
        // on the next post.
        startForeground(888888, notification);
        updateIcons();
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the check above allows for.
        return START_STICKY;
    }

    public static Intent createServiceIntent(Context context) {
        return new Intent(context, NotificationWidgetService.class);
    }

    /**
     * Builds a command intent for this service; callers use -1 as a plain refresh.
     */
    public static Intent createCommandIntent(Context context, int command) {
        final Intent result = new Intent(context, NotificationWidgetService.class);
        result.putExtra(KEY_COMMAND, command);
        return  result;
    }

    /**
     * An inner class, so it can reach the service's context and updateIcons; it is registered only
     * while the service exists.
     */
    public class WidgetActionReceiver extends BroadcastReceiver {
        /**
         * Starts the activity as a new task, which a non-activity context requires, then closes
         * the notification shade so the activity can be seen.
         */
        private void startActivityAndClose(Context context, Class<?> activityClass) {
            Intent activityIntent = new Intent(getApplicationContext(),
                    activityClass);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Three actions launch in-app screens directly; the battery saver action tries an
            // external app first.
            if (action.equals(CLICK_JUNK_ACTION_NAME)) {
                startActivityAndClose(context, JunkActivity.class);
            } else if (action.equals(CLICK_MEMORY_BOOST_NAME)) {
                startActivityAndClose(context, MemoryActivity.class);

            } else if (action.equals(CLICK_GAMEBOOST_NAME)) {
                startActivityAndClose(context, GameboostActivity.class);
            } else if (action.equals(CLICK_BATTERY_SAVER_NAME)) {
                // Falls back to the in-app suggestion screen when no external battery saver
                // activity could be started.
                try {
                    openBatterySaver();
                } catch (ActivityNotFoundException e) {
                    startActivityAndClose(context, BatterySaverSuggestionActivity.class);
                }
            }
            // Every received action, including the system state broadcasts, ends with a refresh
            // request; command -1 toggles nothing.
            startService(createCommandIntent(context, -1));
            updateIcons();
        }

        /**
         * Tries each package with each activity class and stops at the first start that succeeds;
         * if all four fail it throws, so the caller can fall back.
         */
        private void openBatterySaver() throws ActivityNotFoundException {
            List<String> batterySaverPackageNameList = Arrays.asList(
                    new String[]{"apps.ignisamerica.batterysaver",
                            "apps.ignisamerica.batterysaver.pro"});
            List<String> batterySaverClassNameList = Arrays.asList(
                    new String[]{"apps.ignisamerica.batterysaver.controller.activity.OptimizeCleanActivity",
                            "apps.ignisamerica.batterysaver.controller.activity.OptimizeActivity"});
            for (String packageName : batterySaverPackageNameList) {
                for (String className : batterySaverClassNameList) {
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName(packageName, className);
                        startActivity(intent);
                        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            throw new ActivityNotFoundException("BatterySaver OptimizeCleanActivity not found.");
        }
    }

    /**
     * Sets both icons from current state: Wi-Fi from WifiManager, and flash from flashCamera
     * before Marshmallow and from torchOn after. It only edits the views, so a later
     * startForeground must post them.
     */
    private void updateIcons() {
        WifiManager wifiManager = (WifiManager) App.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            notification.contentView.setImageViewBitmap(R.id.iv_wifi_state, wifiOnIcon);
        } else {
            notification.contentView.setImageViewResource(R.id.iv_wifi_state, R.drawable.ic_notifi_wifi_off);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (flashCamera == null) {
                notification.contentView.setImageViewResource(R.id.iv_flash_state, R.drawable.ic_notifi_flash_off);
            } else {
                notification.contentView.setImageViewBitmap(R.id.iv_flash_state, flashOnIcon);
            }
        } else {
            if (torchOn) {
                notification.contentView.setImageViewBitmap(R.id.iv_flash_state, flashOnIcon);
            } else {
                notification.contentView.setImageViewResource(R.id.iv_flash_state, R.drawable.ic_notifi_flash_off);
            }
        }
    }

    /**
     * Makes a solid-color silhouette of a drawable. It uses the drawable's own bitmap, or draws
     * the drawable into a new one at its intrinsic size (1x1 when that size is unknown). Every
     * pixel then gets RGB 40,153,212 and keeps the source alpha, so alpha 128 becomes ARGB
     * 128,40,153,212 and transparent pixels stay transparent.
     */
    private Bitmap loadTintedIcon(int iconID) {
        Drawable drawable = getResources().getDrawable(iconID);
        Bitmap srcIcon = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                srcIcon = bitmapDrawable.getBitmap();
            }
        }
        if (srcIcon == null) {
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <=0) {
                srcIcon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                srcIcon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(srcIcon);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        Bitmap icon = Bitmap.createBitmap(srcIcon.getWidth(), srcIcon.getHeight(), srcIcon.getConfig());
        int color = Color.rgb(40, 153, 212);
        for (int i = 0; i < srcIcon.getWidth(); i++) {
            for (int j = 0; j < srcIcon.getHeight(); j++) {
                int alpha = Color.alpha(srcIcon.getPixel(i, j));
                icon.setPixel(i, j, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
            }
        }
        return icon;
    }

    /**
     * These broadcast actions are set on the four shortcut buttons and handled only by
     * WidgetActionReceiver.
     */
    private static final String CLICK_JUNK_ACTION_NAME = "apps.arcapaps.cleaner.service.junk.clean";
    private static final String CLICK_MEMORY_BOOST_NAME = "apps.arcapaps.cleaner.service.memory.boost";
    private static final String CLICK_GAMEBOOST_NAME = "apps.arcapaps.cleaner.service.game.boost";
    private static final String CLICK_BATTERY_SAVER_NAME = "apps.arcapaps.cleaner.service.battery.saver";
    /**
     * The extra that carries the command; when it is absent the value is -1, which toggles
     * nothing.
     */
    private static final String KEY_COMMAND = "key_command";
    private static final int COMMAND_WIFI_TOGGLE = 1;
    private static final int COMMAND_FLASH_TOGGLE = 2;
}
