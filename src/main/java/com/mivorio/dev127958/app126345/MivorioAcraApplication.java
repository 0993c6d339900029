package com.mivorio.dev127958.app126345;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; background tasks reach strings and services through it.
 */
public class MivorioAcraApplication extends Application {
    private static MivorioAcraApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate. getAppContext throws NullPointerException if it is called before then.
        instance = this;
    }

    public static MivorioAcraApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
