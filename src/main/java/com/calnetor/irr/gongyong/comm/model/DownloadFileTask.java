/*
 * Downloads a file into a cache directory on a background thread and hands its contents back as a
 * byte array. doInBackground takes the URL as the first parameter and a local name as the second;
 * if the finished file for that name already exists, it is read and returned without touching the
 * network. Otherwise the body is streamed into a separate in-progress file, copied to the finished
 * name and read back, with percent progress published per chunk. The listener gets progress and
 * the result through AsyncTask's UI-thread callbacks, with null standing for failure.
 */
package com.calnetor.irr.gongyong.comm.model;

import android.os.AsyncTask;

import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.baseapp.utils.FileCacheUtils;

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
    private final String TAG = "DownloadFileTask";
    private final File mParentFile;
    private final IDownLoadListener mIDownLoadListener;

    public DownloadFileTask(File parentFile, IDownLoadListener iDownLoadListener) {
        super();
        mParentFile = parentFile;
        mIDownLoadListener = iDownLoadListener;
        // mkdir creates only the last directory level, so the parent's own parent must already
        // exist or the log reports failure.
        if (parentFile != null && !parentFile.exists()) {
            boolean result = parentFile.mkdir();
            DYLog.INSTANCE.i("创建文件夹" + (result ? "成功" : "失败"));
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mIDownLoadListener != null) {
            DYLog.INSTANCE.i("下载中：" + values[0] + "%");
            mIDownLoadListener.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        if (mIDownLoadListener != null) {
            DYLog.INSTANCE.i("文件二进制解析成功");
            mIDownLoadListener.onPostExecute(bytes);
        }
    }

    @Override
    protected byte[] doInBackground(String... params) {
        // Both the URL and the local name are required; with fewer parameters or no cache
        // directory the task yields null.
        if (mParentFile == null || params.length < 2) {
            return null;
        }

        URL url;
        String localFileName;
        File localFile;
        File loadingFile;

        try {
            url = new URL(params[0]);
            localFileName = params[1];
            // FileCacheUtils derives both names from the same local name, one for the completed
            // copy and one for the file written while downloading.
            localFile = new File(mParentFile, FileCacheUtils.getMD5LoadedFileName(localFileName));
            loadingFile = new File(mParentFile, FileCacheUtils.getMD5LoadingFileName(localFileName));

            // 文件若存在，直接解析
            if (localFile.exists()) {
                return getFileBytes(localFile);
            }
        } catch (Exception e) {
            return null;
        }

        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are both set, at 5 s.
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(5 * 1000);
            urlConnection.connect();

            DYLog.INSTANCE.i("下载文件，网络连接成功~");

            // Any status other than 200 ends the task with null before anything is written.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }

            // -1 when the server sends no length; the progress guard below then skips publishing.
            int fileLength = urlConnection.getContentLength();
            DYLog.INSTANCE.i("开始下载, 文件大小：" + ((double) fileLength / 1024) + " KB");

            inputStream = urlConnection.getInputStream();
            outputStream = new FileOutputStream(loadingFile);

            byte data[] = new byte[1024 * 4];
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                // Checked once per 4 KB chunk, so cancellation stops the loop within one read.
                if (isCancelled()) {
                    inputStream.close();
                    return null;
                }
                total += count;
                // total is a long, so total * 100 cannot overflow: for fileLength 10240 and total
                // 4096 the percent is 409600 / 10240 = 40.
                if (fileLength > 0)
                    publishProgress((int) (total * 100 / fileLength));
                outputStream.write(data, 0, count);
            }

            DYLog.INSTANCE.i("文件下载成功：" + loadingFile.getPath());
            // Takes a name, not a File, and resolves it against mParentFile, so the copy lands at
            // localFile's path.
            copyFile(loadingFile, FileCacheUtils.getMD5LoadedFileName(localFileName));
            DYLog.INSTANCE.i("文件复制：" + localFile.getPath());
            return getFileBytes(localFile);
        } catch (Exception e) {
            // The failure is only logged; control passes through the finally block and returns
            // null.
            DYLog.INSTANCE.i("文件下载失败：" + e);
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException ignored) {
            }

            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return null;
    }

    private byte[] getFileBytes(File localFile) throws Exception {
        // Reads the whole file into memory in 1 KB steps; an empty file gives a zero-length array.
        FileInputStream fin = new FileInputStream(localFile);
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = fin.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        fin.close();
        DYLog.INSTANCE.i("解析bytes：" + localFile.getPath());
        return data;
    }

    private void copyFile(File from, String to) throws Exception {
        int byteread;
        File toF = new File(mParentFile, to);
        // A missing source copies nothing and throws nothing; the caller's following read of
        // localFile then fails and yields null.
        if (from.exists()) {
            InputStream inStream = new FileInputStream(from);
            try {
                FileOutputStream fs = new FileOutputStream(toF);
                try {
                    byte[] buffer = new byte[4096];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    fs.close();
                }
            } catch (Exception e) {
                // A partly written target is deleted before the error is rethrown, so
                // doInBackground does not later find a broken copy as a cached file.
                toF.delete();
                throw e;
            } finally {
                inStream.close();
            }
        }
    }

    public interface IDownLoadListener {
        /**
         * Called on the UI thread; values[0] is the percent downloaded.
         */
        void onProgressUpdate(Integer... values);

        /**
         * bytes is null when the task fails.
         */
        void onPostExecute(byte[] bytes);
    }
}
