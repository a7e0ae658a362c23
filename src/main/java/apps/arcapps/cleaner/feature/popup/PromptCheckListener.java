/*
 * Stores the opposite of the checkbox state under pref_key_apk_clean_prompt, so ticking the box
 * writes false and unticking it writes true. The dialog argument is not kept.
 */
package apps.arcapps.cleaner.feature.popup;

import android.widget.CompoundButton;

import apps.arcapps.cleaner.data.preferences.GlobalPreferences;

class PromptCheckListener implements CompoundButton.OnCheckedChangeListener {

    PromptCheckListener(ApkCleanAfterInstallActivityDialog dialog) {
    }

    @Override public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        GlobalPreferences.INSTANCE.putBoolean("pref_key_apk_clean_prompt", !isChecked);
    }
}
