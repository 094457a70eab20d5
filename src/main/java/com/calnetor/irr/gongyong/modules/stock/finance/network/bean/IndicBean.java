/*
 * Plain holder for the response that FinanceApiService.getIndicData emits, adding one nested
 * DataDetailNewListBean to what BaseNetBean carries. Every member is a private field with a
 * matching getter and setter and no logic, so values come back exactly as set. The nested bean
 * holds indicator metadata, several scalar values and two lists: a series of DataDetailBean points
 * and a list of supportedVisual integers.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.network.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

public class IndicBean extends BaseNetBean {


    /**
     * Stays null until set; callers must check it before reading the nested fields.
     */
    private DataDetailNewListBean dataDetailNewList;

    public DataDetailNewListBean getDataDetailNewList() {
        return dataDetailNewList;
    }

    public void setDataDetailNewList(DataDetailNewListBean dataDetailNewList) {
        this.dataDetailNewList = dataDetailNewList;
    }

    public static class DataDetailNewListBean {
        private String dataUnit;  //单位
        private String dataSource;  //数据来源
        private String name;   //指标名称


        private String indicId;
        private String frequency;
        /**
         * A primitive int, so it reads 0 if never set, while the supportedVisual list reads null.
         */
        private int defaultVisual;
        /**
         * Dates are held as Strings, with no format check in this class.
         */
        private String periodDate;
        /**
         * Primitive doubles read 0.0 when never set, so a zero cannot be told apart from an absent
         * value.
         */
        private double yoy;
        private double qoq;
        /**
         * Defaults to false; the getter follows the boolean is-prefix form, which gives the name
         * isHasPrivilege.
         */
        private boolean hasPrivilege;
        private String beginDate;
        private double dataValue;
        /**
         * Both lists are stored and returned by reference with no copy, and no empty default list
         * is made, so readers must handle null.
         */
        private List<DataDetailBean> dataDetail;
        private List<Integer> supportedVisual;




        public String getDataUnit() {
            return dataUnit;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



        public String getIndicId() {
            return indicId;
        }

        public void setIndicId(String indicId) {
            this.indicId = indicId;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public int getDefaultVisual() {
            return defaultVisual;
        }

        public void setDefaultVisual(int defaultVisual) {
            this.defaultVisual = defaultVisual;
        }

        public String getPeriodDate() {
            return periodDate;
        }

        public void setPeriodDate(String periodDate) {
            this.periodDate = periodDate;
        }

        public double getYoy() {
            return yoy;
        }

        public void setYoy(double yoy) {
            this.yoy = yoy;
        }

        public double getQoq() {
            return qoq;
        }

        public void setQoq(double qoq) {
            this.qoq = qoq;
        }

        /**
         * Returns the raw flag; no check of the flag happens in this class.
         */
        public boolean isHasPrivilege() {
            return hasPrivilege;
        }

        public void setHasPrivilege(boolean hasPrivilege) {
            this.hasPrivilege = hasPrivilege;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public double getDataValue() {
            return dataValue;
        }

        public void setDataValue(double dataValue) {
            this.dataValue = dataValue;
        }

        public List<DataDetailBean> getDataDetail() {
            return dataDetail;
        }

        public void setDataDetail(List<DataDetailBean> dataDetail) {
            this.dataDetail = dataDetail;
        }

        public List<Integer> getSupportedVisual() {
            return supportedVisual;
        }

        public void setSupportedVisual(List<Integer> supportedVisual) {
            this.supportedVisual = supportedVisual;
        }


        /**
         * One point of the series: a long timestamp paired with a double value; this class fixes
         * no unit for the timestamp.
         */
        public static class DataDetailBean {

            private long timestamp;
            private double dataValue;

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public double getDataValue() {
                return dataValue;
            }

            public void setDataValue(double dataValue) {
                this.dataValue = dataValue;
            }
        }
    }
}
