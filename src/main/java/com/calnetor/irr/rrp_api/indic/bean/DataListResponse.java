package com.calnetor.irr.rrp_api.indic.bean;

import java.util.List;

/**
 * The data of the asked indicators; a code of zero or more is a success. Each item carries the
 * fields of an indicator detail, so it converts to one field by field.
 */
public class DataListResponse {
    private int code = -1;
    private IndicatorListDataInfo indicatorListDataInfo;

    public int getCode() {
        return code;
    }

    public IndicatorListDataInfo getIndicatorListDataInfo() {
        return indicatorListDataInfo;
    }

    /** The indicators' items. */
    public static class IndicatorListDataInfo {
        private List<DataInfoItem> dataInfoItems;

        public List<DataInfoItem> getDataInfoItems() {
            return dataInfoItems;
        }
    }

    /** One indicator's detail. */
    public static class DataInfoItem {
        private String indicId;
        private String name;
        private String frequency;
        private String dataUnit;
        private String dataSource;
        private String periodDate;
        private String beginDate;
        private String updateDate;
        private String statType;
        private boolean hasPrivilege;
        private double dataValue;
        private double preDataValue;
        private double yoy;
        private double qoq;

        public String getFrequency() {
            return frequency;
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
    }
}
