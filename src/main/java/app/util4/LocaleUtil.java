/*
 * Decides which language the app shows and builds contexts that use it. getAppLanguage resolves
 * the code once and keeps it in the static cachedLanguage. setAppLanguage checks a new code
 * against the supported entries, then writes both the cache and the "app_language" preference. The
 * supported list comes from three parallel lists, and lookups match entries by language code,
 * ignoring case.
 */
package app.util4;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;


import com.selnenor.pulse.core.config.PrivacyLanguageConfig;

import prefs.PreferenceStore;

import androidx.core.os.ConfigurationCompat;

/**
 * Locale 工具类，用于管理应用语言设置
 */
public abstract class LocaleUtil {
    /**
     * Null or empty means not yet resolved; once set, later getAppLanguage calls return it without
     * reading preferences or the device locale.
     */
    public static String cachedLanguage = null;

    public static Context applyLocale(Context context) {
        Locale systemLocale = Locale.getDefault();
        String appLanguage = getAppLanguage();
        // Keeps the device country and variant, so app language "ja" on an en_GB device gives
        // ja_GB.
        Locale targetLocale = new Locale(appLanguage, systemLocale.getCountry(), systemLocale.getVariant());

        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale currentLocale = config.getLocales().get(0);
            // Returns the same context when its first locale already has the app language;
            // otherwise it also replaces the process-wide default locale list.
            if (currentLocale.getLanguage().equalsIgnoreCase(appLanguage)) {
                return context;
            }
            config.setLocale(targetLocale);
            LocaleList localeList = new LocaleList(targetLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.setLocale(targetLocale);
        }

        context = context.createConfigurationContext(config);
        return new ContextWrapper(context);
    }

    /**
     * 获取当前应用语言
     */
    public static String getAppLanguage() {
        if (!TextUtils.isEmpty(cachedLanguage)) {
            return cachedLanguage;
        }

        // A saved preference wins over the device language. A saved code found in
        // PrivacyLanguageConfig's cached list becomes "en", and "en" is what gets cached while the
        // preference keeps the original code.
        PreferenceStore prefs = PreferenceStore.getPreferences("selnenor_app_settings");
        String savedLanguage = prefs.getString("app_language", "");

        if (!TextUtils.isEmpty(savedLanguage)) {
            String language = savedLanguage;

            if (language != null) {
                // Languages in this list fall back to English
                List<String> excludedLanguages = PrivacyLanguageConfig.getInstance().getCachedLanguages();
                if (excludedLanguages != null && excludedLanguages.contains(language)) {
                    language = "en";
                }
            }

            cachedLanguage = language;
            return language;
        }

        // Fall back to system language
        String systemLanguage = getSystemLanguage();

        // Check if system language is in our supported list
        List<LanguageEntry> entries = getLanguageEntries();
        // A device language of "fr" matches no entry and ends as "en"; "ja" matches and caches the
        // entry's code.
        for (LanguageEntry entry : entries) {
            if (entry.locale.getLanguage().equalsIgnoreCase(systemLanguage)) {
                cachedLanguage = entry.locale.getLanguage();
                return cachedLanguage;
            }
        }

        // Default to English if system language is not supported
        cachedLanguage = "en";
        return cachedLanguage;
    }

    public static String getLanguageName() {
        String lang = getAppLanguage();
        for (LanguageEntry entry : getLanguageEntries()) {
            if (entry.locale.getLanguage().equalsIgnoreCase(lang)) {
                return entry.name;
            }
        }
        return "";
    }

    public static Locale getLocale() {
        String lang = getAppLanguage();
        for (LanguageEntry entry : getLanguageEntries()) {
            if (entry.locale.getLanguage().equalsIgnoreCase(lang)) {
                return entry.locale;
            }
        }
        // en_US when the app language has no entry.
        return new Locale("en", "US");
    }

    public static List<LanguageEntry> getLanguageEntries() {
        List<LanguageEntry> entries = new ArrayList<>();
        // LANGUAGE_CODES drives the loop and the three lists are read at the same index, so they
        // must keep equal length and order; index 1 gives "日本語" with ja_JP. A new list is built
        // per call.
        for (int i = 0; i < LANGUAGE_CODES.size(); i++) {
            String code = LANGUAGE_CODES.get(i);
            String name = LANGUAGE_NAMES.get(i);
            String country = COUNTRY_CODES.get(i);
            entries.add(new LanguageEntry(name, new Locale(code, country)));
        }
        return entries;
    }

    public static String getSystemLanguage() {
        // Reads the system resources, not an app context, so this stays the device setting after
        // applyLocale.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())
                .get(0).getLanguage().toLowerCase();
    }

    /**
     * 当前支持的语言名称
     */
    public static final List<String> LANGUAGE_NAMES = Arrays.asList(
            "English", "日本語"
    );

    public static final List<String> LANGUAGE_CODES = Arrays.asList(
            "en", "ja"
    );

    public static final List<String> COUNTRY_CODES = Arrays.asList(
            "US", "JP"
    );

    public static boolean setAppLanguage(String language) {
        // Returns false without saving for empty input, the current code, or a code with no entry;
        // the first check is case-sensitive, the entry check ignores case.
        if (TextUtils.isEmpty(language) || language.equals(getAppLanguage())) {
            return false;
        }

        // 验证语言代码是否有效
        List<LanguageEntry> entries = getLanguageEntries();
        boolean isValid = false;
        for (LanguageEntry entry : entries) {
            if (entry.locale.getLanguage().equalsIgnoreCase(language)) {
                isValid = true;
                break;
            }
        }

        if (!isValid) {
            return false;
        }

        // No Context is touched here; contexts already built keep their configuration.
        cachedLanguage = language;
        PreferenceStore prefs = PreferenceStore.getPreferences("selnenor_app_settings");
        prefs.putString("app_language", language);
        return true;
    }

    public static class LanguageEntry {
        public String name;
        public Locale locale;

        public LanguageEntry(String name, Locale locale) {
            this.name = name;
            this.locale = locale;
        }
    }
}
