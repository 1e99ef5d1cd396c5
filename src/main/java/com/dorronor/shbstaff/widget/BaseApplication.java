/*
 * Keeps application-wide state: a cookie store that OkHttp clients can share, and a static handle
 * on the running application. onCreate sets that handle and initialises Hawk, so Hawk.get and
 * Hawk.put calls made afterwards find their storage ready.
 */
package com.dorronor.shbstaff.widget;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class BaseApplication extends Application {

    /**
     * Keeps the cookies that each host set last and sends them back to it.
     */
    public static final CookieJar cookieJar = new CookieJar() {
        private final Map<String, List<Cookie>> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            // This replaces the host's cookies rather than merging them, so a response that sets
            // one cookie drops the others kept for that host. The key is the host alone, with no
            // port or path.
            cookies.put(url.host(), list);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = cookies.get(url.host());
            // A host that never set cookies gets an empty list, never null.
            return list != null ? list : Collections.emptyList();
        }
    };

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }
}
