/*
 * Screen listing places where history can be cleared: Chrome, the clipboard, downloaded files,
 * Play Services, Play Store and YouTube. onCreate inflates and binds the layout, gives each row a
 * title, medium font and icon, makes the activity each row's click listener, and starts a banner
 * ad load. onClick sends each row to its target. That is either an in-app screen, or a screen of
 * another app once that app is confirmed installed and enabled. A toast naming the app appears
 * when it is absent or fails to open.
 */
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

public class HistoryActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Row fields are filled by HistoryActivity_ViewBinding, and each row holds the title and icon
     * children that onCreate sets up.
     */
    RelativeLayout chromeItem;

    RelativeLayout clipboardItem;

    RelativeLayout downloadedFilesItem;

    RelativeLayout playServicesItem;

    RelativeLayout playStoreItem;

    /**
     * Holds the banner AdView, which HistoryAdListener adds after clearing any earlier child.
     */
    FrameLayout bannerAdContainer;

    RelativeLayout youtubeItem;

    public HistoryActivity() {
    }

    /**
     * Plain explicit intent for this screen, with no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    /**
     * Formats history_clean_missing_application with the app's name and shows it briefly. It does
     * nothing while the activity is finishing and swallows a BadTokenException from a dead window,
     * so every click path can call it without guarding.
     */
    private void showErrorToast(int appNameRes) {
        if (!isFinishing()) {
            try {
                Toast.makeText(this, getString(R.string.history_clean_missing_application, getString(appNameRes)),
                        Toast.LENGTH_SHORT).show();
            } catch (WindowManager.BadTokenException exception) {
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked row's id, and unknown ids do nothing.
        switch (view.getId()) {
            case R.id.chrome:
                // The app must be both installed and enabled. Otherwise the toast is shown without
                // trying the intent.
                if (AppUtils.isPackageInstalled("com.android.chrome", getApplicationContext()) && AppUtils.isAppEnabled("com.android.chrome", getApplicationContext())) {
                    // Opens the Google account history page in Chrome only, and
                    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.chrome");
                    intent.setData(Uri.parse("https://history.google.com/history/"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showErrorToast(R.string.history_clean_google_chrome);
                    }
                    return;
                }
                showErrorToast(R.string.history_clean_google_chrome);
                return;
            case R.id.clipboard:
                startActivity(new Intent(getApplicationContext(), ClipboardActivity.class));
                return;
            case R.id.downloaded_files:
                Intent downloadsIntent = new Intent(getApplicationContext(), DownloadedFilesActivity.class);
                // listFiles returns null when the directory is missing or unreadable, so null
                // counts as an empty folder.
                File[] downloadedFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                boolean folderEmpty;
                if (downloadedFiles == null || downloadedFiles.length <= 0)
                    folderEmpty = true;
                else
                    folderEmpty = false;
                // Lets the downloads screen show its empty state right away
                if (folderEmpty)
                    downloadsIntent.putExtra("apps.arcapaps.cleaner.feature.history.downloads.IsDownloadFolderEmpty", true);
                // When files exist, the extra is left out instead of being set to false.
                startActivity(downloadsIntent);
                return;
            case R.id.play_services:
                if (AppUtils.isPackageInstalled("com.google.android.gms", getApplicationContext()) && AppUtils.isAppEnabled("com.google.android.gms", getApplicationContext())) {
                    Intent playServicesIntent = new Intent();
                    // Targets a named Play Services activity directly, so a launch failure lands
                    // in the catch and shows the toast.
                    playServicesIntent.setClassName("com.google.android.gms", "com.google.android.gms.icing.ui.IcingManageSpaceActivity");
                    playServicesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(playServicesIntent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showErrorToast(R.string.history_clean_play_services);
                    }
                    return;
                }
                showErrorToast(R.string.history_clean_play_services);
                return;
            case R.id.play_store:
                if (AppUtils.isPackageInstalled("com.android.vending", getApplicationContext()) && AppUtils.isAppEnabled("com.android.vending", getApplicationContext())) {
                    // Pairs a Play Store action with an explicit settings class, and keeps the
                    // default task flags.
                    Intent playStoreIntent = new Intent("com.google.android.finsky.VIEW_MY_DOWNLOADS");
                    playStoreIntent.setClassName("com.android.vending", "com.google.android.finsky.activities.SettingsActivity");
                    try {
                        startActivity(playStoreIntent);
                    } catch (Exception exception) {
                        showErrorToast(R.string.history_clean_play_store);
                    }
                    return;
                }
                showErrorToast(R.string.history_clean_play_store);
                return;
            case R.id.youtube:
                if (AppUtils.isPackageInstalled("com.google.android.youtube", getApplicationContext()) && AppUtils.isAppEnabled("com.google.android.youtube", getApplicationContext())) {
                    Intent youtubeIntent = new Intent();
                    youtubeIntent.setClassName("com.google.android.youtube", "com.google.android.apps.youtube.app.application.Shell$SettingsActivity");
                    youtubeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(youtubeIntent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Failures here are printed and also logged under the HistoryActivity tag
                        // before the toast.
                        Log.e("HistoryActivity", Log.getStackTraceString(exception));
                        showErrorToast(R.string.history_clean_youtube);
                    }
                    return;
                }
                showErrorToast(R.string.history_clean_youtube);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding must follow setContentView so the rows exist, because every field used below is
        // set here.
        ButterKnife.bind(this);
        // The listener shows the container only after an ad loads.
        bannerAdContainer.setVisibility(View.GONE);
        CommonUtils.setTranslucentStatusBar(this, getWindow(), findViewById(R.id.toolbar));
        // The toolbar title joins the history string and its description with one space.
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
        // The AdView is built in code rather than in the layout, and HistoryAdListener attaches it
        // to the container once it loads.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The listener gets both the activity and the ad view, so it can place this view into the
        // container.
        adView.setAdListener(new HistoryAdListener(this, adView));
        // loadAd works asynchronously, so onCreate returns before the listener runs.
        adView.loadAd((new AdRequest.Builder()).build());
        // Logs the history_show event under adclick each time the screen is created.
        Analytics.logEvent("adclick", "history_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty holder whose binding class looks up the views of an ad layout.
     */
    public static class HistoryAdHolder {

        public HistoryAdHolder() {
        }
    }
}
