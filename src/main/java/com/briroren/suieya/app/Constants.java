package com.briroren.suieya.app;

import java.io.File;

/** Values the newer generation shares. */
public class Constants {

    /** OkHttp's response cache (ApiService). */
    public static final String PATH_CACHE = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "NetCache";
}
