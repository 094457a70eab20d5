/*
 * Data holder that pairs one indicator record with one slot record, each held in its own nested
 * static class. Every class here only stores values through plain getters and setters, with no
 * validation, conversion or derived fields. A field that is never set keeps the Java default: null
 * for objects and strings, 0 for long, 0.0 for double and false for boolean.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind.bean;

public class MonitorBean {
    /**
     * Either part may be null when its setter was never called, so readers of a MonitorBean should
     * check both before using them.
     */
    private IndicatorItemBean indicatorItem;
    private SlotItemBean      slotItem;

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
     * Slot record with numeric slot and group ids and string ids, names and time.
     */
    public static class SlotItemBean {
        /**
         * Stored as long, so an unset id reads as 0 and cannot be told apart from a real id of 0.
         */
        private long slotId;
        /**
         * IndicatorItemBean also has an indicId field; nothing in this class links the two values,
         * so any matching is up to the caller.
         */
        private String indicId;
        /**
         * Kept as a raw string and never parsed here, so its format is whatever the setter
         * receives.
         */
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
     * Indicator record whose numeric values are held as double and whose dates are held as
     * strings.
     */
    public static class IndicatorItemBean {
        private String dataUnit;
        private String dataSource;
        private String name;
        private String indicId;
        private String frequency;
        private String periodDate;
        /**
         * yoy and qoq are plain doubles with no range check; an unset value reads as 0.0.
         */
        private double yoy;
        private double qoq;
        /**
         * Defaults to false, so a record that never had this set reads as having no privilege.
         */
        private boolean hasPrivilege;
        private String beginDate;
        /**
         * dataValue and preDataValue are stored independently, and nothing here computes one from
         * the other or from yoy and qoq.
         */
        private double dataValue;
        private String statType;
        private double preDataValue;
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

        /**
         * The getter follows the is-prefix pattern for booleans, so the property name it exposes
         * is hasPrivilege.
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

        /**
         * This class names its timestamp updateDate while SlotItemBean uses updateTime; the two
         * are separate string fields.
         */
        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
