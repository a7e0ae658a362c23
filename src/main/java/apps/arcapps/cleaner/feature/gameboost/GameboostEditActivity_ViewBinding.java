/*
 * ButterKnife binding for the edit screen. It stores the action button and the list in the
 * activity's fields, sends debounced button clicks to onClick, which saves and closes, and sends
 * row taps to onItemClick with the same arguments. Missing or mistyped views make binding throw,
 * and unbind does nothing.
 */
package apps.arcapps.cleaner.feature.gameboost;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import apps.arcapps.cleaner.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameboostEditActivity_ViewBinding implements Unbinder {

    public GameboostEditActivity_ViewBinding(final GameboostEditActivity gameboostEditActivity, final View view) {
        final View actionView = Utils.findRequiredView(view, R.id.action_btn, "field 'actionButton' and method 'onClick'");
        gameboostEditActivity.actionButton = Utils.castView(actionView, R.id.action_btn, "field 'actionButton'", Button.class);
        actionView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                gameboostEditActivity.onClick();
            }
        });
        final View listView = Utils.findRequiredView(view, R.id.listview, "field 'mListView' and method 'onItemClick'");
        gameboostEditActivity.mListView = Utils.castView(listView, R.id.listview, "field 'mListView'", ListView.class);
        ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gameboostEditActivity.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
