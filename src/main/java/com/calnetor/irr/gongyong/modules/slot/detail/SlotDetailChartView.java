/*
 * A linear layout that inflates the slot detail chart layout into itself and binds its child views
 * through ButterKnife. Both constructors funnel into initView, so every annotated field is filled
 * by the time construction returns. The annotations take R2 ids because annotation arguments must
 * be compile-time constants, and the generated binding resolves the same names through R at
 * runtime. The fields cover value labels, a chart, a recycler view, time navigation buttons and
 * source and frequency rows. Each one is expected in the inflated layout, because the binding
 * requires every id to exist with the declared type.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.R2;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

public class SlotDetailChartView extends LinearLayout {
    @BindView(R2.id.tv_updateTimeValue)
    TextView mTvUpdateTimeValue;
    @BindView(R2.id.tv_huanbiValue)
    TextView mTvHuanbiValue;
    @BindView(R2.id.tv_maxValue)
    AutoFontSizeTextView mTvMaxValue;
    @BindView(R2.id.ll_data_detail_one)
    LinearLayout mLlDataDetailOne;
    @BindView(R2.id.tv_lastDataValue)
    AutoFontSizeTextView mTvLastDataValue;
    @BindView(R2.id.tv_tongbiValue)
    TextView mTvTongbiValue;
    @BindView(R2.id.tv_minValue)
    AutoFontSizeTextView mTvMinValue;
    @BindView(R2.id.ll_data_detail_two)
    LinearLayout mLlDataDetailTwo;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.data_slot_chart)
    DataSlotChart mDataSlotChart;
    @BindView(R2.id.iv_changeLand)
    ImageView mIvChangeLand;
    @BindView(R2.id.view_dataLine)
    View mViewDataLine;
    @BindView(R2.id.btn_time_left)
    Button mBtnTimeLeft;
    @BindView(R2.id.tv_time_qujian)
    TextView mTvTimeQujian;
    @BindView(R2.id.btn_time_right)
    Button mBtnTimeRight;
    @BindView(R2.id.rl_multi_year_control_bar)
    RelativeLayout mRlMultiYearControlBar;
    @BindView(R2.id.tv_sourceLabel)
    TextView mTvSourceLabel;
    @BindView(R2.id.tv_sourceValue)
    TextView mTvSourceValue;
    @BindView(R2.id.tv_frequencyLabel)
    TextView mTvFrequencyLabel;
    @BindView(R2.id.tv_freqValue)
    TextView mTvFreqValue;
    @BindView(R2.id.rl_sourceLayout)
    RelativeLayout mRlSourceLayout;

    public SlotDetailChartView(Context context) {
        super(context);
        initView(context, null);
    }

    public SlotDetailChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this view as parent with attach set to true makes the inflated children its own,
        // so the id lookups that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.view_slot_detail_chart, this, true);
        // During construction the view has no parent yet, so getRootView returns this view itself
        // and the lookups search only its own inflated children.
        ButterKnife.bind(this, getRootView());

    }

    public void setSlotBean(DataSlotBean bean) {

    }
}
