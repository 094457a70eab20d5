package com.calnetor.iia.module_common.manager.handshake_v2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 后台下载安装包：交给系统下载管理器，在通知栏显示进度，下载完成后点通知安装。
 */
public class DownloadApk {

    /**
     * 下载 url 到公共下载目录的 fileName.apk；返回下载任务号，无法下载时为 -1。
     */
    public static long download(Context context, String url, String title, String fileName) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || url == null) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        return manager.enqueue(request);
    }
}
