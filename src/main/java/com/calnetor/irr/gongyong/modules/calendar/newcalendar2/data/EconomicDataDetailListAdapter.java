/*
 * Fills a list of economic calendar indicators, one row per indicator, and opens a detail page
 * when a row is tapped. The adapter inflates each row and creates a ViewHolder. The holder reads
 * colours, icons and a two-decimal number format once from the context, then binds whichever
 * indicator getView passes it. setIndicator stores the indicator it shows, and the click handler
 * later builds its route from that same stored indicator. Values are formatted through the
 * holder's shared NumberFormat and get the indicator's unit or a percent sign appended.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

public class EconomicDataDetailListAdapter extends ArrayListAdapter<CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator, EconomicDataDetailListAdapter.ViewHolder> {

    public EconomicDataDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View view, EconomicDataDetailListAdapter.ViewHolder holder, ViewGroup viewGroup) {
        // Binds the row only when the position is inside the list, but sets the divider either
        // way. With three items, position 2 is the last one, so its divider is hidden and the rows
        // above keep theirs.
        if (mList.size() > position) {
            holder.setIndicator(mList.get(position));
        }
        holder.setDividerVisible(position != mList.size() - 1);
    }

    @Override
    protected View getConvertView(ViewGroup viewGroup) {
        // Inflated with no root, so layout parameters on the row's top element in the XML are not
        // applied here.
        return View.inflate(mContext, R.layout.economic_data_item, null);
    }

    @Override
    protected EconomicDataDetailListAdapter.ViewHolder holderChildView(View view) {
        return new EconomicDataDetailListAdapter.ViewHolder(view, mContext);
    }

    public static class ViewHolder {

        ExpandableTextView tvDataTitle, tvValueBefore, tvValueForecast, tvValuePublish, tvYoy, tvMom;
        View divider;

        /**
         * Text shown when a value is not set, or when the published value is NaN.
         */
        String nodata;

        /**
         * Colours for falling, rising, and zero or missing change values, read once per holder.
         */
        int RED, GREEN, DARK;

        /**
         * Shared formatter with exactly two decimals, half-up rounding and no grouping separators.
         * In a locale using a dot, 1234.5 prints as 1234.50 and 0.125 as 0.13.
         */
        private final NumberFormat mNumberFormat;

        Drawable riseIcon, dropIcon;

        /**
         * Indicator last bound to this row; the click handler reads its fields to build the detail
         * route.
         */
        private CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator mIndicator;

        ViewHolder(View contentView, Context context) {
            tvDataTitle = contentView.findViewById(R.id.tv_data_title);
            tvValueBefore = contentView.findViewById(R.id.tv_value_before);
            tvValueForecast = contentView.findViewById(R.id.tv_value_forecast);
            tvValuePublish = contentView.findViewById(R.id.tv_value_publish);
            tvYoy = contentView.findViewById(R.id.tv_yoy);
            tvMom = contentView.findViewById(R.id.tv_mom);
            divider = contentView.findViewById(R.id.dv_divider);

            nodata = context.getString(R.string.no_data);

            RED = ContextCompat.getColor(context, R.color.color_R1);
            GREEN = ContextCompat.getColor(context, R.color.color_G1);
            DARK = ContextCompat.getColor(context, R.color.color_H9);

            riseIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_up_red);
            dropIcon = ContextCompat.getDrawable(context, R.drawable.ic_show_down_green);
            // Only the cell_content area opens the detail page, through onViewClicked with the
            // holder's current indicator.
            contentView.findViewById(R.id.cell_content).setOnClickListener(this::onViewClicked);

            // Default-locale instance, so the decimal separator follows the device locale.
            mNumberFormat = NumberFormat.getInstance();
            mNumberFormat.setMaximumFractionDigits(2);
            mNumberFormat.setMinimumFractionDigits(2);
            mNumberFormat.setRoundingMode(RoundingMode.HALF_UP);
            mNumberFormat.setGroupingUsed(false);
        }

        public void setIndicator(CalendarEventProto.ECOCalendarEvent.ECOCalendarEventIndicator data) {
            mIndicator = data;
            // A null indicator returns before touching any view, so the row keeps whatever the
            // previous binding set.
            if (mIndicator == null) {
                return;
            }

            String dataUnit = mIndicator.getUnit();
            tvDataTitle.setText(mIndicator.getEcoName());

            // Each value field shows the formatted number plus unit, or the no-data text when the
            // field is not set. For example, 2.5 with unit % shows as 2.50%.
            if (mIndicator.hasPreValue())
                tvValueBefore.setKeyAndValue("前值", mNumberFormat.format(mIndicator.getPreValue()) + dataUnit);
            else
                tvValueBefore.setKeyAndValue("前值", nodata);

            if (mIndicator.hasForecastValue()) {
                tvValueForecast.setKeyAndValue("预测", mNumberFormat.format(mIndicator.getForecastValue()) + dataUnit);
            } else {
                tvValueForecast.setKeyAndValue("预测", nodata);
            }
            if (mIndicator.hasYearOnYear()) {
                // Ratios are scaled by 100 before formatting, so 0.0345 shows as 3.45%. The label
                // stays DARK, while the value is GREEN below zero, DARK at zero and RED above.
                tvYoy.setKeyAndValue("同比", mNumberFormat.format(mIndicator.getYearOnYear() * 100) + "%",
                        DARK,
                        mIndicator.getYearOnYear() < 0 ? GREEN : mIndicator.getYearOnYear() == 0 ? DARK : RED);
            } else {
                tvYoy.setKeyAndValue("同比", nodata, DARK, DARK);
            }
            if (mIndicator.hasQuaterOnQuater()) {
                tvMom.setKeyAndValue("环比", mNumberFormat.format(mIndicator.getQuaterOnQuater() * 100) + "%",
                        DARK,
                        mIndicator.getQuaterOnQuater() < 0 ? GREEN : mIndicator.getQuaterOnQuater() == 0 ? DARK : RED);
            } else {
                tvMom.setKeyAndValue("环比", nodata, DARK, DARK);
            }

            // Icons come from the raw getters regardless of the has checks, so the arrow follows
            // the sign of whatever value each getter returns.
            setIcon(tvYoy, mIndicator.getYearOnYear());
            setIcon(tvMom, mIndicator.getQuaterOnQuater());

            // Until an actual value is published, both change rows are hidden and the published
            // field shows the waiting text. Once a value exists, a NaN still shows the no-data
            // text.
            if (!mIndicator.hasActValue()) {
                tvValuePublish.setKeyAndValue("公布", Utils.getContext().getString(R.string.wait_publish));
                tvYoy.setVisibility(View.GONE);
                tvMom.setVisibility(View.GONE);
            } else {
                if (Double.isNaN(mIndicator.getActValue())) {
                    tvValuePublish.setKeyAndValue("公布", nodata);
                } else {
                    tvValuePublish.setKeyAndValue("公布", mNumberFormat.format(mIndicator.getActValue()) + dataUnit);
                }
                tvYoy.setVisibility(View.VISIBLE);
                tvMom.setVisibility(View.VISIBLE);
            }
        }

        void setDividerVisible(boolean visible) {
            // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
            // height as the others.
            divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        private void setIcon(TextView textView, double value) {
            // NaN and zero clear all compound drawables. A positive value puts the rise icon at
            // the end of the text, a negative one the drop icon, each sized to its minimum
            // dimensions because setCompoundDrawables needs explicit bounds.
            if (Double.isNaN(value)) {
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                if (value == 0d) {
                    textView.setCompoundDrawables(null, null, null, null);
                } else if (value > 0d) {
                    riseIcon.setBounds(0, 0, riseIcon.getMinimumWidth(), riseIcon.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, riseIcon, null);
                } else {
                    dropIcon.setBounds(0, 0, dropIcon.getMinimumWidth(), dropIcon.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, dropIcon, null);
                }
            }
        }

        public void onViewClicked(View view) {
            // Builds a slot bean with -1 IDs that holds the tapped indicator as its only entry;
            // the route then takes its indicator ID from that first entry.
            DataSlotBean dataSlotBean = new DataSlotBean();
            dataSlotBean.setSlotId(-1);
            dataSlotBean.setSupervisorId(-1);
            dataSlotBean.setTitle(mIndicator.getEcoName());
            DataDetailBean indic = new DataDetailBean();
            indic.setIndicID(mIndicator.getEcoIndicID());
            indic.setIndicName(mIndicator.getEcoName());
            indic.setFrequency(mIndicator.getFreq());
            indic.setBeginDate(mIndicator.getBeginDate());
            indic.setPeriodDate(mIndicator.getPeriodDate());
            indic.setDataSource(mIndicator.getSrcName());
            // Privilege defaults to granted: it is false only when the field is present and set to
            // false.
            indic.setHasPrivilege(!mIndicator.hasHasPrivilege() || mIndicator.getHasPrivilege());
            ArrayList<DataDetailBean> indics = new ArrayList<>();
            indics.add(indic);
            dataSlotBean.setIndics(indics);
            // The path is the web base URL, then /slotindic/, then the indicator ID.
            ARouter.getInstance().build(Uri.parse(CommonConfig.INSTANCE.getReactWebBaseUrl() + "/slotindic/" + dataSlotBean.getIndics().get(0).getIndicID())).navigation();
            // Both analytics hooks run after navigation on every tap.
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
