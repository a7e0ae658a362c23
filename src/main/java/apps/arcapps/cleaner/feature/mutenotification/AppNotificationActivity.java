package apps.arcapps.cleaner.feature.mutenotification;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.data.repo.AppRepository;
import apps.arcapps.cleaner.data.repo.AppsCallbacks;
import apps.arcapps.cleaner.feature.mutenotification.adapter.AppNotificationAdapter;
import apps.arcapps.cleaner.ui.base.BaseActivity;
import apps.arcapps.cleaner.utils.AppUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Quiet notifications: a switch turns quiet mode on (once the app has notification-listener
 * access, which the switch asks for in the system settings) and the list picks the apps whose
 * notifications are muted. Until the user has saved a choice, every app but the social ones is
 * muted. Changes to the list are saved when the screen is left.
 */
public class AppNotificationActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, AppsCallbacks.AppsCallback {
    private SwitchCompat quietSwitch;
    private AppNotificationAdapter adapter;
    private MuteNotificationSettings settings;
    private final List<String> packages = new ArrayList<>();
    private boolean waitingForAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_notification);
        setupToolbar(R.mipmap.ic_back, getString(R.string.title_activity_quiet_notification));
        settings = MuteNotificationSettings.getInstance();
        quietSwitch = ButterKnife.findById(this, R.id.quiet_notification_switch);
        // Shown on only if the stored flag is set and listener access is still granted, so access
        // revoked in the system settings shows as off.
        quietSwitch.setChecked(settings.isQuietEnabled() && MuteNotificationSettings.isListenerEnabled(this));
        // Attached after the initial setChecked, so restoring the state does not set flags or ask
        // for access.
        quietSwitch.setOnCheckedChangeListener(this);
        RecyclerView recyclerView = ButterKnife.findById(this, R.id.app_notification_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppNotificationAdapter();
        recyclerView.setAdapter(adapter);
        // The app list arrives later in onLoaded.
        AppRepository.getInstance(this).loadUserAndPreinstalled(this);
    }

    @Override
    public void onLoaded(List<AppItem> apps) {
        // On the first load the social packages stay unmuted and every other app starts muted.
        boolean firstTime = settings.isStoreUnset();
        List<String> socialPackages = settings.getSocialPackages();
        List<MutedAppEntry> entries = new ArrayList<>();
        List<String> muted = new ArrayList<>();
        // Rebuilt on each load, so onPause merges only the apps listed now.
        packages.clear();
        for (AppItem app : apps) {
            String packageName = app.getPackageName();
            boolean isMuted = firstTime ? !socialPackages.contains(packageName) : settings.isMuted(packageName);
            entries.add(new MutedAppEntry(packageName, app.getLabel(),
                    AppUtils.getIconUri(getPackageManager(), packageName), isMuted));
            packages.add(packageName);
            if (isMuted) {
                muted.add(packageName);
            }
        }
        if (firstTime) {
            // The default is saved at once, so later loads read each app's state from the store.
            settings.setMutedPackages(muted);
        }
        Collections.sort(entries, new Comparator<MutedAppEntry>() {
            @Override
            public int compare(MutedAppEntry a, MutedAppEntry b) {
                // Sorted by label ignoring case, so "app" and "App" sort together; labels must be
                // non-null.
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        adapter.setItems(entries);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            settings.setQuietEnabled(false);
            // Turning off also disables the listener component, not just the stored flag.
            MuteNotificationSettings.setListenerEnabled(false, this);
            return;
        }
        // The listener component must be enabled for the system settings to list it.
        MuteNotificationSettings.setListenerEnabled(true, this);
        // Access is already granted, so quiet mode goes on without leaving the screen.
        if (MuteNotificationSettings.isListenerEnabled(this)) {
            settings.setQuietEnabled(true);
        } else {
            // Read in onResume when the user returns from the settings screen.
            waitingForAccess = true;
            startActivity(MuteNotificationSettings.createListenerSettingsIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system settings: quiet mode goes on if access was given, else the switch
        // goes back off.
        if (waitingForAccess) {
            waitingForAccess = false;
            if (MuteNotificationSettings.isListenerEnabled(this)) {
                settings.setQuietEnabled(true);
            } else {
                // The switch's listener is attached, so this also calls onCheckedChanged with
                // false, which clears the flag and disables the listener.
                quietSwitch.setChecked(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is written when no row was toggled.
        if (adapter.isChanged()) {
            // Apps not in the list (installed since, or system ones) keep their stored state.
            Set<String> muted = new HashSet<>(settings.getMutedPackages());
            // All listed apps count as muted, then the ones unmuted in the list come off: stored
            // {a, x}, listed {a, b}, unmuted {a} gives {b, x}.
            muted.addAll(packages);
            muted.removeAll(adapter.getUnmutedNames());
            settings.setMutedPackages(new ArrayList<>(muted));
            // Reset so a later pause with no new toggles does not save again.
            adapter.clearChanged();
        }
    }
}
