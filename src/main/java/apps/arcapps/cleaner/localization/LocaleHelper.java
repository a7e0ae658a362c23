package apps.arcapps.cleaner.localization;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * A class for helping to manage device locale ranges.
 */
public final class LocaleHelper {
	
	/**
	 * Identify a locale that this application supports and this device is currently using
	 * 
	 * @return supported language constant 
	 */
	public static SupportedLanguage detectSystemLanguage() {
		// Only the language part is compared, so "fr_CA" and "fr_FR" both map to FRENCH.
		String language = Locale.getDefault().getLanguage();
		SupportedLanguage res = SupportedLanguage.ENGLISH;
		// Both Chinese entries share one language code, so a whole-locale match is taken first.
		for(int i=0; i < SupportedLanguage.values().length; i++) {
			if(Locale.getDefault().equals(SupportedLanguage.values()[i].getLocale())) {
				return SupportedLanguage.values()[i];
			}
		}
		// The first match in declaration order wins; with no match the result falls back to
		// ENGLISH.
		for(int i=0; i < SupportedLanguage.values().length; i++) {
			if(language.equals(SupportedLanguage.values()[i].getLocale().getLanguage())) {
				res = SupportedLanguage.values()[i];
				break;
			}
		}
		return res;
	}
	
	/**
	 * Changes the configuration held by the given Resources in place; strings loaded afterwards
	 * use the new locale.
	 */
	public static void setLocale(Resources resources, Locale locale) {	
		Configuration config = resources.getConfiguration();
		config.setLocale(locale);
		resources.updateConfiguration(config, null);
	}

}
