package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.aistaring;

import java.util.List;

/**
 * The robot's latest watch messages on a stock, the newest first (written from the card's calls).
 */
public class AiStaringBean {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private long ts;
        private String formatTs;
        private String typeName;
        private String content;

        public long getTs() {
            return ts;
        }

        public String getFormatTs() {
            return formatTs;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getContent() {
            return content;
        }
    }
}
