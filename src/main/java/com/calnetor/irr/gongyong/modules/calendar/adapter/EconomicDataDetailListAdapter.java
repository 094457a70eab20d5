/*
 * Fills rows of an economic-calendar list, one row per ECOCalendarEventIndicator. getView hands
 * each list entry to a ViewHolder and hides the divider on the last row. The holder, whose views
 * and resources are bound through ButterKnife in its constructor, writes the title, previous,
 * forecast and published values and colours the year-on-year and period-on-period changes.
 * setIndicator stores the indicator that onClick later reads, so a row must be bound before it is
 * tapped. The tap opens the indicator card screen through ARouter and logs the action.
 */
package com.calnetor.irr.gongyong.modules.calendar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Description: 具体经济指标数据ListView
 */

public class EconomicDataDetailListAdapter extends ArrayListAdapter<CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator, EconomicDataDetailListAdapter.ViewHolder> {

    public EconomicDataDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, EconomicDataDetailListAdapter.ViewHolder holder, ViewGroup parent) {
        //越界保护
        if (mList.size() > position) {
            // When position is past the end of mList, the holder keeps showing its previous
            // indicator, but the divider is still updated below.
            CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator indicator = mList.get(position);
            holder.setIndicator(indicator);
        }
        //最后一项隐藏分割线，其余显示
        if (position == mList.size() - 1) {
            // With three items, only position 2 takes this branch.
            holder.setDividerVisible(false);
        } else {
            holder.setDividerVisible(true);
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // resolved against the list.
        return View.inflate(mContext, R.layout.economic_data_item, null);
    }


    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView, mContext);
    }

    public static class ViewHolder {
        @BindView(R.id.tv_data_title)
        ExpandableTextView tvDataTitle;
        @BindView(R.id.tv_value_before)
        ExpandableTextView tvValueBefore;
        @BindView(R.id.tv_value_forecast)
        ExpandableTextView tvValueForecast;
        @BindView(R.id.tv_value_publish)
        ExpandableTextView tvValuePublish;
        @BindView(R.id.tv_yoy)
        ExpandableTextView tvYoy;
        @BindView(R.id.tv_mom)
        ExpandableTextView tvMom;
        @BindView(R.id.dv_divider)
        View divider;
        /**
         * GREEN marks negative changes, DARK marks zero, and RED marks positive ones. DARK is also
         * used for every key label.
         */
        @BindColor(R.color.color_R1)
        int RED;
        @BindColor(R.color.color_G1)
        int GREEN;
        @BindColor(R.color.color_H9)
        int DARK;
        @BindDrawable(R.drawable.rise)
        Drawable riseIcon;
        @BindDrawable(R.drawable.drop)
        Drawable dropIcon;
        @BindDrawable(R.drawable.nos)
        Drawable nosIcon;//无同比
        @BindString(R.string.no_data)
        String nodata;//无数据
        private Context mContext;
        private CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator mIndicator;

        /**
         * Shared by every value on the row. It uses the default locale, so the decimal separator
         * follows the device settings.
         */
        private NumberFormat mNumberFormat;

        ViewHolder(View view, Context context) {
            this.mContext = context;
            ButterKnife.bind(this, view);
            mNumberFormat = NumberFormat.getInstance();
            // Exactly two fraction digits, half-up rounding and no grouping: 1234.5 becomes
            // "1234.50" and 0.125 becomes "0.13".
            mNumberFormat.setMaximumFractionDigits(2);
            mNumberFormat.setMinimumFractionDigits(2); //最少两位小数，不足补0
            mNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
            mNumberFormat.setGroupingUsed(false);
        }

        @OnClick(R.id.cell_content)
        public void onClick() {

            // The slot carries a single indicator, and that same DataDetailBean is also sent on
            // its own as dataBean below.
            DataSlotBean slotBean = new DataSlotBean();
            slotBean.setSlotId(-1L);
            slotBean.setSupervisorId(-1L);
            slotBean.setTitle(mIndicator.getEcoName());
            DataDetailBean dataDetailBean = new DataDetailBean();
            dataDetailBean.setIndicID(mIndicator.getEcoIndicID());
            dataDetailBean.setIndicName(mIndicator.getEcoName());

            dataDetailBean.setFrequency(mIndicator.getFreq());
            dataDetailBean.setBeginDate(mIndicator.getBeginDate());
            dataDetailBean.setPeriodDate(mIndicator.getPeriodDate());

            dataDetailBean.setDataSource(mIndicator.getSrcName());
            // Privilege is true when the field is absent, so only an explicit false denies it.
            dataDetailBean.setHasPrivilege(!mIndicator.hasHasPrivilege() || mIndicator.getHasPrivilege());

            ArrayList<DataDetailBean> indicsBeen = new ArrayList<>();
            indicsBeen.add(dataDetailBean);
            slotBean.setIndics(indicsBeen);

            ARouter.getInstance().build("/home/data/slot/indicator_card")
                    .withSerializable("dataBean", (Serializable) slotBean.getIndics().get(0))
                    .withSerializable("slotBean", slotBean)
                    .withInt("bundle_page_type", 102)
                    .navigation();

            //经济日历详情->更多经济数据
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CANLENDER_DETAIL_MORE_DATA);
        }



        /**
         * Passing null clears mIndicator but leaves every view showing the previous row's text.
         */
        public void setIndicator(CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator indicator) {
            mIndicator = indicator;
            if (mIndicator != null) {
                // The unit is appended right after each formatted absolute value, so 3.2 with unit
                // "%" shows "3.20%". The rates below get "%" instead.
                String unit = indicator.getUnit();

                tvDataTitle.setText(mIndicator.getEcoName());

                if (indicator.hasPreValue()) {
                    tvValueBefore.setKeyAndValue("前值", mNumberFormat.format(indicator.getPreValue()) + unit);
                } else {
                    tvValueBefore.setKeyAndValue("前值", nodata);
                }

                if (indicator.hasForecastValue()) {
                    tvValueForecast.setKeyAndValue("预测", mNumberFormat.format(indicator.getForecastValue()) + unit);
                } else {
                    tvValueForecast.setKeyAndValue("预测", nodata);
                }

                if (indicator.hasYearOnYear()) {
                    // Rates arrive as fractions: -0.021 is shown as "-2.10%" in GREEN, while the
                    // key stays DARK.
                    tvYoy.setKeyAndValue("同比", mNumberFormat.format(indicator.getYearOnYear() * 100) + "%", DARK, indicator.getYearOnYear() < 0 ? GREEN : (indicator.getYearOnYear() == 0 ? DARK : RED));
                } else {
                    tvYoy.setKeyAndValue("同比", nodata, DARK, DARK);
                }

                if (indicator.hasQuaterOnQuater()) {
                    tvMom.setKeyAndValue("环比", mNumberFormat.format(indicator.getQuaterOnQuater() * 100) + "%", DARK, indicator.getQuaterOnQuater() < 0 ? GREEN : (indicator.getQuaterOnQuater() == 0 ? DARK : RED));
                } else {
                    tvMom.setKeyAndValue("环比", nodata, DARK, DARK);
                }

                // Runs whether or not the rate fields are set, using whatever the getters return.
                // NaN or zero removes any arrow.
                setIcon(tvYoy, indicator.getYearOnYear());
                setIcon(tvMom, indicator.getQuaterOnQuater());

                //未发布则透出 待发布，并且隐藏 同比和环比
                if (!indicator.hasActValue()) {
                    // The text comes from BaseApp's instance rather than mContext. The rate rows
                    // are hidden with GONE so they take no space.
                    tvValuePublish.setKeyAndValue("公布", BaseApp.getInstance().getString(R.string.wait_publish));
                    tvYoy.setVisibility(View.GONE);
                    tvMom.setVisibility(View.GONE);

                } else {
                    // A present but NaN actual value still counts as published, so the rate rows
                    // stay visible while the value shows no-data text.
                    if (Double.isNaN(indicator.getActValue())) {
                        tvValuePublish.setKeyAndValue("公布", nodata);
                    } else {
                        tvValuePublish.setKeyAndValue("公布", mNumberFormat.format(indicator.getActValue()) + unit);
                    }
                    tvYoy.setVisibility(View.VISIBLE);
                    tvMom.setVisibility(View.VISIBLE);
                }

            }

        }

        void setDividerVisible(boolean isVisible) {
            // INVISIBLE keeps the divider's space, so the last row is as tall as the others.
            divider.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }

        private void setIcon(TextView textView, double value) {
            if (Double.isNaN(value)) {
                textView.setCompoundDrawables(null, null, null, null);
            } else if (value == 0) {
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                if (value > 0) {
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // set to its minimum size first. The icon goes on the right.
                    riseIcon.setBounds(0, 0, riseIcon.getMinimumWidth(), riseIcon.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, riseIcon, null);
                } else {
                    dropIcon.setBounds(0, 0, dropIcon.getMinimumWidth(), dropIcon.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, dropIcon, null);
                }
            }
        }

    }
}
