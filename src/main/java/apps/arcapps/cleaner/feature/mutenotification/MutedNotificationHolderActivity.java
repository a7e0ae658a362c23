/*
 * Keeps a MixedNotificationAdapter in step with the shared MutedNotificationRegistry. The list is
 * first filled from the registry's current notifications. After that, the activity listens for
 * adds, removals and clears and applies each one to the adapter. After every change, the empty
 * text is shown or hidden by the adapter's notification count. The listener is removed in
 * onDestroy, so the registry refers to the activity only while it lives.
 */
package apps.arcapps.cleaner.feature.mutenotification;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.mutenotification.adapter.MixedNotificationAdapter;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * Lists the notifications quiet mode has held back, newest first under date labels; a tap opens
 * one, a swipe removes one, clear all removes them all. The list follows the registry while the
 * screen is open.
 */
public class MutedNotificationHolderActivity extends BaseActivity
        implements MutedNotificationRegistry.MutedNotificationListener {
    /**
     * Filled by ButterKnife.bind in onCreate, before any use.
     */
    RecyclerView recyclerView;
    TextView emptyView;
    MixedNotificationAdapter adapter;
    MutedNotificationRegistry registry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muted_notification_holder);
        ButterKnife.bind(this);
        setupToolbar(R.mipmap.ic_back, getString(R.string.title_activity_quiet_notification_holder));
        registry = MutedNotificationRegistry.getInstance();
        adapter = new MixedNotificationAdapter(this,
                new int[]{R.id.notificationHeaderClearAllIcon, R.id.notificationHeaderClearAllText});
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new MutedNotificationSwipeCallback(this)).attachToRecyclerView(recyclerView);
        // The list is filled before the listener is added, and later changes reach the adapter
        // only through the callbacks below.
        adapter.setNotifications(registry.getNotifications());
        registry.addListener(this);
        showEmpty();
    }

    @Override
    protected void onDestroy() {
        // Removed before super so the registry stops calling into a closing screen.
        registry.removeListener(this);
        super.onDestroy();
    }

    /**
     * Slides the list out; the registry is cleared when the animation ends.
     */
    public void clearAllOnClick() {
        // Only the slide-out runs here; MutedNotificationAnimationEndListener does the clearing
        // once it ends.
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        animation.setAnimationListener(new MutedNotificationAnimationEndListener(this));
        recyclerView.startAnimation(animation);
    }

    @Override
    public void onNotificationAdded(MutedNotification mutedNotification) {
        adapter.addNotification(mutedNotification, getResources());
        showEmpty();
    }

    @Override
    public void onNotificationRemoved(MutedNotification mutedNotification) {
        adapter.removeNotification(mutedNotification);
        showEmpty();
    }

    @Override
    public void onCleared() {
        adapter.clear();
        showEmpty();
    }

    private void showEmpty() {
        // Uses the notification count rather than the row count, so leftover header or date rows
        // alone still show the empty text.
        emptyView.setVisibility(adapter.getNotificationCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
