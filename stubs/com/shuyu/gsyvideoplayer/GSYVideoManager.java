package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

/**
 * Stand-in for GSYVideoPlayer's shared media manager (not served). No media is decoded: it keeps
 * the one player that plays now and the global mute flag, and hands pause/resume/release to that
 * player.
 */
public class GSYVideoManager {

    /** Folder under the app cache where played videos are cached by default. */
    public static final String DEFAULT_CACHE_DIR = "video-cache";

    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer mCurrent;

    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the player that plays now. */
    public static void onPause() {
        GSYBaseVideoPlayer current = instance().mCurrent;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Resumes the player paused by {@link #onPause()}. */
    public static void onResume() {
        GSYBaseVideoPlayer current = instance().mCurrent;
        if (current != null) {
            current.onVideoResume();
        }
    }

    /** Makes player the one that plays; a different player that played before is released. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            mCurrent.release();
        }
        mCurrent = player;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mCurrent;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public boolean isPlaying() {
        return mCurrent != null && mCurrent.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
    }

    /** Stops the player that plays now and forgets it. */
    public void releaseMediaPlayer() {
        if (mCurrent != null) {
            GSYBaseVideoPlayer current = mCurrent;
            mCurrent = null;
            current.release();
        }
    }

    /** Deletes the default video cache folder. */
    public void clearAllDefaultCache(Context context) {
        delete(new File(context.getCacheDir(), DEFAULT_CACHE_DIR));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
