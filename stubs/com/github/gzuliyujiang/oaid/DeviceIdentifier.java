// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceIdentifier: register fetches
// the stand-in OAID (see DeviceID); the IMEI is "", as for every app since Android 10.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {
    public static void register(Application application) {
        DeviceID.fetch(application);
    }

    public static String getIMEI(Context context) {
        return "";
    }
}
