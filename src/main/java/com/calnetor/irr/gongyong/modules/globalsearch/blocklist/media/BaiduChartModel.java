package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度指数
 */
public class BaiduChartModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<ChartBean> {
    private KMapBasicInfoProto.KMapBaiduIndexInfo mKMapBaiduIndexInfo;

    public BaiduChartModel(Context context) {
        super(context);
    }

    @Override
    public boolean getMoreEnable() {
        return false;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }

    /**
     * Builds exactly one ChartBean from the index values. An empty values list gives a bean with
     * empty lists, which the view holder then treats as having no data.
     */
    @Override
    public List<ChartBean> getInfoList() {
        List<KMapBasicInfoProto.KMapBaiduIndexInfo.KBaiduIndexValueInfo> items = mKMapBaiduIndexInfo.getValuesList();
        List<String> xValues = new ArrayList<>();
        List<Entry> baiduValues = new ArrayList<>();

        for (int i=0; i< items.size(); i++) {
            xValues.add(items.get(i).getCurrDate()+"");
            // x is the list position, not the date, so entry i lines up with label xValues[i]. For
            // example, the third point has x = 2 and the label xValues[2].
            baiduValues.add(new Entry(i, (float) items.get(i).getValue(),
                    mContext.getResources().getString(R.string.tc_baidu_index)));
        }

        List<ChartBean> beans = new ArrayList<>();
        ChartBean chartBean = new ChartBean();
        chartBean.setXValues(xValues);
        chartBean.setBaiduValues(baiduValues);

        beans.add(chartBean);
        return beans;
    }

    /** The box is titled with its cell title. */
    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
