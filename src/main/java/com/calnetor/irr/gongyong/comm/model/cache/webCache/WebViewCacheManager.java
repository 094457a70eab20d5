/*
 * Decides for each WebView request whether to answer from the disk cache, and on a miss queues a
 * background download so that later requests hit the cache. Pending downloads wait in
 * mPreLoadList, and mLoadingList holds the one in flight. executePreLoad starts the next download
 * only when that list is empty, and each task's completion on the main thread removes it and calls
 * executePreLoad again. Creating the singleton starts an expired-file cleanup whose completion
 * also restarts the queue.
 */
package com.calnetor.irr.gongyong.comm.model.cache.webCache;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.calnetor.baseapp.tools.DYLog;

import java.util.ArrayList;
import java.util.List;

public enum  WebViewCacheManager {
    INSTANCE;

    private static final String TAG = "WebViewCacheManager";

    /**
     * Both lists are changed only inside code synchronized on this instance.
     */
    private List<PreloadTaskBean> mPreLoadList;
    private List<PreloadTaskBean> mLoadingList;
    private WebViewCache mUrlCache;

    class PreloadTaskBean {
        private String mUrl;
        private WebViewCache.CacheType mCacheType;
        PreloadTaskBean(String url, WebViewCache.CacheType cacheType) {
            mUrl = url;
            mCacheType = cacheType;
        }
    }

    WebViewCacheManager() {
        mPreLoadList = new ArrayList<>();
        mLoadingList = new ArrayList<>();
        mUrlCache = WebViewCache.INSTANCE;
        // Cleanup runs asynchronously; since preLoad calls executePreLoad directly, downloads
        // queued in the meantime may start before cleanup finishes.
        cleanupCache();
    }

    /**
     * Returns null below API 21, for a null request, or for URLs that end in neither ".js" nor
     * ".css".
     */
    public WebResourceResponse getJsCssResponseFromCache(WebResourceRequest request) {
        WebResourceResponse dataResponse = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
            String url = request.getUrl().toString();
            if (mUrlCache.isJs(url)) {
                dataResponse = getResponseOrLoad(request, WebViewCache.CacheType.JS);
            } else if (mUrlCache.isCss(url)) {
                dataResponse = getResponseOrLoad(request, WebViewCache.CacheType.CSS);
            }
        }
        return dataResponse;
    }

    public WebResourceResponse getHtmlSingleFileResponseFromCache(WebResourceRequest request) {
        WebResourceResponse dataResponse = null;
        dataResponse = getResponseOrLoad(request, WebViewCache.CacheType.HTML_SINGLE_FILE);
        return dataResponse;
    }

    public WebResourceResponse getHtmlFileResponseFormCache(WebResourceRequest request) {
        WebResourceResponse dataResponse = null;
        dataResponse = getResponseOrLoad(request, WebViewCache.CacheType.HTML);
        return dataResponse;
    }

    public WebResourceResponse getJsonResponseFormCache(WebResourceRequest request) {
        WebResourceResponse dataResponse = null;
        dataResponse = getResponseOrLoad(request, WebViewCache.CacheType.JSON);
        return dataResponse;
    }

    /**
     * Serves only GET requests; a miss returns null so the WebView loads the resource itself,
     * while the same URL is queued for caching.
     */
    private WebResourceResponse getResponseOrLoad(WebResourceRequest request, WebViewCache.CacheType cacheType) {
        WebResourceResponse wrr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
            String requestMethod = request.getMethod();
            if (!"GET".equals(requestMethod)) {
                return wrr;
            }
            String url = request.getUrl().toString();
            if (url != null && !url.isEmpty() && cacheType != null) {
                wrr = mUrlCache.loadFromCache(url, cacheType);
                if (wrr != null) {
                    return wrr;
                }
                // Queued without a duplicate check; loadFromNet skips URLs whose file already
                // exists.
                preLoad(url, cacheType);
            }
        }
        return wrr;
    }

    /**
     * Lets callers warm the cache before a page requests the URL; nothing is queued when the file
     * is already present.
     */
    public void preLoadByUrl(String url, WebViewCache.CacheType cacheType) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (!mUrlCache.checkCacheFileExists(url, cacheType)) {
            preLoad(url, cacheType);
        }
        DYLog.d(TAG, "preLoadByUrl.already.loaded: " + url);
    }

    private synchronized void preLoad(String url, WebViewCache.CacheType cacheType) {
        DYLog.d(TAG, "preLoad.url: " + url);
        mPreLoadList.add(new PreloadTaskBean(url, cacheType));
        executePreLoad();
    }

    // 每次只下载一个任务，下载完成后再取下一个
    private synchronized void executePreLoad(){
        if (!mPreLoadList.isEmpty()) {
            if (mLoadingList.isEmpty()) {
                // The oldest queued task starts first.
                PreloadTaskBean bean = mPreLoadList.remove(0);
                // A task with no URL is dropped without starting another; the queue only moves on
                // at the next call to executePreLoad.
                if (bean == null || TextUtils.isEmpty(bean.mUrl)) {
                    return;
                }
                mLoadingList.add(bean);
                // Runs on the shared thread pool so the download does not block the main thread,
                // while mLoadingList keeps the task as the in-flight marker.
                new PreloadAsyncTask(this.mLoadingList.get(0)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    public void cleanupCache() {
        new CleanupAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private final class CleanupAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... args) {
            mUrlCache.cleanupCache();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Starts any downloads that were queued while cleanup ran.
            executePreLoad();
        }
    }

    private final class PreloadAsyncTask extends AsyncTask<Void, Void, Void> {
        private PreloadTaskBean mBean = null;
        public PreloadAsyncTask(PreloadTaskBean bean) {
            DYLog.d(TAG, "PreloadAsyncTask.url: " + bean.mUrl);
            mBean = bean;
        }

        @Override
        public Void doInBackground(Void... args) {
            mUrlCache.loadFromNet(mBean.mUrl, mBean.mCacheType);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Synchronizes on the manager because preLoad and executePreLoad change the same lists
            // under this lock.
            synchronized (WebViewCacheManager.this) {
                if (!mLoadingList.isEmpty()) {
                    mLoadingList.remove(0);
                }
            }
            // Starts the next queued download, if there is one.
            executePreLoad();
        }
    }
}
