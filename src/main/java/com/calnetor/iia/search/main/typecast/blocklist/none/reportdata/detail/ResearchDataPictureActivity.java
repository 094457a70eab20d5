/*
 * Full-screen viewer for one research data picture, opened through ARouter with the bean passed
 * under "pictureInfo". onCreate injects that bean, sets the status bar colour, finds the views,
 * and then calls init and initEvent in that order. init shows the title and loads the image URL as
 * a bitmap into the zoomable PhotoView, and a tap on the photo closes the screen. initEvent
 * attaches throttled click streams to the watch-source text and the share icon.
 */
package com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.ResearchDataBean;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ResearchDataPictureActivity extends BaseActivity {

    TextView mTvWatchSource;
    PhotoView mPhotoView;
    TextView mTvTitle;
    ImageView mIvShare;
    /**
     * ARouter.inject fills this from the extra named "pictureInfo". It stays null when that extra
     * is absent, and then init leaves the screen empty.
     */
    @Autowired(name = "pictureInfo")
    ResearchDataBean mPictureInfo;

    /**
     * Any tap on the photo ends the activity, so tapping works as a close gesture.
     */
    private OnPhotoTapListener mOnPhotoTapListener = new OnPhotoTapListener() {
        @Override
        public void onPhotoTap(ImageView imageView, float v, float v1) {
            finish();
        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_research_data_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before init, because init reads mPictureInfo.
        ARouter.getInstance().inject(this);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_H13));
        mTvWatchSource = findViewById(R.id.tv_watch_source);
        mPhotoView = findViewById(R.id.photo_view);
        mTvTitle = findViewById(R.id.tv_title);
        mIvShare = findViewById(R.id.iv_share);

        init();
        initEvent();
    }

    private void init() {
        // Without a bean, neither the title, the image nor the tap-to-close listener is set.
        if (mPictureInfo != null) {

            mTvTitle.setText(mPictureInfo.getTitle());

            mPhotoView.setOnPhotoTapListener(mOnPhotoTapListener);

            // The decoded bitmap is cached on disk but the memory cache is skipped, so large
            // images are not held in memory between opens. A CustomTarget is used so the bitmap is
            // placed into the PhotoView by hand in onResourceReady.
            Glide.with(this).asBitmap().load(mPictureInfo.getImgUrlStr())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mPhotoView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            // No placeholder or error drawable is set on this request, so these
                            // null checks leave the PhotoView unchanged while loading and after a
                            // failure.
                            if (placeholder != null) {
                                mPhotoView.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (errorDrawable != null) {
                                mPhotoView.setImageDrawable(errorDrawable);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    private void initEvent() {
        // throttleFirst passes only the first click in each 500 ms window, so quick repeated taps
        // count as one.
        RxView.clicks(mTvWatchSource).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                    }
                });

        RxView.clicks(mIvShare).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                    }
                });
    }
}
