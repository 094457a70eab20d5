/*
 * Downloads a file over HTTP into a cache folder on an AsyncTask worker thread and hands its bytes
 * to a listener on the main thread. execute takes a URL and a file name, and the name maps to two
 * cache files: one written while downloading and one for the finished copy. A finished file
 * already in the cache is read back with no network call. Otherwise the body is streamed to the
 * loading file, copied to the finished name and read from there; failures, non-200 responses and
 * cancellation give a null result.
 */
package com.calnetor.pdf.cache;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileTask extends AsyncTask<String, Integer, byte[]> {

    /**
     * When true, requests carry an Accept header and, if a token exists, the user's SSO token as a
     * cookie.
     */
    private boolean mHasAuth;
    private File mParentFile;
    private IDownLoadListener mIDownLoadListener;
    private final String TAG = "DownloadFileTask";

    public DownloadFileTask(File cacheParentFile, IDownLoadListener listener) {
        this(true, cacheParentFile, listener);
    }

    /**
     *
     * @param isAuth 是否需要带上鉴权信息请求下载文件
     * @param cacheParentFile 缓存文件夹
     * @param listener 用于通知下载进度监听器
     */
    public DownloadFileTask(boolean isAuth, File cacheParentFile, IDownLoadListener listener) {
        mHasAuth = isAuth;
        mParentFile = cacheParentFile;
        mIDownLoadListener = listener;
        // mkdir creates only the last folder level, and a failure is only logged; writing into the
        // missing folder then throws inside doInBackground, which yields null.
        if(mParentFile != null && !mParentFile.exists()) {
            // 缓存文件夹不存在，则进行缓存文件夹创建
            boolean mkdirSuccess = mParentFile.mkdir();
            LogUtils.i(TAG + "创建文件夹" + (mkdirSuccess ? "成功" : "失败"));
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the main thread; only values[0] is logged, but the whole array is forwarded.
        if(mIDownLoadListener != null) {
            LogUtils.i(TAG + "下载中：" + values[0] + "%");
            mIDownLoadListener.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        // This also runs for a null result, so the listener must handle null. It is not called
        // after cancellation, because AsyncTask then calls onCancelled instead.
        if(mIDownLoadListener != null) {
            LogUtils.i(TAG + "文件二进制解析成功");
            mIDownLoadListener.onPostExecute(bytes);
        }
    }

    @Override
    protected byte[] doInBackground(String... params) {
        // params[0] must be the URL and params[1] the cache file name.
        if(mParentFile == null || params.length < 2) {
            // 缓存文件夹不存在或下载地址和下载后文件名不完整则不返回
            return null;
        }

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(params[0]);
            String fileName = params[1];
            File loadedFile = new File(mParentFile, PdfDiskCache.getMD5LoadedFileName(fileName));
            File loadingFile = new File(mParentFile, PdfDiskCache.getMD5LoadingFileName(fileName));
            // The finished file only appears after a complete copy, so its presence counts as a
            // cache hit.
            if(loadedFile.exists()) {
                // 命中缓存，直接解析返回
                return getFileBytes(loadedFile);
            }

            connection = (HttpURLConnection) url.openConnection();
            setHeader(connection);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            // 如果连接成功
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                LogUtils.i(TAG + "下载文件，网络连接成功~");
                // This returns -1 when the server sends no length, which turns off progress
                // reporting below.
                int fileLength = connection.getContentLength();
                LogUtils.i(TAG + "开始下载, 文件大小：" + fileLength / 1024.0 + " KB");
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(loadingFile);
                byte[] buffer = new byte[4096];
                long total = 0;
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    // 任务被取消则返回 null
                    if(isCancelled()) {
                        inputStream.close();
                        return null;
                    }
                    total += count;
                    // total is a long, so total * 100 does not overflow an int; for example, 2048
                    // of 8192 bytes gives 25.
                    if (fileLength > 0) {
                        //更新下载进度
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    outputStream.write(buffer, 0 , count);
                }
                LogUtils.i(TAG + "文件下载成功：" + loadingFile.getPath());
                // 文件下载完成，将下载中的文件复制为下载好的名称
                copyFile(loadingFile, PdfDiskCache.getMD5LoadedFileName(fileName));
                LogUtils.i(TAG + "文件复制：" + loadedFile.getPath());
                // 返回文件二进制数据
                return getFileBytes(loadedFile);
            }
        } catch (Exception e) {
            // Any exception, including a malformed URL or an IO failure, is logged and ends in
            // null.
            LogUtils.i(TAG + "文件下载失败：" + e);
        }
        finally {
            // Streams are closed here on every exit path, including the early returns for a cache
            // hit or cancellation.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    private void setHeader(HttpURLConnection connection) {
        if(mHasAuth) {
            connection.setDoInput(true);
            connection.setRequestProperty("Accept", "*/*");
            String token = User.INSTANCE.getTokenBean().getAccess_token();
            if(!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("Cookie", "cloud-sso-token=" + token + ";");
            }
        }
    }

    /**
     * 解析文件二进制
     */
    private byte[] getFileBytes(File file) throws Exception {
        // Reads the whole file into memory in 1 KB chunks; both streams close even if reading
        // fails.
        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            LogUtils.i(TAG + "解析bytes：" + file.getPath());
            return bos.toByteArray();
        }
    }

    /**
     * 文件拷贝
     */
    private void copyFile(File loadingFile, String targetFileName) throws Exception {
        File targetFile = new File(mParentFile, targetFileName);
        // A missing source is skipped and no finished file is made, so the caller's next read
        // throws and the download yields null.
        if (loadingFile.exists()) {
            try (FileInputStream fis = new FileInputStream(loadingFile);
                 FileOutputStream fos = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
            } catch (Exception e) {
                // Deletes a partly written target so it is not taken for a cache hit next time.
                targetFile.delete();
                throw e;
            }
        }
    }

    public interface IDownLoadListener {
        /**
         * 显示当前下载进度
         * @param values 下载进度 [0-100]
         */
        void onProgressUpdate(Integer... values);

        /**
         * 文件下载完成后二进制数据
         * @param bytes 文件二进制数据
         */
        void onPostExecute(byte[] bytes);
    }
}
