package apps.arcapps.cleaner.feature.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.CommonUtils;
import androidx.core.content.ContextCompat;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.feature.history.clipboard.ClipboardActivity;
import apps.arcapps.cleaner.feature.history.downloads.DownloadedFilesActivity;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Hub of shortcuts to other apps' history and cache screens, plus local clipboard and downloads.
 */
public class HistoryActivity extends BaseActivity
        implements View.OnClickListener {

    RelativeLayout chromeItem;

    RelativeLayout clipboardItem;

    RelativeLayout downloadedFilesItem;

    RelativeLayout playServicesItem;

    RelativeLayout playStoreItem;

    FrameLayout bannerAdContainer;

    RelativeLayout youtubeItem;

    public HistoryActivity() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    /**
     * Skipped while finishing; a BadTokenException from a closing window is swallowed.
     */
    private void showErrorToast(int i) {
        if (!isFinishing()) {
            try {
                Toast.makeText(this, getString(0x7f0f0100, new Object[]{
                        getString(i)
                }), 0).show();
            } catch (WindowManager.BadTokenException badtokenexception) {
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each external target is checked as installed and enabled first; if the check fails or
        // the launch throws, that item's error toast appears.
        switch (view.getId()) {
            case R.id.chrome:
                if (AppUtils.isPackageInstalled("com.android.chrome", getApplicationContext()) && AppUtils.isAppEnabled("com.android.chrome", getApplicationContext())) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse("https://history.google.com/history/"));
                    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(0x10000000);
                    try {
                        startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showErrorToast(0x7f0f00ff);
                    }
                    return;
                }
                showErrorToast(0x7f0f00ff);
                return;
            case R.id.clipboard:
                Intent intent2 = new Intent(getApplicationContext(), ClipboardActivity.class);
                startActivity(intent2);
                return;
            case R.id.downloaded_files:
                Intent intent1 = new Intent(getApplicationContext(), DownloadedFilesActivity.class);
                // listFiles returns null when the folder is missing or can't be read, so null
                // counts as empty.
                File afile[] = Environment.getExternalStoragePublicDirectory("Download").listFiles();
                boolean flag;
                if (afile == null || afile.length <= 0)
                    flag = true;
                else
                    flag = false;
                // Lets the downloads screen show its empty state right away
                if (flag)
                    intent1.putExtra("apps.arcapaps.cleaner.feature.history.downloads.IsDownloadFolderEmpty", true);
                startActivity(intent1);
                return;
            case R.id.play_services:
                if (AppUtils.isPackageInstalled("com.google.android.gms", getApplicationContext()) && AppUtils.isAppEnabled("com.google.android.gms", getApplicationContext())) {
                    Intent intent4 = new Intent();
                    intent4.setClassName("com.google.android.gms", "com.google.android.gms.icing.ui.IcingManageSpaceActivity");
                    intent4.setFlags(0x10000000);
                    try {
                        startActivity(intent4);
                    } catch (Exception exception3) {
                        exception3.printStackTrace();
                        showErrorToast(0x7f0f0103);
                    }
                    return;
                }
                showErrorToast(0x7f0f0103);
                return;
            case R.id.play_store:
                if (AppUtils.isPackageInstalled("com.android.vending", getApplicationContext()) && AppUtils.isAppEnabled("com.android.vending", getApplicationContext())) {
                    Intent intent3 = new Intent("com.google.android.finsky.VIEW_MY_DOWNLOADS");
                    // This target gets no NEW_TASK flag and no stack trace, unlike the others.
                    intent3.setClassName("com.android.vending", "com.google.android.finsky.activities.SettingsActivity");
                    try {
                        startActivity(intent3);
                    } catch (Exception exception2) {
                        showErrorToast(0x7f0f0104);
                    }
                    return;
                }
                showErrorToast(0x7f0f0104);
                return;
            case R.id.youtube:
                if (AppUtils.isPackageInstalled("com.google.android.youtube", getApplicationContext()) && AppUtils.isAppEnabled("com.google.android.youtube", getApplicationContext())) {
                    Intent intent5 = new Intent();
                    intent5.setClassName("com.google.android.youtube", "com.google.android.apps.youtube.app.application.Shell$SettingsActivity");
                    intent5.setFlags(0x10000000);
                    try {
                        startActivity(intent5);
                    } catch (Exception exception1) {
                        exception1.printStackTrace();
                        Log.e("HistoryActivity", Log.getStackTraceString(exception1));
                        showErrorToast(0x7f0f0105);
                    }
                    return;
                }
                showErrorToast(0x7f0f0105);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // 8 is View.GONE; the listener shows the container only after an ad loads.
        bannerAdContainer.setVisibility(8);
        CommonUtils.setTranslucentStatusBar(this, getWindow(), findViewById(R.id.toolbar));
        // The title joins two strings with a single space.
        setupToolbar(R.drawable.ic_clock, getString(R.string.history) + " " + getString(R.string.history_description));
        ((TextView) downloadedFilesItem.findViewById(R.id.title)).setText(getResources().getString(R.string.downloaded_files));
        FontManager.setMediumFont(getAssets(), (TextView) downloadedFilesItem.findViewById(R.id.title));
        ((ImageView) downloadedFilesItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_history_downloads_symbolic));
        downloadedFilesItem.setOnClickListener(this);
        ((TextView) playStoreItem.findViewById(R.id.title)).setText(getResources().getString(R.string.download_status_describtion));
        FontManager.setMediumFont(getAssets(), (TextView) playStoreItem.findViewById(R.id.title));
        ((ImageView) playStoreItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_history_google_play_store_symbolic));
        playStoreItem.setOnClickListener(this);
        ((TextView) chromeItem.findViewById(R.id.title)).setText(getResources().getString(R.string.brower_history_describtion));
        FontManager.setMediumFont(getAssets(), (TextView) chromeItem.findViewById(R.id.title));
        ((ImageView) chromeItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_history_chrome_symbolic));
        chromeItem.setOnClickListener(this);
        ((TextView) playServicesItem.findViewById(R.id.title)).setText(getResources().getString(R.string.play_services));
        FontManager.setMediumFont(getAssets(), (TextView) playServicesItem.findViewById(R.id.title));
        ((ImageView) playServicesItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_history_google_play_services_symbolic));
        playServicesItem.setOnClickListener(this);
        ((TextView) youtubeItem.findViewById(R.id.title)).setText(getResources().getString(R.string.youtube));
        FontManager.setMediumFont(getAssets(), (TextView) youtubeItem.findViewById(R.id.title));
        ((ImageView) youtubeItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_history_youtube_symbolic));
        youtubeItem.setOnClickListener(this);
        ((TextView) clipboardItem.findViewById(R.id.title)).setText(getResources().getString(R.string.clipboard));
        FontManager.setMediumFont(getAssets(), (TextView) clipboardItem.findViewById(R.id.title));
        ((ImageView) clipboardItem.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_history_clipboard_symbolic));
        clipboardItem.setOnClickListener(this);
        AdView adview = new AdView(this);
        adview.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id is a placeholder made of zeros.
        adview.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener keeps the AdView and puts it into the container when it loads.
        adview.setAdListener(new HistoryAdListener(this, adview));
        adview.loadAd((new AdRequest.Builder()).build());
        // Logged on every create, whether or not an ad loads.
        Analytics.logEvent("adclick", "history_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty holder; its binding looks up views but keeps none of them.
     */
    public static class HistoryAdHolder {

        public HistoryAdHolder() {
        }
    }
}
