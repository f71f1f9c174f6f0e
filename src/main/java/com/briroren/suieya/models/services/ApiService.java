/*
 * Builds one shared OkHttpClient and turns Retrofit service interfaces into callable proxies that
 * run over it. getInstance creates the single instance, and its constructor builds the client
 * once. Every create call then makes a fresh Retrofit with Gson conversion and RxJava2 call
 * adapters on that same client. The client carries a 10 MiB disk cache, persistent cookies, a
 * cache-rewriting interceptor on both the application and network layers, and optional body
 * logging.
 */
package com.briroren.suieya.models.services;

import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.briroren.suieya.app.App;
import com.briroren.suieya.app.Constants;
import com.briroren.suieya.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {

    /**
     * Static and built only while null, so every ApiService instance shares the client made by the
     * first one.
     */
    private static OkHttpClient mOkHttpClient;

    private static ApiService mApiService;

    private static final String TAG = "ApiService";

    /**
     * 不使用缓存时的Cache-Control设置
     */
    public static final String CACHE_CONTROL_NETWORK = "max-age=0";

    /**
     * 有网络的时候的缓存有效时间
     */
    public static final String CACHE_CONTROL_AGE = "Cache-Control: public, max-age=" + 360;

    /**
     * 无网络时缓存的过期时间(两天)
     */
    public static final int CACHE_STALE_LONG = 60 * 60 * 48;

    /**
     * 只查询缓存的Cache-Control设置
     */
    public static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_LONG;

    public ApiService() {
        initSetting();
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each building an instance.
     */
    public static ApiService getInstance() {
        if (mApiService == null) {
            synchronized (ApiService.class) {
                if (mApiService == null) {
                    mApiService = new ApiService();
                }
            }
        }
        return mApiService;
    }


    /**
     * Registered as both an application and a network interceptor, so it runs once around the
     * whole call and again around the actual network exchange.
     */
    private Interceptor mRewriteCacheControlInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();

            // When offline, the request is forced to the cache, so OkHttp answers from disk, or
            // with a 504 if nothing is cached, instead of trying the network.
            if (!SystemUtil.isNetworkConnected()) {

                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }

            Response originalResponse = chain.proceed(request);

            // Connectivity is checked again after the call, so this branch reflects the state when
            // the response arrives.
            if (SystemUtil.isNetworkConnected()) {

                Log.i(TAG, "isNetworkConnected: ");
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                Log.i(TAG, "noisNetworkConnected: ");
                // When offline, responses are marked usable from cache for up to CACHE_STALE_LONG,
                // which is 60*60*48 = 172800 seconds, or two days.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public,only-if-cached, max-stale=" + CACHE_STALE_LONG)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };
    public <T> T create(final Class<T> service) {

        checkNotNull(service, "service is null");

        // The base address comes from the suieya.api.url system property and falls back to the
        // built-in default. Retrofit rejects a base URL that does not end in a slash.
        final String baseUrl = System.getProperty("suieya.api.url", "http://backend.example/app/");


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(service);
    }

    /**
     * Same as create(service), but against a base URL given by the caller, which must not be null.
     */
    public <T> T create(final Class<T> service, String baseUrl) {

        checkNotNull(service, "service is null");

        checkNotNull(baseUrl, "baseUrl is null");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(service);
    }

    /**
     * Returns the reference unchanged so the check can be used inline; null throws
     * NullPointerException with the given message.
     */
    private <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }

    private void initSetting() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // Body logging is on only when Android reports DEBUG logging enabled for the ApiService
        // tag; otherwise nothing is logged.
        httpLoggingInterceptor.setLevel(Log.isLoggable(TAG, Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Only the first initSetting call builds the client. Later instances reuse it, and the
        // logging interceptor made above is then discarded.
        if (mOkHttpClient == null) {

            // 10 * 1024 * 1024 = 10485760 bytes of response cache under Constants.PATH_CACHE.
            Cache cache = new Cache(new File(Constants.PATH_CACHE), 10 * 1024 * 1024);
            SharedPrefsCookiePersistor sharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(App.getInstance());
            List<Cookie> allCooki = sharedPrefsCookiePersistor.loadAll();
            // Logs the name of each stored cookie at startup; cookie values are not logged.
            for (int i = 0; i < allCooki.size(); i++) {
                Cookie cookie1 = allCooki.get(i);
                Log.d(TAG, "createOkHttpClient: 1810=" +
                        cookie1.name());
            }
            // The jar keeps cookies in memory through SetCookieCache and persists them through the
            // same persistor read above.
            PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), sharedPrefsCookiePersistor);
            // Retries on connection failure, with 15 seconds to connect and 10 seconds per read.
            mOkHttpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .cookieJar(cookieJar)
                    .addInterceptor(mRewriteCacheControlInterceptor)
                    .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }

    }
}
