/*
 * Wraps a list of trade records as the DataBean type argument of BaseIiaBean. Each MemberData
 * holds a time string, a price as both a double and a String, and an int volume.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.List;

/**
 * The trades of a stock (member), each with its time, price and volume.
 */
public class TradeDetailBean extends com.calnetor.iia.module_common.base.bean.BaseIiaBean<TradeDetailBean.DataBean> {

    public static class DataBean {
        private List<MemberData> member;

        public List<MemberData> getMember() {
            return member;
        }

        public void setMember(List<MemberData> member) {
            this.member = member;
        }

        /**
         * price and volume are primitives, so a record whose source left them out reads 0.0 and 0,
         * the same as a real zero; priceStr is a separate string that nothing here derives from
         * price.
         */
        public static class MemberData {
            private String datatime;
            private double price;
            private String priceStr;
            private int volume;

            public String getDatatime() {
                return datatime;
            }

            public void setDatatime(String datatime) {
                this.datatime = datatime;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceStr() {
                return priceStr;
            }

            public void setPriceStr(String priceStr) {
                this.priceStr = priceStr;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }
        }
    }
}
