/*
 * Supplies the ad for a screen type. getAd first looks in remote config for a JSON ad stored under
 * the type's name. If that value is missing, empty or fails to parse, it falls back to
 * DefaultAdHelper's built-in choice. A remote ad gets an AdActionHandler, which opens a URL or a
 * store page depending on the JSON "type" and logs the click. The loader itself is a lazily
 * created singleton.
 */
package apps.arcapps.cleaner.ad.defaults;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.config.RemoteConfigHelper;
import apps.arcapps.imageloader.DisplayOptions;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAdLoader {
    private static DefaultAdLoader instance;
    private DefaultAdLoader() {
        new ArrayBlockingQueue(6);
        DisplayOptions.DisplayOptionsBuilder builder = new DisplayOptions.DisplayOptionsBuilder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.build();
        new HashMap<>();
    }

    /**
     * The outer test skips locking once the instance exists; the inner test stops two threads that
     * both saw null from each creating one.
     */
    public static DefaultAdLoader getInstance() {
        if (instance == null) {
            synchronized (DefaultAdLoader.class) {
                if (instance == null) {
                    instance = new DefaultAdLoader();
                }
            }
        }
        return instance;
    }

    public AdInfo getAd(AdConfig.DefaultAdType type) {
        AdInfo ad = new AdInfo();
        String jsonData = RemoteConfigHelper.getInstance().getString(type.toString());
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject json = new JSONObject(jsonData);
                json.optInt("id");
                // optString returns "" for an absent key, so missing fields become empty strings
                // rather than null, and AdActionHandler's switch never gets a null type.
                ad.type = json.optString("type");
                ad.action = json.optString("action");
                ad.title = json.optString("title");
                ad.description = json.optString("description");
                ad.imageUrl = json.optString("Image");
                ad.callback = new AdActionHandler(ad.type, ad.action, ad.title);
                return ad;
            } catch (JSONException e) {
                // Malformed JSON is only printed; control falls through to the built-in ad.
                e.printStackTrace();
            }
        }
        return DefaultAdHelper.getDefaultAd(type);
    }

    private static class AdActionHandler implements AdInfo.AdClickListener {
        private String action;
        private String title;
        private String type;

        public AdActionHandler(String type, String action, String title) {
            this.type = type;
            this.action = action;
            this.title = title;
        }

        @Override
        public void onClick() {
            Context context = App.getInstance();
            // Only "Http" and "GooglePlay" act; any other type, including an empty one, just logs
            // the click below.
            switch (this.type) {
                case "Http":
                    openUrl(context, this.action);
                    break;
                case "GooglePlay":
                    DefaultAdHelper.launchApp(this.action);
                    break;
            }
            // Remote clicks are counted under "adcli_business", apart from built-in ad clicks
            // under "adcli_bg".
            Analytics.logEventInContext(App.getInstance(), "adcli_business", this.title + "_cli");
        }

        private void openUrl(Context context, String url) {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NEW_TASK is needed because the context is the application, not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
