/*
 * Between startListener and stopListener, watches the external images collection for changes. On
 * each change it reads the newest image row. It reports that path to the listener only if the path
 * contains "screenshot" in any case, the image was added within MAX_AGE_SECONDS, and the path
 * differs from the last one reported. Everything runs on the main thread.
 */
package com.calnetor.baseapp.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store while started and reports each new image whose path names it a
 * screenshot.
 */
public class ScreenShotManager {

    /**
     * Only images added this recently count, so older files that the media store re-announces
     * are ignored.
     */
    private static final long MAX_AGE_SECONDS = 10;

    /**
     * Holds the application context, so the manager does not keep an Activity alive.
     */
    private final Context mContext;
    private OnScreenShotListener mListener;
    private ContentObserver mObserver;
    /**
     * One insert can trigger several onChange calls, so remembering the last path stops one
     * screenshot from being reported twice.
     */
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenShotManager newInstance(Context context) {
        return new ScreenShotManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    /**
     * A repeated start returns here and registers no second observer.
     */
    public void startListener() {
        if (mObserver != null) {
            return;
        }
        // Because the Handler uses the main looper, onChange, the query and the listener callback
        // all run on the main thread.
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                handleChange();
            }
        };
        // Passing true also delivers changes on individual image URIs beneath the collection URI.
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListener() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver = null;
        }
    }

    private void handleChange() {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                long added = cursor.getLong(1);
                // DATE_ADDED is stored in seconds, so the clock is converted to seconds. If added
                // is 1000 and now is 1008, the age is 8 and passes the 10-second limit.
                long now = System.currentTimeMillis() / 1000;
                if (path != null && path.toLowerCase(Locale.ROOT).contains("screenshot")
                        && now - added <= MAX_AGE_SECONDS && !path.equals(mLastPath)) {
                    mLastPath = path;
                    if (mListener != null) {
                        mListener.onShot(path);
                    }
                }
            }
        } catch (Exception ignored) {
            // Without storage permission the query fails and nothing is reported.
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
