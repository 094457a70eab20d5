package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * The plates that rose most (up) and fell most (down), each with its change.
 */
public class HsMarketSegmentBriefNetBean {
    private List<ItemBean> up;
    private List<ItemBean> down;

    public List<ItemBean> getUp() {
        return up;
    }

    public List<ItemBean> getDown() {
        return down;
    }

    public static class ItemBean {
        private String ticker;
        private String shortNM;
        private double chgPct;

        public String getTicker() {
            return ticker;
        }

        public String getShortNM() {
            return shortNM;
        }

        public double getChgPct() {
            return chgPct;
        }
    }
}
