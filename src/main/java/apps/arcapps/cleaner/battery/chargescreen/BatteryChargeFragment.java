/*
 * Drives a charging screen that shows the clock, the date, the battery percentage, the time left
 * to full charge, a low, medium or high tip, and animated bubbles and glows. While the fragment is
 * resumed, a timer task fires every second and posts a UiRefreshRunnable to the main thread, which
 * calls refreshClock and then refreshBatteryStatus. Battery-level events from the monitor also
 * call refreshBatteryStatus. onViewCreated must run before onResume, because the refreshes use the
 * views and the monitor it stores. onPause undoes onResume: it unregisters the listener, stops
 * both animations and cancels the timer task.
 */
package apps.arcapps.cleaner.battery.chargescreen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.AppExecutor;
import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.analytics.Analytics;
import apps.arcapps.cleaner.battery.receiver.BatteryEventListener;
import apps.arcapps.cleaner.battery.receiver.BatteryReceiver;
import apps.arcapps.cleaner.battery.state.BatteryEvent;
import apps.arcapps.cleaner.battery.state.BatteryInfo;
import apps.arcapps.cleaner.battery.state.BatteryStatus;
import apps.arcapps.cleaner.battery.monitor.BatteryMonitor;
import apps.arcapps.cleaner.battery.monitor.BatteryServiceRegistry;
import apps.arcapps.cleaner.battery.view.ChargeAd;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimerTask;

