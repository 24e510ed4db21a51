// Stand-in for the Baidu location SDK (com.baidu.location), a device/service SDK not available here: receives the
// locations a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
