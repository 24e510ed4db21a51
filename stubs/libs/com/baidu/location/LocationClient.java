// Stand-in for the Baidu location SDK (com.baidu.location), a device/service SDK not available here. The location
// comes from a setting on this machine, the system property modao.location = "lat,lng,city,district,street"
// (e.g. "41.80,123.43,沈阳市,和平区,南京北街"). start() posts one report to the main looper: each registered
// listener gets that location, or a BDLocation whose getLocType() is TypeServerError when the property is not set.
// stop() before the report drops it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = read();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private static BDLocation read() {
        String setting = System.getProperty("modao.location");
        if (setting == null || setting.trim().isEmpty()) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null, null);
        }
        String[] p = setting.split(",", 5);
        return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                p[2].trim(), p[3].trim(), p[4].trim());
    }
}
