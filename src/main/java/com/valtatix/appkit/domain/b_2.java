package com.valtatix.appkit.domain;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class b_2 {

    public static final Preferences.Key a;

    static {
        // This is created once during class initialisation, so every caller shares the same
        // "session_key" key.
        a = PreferencesKeys.stringKey("session_key");
    }

    public static final Preferences.Key a() {
        return a;
    }
}
