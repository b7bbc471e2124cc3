/*
 * Enqueues a URL into the public Downloads folder as appName plus ".apk" and keeps its id; a
 * receiver for download-complete broadcasts launches the package installer on the finished file.
 * registerBroadcast must run before the download finishes, and unregisterBroadcast undoes it; both
 * use the application context so the pair matches. The id and the receiver are static and shared
 * by all callers.
 */
package appUtil;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads an update APK through the system download manager and opens the installer when the
 * download completes.
 */
public class DownloadApk {
    /**
     * Only the latest enqueue's id is kept: after two downloadApk calls, only the second one's
     * completion opens the installer.
     */
    private static long downloadId = -1;
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != downloadId) {
                return;
            }
            Uri apk = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(id);
            // The download manager gives no URI for a download that did not succeed, so nothing is
            // launched then.
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // The read grant lets the installer open the content URI it is handed.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    };

    public static void registerBroadcast(Context context) {
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static void unregisterBroadcast(Context context) {
        context.getApplicationContext().unregisterReceiver(receiver);
    }

    public static void downloadApk(Context context, String url, String title, String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
