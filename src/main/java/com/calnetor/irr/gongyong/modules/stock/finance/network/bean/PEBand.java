package com.calnetor.irr.gongyong.modules.stock.finance.network.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * The server's reply with a stock's valuation history (PE band): one value a trade date.
 */
public class PEBand extends BaseNetBean {
    private PEBandInfoBean PEBandInfo;

    public PEBandInfoBean getPEBandInfo() {
        return PEBandInfo;
    }

    /** The history's points, oldest first. */
    public static class PEBandInfoBean {
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /** One point: its trade date (yyyy-MM-dd) and value. */
        public static class DataListBean {
            private String tradeDate;
            private double value;

            public String getTradeDate() {
                return tradeDate;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
