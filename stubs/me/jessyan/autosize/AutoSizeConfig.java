// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (no registry serves the
// library): the global design size, read from the manifest's meta-data design_width_in_dp /
// design_height_in_dp (360 x 640 when absent), and the external adapt manager.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.external.ExternalAdaptManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    int designSizeInDp(Context context, boolean baseOnWidth) {
        // Read on first use. Unlike the library, which rejects a missing design_width_in_dp,
        // absent values silently fall back to the defaults.
        if (mDesignWidthInDp == 0) {
            Bundle meta = null;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                meta = info.metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            mDesignWidthInDp = meta == null ? 360 : meta.getInt("design_width_in_dp", 360);
            mDesignHeightInDp = meta == null ? 640 : meta.getInt("design_height_in_dp", 640);
        }
        return baseOnWidth ? mDesignWidthInDp : mDesignHeightInDp;
    }
}
