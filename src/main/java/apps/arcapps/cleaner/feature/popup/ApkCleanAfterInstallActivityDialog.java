/*
 * Shows a dialog-styled activity that offers to delete an APK file. onCreate reads the app title,
 * APK path, size and package name from the intent extras. It then fills the views that ButterKnife
 * binds and builds a message in which the title and the size are emphasised. Each of the four
 * listener objects holds a reference to this activity: cancel finishes it, confirm deletes the
 * file at apkPath and then finishes, and the checkbox and its label store a preference.
 */
package apps.arcapps.cleaner.feature.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import apps.arcapps.cleaner.R;
import apps.arcapps.cleaner.utils.AppUtils;
import apps.arcapps.cleaner.utils.FontManager;
import apps.arcapps.cleaner.utils.SpanBuilder;

import butterknife.ButterKnife;

public class ApkCleanAfterInstallActivityDialog extends Activity {

    private String appTitle;
    private long apkSize;
    private String packageName;
    /**
     * Package-private so ConfirmClickListener can read the path to delete; it stays null when the
     * intent carries no extras.
     */
    String apkPath;
    /**
     * The view fields are package-private because the binding class assigns them directly; they
     * are null until ButterKnife.bind runs in onCreate.
     */
    Button cancelButton;
    TextView checkBoxText;
    Button confirmButton;
    CheckBox dontAskAgain;
    ImageView iconView;
    TextView labelView;
    TextView messageView;

    /**
     * Created during construction, before onCreate; the listeners only store this reference, so no
     * view is touched yet.
     */
    private View.OnClickListener cancelListener = new CancelClickListener(this);

    private View.OnClickListener confirmListener = new ConfirmClickListener(this);

    private CompoundButton.OnCheckedChangeListener checkListener = new PromptCheckListener(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or the
        // platform throws.
        requestWindowFeature(1);

        setContentView(R.layout.activity_prompt_cleanup_apk);
        // Must follow setContentView, since binding looks up each view by id in the inflated
        // layout.
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        // Without extras every field keeps its default: null strings and a size of 0.
        if (b != null) {
            appTitle = b.getString("app_title_extra");
            apkPath = b.getString("apk_path_extra");
            apkSize = b.getLong("apk_size_extra");
            packageName = b.getString("app_package_name_extra");
        }

        // Produces text shaped like "<title> uninstall. <text1> <text2> <size> <text3>." Each of
        // the two bold-and-colour pairs is closed before plain text resumes, so only the title and
        // the formatted size carry mainColor in bold.
        SpanBuilder sb = new SpanBuilder();
        sb.openSpan(new StyleSpan(Typeface.BOLD));
        int mainColor = Color.parseColor("#40b449");
        sb.openSpan(new ForegroundColorSpan(mainColor));
        sb.appendText(appTitle);
        sb.closeSpan();
        sb.closeSpan();
        sb.appendText(" ");
        sb.appendText(getResources().getString(R.string.uninstall).toLowerCase());
        sb.appendText(". ");
        sb.appendText(getResources().getString(R.string.apk_clean_prompt_text1));
        sb.appendText(" ");
        sb.appendText(getResources().getString(R.string.apk_clean_prompt_text2));
        sb.appendText(" ");
        sb.openSpan(new StyleSpan(Typeface.BOLD));
        sb.openSpan(new ForegroundColorSpan(mainColor));
        sb.appendText(androidx.core.app.CommonUtils.formatSize(getApplicationContext(), apkSize));
        sb.closeSpan();
        sb.closeSpan();
        sb.appendText(" ");
        sb.appendText(getResources().getString(R.string.apk_clean_prompt_text3));
        sb.appendText(".");
        CharSequence spanned = sb.build();

        FontManager.setLightFont(this.getAssets(), messageView, labelView, checkBoxText);
        iconView.setImageDrawable(AppUtils.getAppIcon(packageName));
        messageView.setText(spanned);
        confirmButton.setOnClickListener(confirmListener);
        cancelButton.setOnClickListener(cancelListener);
        dontAskAgain.setOnCheckedChangeListener(checkListener);
        // Tapping the label toggles the checkbox, which fires checkListener, so both routes store
        // the preference the same way.
        checkBoxText.setOnClickListener(new ToggleClickListener(this));
    }
}
