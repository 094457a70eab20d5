/*
 * Handles text decoded from the camera or from a picked image. Camera results arrive through
 * barcodeResult, and image results through onAnalysisResult and the image analysis callback. Both
 * paths end in jumpNextPage, which either launches the text as a route or shows a message. The
 * hasScanned flag lets only the first non-null camera result through.
 */
package com.calnetor.irr.gongyong.modules.scancode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.modules.scancode.ScanCodeHelper;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public class ScanCodeNewPresenter implements IContract.IPresenter, BarcodeCallback {

    private IContract.IView mView;
    private Context mContext;
    /**
     * Set after the first camera result with text and never reset, so later frames are ignored for
     * this presenter's lifetime.
     */
    private boolean hasScanned = false;

    public ScanCodeNewPresenter(Context context, IContract.IView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        mView.start();
    }

    @Override
    public void jumpNextPage(boolean hasPermission, String url) {
        // With hasPermission true, the text is launched as a route: arrival closes the view with a
        // beep, and a route that cannot be found shows the cannot-analyse message. With false, url
        // holds a message to show, and a null url shows nothing.
        if (hasPermission) {
            RouteHelper.launchUrl(url, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    mView.finishView();
                }

                @Override
                public void onLost(Postcard postcard) {
                    mView.showMessage(mContext.getString(R.string.scan_cannot_analysis));
                }
            });
        } else if (url != null) {
            mView.showMessage(url);
        }
    }

    @Override
    public void onAnalysisResult(Intent data) {
        // A null result intent is ignored.
        if (data != null) {
            Uri uri = data.getData();
            try {
                // If loading or decoding the picked image throws, it is logged and the user is
                // shown the analysis-failed message.
                Bitmap mBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                // Success routes the decoded text, and failure shows the analysis-failed message,
                // both through jumpNextPage.
                ScanCodeHelper.analyzeBitmap(mBitmap, new ScanCodeHelper.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        jumpNextPage(true, result);
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        jumpNextPage(false, mContext.getString(R.string.scan_analysis_failed));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                jumpNextPage(false, mContext.getString(R.string.scan_analysis_failed));
            }
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Null text is skipped without setting the flag, so a later frame can still be accepted.
        if (null != result.getText() && !hasScanned) {
            jumpNextPage(true, result.getText());
            hasScanned = true;
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

}
