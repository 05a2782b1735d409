// Stand-in for AndroidAutoSize (me.jessyan.autosize), written from the callers in this tree.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Scales the density of a Resources so that the screen width equals the design width in dp
 * given by the application's "design_width_in_dp" meta-data. Without that meta-data the system
 * density is kept.
 */
public final class AutoSizeCompat {
    private static Integer sDesignWidthInDp;
    private static float sSystemDensity;
    private static float sSystemScaledDensity;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidthInDp();
        if (resources == null || designWidth <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (sSystemDensity == 0f) {
            sSystemDensity = metrics.density;
            sSystemScaledDensity = metrics.scaledDensity;
        }
        float density = (float) metrics.widthPixels / designWidth;
        if (density <= 0f) return;
        float fontRatio = sSystemDensity == 0f ? 1f : sSystemScaledDensity / sSystemDensity;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontRatio;
    }

    private static synchronized int designWidthInDp() {
        if (sDesignWidthInDp == null) {
            int width = 0;
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    ApplicationInfo info = app.getPackageManager()
                            .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle meta = info.metaData;
                    if (meta != null) width = meta.getInt("design_width_in_dp", 0);
                }
            } catch (Exception ignored) {
                // No application yet: no design width.
            }
            if (width <= 0) return 0;
            sDesignWidthInDp = width;
        }
        return sDesignWidthInDp;
    }
}
