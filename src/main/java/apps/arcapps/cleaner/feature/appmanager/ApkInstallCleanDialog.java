/*
 * Confirmation dialog for installing or cleaning a batch of APK files. newInstance picks the icon,
 * title, message and button text for the action. It builds a styled message showing the file count
 * and the size that could be saved, then stores these in the arguments bundle and sets the
 * callback field. onCreate reads the arguments back, onCreateDialog inflates the custom layout and
 * wires the confirm and cancel buttons, and onActivityCreated sizes the window.
 */
package apps.arcapps.cleaner.feature.appmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.utils.SpanBuilder;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

public class ApkInstallCleanDialog extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs after onCreateDialog has built the dialog, so the window exists; its size
            // comes from dimension resources and its background drawable is cleared.
            dialog.getWindow().setLayout(
                    getResources().getDimensionPixelSize(R.dimen.dialog_width),
                    getResources().getDimensionPixelSize(R.dimen.dialog_big_height));
            dialog.getWindow().setBackgroundDrawable(null);
        }
    }

    private String title;
    private CharSequence message;
    private int iconResId;
    private String actionButtonText;

    /**
     * Package-private so ConfirmClickListener can call it; it is set only in newInstance and is
     * not part of the arguments bundle.
     */
    Callback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance set these arguments, and onCreate runs before onCreateDialog, so the fields
        // are filled when the views are bound.
        title = getArguments().getString("title");
        message = getArguments().getCharSequence("message");
        iconResId = getArguments().getInt("icon_resource_id");
        // A missing or null button string becomes empty, so the upper-casing below never sees
        // null.
        actionButtonText = getArguments().getString("action_button_string", "");
        actionButtonText = actionButtonText.toUpperCase();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity().getApplicationContext();
        // This light font is applied only to the message text.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                "fonts/Roboto_Light.ttf");

        View customView = LayoutInflater.from(context).inflate(R.layout.apk_install_clean_dialog, null);

        TextView titleText = ButterKnife.findById(customView, R.id.title);
        TextView messageText = ButterKnife.findById(customView, R.id.message);
        Button confirmButton = ButterKnife.findById(customView, R.id.confirm_button);
        Button cancelButton = ButterKnife.findById(customView, R.id.cancel_button);
        ImageView iconView = ButterKnife.findById(customView, R.id.lock_screen_dialog_app_icon);

        // Picasso scales the icon resource to fit inside the image view without cropping.
        Picasso.get()
                .load(iconResId)
                .fit().centerInside()
                .into(iconView);

        // Set layout data
        titleText.setText(title);
        messageText.setText(message);
        messageText.setTypeface(typeface, Typeface.NORMAL);
        confirmButton.setText(actionButtonText);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        // The custom view replaces the builder's standard content; its own buttons handle confirm
        // and cancel.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(customView);
        return builder.create();
    }

    public static ApkInstallCleanDialog newInstance(Context context, Action action, int apkCount, long size, Callback callback) {
        Resources resources = context.getResources();

        String title = "";
        CharSequence message = "";
        String actionButtonText = "";
        int iconResId = 0;

        // The count is wrapped in bold green HTML, so 3 becomes <b><font
        // color=#40b449>3</font></b>, and is then formatted into the chosen string resource.
        String appCountHtml = "<b><font color=#40b449>" + apkCount + "</font></b>";
        switch (action) {
            case CLEAN: {
                iconResId = R.drawable.ic_apk_clean;
                title = resources.getString(R.string.clean_apk_files_title);
                message = resources.getString(R.string.clean_installed_apks_explanation, appCountHtml);
                actionButtonText = resources.getString(R.string.clean);
                break;
            }
            case INSTALL: {
                iconResId = R.drawable.ic_apk_install;
                title = resources.getString(R.string.install_apk_files_title);
                message = resources.getString(R.string.install_apk_files_explanation, appCountHtml);
                actionButtonText = resources.getString(R.string.install);
                break;
            }
        }

        SpanBuilder messageBuilder = new SpanBuilder();
        // Html.fromHtml turns those tags into spans before the rest of the message is appended.
        messageBuilder.appendText(Html.fromHtml(message.toString()));
        messageBuilder.appendText("\n");
        messageBuilder.appendText(resources.getString(R.string.clean_apps_dialog_potential_to_save));
        messageBuilder.appendText(" ");
        // Both spans open before the size text and the two closeSpan calls follow it, so only the
        // size shows bold and green.
        messageBuilder.openSpan(new StyleSpan(Typeface.BOLD));
        messageBuilder.openSpan(new ForegroundColorSpan(Color.parseColor("#40b449")));
        messageBuilder.appendText(androidx.core.app.CommonUtils.formatSize(context, size));
        messageBuilder.closeSpan();
        messageBuilder.closeSpan();

        message = messageBuilder.build();

        ApkInstallCleanDialog dialog = new ApkInstallCleanDialog();

        Bundle bundle = new Bundle();

        bundle.putString("title", title);
        bundle.putCharSequence("message", message);
        bundle.putString("action_button_string", actionButtonText);
        bundle.putInt("icon_resource_id", iconResId);

        dialog.setArguments(bundle);
        dialog.callback = callback;
        return dialog;
    }

    public enum Action {
        INSTALL, CLEAN
    }

    public interface Callback {
        void onConfirm();
    }


}
