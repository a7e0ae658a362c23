/*
 * Lets the user pick call-log and SMS categories. onCreate builds a fixed list of two headers and
 * eight typed rows and hands it to CallSmsAdapter, which reports row taps back through
 * onItemSelected. Call types open CallDetailActivity once runtime permissions are present, while
 * SMS types launch the default SMS app. revealAndDelete hands the given types to CallSmsManager
 * and then grows a bubble view over the screen. When a permission request has to come first,
 * selectedType, logSelected and pendingDelete carry the deferred action to
 * onRequestPermissionsResult, which resumes it only if every permission was granted.
 */
package apps.arcapps.cleaner.feature.callsms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.feature.callsms.model.CallAndSmsItem;
import apps.arcapps.cleaner.feature.callsms.model.ContactInfo;
import apps.arcapps.cleaner.feature.callsms.model.LabeledItem;
import apps.arcapps.cleaner.feature.callsms.model.PlainItem;
import apps.arcapps.cleaner.feature.popup.PopupDialogs;
import apps.arcapps.cleaner.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Call Logs/SMS activity
 */
public class CallSmsActivity extends BaseActivity
        implements CallSmsAdapter.ItemSelectListener, ContactPicker.ContactPickerListener {

    /** True when there is a pending user response (accept/deny) for delete permissions */
    boolean pendingDelete = false;

    /** Central manager for relevant actions and contact permission result. */
    private CallSmsManager callLogDeleter;

    /**
     * These four fields are filled by CallSmsActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are null before that call.
     */
    @BindView(R.id.rv_call_log_types) RecyclerView recyclerView;
    @BindView(R.id.btn_trigger) Button actionButton;
    /**
     * The bubble that revealAndDelete scales up to cover the screen. It also anchors the
     * empty-selection Snackbar.
     */
    @BindView(R.id.reveal_end_transition_bubble) View revealEndTransitionBubble;
    @BindView(R.id.call_and_sms_small_native_ad_view) View smallNativeAdView;

    /**
     * The adapter holds the list built in onCreate, and revealAndDelete reads its checked types
     * after a permission grant.
     */
    CallSmsAdapter adapter;
    /**
     * selectedType and logSelected remember the last tapped row, so onRequestPermissionsResult can
     * open that row's details after the permissions are granted.
     */
    private CallAndSmsItem.Type selectedType;
    private boolean logSelected;

    /**
     * Handles the bottom button; its behaviour lives in DeleteSelectedTypesClickListener.
     */
    View.OnClickListener actionListener = new DeleteSelectedTypesClickListener(this);

    /**
     * Open default SMS application
     */
    private void openDefaultSmsApp() {
        // Telephony.Sms.getDefaultSmsPackage is available from KitKat on. Older versions fall back
        // to the generic SMS intent in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Any exception from resolving or launching the default SMS app is swallowed, so a
                // failure leaves the user on this screen with no message.
                startActivity(getPackageManager().getLaunchIntentForPackage(
                        Telephony.Sms.getDefaultSmsPackage(this)));

            } catch (Exception e) {
            }
        } else {
            // On older versions, an ACTION_MAIN intent with the SMS/MMS directory MIME type lets
            // the system choose a messaging app.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android-dir/mms-sms");
            try {
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Check whether the relevant permissions have been received.
     *
     * @return true if the handler asks for permissions, otherwise false.
     */
    final boolean requestMissingPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Permissions granted at installation time.
            return false;
        }
        // When the array is empty nothing is requested and the caller goes ahead at once.
        // Otherwise the answer arrives later in onRequestPermissionsResult under request code 853.
        String[] permissionQueue = getMissingPermissions(this);
        if (permissionQueue.length > 0) {
            requestPermissions(permissionQueue, 853);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_and_sms_log_type_select);
        callLogDeleter = CallSmsManager.getInstance();
        // Binding must come after setContentView, because it resolves the annotated fields from
        // the inflated layout.
        ButterKnife.bind(this);

        smallNativeAdView.setVisibility(View.GONE);

        // Configure toolbar
        setupToolbar(R.mipmap.ic_back, getString(R.string.call_sms_toolbar_title1) + " " + getString(R.string.call_sms_toolbar_title2));

        // Row order matters, because getCheckedTypes returns types in list order. Each PlainItem
        // is drawn as a header by HeaderDelegate, and each CallAndSmsItem as a selectable row by
        // ItemDelegate.
        List<LabeledItem> entries = new ArrayList<>();
        entries.add(new PlainItem(getString(R.string.header_call_logs)));
        entries.add(
                new CallAndSmsItem(
                        R.drawable.dark_ic_assignment_white,
                        getString(R.string.log_type_all),
                        CallAndSmsItem.Type.ALL
                )
        );
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_call_made_white,
                        getString(R.string.log_type_outgoing),
                        CallAndSmsItem.Type.OUTGOING
                )
        );
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_call_received_white,
                        getString(R.string.log_type_incoming),
                        CallAndSmsItem.Type.INCOMING
                )
        );
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_call_missed_white,
                        getString(R.string.log_type_missed),
                        CallAndSmsItem.Type.MISSED
                )
        );
        entries.add(new PlainItem(getString(R.string.header_sms)));
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_done_all_white_24dp,
                        getString(R.string.log_sms_sent),
                        CallAndSmsItem.Type.SMS_SENT
                )
        );
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_archive_white_24dp,
                        getString(R.string.log_sms_received),
                        CallAndSmsItem.Type.SMS_RECEIVED
                )
        );
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_alert_white_24dp,
                        getString(R.string.log_sms_error),
                        CallAndSmsItem.Type.SMS_ERROR
                )
        );
        entries.add(
                new CallAndSmsItem(
                        R.drawable.ic_create_white_24dp,
                        getString(R.string.log_sms_draft),
                        CallAndSmsItem.Type.SMS_DRAFT
                )
        );

        // Init view
        adapter = new CallSmsAdapter(entries, this);
        // The adapter stores this list itself, so selection flags later toggled on its items are
        // exactly what getCheckedTypes reports.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Configure button - OnClick
        actionButton.setOnClickListener(actionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode != 853) return;

        // An empty result means the request was cancelled; warn and stop
        if (grantResults.length <= 0) {
            PopupDialogs.showConfirmDialog(this, getWindowManager(), null,
                    getResources().getString(R.string.dialog_title_no_permission_log_manager),
                    getResources().getString(R.string.dialog_message_no_permission_log_manager));
            return;
        }

        // Check if at least one permission was not granted
        for (int result : grantResults) {
            // The denial dialog is shown at most once, even when several permissions were refused.
            if (result != PackageManager.PERMISSION_GRANTED) {
                PopupDialogs.showConfirmDialog(this, getWindowManager(), null,
                        getResources().getString(R.string.dialog_title_no_permission_log_manager),
                        getResources().getString(R.string.dialog_message_no_permission_log_manager));
                break;
            }
        }

        // Continue only if every permission was granted
        boolean isPermissionDenied = false;
        // A second pass decides whether to continue. Any denied entry stops here, so the deferred
        // action is dropped rather than retried.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isPermissionDenied = true;
            }
        }
        if (isPermissionDenied) return;

        // pendingDelete chooses between the two deferred actions: deleting the adapter's checked
        // types, or opening the row saved by onItemSelected.
        if (pendingDelete) {
            // Execute deletion after permission grant.
            revealAndDelete(adapter.getCheckedTypes());
        } else {
            openCallDetail(selectedType, logSelected);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen clears any pending delete, so a later permission grant opens
        // details instead of deleting.
        pendingDelete = false;
    }

    /**
     * @param types Warning if given has a size of 0.
     */
    void revealAndDelete(ArrayList<CallAndSmsItem.Type> types) {
        // A null or empty list only shows a short Snackbar. Deletion and the animation start only
        // when at least one type is given.
        if (types == null || types.size() <= 0) {
            Snackbar.make(revealEndTransitionBubble, getString(R.string.dialog_empty_selection),
                    Snackbar.LENGTH_SHORT).show();
            return;
        }

        // Deletion is requested before the animation starts. The button is then made unclickable
        // so that another tap cannot start a second delete while the bubble grows.
        callLogDeleter.deleteByTypes(getApplicationContext(), this, types);
        actionButton.setClickable(false);

        // Create a listener to pass to the revealListener so it knows what to do
        // at the end of the animation
        CallSmsRevealEndListener animEndListener = new CallSmsRevealEndListener(this);

        // Scale the bubble up until it covers the screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        // The scale factor is twice the screen diagonal in dp. For example, a 1080x1920 px screen
        // at density 3 is 360x640 dp; hypot gives about 734.3, and doubling and truncating gives
        // 1468, which pushes the small bubble well past every screen edge.
        int endRadius = (int) ((Math.hypot((int) dpWidth, (int) dpHeight)) * 2);
        revealEndTransitionBubble.setVisibility(View.VISIBLE);
        // The bubble is made visible first so its growth is seen. After 650 ms
        // CallSmsRevealEndListener runs.
        revealEndTransitionBubble.animate().scaleX(endRadius).scaleY(endRadius)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(animEndListener).setDuration(650).start();
    }

    @Override
    public void onItemSelected(CallAndSmsItem item) {
        // A plain row tap cancels any pending delete, so a permission result that follows opens
        // this row instead of deleting.
        pendingDelete = false;

        // Open call details or the SMS app depending on the type
        selectedType = item.getType();
        // Both values are saved before the permission check, because requestMissingPermissions may
        // defer the work to onRequestPermissionsResult.
        logSelected = item.isSelected();
        switch (selectedType) {
            case ALL:
            case OUTGOING:
            case INCOMING:
            case MISSED:
                // Check permission.
                if (!requestMissingPermissions()) {
                    // This runs only when nothing is missing. Otherwise the same call happens in
                    // onRequestPermissionsResult after the grant.
                    openCallDetail(selectedType, item.isSelected());
                }
                break;
            case SMS_SENT:
            case SMS_DRAFT:
            case SMS_RECEIVED:
            case SMS_ERROR:
                // SMS rows skip the permission check and only open the messaging app.
                openDefaultSmsApp();
                break;
        }
    }

    /**
     * Construct {@link Intent} and start {@link CallDetailActivity} with args.
     *
     * @param type single {@link CallAndSmsItem.Type} which user has selected.
     * @param isSelected item is selected.
     */
    private void openCallDetail(CallAndSmsItem.Type type, boolean isSelected) {
        Intent intent = new Intent(CallSmsActivity.this, CallDetailActivity.class);
        // Only the four call types start CallDetailActivity. An SMS type leaves the intent unused,
        // and nothing is launched.
        switch (type) {
            case ALL:
                // The enum type goes in as a Serializable extra, next to the row's selected flag
                // under the LOG_SELECTED key.
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.CALL_TYPE",
                        CallAndSmsItem.Type.ALL);
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.LOG_SELECTED",
                        isSelected);
                startActivity(intent);
                break;
            case OUTGOING:
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.CALL_TYPE",
                        CallAndSmsItem.Type.OUTGOING);
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.LOG_SELECTED",
                        isSelected);
                startActivity(intent);
                break;
            case INCOMING:
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.CALL_TYPE",
                        CallAndSmsItem.Type.INCOMING);
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.LOG_SELECTED",
                        isSelected);
                startActivity(intent);
                break;
            case MISSED:
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.CALL_TYPE",
                        CallAndSmsItem.Type.MISSED);
                intent.putExtra("apps.arcapaps.cleaner.feature.callsms.LOG_SELECTED",
                        isSelected);
                startActivity(intent);
                break;
        }
    }

    /**
     * Retrieve array of missing system permission, root of every call log actions.
     *
     * @param context application context.
     * @return Content array of missing runtime permissions
     */
    public static String[] getMissingPermissions(Context context) {
        // Checks four permissions in a fixed order and collects only those not granted. For
        // example, if only READ_PHONE_STATE is granted, the result is WRITE_CALL_LOG,
        // WRITE_CONTACTS, READ_CONTACTS; if all four are granted, the array is empty.
        ArrayList<String> permissionQueue = new ArrayList<String>();

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            permissionQueue.add(android.Manifest.permission.WRITE_CALL_LOG);
        }
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            permissionQueue.add(android.Manifest.permission.WRITE_CONTACTS);
        }
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            permissionQueue.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionQueue.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        return permissionQueue.toArray(new String[permissionQueue.size()]);
    }

    /**
     * Both ContactPickerListener callbacks do nothing on this screen.
     */
    @Override
    public void onContactsLoaded(ArrayList<ContactInfo> entries) {
    }

    @Override
    public void onCallLogLoaded() {
    }

    /**
     * Empty holder type that CallSmsActivity$AdHolder_ViewBinding takes as its target.
     */
    public static class AdHolder {
    }
}
