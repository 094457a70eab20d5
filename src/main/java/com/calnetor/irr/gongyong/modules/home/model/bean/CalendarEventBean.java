/*
 * Holds one calendar event for a clickable home cell. It has common fields (id, name, type,
 * publish date, importance flag), four slots for type-specific detail objects and the raw protobuf
 * event it came from. The nested static classes describe those detail kinds: an economic release
 * with one indicator, a new-share subscription, and online and offline placement arrangements. All
 * members are plain fields with getters and setters. Nothing here computes values, validates them
 * or keeps the slots consistent with each other or with type.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

/**
 * Shares the IBoxModelInterfaces.BaseClickCellBean base with the other cell beans in this package.
 */
public class CalendarEventBean extends IBoxModelInterfaces.BaseClickCellBean {

    private String id; // 事件主键
    private String name; // 事件名称
    /**
     * Kept as a free string; no code here uses it to pick which detail slot is filled, so callers
     * must set both together.
     */
    private String type; // 事件类型
    /**
     * Stored as text without parsing; any format is passed through as given.
     */
    private String publishDate; // 发布日期
    /**
     * The four detail slots stay null until set, so readers must null-check whichever one they
     * expect for the event's type.
     */
    private EcoEventBean ecoEvent; //宏观经济
    private IpoEventBean ipoEvent; //新股申购
    private IpoplanOnlineEventBean ipoplanOnlineEvent; // 新股路演(网上)
    private IpoplanOfflineEventBean ipoplanOfflineEvent; // 新股配售(线下)
    /**
     * Primitive flag, so an event counts as not important until setActive(true) is called.
     */
    private boolean isActive; //是否为重要事件
    /**
     * Raw protobuf kept next to the copied fields; the fields above are not derived from it here,
     * so setting only one side lets them differ.
     */
    private CalendarEventProto.CalendarEvent mCalendarEvent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public EcoEventBean getEcoEvent() {
        return ecoEvent;
    }

    public void setEcoEvent(EcoEventBean ecoEvent) {
        this.ecoEvent = ecoEvent;
    }

    public IpoEventBean getIpoEvent() {
        return ipoEvent;
    }

    public void setIpoEvent(IpoEventBean ipoEvent) {
        this.ipoEvent = ipoEvent;
    }

    public IpoplanOnlineEventBean getIpoplanOnlineEvent() {
        return ipoplanOnlineEvent;
    }

    public void setIpoplanOnlineEvent(IpoplanOnlineEventBean ipoplanOnlineEvent) {
        this.ipoplanOnlineEvent = ipoplanOnlineEvent;
    }

    public IpoplanOfflineEventBean getIpoplanOfflineEvent() {
        return ipoplanOfflineEvent;
    }

    public void setIpoplanOfflineEvent(IpoplanOfflineEventBean ipoplanOfflineEvent) {
        this.ipoplanOfflineEvent = ipoplanOfflineEvent;
    }

    /**
     * Bean-style boolean accessor: the getter is isActive and the setter setActive, while the
     * field itself is named isActive.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public CalendarEventProto.CalendarEvent getCalendarEvent() {
        return mCalendarEvent;
    }

    /**
     * Stores the reference as given; protobuf messages are immutable, so sharing the instance
     * cannot change it under this bean.
     */
    public void setCalendarEvent(CalendarEventProto.CalendarEvent calendarEvent) {
        mCalendarEvent = calendarEvent;
    }

    /**
     * Details of an economic-data release: when and where it is published, descriptive text, and
     * the measured indicator.
     */
    public static class EcoEventBean {
        private String publishTime; //发布时刻
        private String regionName; //地区
        private String desc; //描述
        private String remarkCN; //提示
        private String regionCD; //地区编码
        /**
         * Holds a single IndicatorsBean, not a list, despite the type's name.
         */
        private IndicatorsBean indicator;

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRemarkCN() {
            return remarkCN;
        }

        public void setRemarkCN(String remarkCN) {
            this.remarkCN = remarkCN;
        }

        public String getRegionCD() {
            return regionCD;
        }

        public void setRegionCD(String regionCD) {
            this.regionCD = regionCD;
        }

        public IndicatorsBean getIndicator() {
            return indicator;
        }

        public void setIndicator(IndicatorsBean indicator) {
            this.indicator = indicator;
        }

        /**
         * One economic indicator's metadata and figures. Numeric figures are primitive doubles, so
         * an unset value reads as 0.0 and cannot be told apart from a real zero.
         */
        public static class IndicatorsBean {
            private String ecoIndicID; //指标ID
            private String ecoName; //指标名称
            private String freq; //数据报告期
            private String indicType; //数据类型
            /**
             * Primitive int, so it is 0 until set.
             */
            private int position; //序号
            /**
             * Stored as a string, not a boolean; how its values are read is left to the code that
             * displays it.
             */
            private String isImp; //是否重要
            private String indicDesc; //指标释义
            private String dataDate; //数据发布日期
            /**
             * The forecast, actual, prior-year and previous values are held as raw doubles with no
             * rounding or unit conversion here; the unit field describes them.
             */
            private double forecastValue; //预测值
            private double actValue; //实际值
            private double valueLy; //去年同期
            /**
             * Kept exactly as supplied; no multiplication by 100 or formatting happens in this
             * class.
             */
            private double yearOnYear; //同比（%）
            private double quaterOnQuater; //季比
            private String periodDate; //报告期
            private String beginDate; //数据起始日期
            private String unit; //单位
            private String srcName; //数据来源名称
            /**
             * Defaults to 0.0 like the other numeric figures, so a missing previous value looks
             * the same as zero.
             */
            private double preValue; //前值

