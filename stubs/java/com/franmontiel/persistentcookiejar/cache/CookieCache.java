package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import okhttp3.Cookie;

/** Stand-in (see PersistentCookieJar): the in-memory cookies; iteration may remove. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing one with the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);
}
