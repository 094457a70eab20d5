package com.calnetor.irr.gongyong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnetor.irr.gongyong.comm.model.DownloadFileTask;

import java.io.File;

/**
 * The shared web pages' client: tells the page owner when to show and hide its wait view, asks it
 * about each link, and downloads PDF links into the cache instead of opening them.
 */
public class CWebViewClient extends WebViewClient {

    protected final Context mContext;
    protected final String mHomeUrl;
    private DownloadFileTask mDownloadTask;

    public CWebViewClient(Context context, String homeUrl) {
        mContext = context;
        mHomeUrl = homeUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        onShowWaitingView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onHideWaitingView();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.toLowerCase().split("\\?")[0].endsWith(".pdf")) {
            download(url);
            return true;
        }
        return onShouldOverrideUrlLoading(view, url);
    }

    /** Whether the owner handles url itself; false lets the web view load it. */
    protected boolean onShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onShowWaitingView() {
    }

    protected void onHideWaitingView() {
    }

    protected void onDownloadPreExecute() {
    }

    protected void onDownloadProgressUpdate(int progress) {
    }

    /** result is null when the download failed. */
    protected void onDownloadComplete(byte[] result, String url) {
    }

    private void download(final String url) {
        cancelDownloadTask();
        onDownloadPreExecute();
        mDownloadTask = new DownloadFileTask(new File(mContext.getCacheDir(), "pdf"), new DownloadFileTask.IDownLoadListener() {
            @Override
            public void onProgressUpdate(Integer... values) {
                onDownloadProgressUpdate(values[0]);
            }

            @Override
            public void onPostExecute(byte[] bytes) {
                onDownloadComplete(bytes, url);
            }
        });
        mDownloadTask.execute(url, url);
    }

    public void cancelDownloadTask() {
        if (mDownloadTask != null) {
            mDownloadTask.cancel(true);
            mDownloadTask = null;
        }
    }
}
