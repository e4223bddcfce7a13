/*
 * Reads a semicolon-separated string of privacy languages from preferences once and caches the
 * resulting list in the singleton.
 */
package com.selnenor.pulse.core.config;

import java.util.ArrayList;
import java.util.List;

import app.util2.PrefsUtils;

public class PrivacyLanguageConfig {
    private static volatile PrivacyLanguageConfig instance;
    private List cachedLanguages;
    private String storageKey = "sp_privacy_language_key";

    public static PrivacyLanguageConfig getInstance() {
        if (instance == null) {
            synchronized (PrivacyLanguageConfig.class) {
                if (instance == null) {
                    instance = new PrivacyLanguageConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Loads on the first call and returns the same list afterwards, so later changes to the stored
     * preference are not seen.
     */
    public List getCachedLanguages() {
        if (cachedLanguages == null) {
            cachedLanguages = loadLanguages();
        }
        return cachedLanguages;
    }

    private List loadLanguages() {
        String jsonString = PrefsUtils.getString2(storageKey, "");
        // A missing or empty stored value yields an empty list, which is cached like any other
        // result.
        if (jsonString == null || jsonString.isEmpty()) {
            return new ArrayList<>();
        }

        List list = new ArrayList<>();
        String separator = ";";
        // Example: "en;;fr;" splits into en, an empty part and fr (trailing empties are dropped by
        // split); the loop skips the empty part, giving [en, fr].
        String[] parts = jsonString.split(separator);

        for (int i = 0; i < parts.length; i++) {
            String text = parts[i];
            if (!text.isEmpty()) {
                list.add(text);
            }
        }
        return list;
    }
}
