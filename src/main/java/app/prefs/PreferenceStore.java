package app.prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one Preferences per preferences file name; the same name always gives the same
 * instance.
 */
public abstract class PreferenceStore {

    private static final Map<String, Preferences> stores = new HashMap<>();

    public static synchronized Preferences get(String name) {
        Preferences preferences = stores.get(name);
        if (preferences == null) {
            preferences = new Preferences(name);
            stores.put(name, preferences);
        }
        return preferences;
    }
}
