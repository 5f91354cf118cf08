// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (no registry serves the library):
// converts an activity's density for real, so that the screen's width (or height) spans the
// design size in dp; the font scale the user chose is kept.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        // Always by width here; the library picks width or height from AutoSizeConfig's
        // isBaseOnWidth setting.
        autoConvertDensity(activity, AutoSizeConfig.getInstance().designSizeInDp(activity, true), true);
    }

    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo info) {
        float size = info.getSizeInDp() > 0 ? info.getSizeInDp()
                : AutoSizeConfig.getInstance().designSizeInDp(activity, info.isBaseOnWidth());
        autoConvertDensity(activity, size, info.isBaseOnWidth());
    }

    private static void autoConvertDensity(Activity activity, float sizeInDp, boolean baseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screen = baseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = screen / sizeInDp;
        float scaledDensity = density * (system.scaledDensity / system.density);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        for (DisplayMetrics m : new DisplayMetrics[]{metrics, activity.getApplication().getResources().getDisplayMetrics()}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = densityDpi;
        }
    }
}
