package com.calnetor.irr.gongyong.modules.slot.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots, one row each: the slot's title, its first indicator's last value, and the chart of
 * its indicators over the slot's default span once the list has built it
 * (DataMonitoringDetailsCache.getSlotDefaultChartBean). Tapping a row opens the slot's detail page:
 * a slot of the user's own monitor by its id, any other slot as it is.
 */
public class DataSlotListAdapter extends BaseListAdapter<DataSlotBean, DataSlotListAdapter.ViewHolder> {

    /** The page that lists the user's slots. */
    public interface IAdapterInterface {
        void onCopyCompleted();
    }

    private final boolean mIsUserSlot;
    private final IAdapterInterface mAdapterInterface;

    public DataSlotListAdapter(Context context, boolean isUserSlot, IAdapterInterface adapterInterface) {
        super(context);
        mIsUserSlot = isUserSlot;
        mAdapterInterface = adapterInterface;
    }

    /** Empties the rows. */
    public void resetClearData() {
        setList(new ArrayList<>());
    }

    @Override
    protected View getConvertView() {
        return LayoutInflater.from(mContext).inflate(R.layout.item_data_slot_list, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        DataSlotBean slot = mList.get(position);
        holder.title.setText(slot.getTitle());
        List<DataDetailBean> indics = slot.getIndics() != null ? slot.getIndics() : new ArrayList<>();
        DataChartUtils.DataChartBean first = indics.isEmpty() ? null : DataMonitoringDetailsCache.INSTANCE.getDataCache(indics.get(0).getIndicID());
        holder.value.setText(first != null && first.getLastData() != null
                ? ChartTool.formatLabel(String.valueOf(first.getLastData().getTimestamp())) + "  " + first.getLastData().getDataValue() + first.getDataUnit() : "");
        showChart(holder.chart, indics, DataMonitoringDetailsCache.INSTANCE.getSlotDefaultChartBean(String.valueOf(slot.getSlotId())));
        convertView.setOnClickListener(v -> {
            if (mIsUserSlot) {
                ARouter.getInstance().build("/datacenter/mine/slot").withLong("bundle_slot_id", slot.getSlotId()).navigation(mContext);
            } else {
                ARouter.getInstance().build("/datacenter/mine/slot").withSerializable("bundle_slot_bean", slot)
                        .withBoolean("bundle_slot_is_user", false).navigation(mContext);
            }
        });
    }

    /** A bar series for an indicator of chart type 4, a line for the others. */
    private void showChart(DataSlotChart chart, List<DataDetailBean> indics, DataChartUtils.DataSlotChartBean slotChart) {
        chart.clear();
        if (slotChart == null) {
            return;
        }
        List<MPLine> lines = new ArrayList<>();
        List<MPBar> bars = new ArrayList<>();
        for (int i = 0; i < indics.size() && i < slotChart.getEntryList().size(); i++) {
            DataChartUtils.DataChartBean data = DataMonitoringDetailsCache.INSTANCE.getDataCache(indics.get(i).getIndicID());
            String unit = data != null ? data.getDataUnit() : "";
            int color = ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length];
            if (indics.get(i).getChartType() == 4) {
                List<BarEntry> values = slotChart.getBarEntryList().get(i);
                bars.add(new MPBar.Builder().setName(ChartConstant.SLOT_TYPE[i]).setColor(color)
                        .setDependencyIndex(i).setValues(values).setUnit(unit).build());
            } else {
                List<Entry> values = slotChart.getEntryList().get(i);
                lines.add(new MPLine.Builder().setName(ChartConstant.SLOT_TYPE[i]).setColor(color)
                        .setDependencyIndex(i).setValues(values).setUnit(unit).build());
            }
        }
        chart.setLabels(ChartTool.setFormatValues(slotChart.getXVals(), lines, bars));
        chart.setLines(lines);
        chart.setBars(bars);
        chart.show();
    }

    static class ViewHolder {
        final TextView title;
        final TextView value;
        final DataSlotChart chart;

        ViewHolder(View view) {
            title = view.findViewById(R.id.tv_slot_title);
            value = view.findViewById(R.id.tv_slot_value);
            chart = view.findViewById(R.id.data_slot_chart);
        }
    }
}
