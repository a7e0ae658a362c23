/*
 * ButterKnife binding for TopActivity: the constructor looks up the drawer layout, toolbar and top
 * section view in the source view and assigns them to the activity's package-private fields. The
 * lookup fails if any id is missing or has the wrong type.
 */
package apps.arcapps.cleaner.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import apps.arcapps.cleaner.R;

public class TopActivity_ViewBinding implements Unbinder {
    public TopActivity_ViewBinding(TopActivity target, View source) {
        target.drawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topSectionView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_section_view, "field 'topSectionView'", TopActivity.TopSectionView.class);
    }

    @Override
    public void unbind() {
    }
}
