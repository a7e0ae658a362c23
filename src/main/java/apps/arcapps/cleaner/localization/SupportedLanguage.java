/*
 * Lists the languages the app offers, each pairing a Locale with its name written in that
 * language. LocaleHelper scans values() in declaration order, first for an exact locale match and
 * then for the first constant with the same language code, so the order of constants decides ties
 * such as the two Chinese entries.
 */
package apps.arcapps.cleaner.localization;

import java.util.Locale;

public enum SupportedLanguage {
	ENGLISH(Locale.ENGLISH, "English"),
    FRENCH(Locale.FRENCH, "Français"),
    GERMAN(Locale.GERMAN, "Deutsch"),
    /**
     * Declared before CHINESE_TR, so a Chinese device locale that matches neither entry exactly
     * falls back to simplified in LocaleHelper's second pass.
     */
    CHINESE_SI(Locale.SIMPLIFIED_CHINESE, "简体中文"),
    CHINESE_TR(Locale.TRADITIONAL_CHINESE, "繁體中文"),
    KOREAN(Locale.KOREAN, "한국어"),
    JAPANESE(Locale.JAPANESE, "日本語"),
    ITALIAN(Locale.ITALIAN, "Italiano"),
    SPANISH(new Locale("es"), "Español"),
    DUTCH(new Locale("nl"), "Nederlands"),
    PORTUGUESE(new Locale("pt"), "Português"), 
    DANISH(new Locale("da"), "Dansk"),
    HUNGARIAN(new Locale("hu"), "Magyar"),
    FINNISH(new Locale("fi"), "Suomi"),
    NORWEGIAN(new Locale("no"), "Norsk bokmål"),
    SWEDISH(new Locale("sv"), "Svenska"),
    RUSSIAN(new Locale("ru"), "P\u0443\u0441\u0441\u043a\u0438\u0439"),
    POLISH(new Locale("pl"), "Polski"),
    TURKISH(new Locale("tr"), "Türkçe"),
    UKRAINIAN(new Locale("uk"), "Українська"),
    CZECH(new Locale("cs"), "Čeština"),
    GREEK(new Locale("el"), "Ελληνικά"),
    ROMANIAN(new Locale("ro"), "Română"),
    SLOVAK(new Locale("sk"), "Slovenčina"),
    SERBIAN(new Locale("sr"), "Српски"),
    THAI(new Locale("th"), "ไทย"),
    INDONESIA(new Locale("id"), "Bahasa Indonesia"),
    MALAY(new Locale("ms"), "Bahasa Maleayu"),
    FILIPINO(new Locale("tl"), "Filipino (Tagalog)"),
    VIETNAM(new Locale("vi"), "Tiếng Việt");
    
    private final Locale locale;
    private final String stringRepresentation;

    /**
     * A null locale throws while the enum class initializes, which makes every constant unusable;
     * in return getLocale() is never null for LocaleHelper's equals and getLanguage calls.
     */
    private SupportedLanguage(Locale locale, String stringRepresentation) {
    	if ( locale == null )
    		throw new IllegalStateException("locale == null");
        this.locale = locale;
        this.stringRepresentation = stringRepresentation;
    }
    
    public Locale getLocale() {
    	return locale;
    }
    
    @Override
    public String toString() {
        return stringRepresentation;
    }
}
