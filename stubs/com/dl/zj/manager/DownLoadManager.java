/* Stand-in for the promo SDK's downloader (an outside ad service): hands the download to the system's DownloadManager. */
package com.dl.zj.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class DownLoadManager {
    private final Context context;

    private DownLoadManager(Context context) {
        this.context = context;
    }

    public static DownLoadManager getInstance(Context context) {
        return new DownLoadManager(context.getApplicationContext());
    }

    public void startDownLoad(String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
    }
}
