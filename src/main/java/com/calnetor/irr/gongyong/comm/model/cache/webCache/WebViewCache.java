/*
 * Keeps a disk cache of web resources for a WebView in a WebViewCache folder under the app cache
 * directory, with one subfolder per resource type. loadFromNet downloads a URL into a file whose
 * name is derived from the URL. loadFromCache hands that file back as a WebResourceResponse
 * carrying CORS headers for the app's base origin. An exclusive file lock held while writing lets
 * readers skip files that are still downloading, and cleanupCache deletes cached files older than
 * an hour. The single enum instance takes its context from BaseApp when the enum is first used.
 */
package com.calnetor.irr.gongyong.comm.model.cache.webCache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.Config;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.Map;

public enum  WebViewCache {
    INSTANCE(BaseApp.getInstance());

    private static final String TAG = "WebViewCache";

    /**
     * Time units in milliseconds, matching System.currentTimeMillis and File.lastModified.
     */
    private static final long SEC = 1000;
    private static final long MIN = 60 * SEC;
    private static final long HOUR = 60 * MIN;
    private static final long DAY = 24 * HOUR;

    /**
     * Absolute path of the cache root, for example "<app cache>/WebViewCache"; each CacheType
     * keeps its files in a subfolder named after its cache name.
     */
    private String mCacheDir;
    private Context mContext = null;

    WebViewCache(Context context) {
        mContext = context;
        mCacheDir = getCacheDir();
    }

