/*
 * Collects player options through chained setters, each returning this builder, and build copies
 * only a part of them onto one player, then sets its source up.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

/**
 * Stand-in for GSYVideoPlayer's option builder (not served): collects the options and
 * {@link #build} hands them to a player. Options that only steer the real renderer or gestures
 * (rotation, lock, touch widgets, animations) are kept here and not acted on.
 */
public class GSYVideoOptionBuilder {

    protected String mUrl;
    protected boolean mCacheWithPlay;
    protected File mCachePath;
    protected boolean mLooping;
    protected View mThumbImageView;
    protected VideoAllCallBack mVideoAllCallBack;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected int mEnlargeImageRes = -1;
    protected boolean mShowPauseCover;
    /**
     * build never passes the dismiss time, the bottom progress drawables or the Wi-Fi tip flag to
     * the player, while the library's builder applies these too.
     */
    protected int mDismissControlTime = 2500;
    protected Drawable mBottomShowProgressDrawable;
    protected Drawable mBottomShowProgressThumbDrawable;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mNeedLockFull;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setCachePath(File cachePath) {
        mCachePath = cachePath;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        mLooping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        mThumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        mPlayTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        return this;
    }

    public GSYVideoOptionBuilder setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
        return this;
    }

    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
        return this;
    }

    public GSYVideoOptionBuilder setBottomShowProgressBarDrawable(Drawable progress, Drawable thumb) {
        mBottomShowProgressDrawable = progress;
        mBottomShowProgressThumbDrawable = thumb;
        return this;
    }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
        return this;
    }

    /** Applies the options to player and sets its source up. */
    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        if (mEnlargeImageRes > 0) {
            player.setEnlargeImageRes(mEnlargeImageRes);
        }
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setLooping(mLooping);
        player.setShowPauseCover(mShowPauseCover);
        player.setVideoAllCallBack(mVideoAllCallBack);
        // The title handed to setUp is always empty, since this builder keeps no title option.
        player.setUp(mUrl, mCacheWithPlay, mCachePath, "");
    }
}