public class BatteryChargeFragment extends ChargeFragment 
        implements View.OnClickListener, BatteryEventListener {
    
    /**
     * Loaded once when the class is initialised, from app-wide resources. refreshClock indexes it
     * by Calendar.DAY_OF_WEEK minus one, so entry 0 is shown on Sundays.
     */
    public static String[] weekdayNames = App.getInstance().getResources().getStringArray(R.array.week_day);

    private TextView timeText;
    private TextView dateText;
    private ImageView batteryIcon;
    private TextView percentText;
    private ImageView tipIcon;
    private TextView statusText;
    private TextView tipText;
    private BubbleAnimator bubbleAnimator;
    /**
     * The current one-second refresh task, or null while paused. A fresh task is made on every
     * resume because a cancelled TimerTask cannot be scheduled again.
     */
    private WeakRefreshTask refreshTask;
    /**
     * The glow pulse over the three glow views. Null means it is not running, and
     * refreshBatteryStatus checks this so it builds the pulse only once.
     */
    private AnimatorSet pulseSet;
    private BatteryMonitor batteryMonitor;
    private BatteryEvent batteryListener;
    private ChargeAd chargeAd;
    private ClipDrawable batteryClip;
    private View glowOne;
    private View glowTwo;
    private View glowThree;

    @Override
    public void onBatteryLevelChanged(BatteryInfo info) {
        // Any failure, such as a missing view or context, is swallowed so that a battery event
        // never crashes the screen.
        try {
            refreshBatteryStatus();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_charging, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chargeAd != null) chargeAd.releaseAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (batteryMonitor != null) {
            batteryMonitor.notifyStop(batteryListener);
        }
        if (bubbleAnimator != null) {
            bubbleAnimator.stopAnimations();
        }
        // The next resume's refresh starts the glow pulse again.
        if (pulseSet != null) {
            pulseSet.end();
            pulseSet = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        // purge drops the cancelled task from the shared timer's queue, so a paused screen leaves
        // no dead entries behind.
        AppExecutor.getTimer().purge();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener object is made on each resume, and notifyStop in onPause receives
        // whichever one was stored last.
        batteryListener = new BatteryEvent(BatteryReceiver.BATTERY_EVENT_TYPE, this);
        if (batteryMonitor != null) {
            batteryMonitor.notifyStart(batteryListener);
        }
        refreshTask = new WeakRefreshTask(this);
        // A zero delay gives an immediate first refresh, then one every 1000 ms at a fixed rate.
        // The task only posts work to the main thread, so the timer thread never touches views.
        AppExecutor.getTimer().scheduleAtFixedRate(refreshTask, 0L, 1000L);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        timeText = view.findViewById(R.id.time);
        dateText = view.findViewById(R.id.date);
        batteryIcon = view.findViewById(R.id.battery_image);
        percentText = view.findViewById(R.id.tv_lev);
        statusText = view.findViewById(R.id.tv_remain);
        tipText = view.findViewById(R.id.tv_health);
        tipIcon = view.findViewById(R.id.img_health);
        bubbleAnimator = new BubbleAnimator(view);
        chargeAd = view.findViewById(R.id.charge_ad);
        glowOne = view.findViewById(R.id.glow_one);
        // The second glow view sits inside the ad view's layout, so it is looked up there rather
        // than in the root.
        glowTwo = chargeAd.findViewById(R.id.glow_two);
        glowThree = view.findViewById(R.id.glow_three);
        chargeAd.loadAd();
        Analytics.logEventInContext(App.getInstance(), "adclick", "screen_show");
        // Kept for registering and unregistering the battery listener; refreshBatteryStatus looks
        // the service up again on each call.
        batteryMonitor = (BatteryMonitor) BatteryServiceRegistry.getService("battery_monitor_mgr");
    }

    final void refreshBatteryStatus() {
        BatteryMonitor monitor = (BatteryMonitor) BatteryServiceRegistry.getService("battery_monitor_mgr");
        int level = monitor.getLevel();
        percentText.setText(String.valueOf(level));

        // At 100 or more the remaining-time estimate is skipped and a fully-charged message is
        // shown instead.
        if (level >= 100) {
            statusText.setText(R.string.powerful_charged);
        } else {
            BatteryStatus status = monitor.estimateRemainingTime();
            // The hours and minutes fill the string resource's placeholders, and the result is
            // parsed as HTML so that markup in the resource is styled.
            statusText.setText(Html.fromHtml(getString(R.string.powerful_remaining_fill,
                    status.getHours(), status.getMinutes())));
        }

        // The tip band comes from getPercent, a separate reading from the getLevel value used for
        // the text and the gauge. Below 21 is low (red), 21 to 80 is medium (yellow), and 81 and
        // up is high (blue); for example, 50 gives tipType 1.
        int percent = monitor.getPercent();
        byte tipType;
        if (percent < 21) {
            tipType = 0;
        } else if (percent < 81) {
            tipType = 1;
        } else {
            tipType = 2;
        }

        Drawable batteryDrawable = null;
        switch (tipType) {
            case 0:
                tipText.setText(R.string.powerful_notify_low);
                tipIcon.setImageResource(R.drawable.ic_charge_status_notice_red);
                batteryDrawable = getContext().getResources().getDrawable(
                        R.drawable.ic_charge_status_progress_red);
                break;
            case 1:
                tipText.setText(R.string.powerful_notify_medium);
                tipIcon.setImageResource(R.drawable.ic_charge_status_notice_yellow);
                batteryDrawable = getContext().getResources().getDrawable(
                        R.drawable.ic_charge_status_progress_yellow);
                break;
            case 2:
                tipText.setText(R.string.powerful_notify_high);
                tipIcon.setImageResource(R.drawable.ic_charge_status_notice_blue);
                batteryDrawable = getContext().getResources().getDrawable(
                        R.drawable.ic_charge_status_progress_blue);
                break;
        }

        // A new ClipDrawable wraps the colour-matched gauge on every refresh and clips it
        // horizontally from the left edge.
        batteryClip = new ClipDrawable(batteryDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        batteryIcon.setImageDrawable(batteryClip);
        // ClipDrawable levels run from 0 to 10000, so multiplying by 100 maps a percentage onto
        // that range: level 37 becomes 3700 and shows the left 37% of the gauge.
        batteryIcon.getDrawable().setLevel(level * 100);
        
        bubbleAnimator.setLevel(level);
        // Animations follow the monitor's visibility flag, so a hidden screen has them stopped on
        // the next tick even while the fragment stays resumed.
        if (BatteryMonitor.isChargeScreenVisible()) {
            // startAnimations returns at once while already running, so calling it every second
            // does not restart the bubbles.
            bubbleAnimator.startAnimations();
            if (pulseSet == null) {
                // One holder, fading alpha from 0.6 to 0, is shared by all three glow animators.
                // With REVERSE and INFINITE, each view fades out over 2000 ms and back in over the
                // next 2000 ms until the set is ended.
                PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.6F, 0.0F);
                ObjectAnimator glowAnimOne = ObjectAnimator.ofPropertyValuesHolder(glowOne, alphaHolder);
                glowAnimOne.setDuration(2000L);
                glowAnimOne.setRepeatMode(ObjectAnimator.REVERSE);
                glowAnimOne.setRepeatCount(ObjectAnimator.INFINITE);
                glowAnimOne.setInterpolator(new LinearInterpolator());
                
                ObjectAnimator glowAnimTwo = ObjectAnimator.ofPropertyValuesHolder(glowTwo, alphaHolder);
                glowAnimTwo.setDuration(2000L);
                glowAnimTwo.setRepeatMode(ObjectAnimator.REVERSE);
                glowAnimTwo.setRepeatCount(ObjectAnimator.INFINITE);
                glowAnimTwo.setInterpolator(new LinearInterpolator());
                
                ObjectAnimator glowAnimThree = ObjectAnimator.ofPropertyValuesHolder(glowThree, alphaHolder);
                glowAnimThree.setDuration(2000L);
                glowAnimThree.setRepeatMode(ObjectAnimator.REVERSE);
                glowAnimThree.setRepeatCount(ObjectAnimator.INFINITE);
                glowAnimThree.setInterpolator(new LinearInterpolator());
                
                pulseSet = new AnimatorSet();
                pulseSet.playTogether(glowAnimOne, glowAnimTwo, glowAnimThree);
                pulseSet.start();
            }
        } else {
            bubbleAnimator.stopAnimations();
            if (pulseSet != null) {
                pulseSet.end();
                pulseSet = null;
            }
        }
    }

    final void refreshClock() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        
        // In 12-hour mode, hour 0 shows as 12 AM and hour 13 as 1 PM. The English locale keeps the
        // digits ASCII whatever the device locale is.
        if (!DateFormat.is24HourFormat(getContext())) {
            String ampm = (hour >= 12) ? "PM" : "AM";
            int displayHour = (hour % 12 == 0) ? 12 : hour % 12;
            timeText.setText(String.format(Locale.ENGLISH, "%d:%02d %s", displayHour, minute, ampm));
        } else {
            timeText.setText(String.format(Locale.ENGLISH, "%d:%02d", hour, minute));
        }
        
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Wednesday reads 4 and takes weekdayNames[3].
        // If the array is shorter than that day number, the name is left off. Calendar.MONTH is
        // zero-based, hence month + 1.
        if (dayOfWeek <= weekdayNames.length) {
            dateText.setText(String.format(Locale.ENGLISH, "%d/%d/%02d %s",
                    year, month + 1, day, weekdayNames[dayOfWeek - 1]));
        } else {
            dateText.setText(String.format(Locale.ENGLISH, "%d/%d/%02d",
                    year, month + 1, day));
        }
    }

    @Override
    public void onBatteryStateAdded(BatteryInfo info) {}
    
    /**
     * Unplugged: the charge screen closes.
     */
    @Override
    public void onBatteryStateRemoved(BatteryInfo info) {
        getActivity().finish();
    }
    
    @Override
    public void onClick(View v) {}

    /**
     * Holds the fragment only weakly, so the shared timer's queue does not keep a destroyed
     * fragment alive. It runs on the timer thread.
     */
    static class WeakRefreshTask extends TimerTask {
        WeakReference<BatteryChargeFragment> ownerRef;

        WeakRefreshTask(BatteryChargeFragment owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            // Posting is skipped once the fragment has been collected. The posted runnable reads
            // the reference again and may still find it cleared.
            if (ownerRef.get() != null) {
                AppExecutor.runOnMainThread(new UiRefreshRunnable(this));
            }
        }
    }
}