            public String getEcoIndicID() {
                return ecoIndicID;
            }

            public void setEcoIndicID(String ecoIndicID) {
                this.ecoIndicID = ecoIndicID;
            }

            public String getEcoName() {
                return ecoName;
            }

            public void setEcoName(String ecoName) {
                this.ecoName = ecoName;
            }

            public String getFreq() {
                return freq;
            }

            public void setFreq(String freq) {
                this.freq = freq;
            }

            public String getIndicType() {
                return indicType;
            }

            public void setIndicType(String indicType) {
                this.indicType = indicType;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getIsImp() {
                return isImp;
            }

            public void setIsImp(String isImp) {
                this.isImp = isImp;
            }

            public String getIndicDesc() {
                return indicDesc;
            }

            public void setIndicDesc(String indicDesc) {
                this.indicDesc = indicDesc;
            }

            public String getDataDate() {
                return dataDate;
            }

            public void setDataDate(String dataDate) {
                this.dataDate = dataDate;
            }

            public double getForecastValue() {
                return forecastValue;
            }

            public void setForecastValue(double forecastValue) {
                this.forecastValue = forecastValue;
            }

            public double getActValue() {
                return actValue;
            }

            public void setActValue(double actValue) {
                this.actValue = actValue;
            }

            public double getValueLy() {
                return valueLy;
            }

            public void setValueLy(double valueLy) {
                this.valueLy = valueLy;
            }

            public double getYearOnYear() {
                return yearOnYear;
            }

            public void setYearOnYear(double yearOnYear) {
                this.yearOnYear = yearOnYear;
            }

            public double getQuaterOnQuater() {
                return quaterOnQuater;
            }

            public void setQuaterOnQuater(double quaterOnQuater) {
                this.quaterOnQuater = quaterOnQuater;
            }

            public String getPeriodDate() {
                return periodDate;
            }

            public void setPeriodDate(String periodDate) {
                this.periodDate = periodDate;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSrcName() {
                return srcName;
            }

            public void setSrcName(String srcName) {
                this.srcName = srcName;
            }

            public double getPreValue() {
                return preValue;
            }

            public void setPreValue(double preValue) {
                this.preValue = preValue;
            }
        }
    }

    /**
     * Subscription detail for a new share: internal security id, short name and issue price.
     */
    public static class IpoEventBean {
        private String secID; //新股内部编码
        private String secShortName; //新股名称
        /**
         * Primitive double, so 0.0 when never set.
         */
        private double issuePrice; //新股发行价

        public String getSecID() {
            return secID;
        }

        public void setSecID(String secID) {
            this.secID = secID;
        }

        public String getSecShortName() {
            return secShortName;
        }

        public void setSecShortName(String secShortName) {
            this.secShortName = secShortName;
        }

        public double getIssuePrice() {
            return issuePrice;
        }

        public void setIssuePrice(double issuePrice) {
            this.issuePrice = issuePrice;
        }
    }

    /**
     * Online roadshow detail for a new share; it carries its own publishDate, separate from the
     * outer event's.
     */
    public static class IpoplanOnlineEventBean {
        private String secID; //新股内部编码
        private String ticker; //新股代码
        private String secShortName; //新股名称
        /**
         * The numeric code and the text in onlineArrange are set independently; nothing here keeps
         * them in step.
         */
        private int onlineArrangeCD; //路演安排(编码)
        private String onlineArrange; //路演安排(文字)
        /**
         * Independent of CalendarEventBean.publishDate; setting one does not update the other.
         */
        private String publishDate; //事件日期

        public String getSecID() {
            return secID;
        }

        public void setSecID(String secID) {
            this.secID = secID;
        }

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getSecShortName() {
            return secShortName;
        }

        public void setSecShortName(String secShortName) {
            this.secShortName = secShortName;
        }

        public int getOnlineArrangeCD() {
            return onlineArrangeCD;
        }

        public void setOnlineArrangeCD(int onlineArrangeCD) {
            this.onlineArrangeCD = onlineArrangeCD;
        }

        public String getOnlineArrange() {
            return onlineArrange;
        }

        public void setOnlineArrange(String onlineArrange) {
            this.onlineArrange = onlineArrange;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }
    }

    /**
     * Same shape as the online variant, with the arrangement fields for offline placement.
     */
    public static class IpoplanOfflineEventBean {
        private String secID; //新股内部编码
        private String ticker; //新股代码
        private String secShortName; //新股名称
        /**
         * Paired with offlineArrange by convention only; each has its own setter and no check
         * links them.
         */
        private int offlineArrangeCD; //配售安排(编码)
        private String offlineArrange; //配售安排(文字)
        /**
         * Separate from the outer event's publishDate and not synchronised with it.
         */
        private String publishDate; //事件日期

        public String getSecID() {
            return secID;
        }

        public void setSecID(String secID) {
            this.secID = secID;
        }

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getSecShortName() {
            return secShortName;
        }

        public void setSecShortName(String secShortName) {
            this.secShortName = secShortName;
        }

        public int getOfflineArrangeCD() {
            return offlineArrangeCD;
        }

        public void setOfflineArrangeCD(int offlineArrangeCD) {
            this.offlineArrangeCD = offlineArrangeCD;
        }

        public String getOfflineArrange() {
            return offlineArrange;
        }

        public void setOfflineArrange(String offlineArrange) {
            this.offlineArrange = offlineArrange;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }
    }

}
