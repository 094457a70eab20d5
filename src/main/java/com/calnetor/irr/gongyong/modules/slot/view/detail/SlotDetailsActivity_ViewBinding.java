/*
 * Finds SlotDetailsActivity's views by id inside one root view and stores them in the activity's
 * fields. It sends clicks from nine views to the activity's single onViewClick method, and it
 * loads colors and drawables into further fields. The constructor does all the binding in one
 * pass, and unbind is the teardown, which may run only once. The binding keeps the nine clickable
 * views in its own fields, so unbind can remove their listeners even where the activity holds no
 * reference to a view.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;

/**
 * View bindings for {@link SlotDetailsActivity}.
 */
public class SlotDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and null after unbind; unbind uses this to reject a second call.
     */
    private SlotDetailsActivity target;

    /**
     * These nine fields hold each view given a click listener, including the five that the
     * activity does not store, so unbind can remove those listeners.
     */
    private View btnTimeLeftView;
    private View btnTimeRightView;
    private View tvMonitorBtnView;
    private View tvBtnRemindView;
    private View ivChangeLandView;
    private View tvBtnShareView;
    private View tvDeleteMonitorView;
    private View shareBtnView;
    private View tvBtnMoreView;

    @UiThread
    public SlotDetailsActivity_ViewBinding(SlotDetailsActivity target) {
        // Searches from the window's decor view, so the whole layout is covered; the layout must
        // already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SlotDetailsActivity_ViewBinding(SlotDetailsActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of
        // the given class; the quoted description names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
        target.mTvUpdateTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_updateTimeValue, "field 'mTvUpdateTimeValue'", TextView.class);
        target.mTvHuanbiValue = Utils.findRequiredViewAsType(source, R.id.tv_huanbiValue, "field 'mTvHuanbiValue'", TextView.class);
        target.mTvMaxValue = Utils.findRequiredViewAsType(source, R.id.tv_maxValue, "field 'mTvMaxValue'", AutoFontSizeTextView.class);
        target.mLlDataDetailOne = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_one, "field 'mLlDataDetailOne'", LinearLayout.class);
        target.mTvLastDataValue = Utils.findRequiredViewAsType(source, R.id.tv_lastDataValue, "field 'mTvLastDataValue'", AutoFontSizeTextView.class);
        target.mTvTongbiValue = Utils.findRequiredViewAsType(source, R.id.tv_tongbiValue, "field 'mTvTongbiValue'", TextView.class);
        target.mTvMinValue = Utils.findRequiredViewAsType(source, R.id.tv_minValue, "field 'mTvMinValue'", AutoFontSizeTextView.class);
        target.mLlDataDetailTwo = Utils.findRequiredViewAsType(source, R.id.ll_data_detail_two, "field 'mLlDataDetailTwo'", LinearLayout.class);
        target.mMultiDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mMultiDataRecyclerView'", RecyclerView.class);
        target.mSlotChart = Utils.findRequiredViewAsType(source, R.id.data_slot_chart, "field 'mSlotChart'", DataSlotChart.class);
        // One local is reused for every view that is both stored and given a listener, or that
        // only gets a listener.
        View view;
        // The description names both the field and the method, because this one view serves both
        // bindings.
        view = Utils.findRequiredView(source, R.id.btn_time_left, "field 'mBtnTimeLeft' and method 'onViewClick'");
        target.mBtnTimeLeft = Utils.castView(view, R.id.btn_time_left, "field 'mBtnTimeLeft'", Button.class);
        // Kept here as well as in the activity field, because unbind nulls the activity field
        // before it detaches the listener.
        btnTimeLeftView = view;
        // All nine listeners call the same onViewClick, so the activity has to tell the views
        // apart by the id of p0; the debouncing base class drops rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the constructor parameter captured by the listener, not this.target, so a
                // click still reaches the activity until unbind removes the listener.
                target.onViewClick(p0);
            }
        });
        target.mTvTimeQujian = Utils.findRequiredViewAsType(source, R.id.tv_time_qujian, "field 'mTvTimeQujian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_time_right, "field 'mBtnTimeRight' and method 'onViewClick'");
        target.mBtnTimeRight = Utils.castView(view, R.id.btn_time_right, "field 'mBtnTimeRight'", Button.class);
        btnTimeRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRlMultiYearControlBar = Utils.findRequiredViewAsType(source, R.id.rl_multi_year_control_bar, "field 'mRlMultiYearControlBar'", RelativeLayout.class);
        target.mTvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_sourceValue, "field 'mTvSourceValue'", TextView.class);
        target.mTvFreqValue = Utils.findRequiredViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);
        target.mRlSourceLayout = Utils.findRequiredViewAsType(source, R.id.rl_sourceLayout, "field 'mRlSourceLayout'", RelativeLayout.class);
        target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
        target.mSvScrollviewContainer = Utils.findRequiredViewAsType(source, R.id.sv_scrollview_container, "field 'mSvScrollviewContainer'", CListViewScrollView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_, "field 'mLlBottom'", LinearLayout.class);
        target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", LinearLayout.class);
        // Bound as a plain View because no narrower type is requested.
        target.mDataLine = Utils.findRequiredView(source, R.id.view_dataLine, "field 'mDataLine'");
        view = Utils.findRequiredView(source, R.id.tv_monitorBtn, "field 'mMonitorBtn' and method 'onViewClick'");
        target.mMonitorBtn = Utils.castView(view, R.id.tv_monitorBtn, "field 'mMonitorBtn'", TextView.class);
        tvMonitorBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Only a click handler is bound here, so the activity gets no field for this view and only
        // tvBtnRemindView holds it.
        view = Utils.findRequiredView(source, R.id.tv_btn_remind, "method 'onViewClick'");
        tvBtnRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_changeLand, "method 'onViewClick'");
        ivChangeLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClick'");
        tvBtnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deleteMonitor, "method 'onViewClick'");
        tvDeleteMonitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onViewClick'");
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_more, "method 'onViewClick'");
        tvBtnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Colors and drawables are resolved through the root view's context, so they follow that
        // context's theme and configuration.
        Context context = source.getContext();

        // getColor returns a resolved ARGB int, not the resource id.
        target.mH5Color = ContextCompat.getColor(context, R.color.color_H5);
        target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
        target.mRiseIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_up_red);
        target.mDropIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_down_green);
        target.mNosIcon = ContextCompat.getDrawable(context, R.drawable.ic_nos);
        target.mNoneIcon = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_transparent_size);
        target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
        // unbind does not clear these color and drawable fields, so they keep their values after
        // teardown.
        target.shape_rectangle_b1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_b1_size_8);
        target.shape_rectangle_y3 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_y3_size);
        target.shape_rectangle_g1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_g1_size);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotDetailsActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so even if a later step throws, the binding already
        // counts as unbound.
        this.target = null;

        // Nulls only the view fields, so the activity stops holding views from its layout.
        target.mTitleBar = null;
        target.mTvUpdateTimeValue = null;
        target.mTvHuanbiValue = null;
        target.mTvMaxValue = null;
        target.mLlDataDetailOne = null;
        target.mTvLastDataValue = null;
        target.mTvTongbiValue = null;
        target.mTvMinValue = null;
        target.mLlDataDetailTwo = null;
        target.mMultiDataRecyclerView = null;
        target.mSlotChart = null;
        target.mBtnTimeLeft = null;
        target.mTvTimeQujian = null;
        target.mBtnTimeRight = null;
        target.mRlMultiYearControlBar = null;
        target.mTvSourceValue = null;
        target.mTvFreqValue = null;
        target.mRlSourceLayout = null;
        target.mFlFragmentContainer = null;
        target.mSvScrollviewContainer = null;
        target.mLlBottom = null;
        target.mRlBottomBar = null;
        target.mDataLine = null;
        target.mMonitorBtn = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity; this would throw a NullPointerException if any stored view were
        // null, which the required lookups rule out.
        btnTimeLeftView.setOnClickListener(null);
        btnTimeLeftView = null;
        btnTimeRightView.setOnClickListener(null);
        btnTimeRightView = null;
        tvMonitorBtnView.setOnClickListener(null);
        tvMonitorBtnView = null;
        tvBtnRemindView.setOnClickListener(null);
        tvBtnRemindView = null;
        ivChangeLandView.setOnClickListener(null);
        ivChangeLandView = null;
        tvBtnShareView.setOnClickListener(null);
        tvBtnShareView = null;
        tvDeleteMonitorView.setOnClickListener(null);
        tvDeleteMonitorView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
        tvBtnMoreView.setOnClickListener(null);
        tvBtnMoreView = null;
    }
}
