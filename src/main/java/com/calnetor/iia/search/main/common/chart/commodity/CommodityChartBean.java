/*
 * Holds the two inputs of the commodity chart, the bulk commodity price info and a K-line list,
 * which CommodityDataLoader reads.
 */
package com.calnetor.iia.search.main.common.chart.commodity;

import com.calnetor.bdb.rrp.common.pb.bean.KLineListProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBulkCommodityProto;

public class CommodityChartBean {
    //商品信息
    private KMapBulkCommodityProto.KMapBulkCommodityPriceInfo mCommodityPriceInfo;
    // K线图信息
    private KLineListProto.KLineList mKLineList;

    public CommodityChartBean() {
    }

    public KMapBulkCommodityProto.KMapBulkCommodityPriceInfo getCommodityPriceInfo() {
        return mCommodityPriceInfo;
    }

    /**
     * Either field may stay null; dataConvert then skips the series built from it.
     */
    public void setCommodityPriceInfo(KMapBulkCommodityProto.KMapBulkCommodityPriceInfo mCommodityPriceInfo) {
        this.mCommodityPriceInfo = mCommodityPriceInfo;
    }

    public KLineListProto.KLineList getKLineList() {
        return mKLineList;
    }

    public void setKLineList(KLineListProto.KLineList mKLineList) {
        this.mKLineList = mKLineList;
    }
}
