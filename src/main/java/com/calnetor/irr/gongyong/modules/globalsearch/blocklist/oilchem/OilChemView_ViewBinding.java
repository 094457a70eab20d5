/*
 * Binds an OilChemView's fields to child views found under a supplied root. It also connects the
 * ll_choose_line and iv_jump_land views to the target's onClick through debouncing listeners. Only
 * the two-argument constructor exists, so the caller provides the root, and that root must contain
 * every id looked up. unbind may be called once; it nulls all thirteen fields it assigned and
 * detaches both listeners.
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

public class OilChemView_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind throws instead of acting on the cleared state.
     */
    private OilChemView target;

    /**
     * Held only for unbind, which uses these views to remove the click listeners.
     */
    private View llChooseLineView;
    private View ivJumpLandView;

    /**
     * Lookups throw IllegalStateException when an id is missing under source or the view has the
     * wrong class. The quoted description is used only in that message.
     */
    @UiThread
    public OilChemView_ViewBinding(final OilChemView target, View source) {
        this.target = target;

        target.mChooseKey = Utils.findRequiredViewAsType(source, R.id.choose_key, "field 'mChooseKey'", TextView.class);
        target.mChooseValue = Utils.findRequiredViewAsType(source, R.id.choose_value, "field 'mChooseValue'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_choose_line, "field 'mLlChooseLine' and method 'onClick'");
        target.mLlChooseLine = Utils.castView(view, R.id.ll_choose_line, "field 'mLlChooseLine'", LinearLayout.class);
        llChooseLineView = view;
        // Both clickable views call the same target.onClick, which must branch on the view passed
        // in. Quick repeat clicks are filtered out by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLeftAxisStr = Utils.findRequiredViewAsType(source, R.id.left_axis_str, "field 'mLeftAxisStr'", TextView.class);
        target.mRightAxisStr = Utils.findRequiredViewAsType(source, R.id.right_axis_str, "field 'mRightAxisStr'", TextView.class);
        target.mLlRightView = Utils.findRequiredViewAsType(source, R.id.ll_right_view, "field 'mLlRightView'", RelativeLayout.class);
        // The chart is looked up under id chart here, whereas the landscape binding uses
        // view_chart, so a layout must supply the id its own binding expects.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BlockIndicChart.class);
        view = Utils.findRequiredView(source, R.id.iv_jump_land, "field 'mIvJumpLand' and method 'onClick'");
        target.mIvJumpLand = Utils.castView(view, R.id.iv_jump_land, "field 'mIvJumpLand'", ImageView.class);
        ivJumpLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSourceKey = Utils.findRequiredViewAsType(source, R.id.tv_source_key, "field 'mTvSourceKey'", TextView.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mTvFrequency'", TextView.class);
        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
        target.mRlSourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_source_container, "field 'mRlSourceContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Capturing and clearing the target first means a repeated call throws before it can
        // dereference the already-nulled listener views.
        OilChemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChooseKey = null;
        target.mChooseValue = null;
        target.mLlChooseLine = null;
        target.mLeftAxisStr = null;
        target.mRightAxisStr = null;
        target.mLlRightView = null;
        target.mChart = null;
        target.mIvJumpLand = null;
        target.mTvSourceKey = null;
        target.mTvSource = null;
        target.mTvFrequency = null;
        target.mTvUpdateTime = null;
        target.mRlSourceContainer = null;

        // Detaching each listener releases the target reference that the listener captured.
        llChooseLineView.setOnClickListener(null);
        llChooseLineView = null;
        ivJumpLandView.setOnClickListener(null);
        ivJumpLandView = null;
    }
}
