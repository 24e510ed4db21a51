/*
 * Owns one Baidu LocationClient, applies a cached default option in the constructor, and lets
 * callers add or remove listeners, swap the option and start or stop locating. start and stop
 * check isStarted first, so calling either one twice in a row does nothing extra.
 */
package com.hx.modao.util.baidu;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Thin wrapper over the Baidu LocationClient.
 */
public class LocationService {
    private LocationClient mClient;
    private LocationClientOption mDefaultOption;

    public LocationService(Context context) {
        mClient = new LocationClient(context);
        mClient.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDLocationListener listener) {
        mClient.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        mClient.unRegisterLocationListener(listener);
    }

    /**
     * Replaces the option on the client; the cached default is unchanged, so
     * getDefaultLocationClientOption still returns it.
     */
    public void setLocationOption(LocationClientOption option) {
        mClient.setLocOption(option);
    }

    /**
     * High accuracy, bd09ll coordinates, one fix, with the address.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // The default option is built once, and the same instance is returned afterwards.
        if (mDefaultOption == null) {
            mDefaultOption = new LocationClientOption();
            mDefaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mDefaultOption.setCoorType("bd09ll");
            mDefaultOption.setScanSpan(0);
            mDefaultOption.setIsNeedAddress(true);
            mDefaultOption.setOpenGps(true);
        }
        return mDefaultOption;
    }

    /**
     * The option in use.
     */
    public LocationClientOption getOption() {
        // After setLocationOption this returns the caller's option rather than the default.
        return mClient.getLocOption();
    }

    public void start() {
        if (!mClient.isStarted()) {
            mClient.start();
        }
    }

    public void stop() {
        if (mClient.isStarted()) {
            mClient.stop();
        }
    }
}
