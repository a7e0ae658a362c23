/*
 * Builds a drawer menu row inside a ripple layout. The attribute constructor reads a label and an
 * icon from XML and inflates item_drawer into this view. onFinishInflate then copies them into the
 * title and icon views and applies a light font. The two tag methods switch between a separate tag
 * view and a drawable placed after the title, and every child lookup goes through
 * ButterKnife.findById on this view.
 */
package apps.arcapps.cleaner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.App;
import apps.arcapps.cleaner.utils.FontManager;

import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import apps.arcapps.cleaner.R;

import androidx.core.app.CommonUtils;

public class DrawerItem extends MaterialRippleLayout {
    private Drawable itemIcon;
    private String itemText;
    private int itemTextColorId;

    /**
     * Inflates no layout and reads no attributes; only the attribute constructor sets up the
     * children that the other methods look up.
     */
    public DrawerItem(Context context) {
        super(context, null, 0);
    }

    public DrawerItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawerItem);
        // try/finally recycles the TypedArray even if inflation throws.
        try {
            this.itemText = ta.getString(1);
            this.itemIcon = ta.getDrawable(0);
            LayoutInflater.from(getContext()).inflate(R.layout.item_drawer, this);
        } finally {
            ta.recycle();
        }
    }

    public void hideNewFeatureTag() {
        TextView tag = (TextView) ButterKnife.findById((View) this, (int) R.id.tv_tag);
        tag.setVisibility(View.GONE);
        TextView title = (TextView) ButterKnife.findById((View) this, (int) R.id.title);
        // Caps the title at 200 dp, converted to pixels with the screen density; at density 2 that
        // is 400 px.
        title.setMaxWidth((int) (getResources().getDisplayMetrics().density * 200.0f));
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView ivIcon = (ImageView) ButterKnife.findById((View) this, (int) R.id.icon);
        TextView titleView = (TextView) ButterKnife.findById((View) this, (int) R.id.title);
        titleView.setText(this.itemText);
        ivIcon.setImageDrawable(itemIcon);
        FontManager.setLightFont(getContext().getAssets(), titleView);
    }

    public void showNewFeatureTag() {
        TextView title = (TextView) ButterKnife.findById((View) this, (int) R.id.title);
        title.setCompoundDrawablePadding(CommonUtils.dpToPx(App.getInstance(), 5.0f));
        Drawable newDrawable = App.getInstance().getResources().getDrawable(R.drawable.bg_drawer_new_tag);
        // setCompoundDrawables uses the drawable's own bounds, so they are first set to its
        // minimum size; without them the drawable would have an empty rectangle to draw in.
        newDrawable.setBounds(0, 0, newDrawable.getMinimumWidth(), newDrawable.getMinimumHeight());
        title.setCompoundDrawables(null, null, newDrawable, null);
    }
}
