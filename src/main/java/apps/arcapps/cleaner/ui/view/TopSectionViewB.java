/*
 * Top-of-screen section showing memory and disk usage as two arc gauges, each with a "used" label
 * and a percentage rounded to the nearest whole number. Every constructor runs init, which
 * inflates the layout into this view and binds the gauges. After that, setMemoryUsageParams and
 * setStorageUsageParams can update them.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.settings.TemperatureUnit;
import apps.arcapps.cleaner.ui.TopActivity;
import apps.arcapps.cleaner.utils.AppUtils;

import butterknife.ButterKnife;

import java.text.DecimalFormat;

public class TopSectionViewB extends LinearLayout implements TopActivity.TopSectionView {

    ArcProgress diskUsageProgressBar;

    ArcProgress memoryUsageProgressBar;

    public TopSectionViewB(Context context) {
        super(context);
        init(context);
    }

    public TopSectionViewB(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopSectionViewB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A dimension resource adds top padding, kept in pixels.
        int dp5 = getResources().getDimensionPixelSize(R.dimen.landing_padding_5);
        setPadding(0, dp5, 0, 0);
        // With attachToRoot true, the layout is added to this LinearLayout and the returned view
        // is this, so binding it fills this object's gauge fields.
        final View view = LayoutInflater.from(context).inflate(R.layout.top_section_b, this, true);
        ButterKnife.bind(view);
        setBackgroundResource(R.drawable.i_probably_indie_wip_guyfan);

        // This must run after binding, because the gauge fields are null until then.
        diskUsageProgressBar.setAnimationParams(700, 2500);
    }

    public View getView() {
        return this;
    }

    @Override
    public void setMemoryUsageParams(long usedBytes, long totalBytes) {
        String usedText = getResources().getString(R.string.storage_usage_used);
        // Bytes become MiB with grouping and no decimals, so 1610612736 shows as "1,536 MB".
        memoryUsageProgressBar.setInsideText(usedText + ":\n" + new DecimalFormat("#,### MB").format(usedBytes / 1f / 1048576));

        // The double cast avoids integer division. For example, 1536 of 4096 MiB is 37.5, which
        // rounds to 38.
        memoryUsageProgressBar.setProgress((int) Math.round(((double) usedBytes) / totalBytes * 100));
    }

    @Override
    public void setStorageUsageParams(long usedBytes, long totalBytes) {
        String usedText = getResources().getString(R.string.storage_usage_used);
        String usedGigabytes = null;
        // Above 1 GiB, the label keeps up to two decimals: 2684354560 gives "2.5 GB". Above 1 MiB,
        // it falls back to whole megabytes through AppUtils.formatMegabytes.
        if (usedBytes > 1073741824) {
            usedGigabytes = new DecimalFormat("#,###.## GB").format(usedBytes / 1f / 1073741824);
        } else if (usedBytes > 1048576) {
            usedGigabytes = AppUtils.formatMegabytes(usedBytes);
        }
        diskUsageProgressBar.setInsideText(usedText + ":\n" + usedGigabytes);
        diskUsageProgressBar.setProgress((int) Math.round(((double) usedBytes) / totalBytes * 100));
    }

    public void setBatteryTemperature(float currentTemperature, TemperatureUnit temperatureUnit, String healthString) {
    }
}
