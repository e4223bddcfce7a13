// Stand-in for PersistentCookieJar (not served): an okhttp CookieJar over a cache and a persistor. Session
// cookies live in the cache only; persistent ones are also saved; expired ones are dropped on load.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The library's jar implements ClearableCookieJar, with clear() and clearSession(); this stub
 * implements only okhttp's CookieJar, so neither method is available.
 */
public class PersistentCookieJar implements CookieJar {
    private final CookieCache cache;
    private final CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> keep = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.persistent()) {
                keep.add(c);
            }
        }
        persistor.saveAll(keep);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : cache) {
            if (c.expiresAt() < now) {
                expired.add(c);
            } else if (c.matches(url)) {
                valid.add(c);
            }
        }
        if (!expired.isEmpty()) {
            persistor.removeAll(expired);
            List<Cookie> alive = new ArrayList<>();
            for (Cookie c : cache) {
                if (!expired.contains(c)) {
                    alive.add(c);
                }
            }
            cache.clear();
            cache.addAll(alive);
        }
        return valid;
    }
}
