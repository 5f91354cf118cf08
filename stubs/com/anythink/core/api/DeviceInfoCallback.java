// Stand-in for TopOn's com.anythink.core.api.DeviceInfoCallback (answer of ATSDK.testModeDeviceInfo).
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
