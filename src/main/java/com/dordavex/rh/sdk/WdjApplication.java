/*
 * Prepares the WandouGamesApi plugin for the whole process. attachBaseContext calls initPlugin
 * before the base context is attached. onCreate then builds the shared instance, with logging on,
 * and getWandouGamesApi returns it.
 */
package com.dordavex.rh.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;

public class WdjApplication extends Application {
    private static WandouGamesApi wandouGamesApi;

    private static final String SECURITY_KEY = "YOUR_SECURITY_KEY";
    private static final long APP_KEY = 0L;

    /**
     * Returns null until onCreate has run.
     */
    public static WandouGamesApi getWandouGamesApi() {
        return wandouGamesApi;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before super.attachBaseContext, which is earlier than any activity or onCreate
        // code.
        WandouGamesApi.initPlugin(base, APP_KEY, SECURITY_KEY);
        super.attachBaseContext(base);
        Log.i("kk", "aplication attech");
    }

    @Override
    public void onCreate() {
        wandouGamesApi = new WandouGamesApi.Builder(this, APP_KEY,
                SECURITY_KEY).create();
        wandouGamesApi.setLogEnabled(true);
        Log.i("kk", "aplication onCreate");
        super.onCreate();
    }

}