    /**
     * Walks the type subfolders one level below the cache root and deletes files with a cache
     * extension whose last modification is more than an hour old; files directly in the root and
     * folders deeper down are left alone.
     */
    public void cleanupCache() {
        FileFilter filter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The listed paths are absolute, so only the entry whose path contains the cache
                // root, the WebViewCache folder itself, passes the filter.
                return pathname.getPath().contains(mCacheDir);
            }
        };
        File[] files = mContext.getCacheDir().listFiles(filter);
        if (files != null && files.length > 0) {
            File cacheDir = files[0];
            if (cacheDir != null && cacheDir.isDirectory()) {
                files = cacheDir.listFiles();
                // Read once so every file in this pass is judged against the same instant.
                long curSystemTime = System.currentTimeMillis();
                for (File file : files) {
                    if (file.isDirectory()) {
                        File[] subFiles = file.listFiles();
                        if (subFiles != null && subFiles.length > 0) {
                            for (File subFile : subFiles) {
                                if (isCacheFile(subFile.getName())) {
                                    boolean isExpired =
                                            isFileExpired(subFile.lastModified(), getExpireTimeFromConfig(), curSystemTime);
                                    if (isExpired) {
                                        subFile.delete();
                                        DYLog.d(TAG, "delate files: " + subFile.getPath());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocking network and disk I/O, run by the manager on a background thread.
     */
    public void loadFromNet(final String url, CacheType cacheType) {
        DYLog.d(TAG, "loadFromNet.url: " + url);
        String filename = getFileName(url, cacheType);
        if (checkCacheFileExists(url, cacheType)) {
            DYLog.d(TAG, "Cache file: " + filename + " is ready!");
        } else {
            File file = new File(mCacheDir + "/" + cacheType.getCachName(), filename);
            if (file.exists()) {
                DYLog.d(TAG, "Cache file exists!");
            } else {
                File dir = new File(mCacheDir, cacheType.getCachName());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try {
                    downloadAndStore(file, url);
                } catch (Exception e) {
                    // Removes a partial or empty file so that checkCacheFileExists does not later
                    // report it as a complete entry.
                    file.delete();
                    DYLog.e(TAG, "Error reading url over network: " + url);
                }
            }
        }
    }

    public WebResourceResponse loadFromCache(String url, CacheType cacheType) {
        DYLog.d(TAG, "loadFromCache.url: " + url);
        WebResourceResponse response = doLoadFromCache(url, cacheType);
        return response;
    }

    /**
     * Streams the URL body into the file while holding an exclusive lock, so isFileLocked reports
     * the file as busy to readers during the copy.
     */
    private void downloadAndStore(File file, String url) throws IOException {
        DYLog.d(TAG, "downloadAndStore.url: " + url);
        URL url1 = new URL(url);;
        URLConnection urlConnection = url1.openConnection();
        InputStream is = urlConnection.getInputStream();
        try {
            DYLog.d(TAG, "Create cache file path: " + file.getPath());
            // Opening with append set to false truncates any earlier content before the new body
            // is written.
            FileOutputStream fos = new FileOutputStream(file, false);
            try {
                FileChannel channel = fos.getChannel();
                // lock() blocks until no other holder has a lock on this file.
                FileLock lock = channel.lock();
                if (lock != null) {
                    int ret;
                    byte[] buffer = new byte[1024];
                    while((ret = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, ret);
                    }
                    // Release happens only after the full copy; if a read or write throws, closing
                    // fos in the finally block frees the lock.
                    lock.release();
                } else {
                    DYLog.e(TAG, "File is locked by other thread!");
                }
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }
    }

    /**
     * Returns null when the file is missing, is being written or cannot be opened, so the caller
     * falls back to the network.
     */
    private WebResourceResponse doLoadFromCache(String url, CacheType cacheType) {
        WebResourceResponse dataResponse = null;
        String filename = getFileName(url, cacheType);
        DYLog.d(TAG, "doLoadFromCache.filename: " + filename);
        // isFileLocked also returns true for a missing file, so this branch covers the plain
        // cache-miss case too.
        if (isFileLocked(filename, cacheType)) {
            DYLog.d(TAG, "File: " + filename + "is locked!");
        } else {
            File crtFile = null;
            try {
                crtFile = new File(mCacheDir + "/" + cacheType.getCachName(), filename);
                DYLog.d(TAG, "Read cache file path: " + crtFile.getPath());
                FileInputStream fis = new FileInputStream(crtFile);
                if (fis != null) {
                    Map<String, String> headers = new HashMap<>();
                    // CORS headers let pages from the app's base origin read this response,
                    // including requests sent with credentials.
                    headers.put("Access-Control-Allow-Origin", getOrigin());
                    headers.put("Access-Control-Allow-Credentials", "true");
                    // The open stream is not closed here; the response takes it over as its body.
                    dataResponse = new WebResourceResponse(cacheType.getMimeType(), cacheType.getEncoding(), fis);
                    // setResponseHeaders exists only from API 21; on older versions the contents
                    // are logged, the stream is closed and null is returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dataResponse.setResponseHeaders(headers);
                    } else {
                        DYLog.e(TAG, "Current SDK version is lower than L!");
                        dumpFileContent(fis);
                        fis.close();
                        dataResponse = null;
                    }
                }
            } catch (IOException e) {
                DYLog.e(TAG, "File is not exist!");
                dataResponse = null;
            }
        }
        return dataResponse;
    }

    /**
     * Detects a writer by trying a non-blocking exclusive lock; returns false only when the file
     * exists and the lock is obtained.
     */
    private boolean isFileLocked(String filename, CacheType cacheType) {
        boolean bLocked = true;
        try {
            File file = new File(mCacheDir + "/" + cacheType.getCachName(), filename);
            if (!file.exists()) {
                return bLocked;
            }
            // Append mode opens the file for writing without truncating the cached content.
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                FileChannel channel = fos.getChannel();
                FileLock lock = channel.tryLock();
                if (lock != null) {
                    bLocked = false;
                    lock.release();
                }
            } catch (OverlappingFileLockException e) {
                DYLog.d(TAG, "File is locked in this process!");
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            DYLog.e(TAG, "File is no exist!");
        }
        return bLocked;
    }

    private String getCacheDir() {
        String cacheDir = this.mContext.getCacheDir().getPath();
        return cacheDir + "/WebViewCache";
    }

    /**
     * Each constant supplies the folder name and extension, the MIME type, the encoding and an
     * optional fixed file name.
     */
    public enum  CacheType {
        JSON("json", "text/json", "utf-8", ""),
        JS("js", "text/js", "utf-8", ""),
        CSS("css", "text/css", "utf-8", ""),
        HTML("html", "text/html", "utf-8", ""),
        /**
         * Shares the "html" folder with HTML but has a fixed file name, so every URL of this type
         * reads and writes the same file.
         */
        HTML_SINGLE_FILE("html", "text/html", "utf-8", "WebViewSingleHtmlFile");

        private CacheType(String name, String mimeType, String encoding, String fileName) {
            mCachName = name;
            mFileName = fileName;
            mMimeType = mimeType;
            mEncoding = encoding;
        }

        private String mCachName = "";
        private String mFileName = "";
        public String mMimeType = "";
        public String mEncoding = "";

        public String getCachName() {
            return mCachName;
        }
        public String getFileName() {
            return mFileName;
        }
        public String getMimeType() { return  mMimeType; }
        public String getEncoding() { return  mEncoding; }
    }

    /**
     * Returns false for a null or empty URL or a null type.
     */
    public boolean checkCacheFileExists(String url, CacheType cacheType) {
        if (url == null || url.isEmpty() || cacheType == null) {
            return false;
        }
        File file = new File(mCacheDir + "/" + cacheType.getCachName(), getFileName(url, cacheType));
        if (file.exists()) {
            return true;
        }
        return  false;
    }

    /**
     * A type with a non-empty fixed name ignores the URL; otherwise the name is built from the
     * URL.
     */
    private String getFileName(String url, CacheType cacheType) {
        if (url == null || url.isEmpty() || cacheType == null) {
            return null;
        }
        if (cacheType.getFileName() != null && !cacheType.getFileName().isEmpty()) {
            return cacheType.getFileName();
        }
        return generateFilename(url, cacheType);
    }

    private String generateFilename(String url, CacheType cacheType) {
        String filename = null;
        if (url != null && !url.isEmpty() && cacheType != null) {
            filename = url.split("://")[1].replaceAll(File.separator, "_");
            DYLog.d(TAG, "filename: " + filename);
            filename += "." + cacheType.getCachName();
        }
        return filename;
    }

    /**
     * Plain suffix test, so a URL with a query string or fragment after ".js" does not count.
     */
    public boolean isJs(String url) {
        if (url.endsWith("." + CacheType.JS.getCachName())) {
            return true;
        }
        return false;
    }

    public boolean isCss(String url) {
        if (url.endsWith("." + CacheType.CSS.getCachName())) {
            return true;
        }
        return false;
    }

    private boolean isHtmlFile(String filename) {
        return filename.endsWith(".html");
    }

    private boolean isJsonFile(String filename) {
        return filename.endsWith(".json");
    }

    private boolean isJsFile(String filename) {
        return filename.endsWith(".js");
    }

    private boolean isCssFile(String filename) {
        return filename.endsWith(".css");
    }

    /**
     * Files with any other extension are never removed by cleanupCache.
     */
    private boolean isCacheFile(String filename) {
        return isHtmlFile(filename) || isJsonFile(filename) || isJsFile(filename) || isCssFile(filename);
    }

    /**
     * True once current passes time + expire; with the one-hour expiry, a file modified at 10,000
     * ms expires once current is past 3,610,000 ms.
     */
    private boolean isFileExpired(long time, long expire, long current) {
        return time + expire < current;
    }

    private long getExpireTimeFromConfig() {
        return HOUR;
    }

    /**
     * Used only for logging on pre-API 21 devices; it reads the stream to its end, so the stream
     * can no longer be served afterward.
     */
    private void dumpFileContent(FileInputStream fis) throws IOException {
        Log.d(TAG, "Cache file size is: " + fis.available());
        int ret;
        byte[] buffer = new byte[1024];
        while ((ret = fis.read(buffer)) >= 0) {
            DYLog.d(TAG, "ret: " + ret + ", buffer: [" + new String(buffer, 0, ret) + "]");
        }
    }

    private String getOrigin() {
        String url = Config.INSTANCE.getAppBaseUrl();
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
