package apps.arcapps.cleaner.feature.whitelist.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.data.repo.AppItem;
import apps.arcapps.cleaner.data.repo.AppRepository;
import apps.arcapps.cleaner.data.repo.AppsCallbacks;
import apps.arcapps.cleaner.ignore.IgnoreListBase;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the user's and pre-installed apps with a check mark each; checked apps are on the ignore
 * list this screen edits, and every change is saved to it at once.
 */
abstract class IgnoreActivityBase extends BaseActivity
        implements AppsCallbacks.AppsCallback, IgnoreAppAdapter.CheckListener {
    private IgnoreAppAdapter adapter;

    protected abstract IgnoreListBase getIgnoreList();

    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore);
        setupToolbar(R.mipmap.ic_back, getString(getTitleRes()));
        RecyclerView recyclerView = ButterKnife.findById(this, R.id.ignore_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IgnoreAppAdapter(this);
        recyclerView.setAdapter(adapter);
        // Apps arrive through onLoaded; until then the list stays empty.
        AppRepository.getInstance(this).loadUserAndPreinstalled(this);
    }

    @Override
    public void onLoaded(List<AppItem> apps) {
        // The check marks start from a copy of the stored list; later taps update the adapter's
        // copy and are saved in onCheckedChanged.
        adapter.setApps(apps, getIgnoreList().getPackages());
    }

    @Override
    public void onCheckedChanged(String packageName, boolean checked) {
        // Starts from the stored list, so ignored apps not shown here (system apps) stay on it.
        Set<String> packages = new HashSet<>(getIgnoreList().getPackages());
        if (checked) {
            packages.add(packageName);
        } else {
            packages.remove(packageName);
        }
        // The whole set is written on every tap, so nothing is lost if the screen closes without a
        // save step.
        getIgnoreList().updatePackages(packages);
    }
}
