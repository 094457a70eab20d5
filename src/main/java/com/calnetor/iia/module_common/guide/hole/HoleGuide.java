/*
 * Shows a full-screen dimmed overlay with a hole around a target view by adding a HoleView to the
 * activity's outermost layout. Subclasses supply the extra views drawn outside the hole and
 * reposition them once the hole's layout is known. A tap on the overlay removes it, but only after
 * a one-second delay has set a shared flag. doGuideHandler returns false without showing anything
 * when there is no activity or root layout.
 */
package com.calnetor.iia.module_common.guide.hole;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.iia.module_common.guide.handler.IGuideHandler;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * 镂空引导类
 */
public abstract class HoleGuide implements IGuideHandler {
    /**
     * Written by the RxJava timer callback after one second and read by the overlay's click
     * listener; until then taps on the overlay are only tracked and do not close it.
     */
    private boolean mCanClickRemove = false;

    protected Activity mActivity;
    /**
     * The view the hole is cut around; when null, no layout listener is registered and
     * onHoleLayoutChanged is never called.
     */
    protected View mHoleView;

    public HoleGuide(Activity activity, View holeView) {
        mActivity = activity;
        mHoleView = holeView;
    }

    @Override
    public boolean doGuideHandler() {
        ViewGroup rootView = getRootView();
        if (mActivity == null || rootView == null) {
            return false;
        }
        // The overlay is semi-transparent black; the hole itself is handled by HoleView, which
        // receives mHoleView.
        HoleView holeView = new HoleView(mActivity, Color.parseColor("#99000000"), mHoleView);
        //添加覆盖镂空外看不到的部分
        View otherView = addGuideOtherView(holeView);
        holeView.addView(otherView);
        //监听镂空布局的变化
        if (mHoleView != null) {
            holeView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Unregistering first makes onHoleLayoutChanged run only once, on the first
                    // layout after the overlay is added.
                    v.removeOnLayoutChangeListener(this);
                    onHoleLayoutChanged(holeView, otherView);
                }
            });
        }
        //添加镂空外点击
        holeView.setOnClickListener(v -> {
            if (mCanClickRemove) {
                // Looks the root up again at click time rather than reusing the local captured
                // earlier.
                getRootView().removeView(holeView);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //1秒后才允许点击移除
        Single.timer(1000, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> mCanClickRemove = true);
        //直接显示镂空引导框
        rootView.addView(holeView);
        return true;
    }

    //添加镂空布局外的其他view
    protected abstract View addGuideOtherView(HoleView holeView);

    //镂空布局变化时调用
    protected abstract void onHoleLayoutChanged(HoleView holeView, View otherView);

    //获取跟布局
    private ViewGroup getRootView() {
        if (mActivity != null) {
            //获取最外层的根视图
            return (ViewGroup) ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        } else {
            return null;
        }
    }
}
