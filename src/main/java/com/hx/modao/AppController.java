package com.hx.modao;

import android.app.Application;

import com.hx.modao.util.baidu.LocationService;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: the app-wide context and the one location service.
 */
public class AppController extends Application {
    private static AppController instance;
    public LocationService locationService;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Cleared first, so an application created again in the same process logs each line once.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        locationService = new LocationService(getApplicationContext());
    }
}
