/*
 * Pairs a monitored slot with its indicator's latest reading, as two nested plain beans with
 * getters and setters and no logic. Either part stays null until set, so callers reading a
 * MonitorBean must check both before dereferencing.
 */
package com.calnetor.irr.gongyong.modules.slot.remind.bean;

public class MonitorBean {

    private SlotItemBean slotItem;
    private IndicatorItemBean indicatorItem;

    public IndicatorItemBean getIndicatorItem() {
        return indicatorItem;
    }

    public void setIndicatorItem(IndicatorItemBean indicatorItem) {
        this.indicatorItem = indicatorItem;
    }

    public SlotItemBean getSlotItem() {
        return slotItem;
    }

    public void setSlotItem(SlotItemBean slotItem) {
        this.slotItem = slotItem;
    }


    /**
     * Identifies the slot and its group; slotId and groupId are primitive longs, so an unset id
     * reads as 0 rather than null, and updateTime is kept as an unparsed string.
     */
    public static class SlotItemBean {

        private long slotId;
        /**
         * indicId is stored both here and in IndicatorItemBean; nothing in this class keeps the
         * two equal.
         */
        private String indicId;
        private String updateTime;
        private String slotName;

        private long groupId;
        private String groupName;

        public long getSlotId() {
            return slotId;
        }

        public void setSlotId(long slotId) {
            this.slotId = slotId;
        }

        public String getIndicId() {
            return indicId;
        }

        public void setIndicId(String indicId) {
            this.indicId = indicId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSlotName() {
            return slotName;
        }

        public void setSlotName(String slotName) {
            this.slotName = slotName;
        }

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * Carries one indicator reading with its previous value, yoy and qoq figures, unit, source and
     * dates, all dates as strings. The numeric fields are primitive doubles, so a missing value
     * cannot be told apart from a real 0.0.
     */
    public static class IndicatorItemBean {

        private String beginDate;
        /**
         * dataValue and preDataValue are set independently; no change between them is computed
         * here, so yoy and qoq must be supplied by whoever fills the bean.
         */
        private double dataValue;
        private String periodDate;
        private String indicId;
        private String name;
        private String statType;//逐季累计 逐年累计
        private double preDataValue;//上期值
        private double yoy;
        private double qoq;
        private String frequency;
        /**
         * Defaults to false, so isHasPrivilege reports false for a reading whose privilege was
         * never set.
         */
        private boolean hasPrivilege;
        private String dataUnit;
        private String dataSource;
        /**
         * updateDate, periodDate and beginDate are three independent strings; no method here
         * parses, orders or compares them.
         */
        private String updateDate;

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

        public String getStatType() {
            return statType;
        }

        public void setStatType(String statType) {
            this.statType = statType;
        }

        public double getPreDataValue() {
            return preDataValue;
        }

        public void setPreDataValue(double preDataValue) {
            this.preDataValue = preDataValue;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
