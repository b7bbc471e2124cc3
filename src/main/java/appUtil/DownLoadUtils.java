/*
 * Asks the package manager whether the platform's downloads provider is enabled, and opens that
 * package's app-details settings page so the user can turn it on. One shared instance holds the
 * context used for both.
 */
package appUtil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Whether the system download manager is enabled, and its settings screen when it is not.
 */
public class DownLoadUtils {
    private static final String DOWNLOAD_MANAGER = "com.android.providers.downloads";
    private static DownLoadUtils instance;
    private final Context context;

    private DownLoadUtils(Context context) {
        this.context = context;
    }

    public static synchronized DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so the singleton never holds on
            // to an activity.
            instance = new DownLoadUtils(context.getApplicationContext());
        }
        return instance;
    }

    public boolean canDownload() {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER);
            // Default and enabled states count as usable; every disabled state, including
            // disabled-until-used, does not.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // The package manager throws this when no package has that name, so a device without
            // the provider reports false.
            return false;
        }
    }

    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOAD_MANAGER));
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
