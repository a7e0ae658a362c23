/*
 * Builds and shows a popup for the three Action values: two show a count line and a total size,
 * and one reports a finished cleanup with the share of free storage. The static create factory
 * composes the title, message, action text and icon, stores them with the file path in the
 * fragment arguments, and keeps the callback on the instance. onCreate reads the arguments back,
 * and onCreateDialog lays them out in a custom view. show adds the fragment through its own
 * transaction.
 */
package apps.arcapps.cleaner.feature.history.downloads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.utils.SpanBuilder;

import apps.arcapps.cleaner.utils.StringFormatter;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

public class FileInstallCleanDialog extends DialogFragment {
    /**
     * Set only by create and not kept in the arguments, so a dialog the framework recreates from
     * its arguments has it null.
     */
    CleanDialogCallback callback;
    String filePath;
    private CharSequence title;
    private CharSequence message;
    private String actionText;
    private int iconResId;
    View.OnClickListener buttonClickListener = new DismissClickListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fixes the window to the clean_popup width and height dimensions; with the background
            // drawable removed, only the custom layout's own drawing shows.
            dialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.clean_popup_width),
                    getResources().getDimensionPixelSize(R.dimen.clean_popup_height));

            dialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        title = getArguments().getCharSequence("title");
        getArguments().getString("files size");
        filePath = getArguments().getString("file_path");
        message = getArguments().getCharSequence("message");
        iconResId = getArguments().getInt("icon_resource_id");
        // The empty-string default keeps toUpperCase from failing when the argument is absent; the
        // upper-casing uses the default locale.
        actionText = getArguments().getString("action_button_string", "");
        actionText = actionText.toUpperCase();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates with the application context and loads the light Roboto face from assets on
        // every call.
        Context context = getActivity().getApplicationContext();
        Typeface fontLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Light.ttf");
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View convertView = layoutInflater.inflate(R.layout.popup_dialog_body, null);
        ImageView imageView = ButterKnife.findById(convertView, R.id.image_icon);
        TextView titleTextView = ButterKnife.findById(convertView, R.id.text_title);
        TextView messageTextView = ButterKnife.findById(convertView, R.id.text_body);
        Button deleteAllButton = ButterKnife.findById(convertView, R.id.btn_delete_all);
        Button closeAppsButton = ButterKnife.findById(convertView, R.id.btn_close_apps);
        Button closeButton = ButterKnife.findById(convertView, R.id.btn_close_);

        // Only the CLEANED action sets this warning icon, so the finished-cleanup dialog shows a
        // single close button instead of the action and close-apps buttons.
        if (iconResId == R.drawable.ic_status_warning) {
            deleteAllButton.setVisibility(View.GONE);
            closeAppsButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
        Picasso.get().load(iconResId).into(imageView);
        titleTextView.setText(title);
        messageTextView.setText(message);
        messageTextView.setTypeface(fontLight, Typeface.NORMAL);
        deleteAllButton.setText(actionText);
        // The action button gets its own confirm listener; both close buttons share the dismiss
        // listener.
        deleteAllButton.setOnClickListener(new ConfirmClickListener(this));
        closeAppsButton.setOnClickListener(buttonClickListener);
        closeButton.setOnClickListener(buttonClickListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(convertView);
        return builder.create();
    }

    @SuppressWarnings({"JavaReflectionMemberAccess", "PrivateApi"})
    @Override
    public void show(FragmentManager manager, String tag) {

        // Before adding, sets the base class's private mDismissed and mShownByMe fields to false
        // by reflection. If a field is not found, the stack trace is printed and the dialog is
        // still added.
        try {
            Class<?> aClass = Class.forName("androidx.fragment.app.DialogFragment");

            Field mDismissedField = aClass.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);

            Field mShownByMeField = aClass.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // A plain commit throws if the manager's state is already saved, so show must be called
        // before that point.
        transaction.commit();
    }

    /**
     * Picks the icon, title, message and action text from the action. The size text is filled
     * only for CLEANED.
     */
    public static FileInstallCleanDialog create(Context context, Action action, int installedCount, long installedSize,
                                                String filePath, CleanDialogCallback cleanDialogCallback) {
        Resources resources = context.getResources();
        // The count and the formatted size are wrapped in bold green font markup, which the cases
        // place into format strings and parse with Html.fromHtml.
        String htmlInstalledCount = StringFormatter.concat("<b><font color=#40b449>", installedCount, "</font></b>");
        String htmlInstalledSize = StringFormatter.builderOf("<b><font color=#40b449 size=24pt>").append(DownloadsManager.formatSize(installedSize)).append("</font></b>").toString();
        String filesSize = "";
        CharSequence message;
        CharSequence title;
        String actionText;
        int icon;
        switch (action) {
            // INSTALL and CLEAN differ only in icon and strings; both put the count line above a
            // total-size label followed by the bold green size.
            case INSTALL: {
                icon = R.drawable.ic_file_image;
                title = resources.getString(R.string.history_clean_dialog_install_apks);
                CharSequence text = resources.getString(R.string.history_clean_dialog_install_selected_apks, htmlInstalledCount);
                actionText = resources.getString(R.string.history_clean_dialog_button_apk_install);
                message = buildSpannedText(Html.fromHtml(text.toString()), resources.getString(R.string.history_clean_dialog_total_size),
                        androidx.core.app.CommonUtils.formatSize(context, installedSize)).build();
                break;
            }
            case CLEAN: {
                icon = R.drawable.ic_file_apk;
                title = resources.getString(R.string.history_clean_dialog_delete_files_title);
                CharSequence text = resources.getString(R.string.history_clean_dialog_delete_selected_files, htmlInstalledCount);
                actionText = resources.getString(R.string.history_clean_dialog_delete_button);
                message = buildSpannedText(Html.fromHtml(text.toString()), resources.getString(R.string.history_clean_dialog_total_size),
                        androidx.core.app.CommonUtils.formatSize(context, installedSize)).build();
                break;
            }
            case CLEANED: {
                CharSequence sizeText = resources.getString(R.string.history_clean_dialog_cleanup_completed_title, htmlInstalledSize);
                CharSequence countText = resources.getString(R.string.history_clean_dialog_cleanup_completed_subtitle, htmlInstalledCount);
                actionText = resources.getString(R.string.history_clean_dialog_cleanup_completed_button);
                String warningText = resources.getString(R.string.history_clean_dialog_cleanup_completed_storage_remaining);
                // Free and total space are summed over the system root and the external storage
                // directory.
                StatFs statRoot = new StatFs(Environment.getRootDirectory().getAbsolutePath());
                StatFs statExternal = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                // Casting the block size to long before multiplying keeps the int-by-int product
                // from overflowing on large volumes.
                long externalAvailable = (long) statExternal.getBlockSize() * statExternal.getAvailableBlocks();
                double countAvailable = (long) statRoot.getBlockSize() * statRoot.getAvailableBlocks() + externalAvailable;
                long externalTotal = (long) statExternal.getBlockSize() * statExternal.getBlockCount();
                double countTotal = (long) statRoot.getBlockSize() * statRoot.getBlockCount() + externalTotal;
                // The ratio is truncated to a whole percent: 4 GB free of 16 GB gives 25.0 and
                // "25%", and 33.9 would give "33%". If both totals were zero, the NaN casts to 0,
                // giving "0%".
                String availablePercent = (long) (countAvailable / countTotal * 100.0) + "%";
                filesSize = androidx.core.app.CommonUtils.formatSize(context, installedSize);
                Spanned countSpanned = Html.fromHtml(countText.toString());
                SpanBuilder titleBuilder = new SpanBuilder();
                titleBuilder.appendText(Html.fromHtml(sizeText.toString()));
                // The title is the completed-cleanup line with the freed size in green.
                title = titleBuilder.build();
                SpanBuilder messageBuilder = new SpanBuilder();
                messageBuilder.appendText(countSpanned);
                messageBuilder.appendText("\n");
                // The two spans close in reverse order of opening.
                messageBuilder.openSpan(new StyleSpan(Typeface.BOLD));
                messageBuilder.openSpan(new ForegroundColorSpan(Color.parseColor("#40b449")));
                messageBuilder.appendText(availablePercent);
                messageBuilder.appendText(" ");
                messageBuilder.closeSpan();
                messageBuilder.closeSpan();
                // The warning string follows the green percentage directly, after its trailing
                // space.
                messageBuilder.appendText(warningText);
                message = messageBuilder.build();
                icon = R.drawable.ic_status_warning;
                break;
            }
            // Java does not treat a switch on an enum as exhaustive, so without this branch the
            // locals would not be definitely assigned.
            default:
                message = "";
                title = "";
                actionText = "";
                icon = 0;
        }
        FileInstallCleanDialog dialog = new FileInstallCleanDialog();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putString("files size", filesSize);
        args.putString("file_path", filePath);
        args.putCharSequence("message", message);
        args.putString("action_button_string", actionText);
        args.putInt("icon_resource_id", icon);
        dialog.setArguments(args);
        dialog.callback = cleanDialogCallback;
        return dialog;
    }

    /**
     * Produces "text", a newline, then "label size". Both spans open just before the size and
     * close right after it, so only the size is bold and green.
     */
    private static SpanBuilder buildSpannedText(CharSequence text, String directoryName, String fileSize) {
        SpanBuilder builder = new SpanBuilder();
        builder.appendText(text);
        builder.appendText("\n");
        builder.appendText(directoryName);
        builder.appendText(" ");
        builder.openSpan(new StyleSpan(Typeface.BOLD));
        builder.openSpan(new ForegroundColorSpan(Color.parseColor("#40b449")));
        builder.appendText(fileSize);
        builder.closeSpan();
        builder.closeSpan();
        return builder;
    }

    /**
     * Selects which content create builds; CLEANED also switches the dialog to its
     * single-close-button layout.
     */
    public enum Action {
        INSTALL,
        CLEAN,
        CLEANED
    }

    public interface CleanDialogCallback {
        void onResult(String filePath);
    }

}
