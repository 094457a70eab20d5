/*
 * Shows a pre-rendered feed card image on a share page and opens the share dialog with a snapshot
 * of it. A caller hands a bitmap to startFeedShareActivity, which writes it as a JPEG to a fixed
 * file in the app's internal files directory and then starts the activity. onCreate reads the same
 * file back, sizes the image view to it and starts a share at once; the title bar's right button
 * can start it again. Because the path is fixed, each launch overwrites the previous image.
 */
package com.calnetor.irr.home.homev2.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.whoseyourdaddy.log.DYLog;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.home.R;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class FeedFuncCardShareActivity extends BaseTitleActivity{

    private final CompositeDisposable mShareDisposables = new CompositeDisposable();

    /**
     * Saves the bitmap before starting the activity so that onCreate finds it on disk. Starting
     * from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
     */
    public static void startFeedShareActivity(Context context, Bitmap bitmap) {
        File saveFile = getSaveFile(context);
        ImageUtils.save(bitmap, saveFile, Bitmap.CompressFormat.JPEG);
        context.startActivity(new Intent(context, FeedFuncCardShareActivity.class));
    }

    /**
     * Creates the directory when it is missing. If mkdirs fails, the failure is only logged and
     * the same path is still returned, so the later save or read fails instead.
     */
    private static File getSaveFile(final Context context) {
        File fileDirectory = new File(context.getFilesDir() + "/calnetor_irr");
        if (!fileDirectory.exists()) {
            if (!fileDirectory.mkdirs()) {
                DYLog.INSTANCE.e("文件创建失败");
            }
        }
        return new File(context.getFilesDir() + "/calnetor_irr", "calnetor_irr_feed_share.jpg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleStr("分享");
        mTitleBar.setRightButtonResource(R.drawable.common_ic_share_balck);
        mTitleBar.setRightButtonClickListener( v -> {
            doShare();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Sets the image view's height to the bitmap's pixel height so the whole image shows. When
        // the file is missing or unreadable, the view keeps its layout state, but the share below
        // still runs.
        Bitmap bitmap = ImageUtils.getBitmap(getSaveFile(this));
        if(bitmap != null) {
            ImageView shareImageView = findViewById(R.id.iv_share);
            ViewGroup.LayoutParams lp = shareImageView.getLayoutParams();
            lp.height = bitmap.getHeight();
            shareImageView.setLayoutParams(lp);
            shareImageView.setImageBitmap(bitmap);
        }
        // Opens the share dialog automatically on launch, without waiting for a tap.
        doShare();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.home_v2_share_card_activity;
    }

    @Override
    protected void onDestroy() {
        mShareDisposables.clear();
        super.onDestroy();
    }

    private void doShare() {
        // The 300 ms delay gives the image view time after onCreate to lay out at its new height
        // before ll_share_container is drawn into a bitmap. Timers still pending when the activity
        // is destroyed are disposed in onDestroy.
        mShareDisposables.add(Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIoToMain())
                .map(aLong -> {
                    View v = findViewById(R.id.ll_share_container);
                    return ImageUtils.view2Bitmap(v);
                })
                .subscribeWith(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap s) {
                        IShareService service = ARouter.getInstance().navigation(IShareService.class);
                        if (service != null) {
                            service.onShareDialog(FeedFuncCardShareActivity.this,
                                    "",
                                    "",
                                    s,
                                    true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
