/*
 * Picks a built-in ad, which DefaultAdLoader falls back to when it has no usable remote one.
 * getDefaultAd walks a fixed id list and keeps the ids whose target passes the install check. It
 * splits 100 draw slots evenly among those ids, draws a random number and builds an AdInfo for the
 * winner. The winner's click handler opens a store page and logs a click event. The method returns
 * null when no id survives the filter, and launchApp is shared with the remote-ad click handler.
 */
package apps.arcapps.cleaner.ad.defaults;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Pair;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.ad.AdConfig;
import apps.arcapps.cleaner.log.AppLog;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DefaultAdHelper {
    private static final int[] PRIMARY_IDS = {7, 2};
    private static final int[] FALLBACK_IDS = {7, 2};
    private static Random random = new Random();

    public static AdInfo getDefaultAd(AdConfig.DefaultAdType type) {
        ContextWrapper context = App.getInstance();
        List<Integer> users = new ArrayList<>();
        int[] ids = AdConfig.getInstance().isPromotionEnabled() ? PRIMARY_IDS : FALLBACK_IDS;
        for (int id : ids) {
            // Id 7 keeps this starting value through its empty case; 2 and any other unlisted id
            // take the default branch.
            String packageName = "com.cylerex.keepsecret";
            switch (id) {
                case 0:
                    packageName = "com.trigtech.privateme";
                    break;
                case 1:
                case 3:
                default:
                    packageName = "5star";
                    break;
                case 4:
                    packageName = "mg.showapps.battery";
                    break;
                case 5:
                    packageName = "com.trigtech.cloneit";
                    break;
                case 6:
                    packageName = "mg.showapps.video";
                    break;
                case 7:
                    break;
            }
            // Only offer apps that are not installed yet, except on the charge screen
            if (!users.contains(id) && (TextUtils.isEmpty(packageName) || type == AdConfig.DefaultAdType.CHARGE_DEFAULT_AD || !AppUtils.isPackageInstalled(packageName, context))) {
                users.add(id);
            }
        }
        AdInfo ad = null;
        if (!users.isEmpty()) {
            // Cumulative thresholds splitting 0..100 evenly among the candidates
            List<Pair<Integer, Integer>> probabilities = new ArrayList<>();
            // Integer division: with 3 candidates delta is 33 and the thresholds are 33, 66 and
            // 100, so the last candidate gets the remainder of 34 slots.
            int delta = 100 / users.size();
            for (int i = 0; i < users.size(); i++) {
                int candidateId = users.get(i).intValue();
                if (i == users.size() - 1) {
                    probabilities.add(new Pair<>(Integer.valueOf(candidateId), 100));
                } else {
                    probabilities.add(new Pair<>(Integer.valueOf(candidateId), Integer.valueOf((i + 1) * delta)));
                }
            }
            // draw is in 0..99 and the last threshold is 100, so for a non-empty list the loop
            // below always returns; the code after this block runs only when no candidate
            // survived.
            int draw = random.nextInt(100);
            for (int i = 0; i < users.size(); i++) {
                int chosenId = users.get(i).intValue();
                if (draw < probabilities.get(i).second.intValue()) {
                    // On the charge screen id 2 is swapped for the first candidate. With
                    // candidates {7, 2}, a draw of 70 fails 70 < 50, picks 2 at 70 < 100, and then
                    // shows id 7 instead.
                    if (type == AdConfig.DefaultAdType.CHARGE_DEFAULT_AD && chosenId == 2) {
                        chosenId = users.get(0).intValue();
                    }
                    // Every id other than 7 produces the same "5star" ad, and clicking it opens
                    // this app's own store page.
                    if (chosenId != 7) {
                        ad = new AdInfo(chosenId, "5star", "5star", R.drawable.ad_5star);
                        ad.callback = new DefaultAdClickHandler("5star", context.getPackageName());
                    } else {
                        ad = new AdInfo(chosenId, "MoSecret", "com.cylerex.keepsecret", R.mipmap.ad_mosecret);
                        ad.callback = new DefaultAdClickHandler("MoSecret", ad.packageName);
                    }
                    AppLog.info("DefaultAdHelper", "default ad is: %s", ad);
                    return ad;
                }
            }
        }
        AppLog.info("DefaultAdHelper", "default ad is: %s", ad);
        return ad;
    }

    public static void launchApp(String pkg) {
        AppUtils.openInStore("https://play.google.com/store/apps/details?id=" + pkg, App.getInstance());
    }

    /**
     * Opens the store page first and then logs "<action>_cli" under "adcli_bg". Because each
     * built-in ad uses the same string for tag and action, this pairs with the "_show" event from
     * AdInfo.show.
     */
    private static class DefaultAdClickHandler implements AdInfo.AdClickListener {
        private String action;
        private String packageName;

        public DefaultAdClickHandler(String promoName, String pkg) {
            this.action = promoName;
            this.packageName = pkg;
        }

        @Override
        public void onClick() {
            launchApp(this.packageName);
            Analytics.logEventInContext(App.getInstance(), "adcli_bg", this.action + "_cli");
        }
    }
}
