/*
 * Reads this app's own version name from the package manager, giving an empty string when the
 * package or its name is missing.
 */
package appUtil;

import android.content.Context;
import android.content.pm.PackageManager;

public class MyStatusUtil {

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
