/*
 * Defines one DataStore string preferences key, named session_key. It is built once when the class
 * loads and returned by getSessionKey.
 */
package com.valtatix.appkit.domain;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class SessionKeys {

    public static final Preferences.Key SESSION_KEY;

    static {
        SESSION_KEY = PreferencesKeys.stringKey("session_key");
    }

    public static final Preferences.Key getSessionKey() {
        return SESSION_KEY;
    }
}
