package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;
import okhttp3.Cookie;

/** Stand-in (see com.franmontiel.persistentcookiejar.PersistentCookieJar): stored cookies. */
public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    /**
     * The library's interface also declares clear(), which this stub lacks.
     */
    void removeAll(Collection<Cookie> cookies);
}
