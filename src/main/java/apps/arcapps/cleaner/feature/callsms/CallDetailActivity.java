/*
 * Lists call log entries of one call type under sticky date headers. The user can tick entries one
 * at a time or all at once, and the selection count is shown on an action button. The activity
 * closes at once if permissions are missing. Otherwise it passes itself to the shared
 * CallSmsManager's load as both listeners, and the list is filled later in onCallLogLoaded and
 * onContactsLoaded. Each toggle reported to onSelectionChanged keeps selectedCount, the button
 * label and the select-all box in step. The call type survives recreation through saved state, and
 * revealBubble grows a bubble across the screen for the closing transition.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.CallLogEntry;
import apps.arcapps.cleaner.feature.callsms.model.ContactInfo;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CallDetailActivity extends BaseActivity
        implements CallDetailAdapter.SelectionListener, ContactPicker.ContactPickerListener {

    View revealEndTransitionBubble;
    Button actionButton;
    FrameLayout emptyCallLogContainer;
    StickyListHeadersListView stickyListHeadersListView;
    TextView totalCallsTextView;
    CheckBox allCallsCheckbox;
    /**
     * The shared instance from CallSmsManager.getInstance, which both supplies the entries for
     * callType and triggers the load callbacks.
     */
    CallSmsManager callLogController;
    CallDetailAdapter adapter;
    /**
     * Number of ticked entries, kept by adding or subtracting one per reported toggle rather than
     * by recounting the adapter, so each toggle must be reported exactly once.
     */
    int selectedCount;
    private CallAndSmsItem.Type callType;
    /**
     * Read only from the launch intent; it is not saved, so after recreation it stays false.
     */
    private boolean logSelected;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_call_detail);

        ButterKnife.bind(this);

        // Finish this activity if any required permission is missing, before any data is loaded.
        final String[] missingPermissions = CallSmsActivity.getMissingPermissions(this);
        if (missingPermissions.length > 0) {
            finish();
            // Returning here also skips the toolbar, adapter and listeners, so none of them are
            // set up on a finishing instance.
            return;
        }

        final Intent intent;

        //Populate from intent and saved state.
        if (savedInstanceState != null) {
            // On recreation only the call type is read back; the select-all box keeps whatever
            // checked state the framework restores for the view.
            callType = (CallAndSmsItem.Type) savedInstanceState.getSerializable("apps.arcapaps.cleaner.feature.callsms.STATE_CALL_TYPE");
        } else {
            intent = getIntent();
            callType = (CallAndSmsItem.Type) intent.getSerializableExtra("apps.arcapaps.cleaner.feature.callsms.CALL_TYPE");
            logSelected = intent.getBooleanExtra("apps.arcapaps.cleaner.feature.callsms.LOG_SELECTED", false);
            // A launch with LOG_SELECTED true pre-ticks the select-all box, and the adapter below
            // marks every entry it later receives as selected.
            allCallsCheckbox.setChecked(logSelected);
        }

        callLogController = CallSmsManager.getInstance();
        // First creation loads with false; onRestoreInstanceState calls load again with true.
        callLogController.load(getApplicationContext(), this, this, false);
        setupToolbar(R.mipmap.ic_back, StringFormatter.joinResourceStrings(this, R.string.call_sms_toolbar_title1, new StringBuilder(), " ", R.string.call_sms_toolbar_title2));

        // Starts with an empty list; the real entries arrive later through onCallLogLoaded.
        adapter = new CallDetailAdapter(getApplicationContext(), new ArrayList<CallLogEntry>(), callType, this, logSelected,
                null);
        stickyListHeadersListView.setAdapter(adapter);

        allCallsCheckbox.setOnClickListener(allCallsListener);
        // The total reads zero until onCallLogLoaded replaces it with the real count.
        totalCallsTextView.setText(getResources().getString(R.string.call_sms_total_calls, 0));

        // selectedCount starts at zero, so the button first shows a count of zero.
        actionButton.setText(getResources().getString(R.string.call_detail_button, selectedCount));
        actionButton.setOnClickListener(actionButtonListener);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate on a recreated screen and calls load a second time, this time with
        // the last argument true.
        callLogController.load(getApplicationContext(), this, this, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the call type is saved; the entries themselves are requested again from the
        // manager.
        outState.putSerializable("apps.arcapaps.cleaner.feature.callsms.STATE_CALL_TYPE", callType);

        super.onSaveInstanceState(outState);
    }

    @Override public void onSelectionChanged(boolean isSelect) {
        if (isSelect) {
            selectedCount++;
        } else {
            selectedCount--;
        }

        actionButton.setText(getResources().getString(R.string.call_detail_button, selectedCount));

        // Example: with 5 entries, ticking the fifth makes selectedCount 5 and checks the
        // select-all box; unticking any one brings it to 4 and clears the box.
        if (adapter.getEntryCount() == selectedCount) {
            allCallsCheckbox.setChecked(true);
        } else {
            allCallsCheckbox.setChecked(false);
        }
    }

    /**
     * Both listeners are created during field initialisation with a reference to this activity,
     * and onCreate attaches them to their views.
     */
    View.OnClickListener actionButtonListener = new DeleteSelectedCallsClickListener(this);
    View.OnClickListener allCallsListener = new SelectAllClickListener(this);

    void revealBubble(AnimatorListenerAdapter listener) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Divides by density to turn the display size from pixels into dp.
        int screenWidth = (int) (dm.widthPixels / dm.density);
        int screenHeight = (int) (dm.heightPixels / dm.density);

        // Example: a 360 by 640 dp screen has a diagonal of about 734, so the scale is 1468 and
        // the bubble grows to 1468 times its own size, so that even a small bubble covers the
        // screen.
        int scale = (int) (2 * Math.hypot(screenWidth, screenHeight));

        // The bubble is made visible before the scale starts; the caller's listener hears the 650
        // ms animation's events.
        revealEndTransitionBubble.setVisibility(View.VISIBLE);
        revealEndTransitionBubble.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(listener)
                .setDuration(650)
                .start();
    }

    @Override public void onContactsLoaded(ArrayList<ContactInfo> contacts) {
        adapter.setContacts(contacts);
    }

    @Override public void onCallLogLoaded() {
        ArrayList<CallLogEntry> entries = callLogController.getItems(callType);
        // Replacing the entries also re-applies select-all inside the adapter when the adapter was
        // built with that flag.
        adapter.setEntries(entries);

        // An empty result shows the empty-state container and leaves the total text as it was;
        // otherwise the total is set to the number of entries.
        if (entries == null || entries.size() == 0) {
            emptyCallLogContainer.setVisibility(View.VISIBLE);
        } else {
            emptyCallLogContainer.setVisibility(View.GONE);

            totalCallsTextView.setText(
                    getResources().getString(R.string.call_sms_total_calls, entries.size()));
        }
    }
}
