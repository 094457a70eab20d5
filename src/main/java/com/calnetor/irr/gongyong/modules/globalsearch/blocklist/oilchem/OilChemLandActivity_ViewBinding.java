/*
 * Looks up the views of an OilChemLandActivity's layout, stores them in the activity's fields, and
 * connects four of them to the activity's onClick through debouncing listeners. The one-argument
 * constructor delegates to the two-argument one with the window's decor view as the root, so
 * lookups search the whole inflated content. A private reference to each clickable view is kept so
 * that unbind can detach its listener later. unbind may run only once per binding; it nulls all
 * nineteen fields it assigned and removes the four listeners.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.oilchem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.BlockIndicChart;

public class OilChemLandActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and a second unbind call detects that
     * null and fails.
     */
    private OilChemLandActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners, because by then
     * the target's own fields have already been nulled.
     */
    private View ivScaleLandView;
    private View llChartTypeView;
    private View llPeriodTypeView;
    private View rlChooseLayoutView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups throw IllegalStateException naming the missing field.
     */
    @UiThread
    public OilChemLandActivity_ViewBinding(OilChemLandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source. The typed variants also throw
     * if the view is not of the requested class. The quoted text is used only in that error
     * message. target is final because the anonymous listeners capture it.
     */
    @UiThread
    public OilChemLandActivity_ViewBinding(final OilChemLandActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The same view both fills a field and receives a click listener. It is therefore fetched
        // once untyped, cast separately, and the local variable is reused for the next clickable
        // item.
        View view = Utils.findRequiredView(source, R.id.iv_scale_land, "field 'mIvScaleLand' and method 'onClick'");
        target.mIvScaleLand = Utils.castView(view, R.id.iv_scale_land, "field 'mIvScaleLand'", ImageView.class);
        ivScaleLandView = view;
        // All four clickable views call the single target.onClick, so that method must tell them
        // apart by the view it receives. The debouncing listener drops a click that arrives before
        // it has re-enabled itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chart_type, "field 'mLlChartType' and method 'onClick'");
        target.mLlChartType = Utils.castView(view, R.id.ll_chart_type, "field 'mLlChartType'", LinearLayout.class);
        llChartTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPeriodType = Utils.findRequiredViewAsType(source, R.id.tv_period_type, "field 'mTvPeriodType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_period_type, "field 'mLlPeriodType' and method 'onClick'");
        target.mLlPeriodType = Utils.castView(view, R.id.ll_period_type, "field 'mLlPeriodType'", LinearLayout.class);
        llPeriodTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlAxle = Utils.findRequiredViewAsType(source, R.id.ll_axle, "field 'mLlAxle'", LinearLayout.class);
        target.mTvHaveChoose = Utils.findRequiredViewAsType(source, R.id.tv_haveChoose, "field 'mTvHaveChoose'", TextView.class);
        target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_chooseLayout, "field 'mRlChooseLayout' and method 'onClick'");
        target.mRlChooseLayout = Utils.castView(view, R.id.rl_chooseLayout, "field 'mRlChooseLayout'", RelativeLayout.class);
        rlChooseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChart = Utils.findRequiredViewAsType(source, R.id.view_chart, "field 'mChart'", BlockIndicChart.class);
        // Fetched without a type check, so mViewTransBg only needs to be declared as a View.
        target.mViewTransBg = Utils.findRequiredView(source, R.id.view_trans_bg, "field 'mViewTransBg'");
        target.mTvSourceText = Utils.findRequiredViewAsType(source, R.id.tv_source_text, "field 'mTvSourceText'", TextView.class);
        target.mTvSourceLand = Utils.findRequiredViewAsType(source, R.id.tv_source_land, "field 'mTvSourceLand'", TextView.class);
        target.mTvFrequencyLand = Utils.findRequiredViewAsType(source, R.id.tv_frequency_land, "field 'mTvFrequencyLand'", TextView.class);
        target.mTvUpdateTimeLand = Utils.findRequiredViewAsType(source, R.id.tv_update_time_land, "field 'mTvUpdateTimeLand'", TextView.class);
        target.mRlSourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_source_container, "field 'mRlSourceContainer'", RelativeLayout.class);
        target.mLeftAxisStr = Utils.findRequiredViewAsType(source, R.id.left_axis_str, "field 'mLeftAxisStr'", TextView.class);
        target.mRightAxisStr = Utils.findRequiredViewAsType(source, R.id.right_axis_str, "field 'mRightAxisStr'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading and clearing this.target before anything else makes a repeated call fail here.
        // It fails before touching the listener views, which are already null after the first
        // call.
        OilChemLandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mIvScaleLand = null;
        target.mTvChartType = null;
        target.mLlChartType = null;
        target.mTvPeriodType = null;
        target.mLlPeriodType = null;
        target.mLlAxle = null;
        target.mTvHaveChoose = null;
        target.mImgGo = null;
        target.mRlChooseLayout = null;
        target.mChart = null;
        target.mViewTransBg = null;
        target.mTvSourceText = null;
        target.mTvSourceLand = null;
        target.mTvFrequencyLand = null;
        target.mTvUpdateTimeLand = null;
        target.mRlSourceContainer = null;
        target.mLeftAxisStr = null;
        target.mRightAxisStr = null;

        // Removing the listeners drops each view's reference to its anonymous listener. Those
        // listeners hold target, so afterwards the view tree no longer keeps the activity
        // reachable through them.
        ivScaleLandView.setOnClickListener(null);
        ivScaleLandView = null;
        llChartTypeView.setOnClickListener(null);
        llChartTypeView = null;
        llPeriodTypeView.setOnClickListener(null);
        llPeriodTypeView = null;
        rlChooseLayoutView.setOnClickListener(null);
        rlChooseLayoutView = null;
    }
}
