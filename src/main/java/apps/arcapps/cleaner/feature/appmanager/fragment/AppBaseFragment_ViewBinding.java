/*
 * Binds the app-count and sort-label TextViews shared by every tab fragment; subclass bindings
 * call this constructor first. unbind does nothing, so the fields keep their views.
 */
package apps.arcapps.cleaner.feature.appmanager.fragment;

import android.view.View;
import android.widget.TextView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppBaseFragment_ViewBinding implements Unbinder {
    public AppBaseFragment_ViewBinding(AppBaseFragment target, View source) {
        target.mAppCount = Utils.findRequiredViewAsType(source, R.id.m_app_count, "field 'mAppCount'", TextView.class);
        target.mSortTypeText = Utils.findRequiredViewAsType(source, R.id.m_sort_type_text, "field 'mSortTypeText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
