/*
 * Finds SlotDetailsLandActivity's views by id inside a root view and assigns them to its fields.
 * It sends clicks from five views to the activity's onViewClicked method, and it loads colors,
 * drawables and two strings into further fields. The constructor does all the binding at once, and
 * unbind clears the view fields and detaches the five listeners, and it may run only once. The
 * clickable views are also held here, so their listeners can be removed even for the close icon,
 * which the activity does not store.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SlotChartContainer;

/**
 * View bindings for {@link SlotDetailsLandActivity}.
 */
public class SlotDetailsLandActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; a second unbind finds it null and throws.
     */
    private SlotDetailsLandActivity target;

    /**
     * These five fields hold each view given a click listener, so unbind can detach the listeners.
     */
    private View btnTimeLeftView;
    private View btnTimeRightView;
    private View llLeftFilterView;
    private View llRightFilterView;
    private View ivCloseView;

    @UiThread
    public SlotDetailsLandActivity_ViewBinding(SlotDetailsLandActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set or
        // a required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SlotDetailsLandActivity_ViewBinding(SlotDetailsLandActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong class; the
        // quoted text names the field in that error message.
        target.mTvSlotName = Utils.findRequiredViewAsType(source, R.id.tv_slotName, "field 'mTvSlotName'", TextView.class);
        target.mTvLastValue = Utils.findRequiredViewAsType(source, R.id.tv_value_latest_land, "field 'mTvLastValue'", AutoFontSizeTextView.class);
        target.mTvHuanbiValue = Utils.findRequiredViewAsType(source, R.id.tv_huanbi_land, "field 'mTvHuanbiValue'", AutoFontSizeTextView.class);
        target.mTvTongbiValue = Utils.findRequiredViewAsType(source, R.id.tv_tongbi_land, "field 'mTvTongbiValue'", AutoFontSizeTextView.class);
        target.mTvHighValue = Utils.findRequiredViewAsType(source, R.id.tv_hightest_land, "field 'mTvHighValue'", AutoFontSizeTextView.class);
        target.mTvLowerValue = Utils.findRequiredViewAsType(source, R.id.tv_lowest_land, "field 'mTvLowerValue'", AutoFontSizeTextView.class);
        target.mLlSingleDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_single_data_container, "field 'mLlSingleDataContainer'", LinearLayout.class);
        target.mMultiDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mMultiDataRecyclerView'", RecyclerView.class);
        target.mSlotChart = Utils.findRequiredViewAsType(source, R.id.slotChart, "field 'mSlotChart'", SlotChartContainer.class);
        // Shared local for the views that need both a field and a listener, or only a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_time_left, "field 'mBtnTimeLeft' and method 'onViewClicked'");
        target.mBtnTimeLeft = Utils.castView(view, R.id.btn_time_left, "field 'mBtnTimeLeft'", Button.class);
        btnTimeLeftView = view;
        // All five listeners call one onViewClicked, so the activity must branch on the clicked
        // view's id; the debouncing base class filters rapid repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter, so the call does not depend on
                // this.target, which unbind sets to null.
                target.onViewClicked(p0);
            }
        });
        target.mTvTimeQujian = Utils.findRequiredViewAsType(source, R.id.tv_time_qujian, "field 'mTvTimeQujian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_time_right, "field 'mBtnTimeRight' and method 'onViewClicked'");
        target.mBtnTimeRight = Utils.castView(view, R.id.btn_time_right, "field 'mBtnTimeRight'", Button.class);
        btnTimeRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlChangeYearLayout = Utils.findRequiredViewAsType(source, R.id.rl_ChangeYearLayout, "field 'mRlChangeYearLayout'", RelativeLayout.class);
        target.mTvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_sourceValue, "field 'mTvSourceValue'", TextView.class);
        target.mTvFreqValue = Utils.findRequiredViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);
        target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_lastDate, "field 'mTvUpdateTime'", TextView.class);
        target.mRlDataInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_dataInfoLayout, "field 'mRlDataInfoLayout'", RelativeLayout.class);
        // Stored as a plain View with no cast.
        target.mTransBg = Utils.findRequiredView(source, R.id.view_trans_bg, "field 'mTransBg'");
        target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
        // Both filter rows are stored as LinearLayout and are also clickable, so the same view
        // lands in mLeftFilter and llLeftFilterView.
        view = Utils.findRequiredView(source, R.id.ll_leftFilter, "field 'mLeftFilter' and method 'onViewClicked'");
        target.mLeftFilter = Utils.castView(view, R.id.ll_leftFilter, "field 'mLeftFilter'", LinearLayout.class);
        llLeftFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPeriodType = Utils.findRequiredViewAsType(source, R.id.tv_period_type, "field 'mTvPeriodType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_rightFilter, "field 'mRightFilter' and method 'onViewClicked'");
        target.mRightFilter = Utils.castView(view, R.id.ll_rightFilter, "field 'mRightFilter'", LinearLayout.class);
        llRightFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon has only a click binding, so the activity keeps no field for it and this
        // binding holds its only reference here.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Colors, drawables and strings come from the root view's context, so they follow its
        // theme and locale.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.mH10Color = ContextCompat.getColor(context, R.color.color_H10);
        target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
        target.mR1Color = ContextCompat.getColor(context, R.color.color_R1);
        target.mG2Color = ContextCompat.getColor(context, R.color.color_G2);
        target.mBlackColor = ContextCompat.getColor(context, R.color.color_Black);
        target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
        target.mRiseIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_up_red);
        target.mDropIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_down_green);
        target.mNosIcon = ContextCompat.getDrawable(context, R.drawable.ic_nos);
        target.mNoneIcon = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_transparent_size);
        target.mIconDataLock = ContextCompat.getDrawable(context, R.drawable.ic_data_lock_dark);
        target.shape_rectangle_b1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_b1_size_8);
        target.shape_rectangle_y3 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_y3_size);
        target.shape_rectangle_g1 = ContextCompat.getDrawable(context, R.drawable.rectangle_solid_g1_size);
        target.mDropDraw = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_gray);
        target.mDropHoverDraw = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_blue);
        // The two strings are read once at bind time, so a later locale change does not update
        // them.
        target.LOCK_TEXT = res.getString(R.string.screen_locked);
        target.UNLOCK_TEXT = res.getString(R.string.screen_not_locked);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotDetailsLandActivity target = this.target;
        // Guards against calling unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as torn down before the remaining steps run.
        this.target = null;

        // Only the 22 view fields are nulled; the colors, drawables and strings set in the
        // constructor stay on the activity.
        target.mTvSlotName = null;
        target.mTvLastValue = null;
        target.mTvHuanbiValue = null;
        target.mTvTongbiValue = null;
        target.mTvHighValue = null;
        target.mTvLowerValue = null;
        target.mLlSingleDataContainer = null;
        target.mMultiDataRecyclerView = null;
        target.mSlotChart = null;
        target.mBtnTimeLeft = null;
        target.mTvTimeQujian = null;
        target.mBtnTimeRight = null;
        target.mRlChangeYearLayout = null;
        target.mTvSourceValue = null;
        target.mTvFreqValue = null;
        target.mTvUpdateTime = null;
        target.mRlDataInfoLayout = null;
        target.mTransBg = null;
        target.mTvChartType = null;
        target.mLeftFilter = null;
        target.mTvPeriodType = null;
        target.mRightFilter = null;

        // Detaching each listener drops the listener's link to the activity through the view; the
        // views are nulled after their listeners are removed.
        btnTimeLeftView.setOnClickListener(null);
        btnTimeLeftView = null;
        btnTimeRightView.setOnClickListener(null);
        btnTimeRightView = null;
        llLeftFilterView.setOnClickListener(null);
        llLeftFilterView = null;
        llRightFilterView.setOnClickListener(null);
        llRightFilterView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
