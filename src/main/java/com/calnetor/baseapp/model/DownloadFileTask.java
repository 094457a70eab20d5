/*
 * Downloads a URL into a cache directory on a background thread and hands the downloaded file's
 * bytes to a listener. doInBackground takes the URL and a file name. If the final file derived
 * from that name already exists in the directory, it is read without touching the network.
 * Otherwise the response is streamed into a separate in-progress file while percentage progress is
 * published, then copied to the final name and read back. Progress and the result reach the
 * IDownLoadListener through the AsyncTask UI-thread callbacks, and every failure path yields null
 * instead of throwing.
 */
package com.calnetor.baseapp.model;

import android.os.AsyncTask;

import com.calnetor.baseapp.tools.DYLog;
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

/**
 * 下载文件专用类，先下载到临时文件，再复制到目标文件。
 */
public class DownloadFileTask extends AsyncTask<String, Integer, byte[]> {
    private final String TAG = "DownloadFileTask";

    /**
     * Directory that holds both the in-progress and the final file; when it is null,
     * doInBackground returns null at once.
     */
    private File mParentFile;
    /**
     * May be null, in which case progress and results are dropped after the download still runs.
     */
    private IDownLoadListener mIDownLoadListener;

    public interface IDownLoadListener {
        void onPostExecute(byte[] bytes);

        void onProgressUpdate(Integer... values);
    }


    public DownloadFileTask(File parent, IDownLoadListener listener) {
        mParentFile = parent;
        mIDownLoadListener = listener;

        // mkdir creates only the last path level; its result is only logged, so a directory that
        // could not be created shows up later as a write failure caught in doInBackground.
        if (mParentFile != null && !mParentFile.exists()) {
            boolean result = mParentFile.mkdir();
            DYLog.i(TAG, "创建文件夹" + (result ? "成功" : "失败"));
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (mIDownLoadListener != null) {
            // values[0] is the percentage passed to publishProgress, so it is present whenever
            // this is called.
            DYLog.i(TAG, "下载中：" + values[0] + "%");
            mIDownLoadListener.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        // bytes is null after any failure, so the listener must handle null; after cancel()
        // AsyncTask calls onCancelled instead, so this is not reached.
        if (mIDownLoadListener != null) {
            DYLog.i(TAG, "文件二进制解析成功");
            mIDownLoadListener.onPostExecute(bytes);
        }
    }

    @Override
    protected byte[] doInBackground(String... arg_params) {
        byte[] resultBytes = null;
        // arg_params[0] is the URL and arg_params[1] the file name; with fewer than two arguments
        // nothing is attempted.
        if (mParentFile == null || arg_params.length < 2) {
            return null;
        }

        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(arg_params[0]);
            String fileName = arg_params[1];
            File loadedFile = new File(mParentFile, FileCacheUtils.getMD5LoadedFileName(fileName));
            File loadingFile = new File(mParentFile, FileCacheUtils.getMD5LoadingFileName(fileName));

            // An existing final file is treated as complete and returned as is, so it is never
            // refreshed from the server.
            if (!loadedFile.exists()) {
                connection = (HttpURLConnection) url.openConnection();
                // A connect or read stall longer than 5 seconds throws, which the catch below
                // turns into a null result.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();
                DYLog.i(TAG, "下载文件，网络连接成功~");
                // Any status other than 200 gives null; the finally block still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                DYLog.i(TAG, "开始下载, 文件大小：" + fileLength / 1024.0 + " KB");
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(loadingFile);

                byte datas[] = new byte[1024 * 4];
                long total = 0;
                int count;
                // Data goes to the in-progress file, so an interrupted download never leaves a
                // file under the final name.
                while ((count = input.read(datas)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        // Cancelling returns early; the finally block closes the output and
                        // disconnects.
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) {// only if total length is known
                        // total is a long, so total * 100 cannot overflow on large files; for
                        // example 2048 of 8192 bytes publishes 25.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(datas, 0, count);
                }

                DYLog.i(TAG, "文件下载成功：" + loadingFile.getPath());
                // 复制到目标文件
                copyFile(loadingFile, FileCacheUtils.getMD5LoadedFileName(fileName));
                DYLog.i(TAG, "文件复制：" + loadedFile.getPath());

                // The whole file is loaded into memory, so the file must fit in the heap.
                resultBytes = getFileBytes(loadedFile);
            } else {
                resultBytes = getFileBytes(loadedFile);
            }

            return resultBytes;
        } catch (Exception e) {
            DYLog.i(TAG, "文件下载失败：" + e);
            return null;
        } finally {
            // Close errors are ignored so that they cannot replace the result already chosen.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * 根据文件地址获取文件二进制
     */
    private byte[] getFileBytes(File file) throws Exception {
        byte[] data;
        FileInputStream inStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024];
            int len;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            data = outStream.toByteArray();
            outStream.close();
        } finally {
            inStream.close();
        }
        DYLog.i(TAG, "解析bytes：" + file.getPath());
        return data;
    }


    /**
     * 将原文件复制到名字的新文件
     */
    private void copyFile(File oldFile, String newName) throws Exception {
        int bytesum = 0;
        int byteRead = 0;
        File newFile = new File(mParentFile, newName);

        if (oldFile.exists()) {
            //读入原文件
            InputStream inStream = new FileInputStream(oldFile);
            try {
                FileOutputStream fs = new FileOutputStream(newFile);
                try {
                    byte[] buffer = new byte[1024 * 4];
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        bytesum += byteRead;
                        fs.write(buffer, 0, byteRead);
                    }
                } finally {
                    fs.close();
                }
            } catch (Exception e) {
                // Deletes the partial copy so that the exists() check in a later doInBackground
                // cannot mistake a truncated file for a finished one.
                newFile.delete();
                throw e;
            } finally {
                inStream.close();
            }
        }
    }


}
