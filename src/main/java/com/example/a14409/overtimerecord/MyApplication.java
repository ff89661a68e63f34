package com.example.a14409.overtimerecord;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the code that has none at hand (databases, preferences).
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
