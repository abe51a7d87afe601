package com.calrotec.mobileclient;

import android.app.Application;
import android.content.Context;

/**
 * Application class of the app. It hands itself to AppData and keeps the application context for
 * the classes that need one outside an activity.
 */
public class SpoxApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppData.setApp(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
