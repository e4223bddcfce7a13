// Stand-in for PersistentCookieJar (not served): keeps persistent cookies in SharedPreferences, one entry per
// cookie, stored as its Set-Cookie text with its URL.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String k = e.getKey();
            int bar = k.lastIndexOf('|');
            HttpUrl url = bar > 0 ? HttpUrl.parse(k.substring(0, bar)) : null;
            Cookie c = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor ed = prefs.edit();
        for (Cookie c : cookies) {
            // The library stores each cookie Java-serialized and hex-encoded; this stub stores
            // okhttp's Cookie.toString() text, which loadAll re-parses against the URL rebuilt
            // from the key.
            ed.putString(key(c), c.toString());
        }
        ed.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor ed = prefs.edit();
        for (Cookie c : cookies) {
            ed.remove(key(c));
        }
        ed.apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }
}
