/*
 * Shows one research-data picture full screen, with a title, a link to its source report, sharing
 * and a favorite toggle. onCreate injects the routed ResearchDataBean, wires the buttons in
 * initView, then init loads the image with Glide and asks the server for the favorite state. The
 * loaded bitmap is kept in mShareBitmap so sharing works only after a successful load. The flag
 * mSaveStatus drives both the star icon and whether a tap on it adds or deletes the favorite. Each
 * favorite call updates that flag only when the server answers with code 1.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.beans.response.FavoriteBean;
import com.calnetor.irr.gongyong.comm.beans.response.FavoriteStatusBean;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.irr.gongyong.comm.network.Request;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.github.chrisbanes.photoview.PhotoView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ResearchDataPictureActivity extends BaseTitleActivity {
    public static final String PARAM_KEY = "pictureInfo";

    private Request mRequest;

    /**
     * Filled by ARouter.inject in onCreate, so initView and init must run after injection; it
     * stays null when no picture info was routed, and every handler checks for that.
     */
    @Autowired(name = PARAM_KEY)
    ResearchDataBean mPictureInfo;

    private PhotoView mPhotoView;
    private TextView mTvTitle;
    private ImageView mIvSave;

    private Bitmap mShareBitmap;
    /**
     * Starts false, so the unsaved icon shows until requestSaveStatus answers; the save button
     * reads it to choose between the delete and add requests.
     */
    boolean mSaveStatus;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_research_data_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注入路由参数
        ARouter.getInstance().inject(this);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_H13));

        initView();

        init();
    }

    private void initView() {
        mPhotoView = findViewById(R.id.photo_view);
        mTvTitle = findViewById(R.id.tv_title);
        mIvSave = findViewById(R.id.iv_save);

        // 更改收藏状态设置
        setSaveStatus(mSaveStatus);

        // 查看来源
        RxJavaUtils.viewClick(findViewById(R.id.tv_watch_source), v -> {
            // Opens the source report detail using the bean's report id; with no picture info the
            // tap only records the click.
            if (null != mPictureInfo) ARouter.getInstance().build("/outreport/detail")
                .withLong("id", mPictureInfo.getRrId())
                .navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 分享
        RxJavaUtils.viewClick(findViewById(R.id.iv_share), v -> {
            // mShareBitmap is set only in onResourceReady, so before the image has loaded, or
            // after it failed, the user gets a toast instead of the share dialog.
            if (null != mShareBitmap) {
                // Draws the loaded bitmap into a new bitmap of the same size and config, so the
                // share service gets a separate bitmap rather than the one Glide delivered to this
                // screen.
                Bitmap copy = Bitmap.createBitmap(
                        mShareBitmap.getWidth(),
                        mShareBitmap.getHeight(),
                        mShareBitmap.getConfig());
                Canvas canvas = new Canvas(copy);
                Paint paint = new Paint();
                canvas.drawBitmap(mShareBitmap, new Matrix(), paint);
                IShareService shareService = (IShareService) ARouter.getInstance().navigation(IShareService.class);
                // The service is looked up through ARouter at click time; if none is registered
                // the tap does nothing visible.
                if (null != shareService) {
                    shareService.onShareDialog(ResearchDataPictureActivity.this, "", "", copy, true);
                }
            } else {
                ToastUtils.showShortToastSafe(ResearchDataPictureActivity.this, "图片未加载成功，暂不能分享");
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 更改收藏状态
        RxJavaUtils.viewClick(mIvSave, v -> {
            if (null == mPictureInfo) {
                // Without picture info there is nothing to toggle.
            } else if (mSaveStatus){
                requestDeleteFavorite();
            }else {
                requestAddFavorite();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void init() {
        // Without routed info the title, image and favorite state are never loaded, and
        // mShareBitmap stays null.
        if (null == mPictureInfo) return;
        mTvTitle.setText(mPictureInfo.getTitle());
        // A single tap anywhere on the photo closes the screen.
        mPhotoView.setOnPhotoTapListener((view, x, y) -> finish());

        // 请求收藏状态
        requestSaveStatus();

        Glide.with(this)
                .asBitmap()
                .load(mPictureInfo.getImgUrlStr())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.bg_news_default)
                .error(R.drawable.bg_news_default)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (null != placeholder) {
                            mPhotoView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Saving the bitmap here is what makes the share button usable.
                        mShareBitmap = resource;
                        mPhotoView.setImageBitmap(mShareBitmap);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (null != errorDrawable) {
                            mPhotoView.setImageDrawable(errorDrawable);
                        }
                    }
                });
    }

    private void setSaveStatus(boolean saveStatus) {
        mIvSave.setImageResource(saveStatus ? R.drawable.common_ic_saved_yellow : R.drawable.common_ic_unsave_white);
    }

    private void requestSaveStatus() {
        // Type 14 and the bean's table id identify the favorite on the server; the same pair is
        // sent by the add and delete requests.
        getRequest().getSaveStatusByType(14, mPictureInfo.getTableID())
            .compose(bindToLifecycle())
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(new BaseNetObserver<FavoriteStatusBean>() {
                @Override
                public void doNext(FavoriteStatusBean favoriteStatusBean) {
                    // Only a code-1 reply changes the flag, and only the exact text "true" marks
                    // it saved; any other code keeps the previous value, which is then redrawn.
                    if (favoriteStatusBean.getCode() == 1) {
                        String info = favoriteStatusBean.getInfo();
                        mSaveStatus = TextUtils.equals("true", info);
                    }
                    setSaveStatus(mSaveStatus);
                }

                @Override
                public void doError(Throwable e) {
                }

                @Override
                public void doComplete() {
                }
            });
    }

    // 删除收藏
    private void requestDeleteFavorite() {
        getRequest().deleteFavoriteRequest(14, mPictureInfo.getTableID())
            .compose(bindToLifecycle())
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(new BaseNetObserver<BaseNetBean>() {
                @Override
                public void doNext(BaseNetBean response) {
                    // Only code 1 counts as a successful delete; any other code falls through to
                    // doError, so the user sees the same failure toast as a network error.
                    if (response.getCode() == 1) {
                        ToastUtils.showShortToastSafe(ResearchDataPictureActivity.this, "删除收藏成功");
                        mSaveStatus = false;
                        setSaveStatus(mSaveStatus);
                    } else {
                        doError(null);
                    }
                }

                @Override
                public void doError(Throwable e) {
                    ToastUtils.showShortToastSafe(ResearchDataPictureActivity.this, "操作失败");
                }

                @Override
                public void doComplete() {
                }
            });
    }

    // 添加收藏
    private void requestAddFavorite(){
        getRequest().postFavoriteRequest(14, mPictureInfo.getTableID())
            .compose(bindToLifecycle())
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(new BaseNetObserver<FavoriteBean>() {
                @Override
                public void doNext(FavoriteBean response) {
                    // Success needs both code 1 and a non-null favorite in the reply; otherwise
                    // doError(null) shows the failure toast and the flag stays false.
                    if (response.getCode() == 1 && response.getFavorite() != null) {
                        ToastUtils.showShortToastSafe(ResearchDataPictureActivity.this, "收藏成功");
                        mSaveStatus = true;
                        setSaveStatus(mSaveStatus);
                    } else {
                        doError(null);
                    }
                }

                @Override
                public void doError(Throwable e) {
                    ToastUtils.showShortToastSafe(ResearchDataPictureActivity.this, "收藏失败");
                }

                @Override
                public void doComplete() {
                }
            });
    }

    /**
     * Creates the Request lazily on first use and reuses it for every later call from this screen.
     */
    private Request getRequest(){
        if (mRequest == null) {
            mRequest = new Request();
        }
        return mRequest;
    }
}
