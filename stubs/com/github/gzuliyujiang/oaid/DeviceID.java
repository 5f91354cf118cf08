// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceID (no registry serves the
// library). No phone maker's OAID service exists here: the stand-in device's OAID is a random id
// made once per install and kept in the app's preferences. Nothing leaves the machine.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceID {
    private static String sOAID = "";

    /** The OAID fetched so far ("" before DeviceIdentifier.register or getOAID(Context, IGetter)). */
    public static String getOAID() {
        return sOAID;
    }

    public static void getOAID(Context context, IGetter getter) {
        try {
            getter.onOAIDGetComplete(fetch(context));
        } catch (RuntimeException e) {
            getter.onOAIDGetError(e);
        }
    }

    static synchronized String fetch(Context context) {
        SharedPreferences sp = context.getSharedPreferences("oaid_stand_in", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        sOAID = oaid;
        return oaid;
    }
}
