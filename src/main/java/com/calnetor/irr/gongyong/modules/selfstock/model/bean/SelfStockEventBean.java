/*
 * Holds one mutable list row: a view type fixed at construction, a section-end flag, a text, and
 * six slots, one per event kind, each a BaseBean subclass with the shared stock and ordering
 * fields plus its own. Nothing ties the type to which slot is filled, so a reader picks the getter
 * by getType() and gets null from the rest. BaseBean.copyBase and VequSpoBean.copy build
 * independent beans, and VequSpoBean.getCompareString builds the key that groups offering rows.
 * Every field starts at its Java default: null for strings and objects, false for the flag, 0 for
 * numbers.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model.bean;

import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;

/**
 * One row of the self-selected stocks' event list: its view type, whether it ends its section,
 * the text it shows, and the event it shows (one of the six kinds below).
 */
public class SelfStockEventBean {
    /**
     * Final and set by both constructors, so a row's view type cannot change after creation; a
     * null passed in is stored as is.
     */
    private final SelfStockEventType type;
    /**
     * False unless passed to the two-argument constructor or set later, so rows made with the
     * one-argument constructor start as not ending their section.
     */
    private boolean lastItem;
    /**
     * Null until setContent runs; nothing here derives it from the event slots.
     */
    private String content;
    /**
     * The six slots are independent: setting one neither clears nor checks the others, and each
     * stays null until its own setter runs.
     */
    private PerformanceNoticeBean performanceNoticeBean;
    private VequSpoBean vequSpoBean;
    private EquDivBean equDivBean;
    private ShareFloatingBean shareFloatingBean;
    private BlockTradingBean blockTradingBean;
    private ExecutiveChgBean executiveChgBean;

    /**
     * Leaves lastItem false and content and every slot null; callers fill what the type needs
     * through the setters.
     */
    public SelfStockEventBean(SelfStockEventType type) {
        this.type = type;
    }

    /**
     * Same as the one-argument constructor but with the section-end flag set at once.
     */
    public SelfStockEventBean(SelfStockEventType type, boolean lastItem) {
        this.type = type;
        this.lastItem = lastItem;
    }

    /**
     * Returns the value given to the constructor; it is what tells a caller which slot getter
     * holds the event.
     */
    public SelfStockEventType getType() {
        return type;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null unless this slot's setter was called, whatever getType() returns; the other five slot
     * getters behave the same way.
     */
    public PerformanceNoticeBean getPerformanceNoticeBean() {
        return performanceNoticeBean;
    }

    public void setPerformanceNoticeBean(PerformanceNoticeBean performanceNoticeBean) {
        this.performanceNoticeBean = performanceNoticeBean;
    }

    public VequSpoBean getVequSpoBean() {
        return vequSpoBean;
    }

    public void setVequSpoBean(VequSpoBean vequSpoBean) {
        this.vequSpoBean = vequSpoBean;
    }

    public EquDivBean getEquDivBean() {
        return equDivBean;
    }

    public void setEquDivBean(EquDivBean equDivBean) {
        this.equDivBean = equDivBean;
    }

    public ShareFloatingBean getShareFloatingBean() {
        return shareFloatingBean;
    }

    public void setShareFloatingBean(ShareFloatingBean shareFloatingBean) {
        this.shareFloatingBean = shareFloatingBean;
    }

    public BlockTradingBean getBlockTradingBean() {
        return blockTradingBean;
    }

    public void setBlockTradingBean(BlockTradingBean blockTradingBean) {
        this.blockTradingBean = blockTradingBean;
    }

    public ExecutiveChgBean getExecutiveChgBean() {
        return executiveChgBean;
    }

    public void setExecutiveChgBean(ExecutiveChgBean executiveChgBean) {
        this.executiveChgBean = executiveChgBean;
    }

    /**
     * What every event has: the stock, the update time, the announcement, the index in the
     * server's list (sequence) and how a row merges with its neighbours (merge type).
     */
    public static class BaseBean {
        /**
         * Kept as text whichever setter fills it; the long overload below converts to this form.
         */
        private String stockId;
        private String stockName;
        private String updateTime;
        private String announcementId;
        /**
         * Like mergeType below, 0 until set, with no separate marker for an unset value.
         */
        private int sequence;
        private int mergeType;

        public String getStockId() {
            return stockId;
        }

        public void setStockId(String stockId) {
            // Stores the string as given, null included, so any leading zeros in a code survive,
            // unlike with the long overload.
            this.stockId = stockId;
        }

        /**
         * String.valueOf keeps no leading zeros: a long 1 becomes "1", while 600000 becomes
         * "600000".
         */
        public void setStockId(long stockId) {
            this.stockId = String.valueOf(stockId);
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        /**
         * Returned exactly as stored; no parsing or formatting of the time happens here.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAnnouncementId() {
            return announcementId;
        }

        public void setAnnouncementId(String announcementId) {
            this.announcementId = announcementId;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public int getMergeType() {
            return mergeType;
        }

        /**
         * Any int is accepted; this class defines no named values for the merge type, so callers
         * must agree on them.
         */
        public void setMergeType(int mergeType) {
            this.mergeType = mergeType;
        }

        /**
         * Package-private, so only code in this package (VequSpoBean.copy here) can call it; it
         * overwrites all six base fields with the source's, strings shared by reference since they
         * are immutable, and a null source throws NullPointerException.
         */
        void copyBase(BaseBean bean) {
            stockId = bean.stockId;
            stockName = bean.stockName;
            updateTime = bean.updateTime;
            announcementId = bean.announcementId;
            sequence = bean.sequence;
            mergeType = bean.mergeType;
        }
    }

    /** A performance notice (results forecast). */
    public static class PerformanceNoticeBean extends BaseBean {
        /**
         * Amounts such as expnIncome and lastIncome are kept as text, while income is a double
         * that reads 0.0 until set.
         */
        private String endDate;
        private String expnIncome;
        private String forecastCont;
        private double income;
        private String incomeChgr;
        private String lastIncome;
        private String publishDate;
        /**
         * Typed with the proto's ReportType, not the nested enum below of the same simple name;
         * this class converts between them nowhere.
         */
        private EventsForStocksProto.PerformanceNoticeItem.ReportType reportType;
        private String reportTypeString;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getExpnIncome() {
            return expnIncome;
        }

        public void setExpnIncome(String expnIncome) {
            this.expnIncome = expnIncome;
        }

        public void setForecastCont(String forecastCont) {
            this.forecastCont = forecastCont;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public String getIncomeChgr() {
            return incomeChgr;
        }

        public void setIncomeChgr(String incomeChgr) {
            this.incomeChgr = incomeChgr;
        }

        public String getLastIncome() {
            return lastIncome;
        }

        public void setLastIncome(String lastIncome) {
            this.lastIncome = lastIncome;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setReportType(EventsForStocksProto.PerformanceNoticeItem.ReportType reportType) {
            this.reportType = reportType;
        }

        /**
         * Returns only the stored string; it is not derived from reportType or from the nested
         * enum.
         */
        public String getReportTypeString() {
            return reportTypeString;
        }

        public void setReportTypeString(String reportTypeString) {
            this.reportTypeString = reportTypeString;
        }

        /** The report periods of a notice, by the proto enum's names, with their labels. */
        public enum ReportType {
            /**
             * Each constant's type repeats its own name, so Q1.getType() equals Q1.name(); desc is
             * its label text.
             */
            Q1("Q1", "一季报"), S1("S1", "中报"), Q3("Q3", "三季报"), A("A", "年报");

            /**
             * Both fields are final and fixed per constant, so the enum carries no mutable state.
             */
            private final String type;
            private final String desc;

            ReportType(String type, String desc) {
                this.type = type;
                this.desc = desc;
            }

            public String getType() {
                return type;
            }

            public String getDesc() {
                return desc;
            }
        }

    }

    /** A seasoned equity offering (add issuance); rows of one offering share its dates. */
    public static class VequSpoBean extends BaseBean {
        /**
         * Dates are kept as the server's strings; only changePercent, issuePrice and issueVol are
         * numeric, each 0.0 until set.
         */
        private String advanceDate;
        private double changePercent;
        private String sASACApprovalDate;
        private String cSRCApprovalDate;
        private String eventProcedure;
        private String issueObject;
        private double issuePrice;
        private double issueVol;
        /**
         * As a double, issueVol holds whole counts exactly only up to 2^53; larger volumes lose
         * units.
         */
        private String sMDeciPublDate;
        private String sNIProceeds;

        public String getAdvanceDate() {
            return advanceDate;
        }

        public void setAdvanceDate(String advanceDate) {
            this.advanceDate = advanceDate;
        }

        /**
         * Reads 0.0 both before any setter runs and when the set value is zero.
         */
        public double getChangePercent() {
            return changePercent;
        }

        public void setChangePercent(double changePercent) {
            this.changePercent = changePercent;
        }

        public String getSASACApprovalDate() {
            return sASACApprovalDate;
        }

        public void setSASACApprovalDate(String sASACApprovalDate) {
            this.sASACApprovalDate = sASACApprovalDate;
        }

        public String getCSRCApprovalDate() {
            return cSRCApprovalDate;
        }

        public void setCSRCApprovalDate(String cSRCApprovalDate) {
            this.cSRCApprovalDate = cSRCApprovalDate;
        }

        public String getEventProcedure() {
            return eventProcedure;
        }

        public void setEventProcedure(String eventProcedure) {
            this.eventProcedure = eventProcedure;
        }

        public void setIssueObject(String issueObject) {
            this.issueObject = issueObject;
        }

        public double getIssuePrice() {
            return issuePrice;
        }

        public void setIssuePrice(double issuePrice) {
            this.issuePrice = issuePrice;
        }

        public double getIssueVol() {
            return issueVol;
        }

        public void setIssueVol(double issueVol) {
            this.issueVol = issueVol;
        }

        public String getSMDeciPublDate() {
            return sMDeciPublDate;
        }

        public void setSMDeciPublDate(String sMDeciPublDate) {
            this.sMDeciPublDate = sMDeciPublDate;
        }

        public String getSNIProceeds() {
            return sNIProceeds;
        }

        public void setSNIProceeds(String sNIProceeds) {
            this.sNIProceeds = sNIProceeds;
        }

        /** The key of the offering: rows with equal keys belong to one offering and are merged. */
        public String getCompareString() {
            // Null fields become the text "null" and the numeric fields are not in the key: stock
            // "600000" with only advanceDate "A" set gives "600000|A|null|null|null" whatever the
            // prices. The "|" keeps neighbours apart, so "ab","c" and "a","bc" give different keys
            // unless a value itself contains "|".
            return getStockId() + "|" + advanceDate + "|" + sMDeciPublDate + "|" + sASACApprovalDate + "|" + cSRCApprovalDate;
        }

        /** A copy of the bean, its merge type included. */
        public static VequSpoBean copy(VequSpoBean bean) {
            // Builds a fresh bean, so later edits to the copy leave the source untouched; a null
            // source throws NullPointerException inside copyBase.
            VequSpoBean copy = new VequSpoBean();
            // Copies the shared base fields first; the lines after cover every field this class
            // declares, so a field added to the class must be added here too or copies keep its
            // default.
            copy.copyBase(bean);
            copy.advanceDate = bean.advanceDate;
            copy.changePercent = bean.changePercent;
            copy.sASACApprovalDate = bean.sASACApprovalDate;
            copy.cSRCApprovalDate = bean.cSRCApprovalDate;
            copy.eventProcedure = bean.eventProcedure;
            copy.issueObject = bean.issueObject;
            copy.issuePrice = bean.issuePrice;
            copy.issueVol = bean.issueVol;
            copy.sMDeciPublDate = bean.sMDeciPublDate;
            copy.sNIProceeds = bean.sNIProceeds;
            return copy;
        }
    }

    /** A dividend and share transfer. */
    public static class EquDivBean extends BaseBean {
        /**
         * Points, dates and the cash dividend are strings; the ratios and profits are doubles that
         * read 0.0 until set.
         */
        private String endDate;
        private String bonusPnt;
        private String cashDate;
        private String cashDiv;
        private String divDate;
        private double divProfit;
        private double divRatio;
        private String imPublishDate;
        private String profitPnt;
        private String publishDate;
        private String recordDate;
        private String shcPublishDate;
        private double transRatio;
        private double undivProfit;

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getBonusPnt() {
            return bonusPnt;
        }

        public void setBonusPnt(String bonusPnt) {
            this.bonusPnt = bonusPnt;
        }

        public void setCashDate(String cashDate) {
            this.cashDate = cashDate;
        }

        public String getCashDiv() {
            return cashDiv;
        }

        public void setCashDiv(String cashDiv) {
            this.cashDiv = cashDiv;
        }

        public void setDivDate(String divDate) {
            this.divDate = divDate;
        }

        public void setDivProfit(double divProfit) {
            this.divProfit = divProfit;
        }

        /**
         * Returns the double as set; 0.0 both before any setter runs and for a true zero.
         */
        public double getDivRatio() {
            return divRatio;
        }

        public void setDivRatio(double divRatio) {
            this.divRatio = divRatio;
        }

        public void setImPublishDate(String imPublishDate) {
            this.imPublishDate = imPublishDate;
        }

        public String getProfitPnt() {
            return profitPnt;
        }

        public void setProfitPnt(String profitPnt) {
            this.profitPnt = profitPnt;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getShcPublishDate() {
            return shcPublishDate;
        }

        public void setShcPublishDate(String shcPublishDate) {
            this.shcPublishDate = shcPublishDate;
        }

        public double getTransRatio() {
            return transRatio;
        }

        public void setTransRatio(double transRatio) {
            this.transRatio = transRatio;
        }

        public void setUndivProfit(double undivProfit) {
            this.undivProfit = undivProfit;
        }

    }

    /** A lifting of restricted shares. */
    public static class ShareFloatingBean extends BaseBean {
        private String accuMarketableAShares;
        private String floatingDate;
        private String marketableValues;
        private String newMarketableAShares;
        private String nonMarketableAShares;
        private String oldMarkerbleAShares;
        private String propotionNewAccu;
        private String propotionNewOld;
        /**
         * Unlike the other proportions this one is an int, so any fraction must be rounded or cut
         * by whoever sets it.
         */
        private int propotionNewTotal;
        private String shareSource;

        public void setAccuMarketableAShares(String accuMarketableAShares) {
            this.accuMarketableAShares = accuMarketableAShares;
        }

        public void setFloatingDate(String floatingDate) {
            this.floatingDate = floatingDate;
        }

        public void setMarketableValues(String marketableValues) {
            this.marketableValues = marketableValues;
        }

        public String getNewMarketableAShares() {
            return newMarketableAShares;
        }

        public void setNewMarketableAShares(String newMarketableAShares) {
            this.newMarketableAShares = newMarketableAShares;
        }

        public String getNonMarketableAShares() {
            return nonMarketableAShares;
        }

        public void setNonMarketableAShares(String nonMarketableAShares) {
            this.nonMarketableAShares = nonMarketableAShares;
        }

        public void setOldMarkerbleAShares(String oldMarkerbleAShares) {
            this.oldMarkerbleAShares = oldMarkerbleAShares;
        }

        public void setPropotionNewAccu(String propotionNewAccu) {
            this.propotionNewAccu = propotionNewAccu;
        }

        public void setPropotionNewOld(String propotionNewOld) {
            this.propotionNewOld = propotionNewOld;
        }

        /**
         * Returns the int as set, 0 before any setter runs.
         */
        public int getPropotionNewTotal() {
            return propotionNewTotal;
        }

        public void setPropotionNewTotal(int propotionNewTotal) {
            this.propotionNewTotal = propotionNewTotal;
        }

        public String getShareSource() {
            return shareSource;
        }

        public void setShareSource(String shareSource) {
            this.shareSource = shareSource;
        }

    }

    /** A block trade. */
    public static class BlockTradingBean extends BaseBean {
        /**
         * Buyer and seller are text; price, volume and the rates are doubles, while tradeVal is a
         * string.
         */
        private String buyerBD;
        private double closeRate;
        private double preCloseRate;
        private String sellerBD;
        private String tradeDate;
        private double tradePrice;
        private String tradeVal;
        private double tradeValRate;
        private double tradeVol;

        public String getBuyerBD() {
            return buyerBD;
        }

        public void setBuyerBD(String buyerBD) {
            this.buyerBD = buyerBD;
        }

        public double getCloseRate() {
            return closeRate;
        }

        public void setCloseRate(double closeRate) {
            this.closeRate = closeRate;
        }

        public double getPreCloseRate() {
            return preCloseRate;
        }

        public void setPreCloseRate(double preCloseRate) {
            this.preCloseRate = preCloseRate;
        }

        public String getSellerBD() {
            return sellerBD;
        }

        public void setSellerBD(String sellerBD) {
            this.sellerBD = sellerBD;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public double getTradePrice() {
            return tradePrice;
        }

        public void setTradePrice(double tradePrice) {
            this.tradePrice = tradePrice;
        }

        public void setTradeVal(String tradeVal) {
            this.tradeVal = tradeVal;
        }

        public double getTradeValRate() {
            return tradeValRate;
        }

        public void setTradeValRate(double tradeValRate) {
            this.tradeValRate = tradeValRate;
        }

        /**
         * tradeVol is a double while tradeVal is text, so volume can be used in arithmetic
         * directly, but value must be parsed first.
         */
        public double getTradeVol() {
            return tradeVol;
        }

        public void setTradeVol(double tradeVol) {
            this.tradeVol = tradeVol;
        }

    }

    /** An executive change. */
    public static class ExecutiveChgBean extends BaseBean {
        /**
         * Every field of this bean is a string, dates included, so each reads null until set and
         * none has a numeric default.
         */
        private String backgroudDesc;
        private String beginDate;
        private String birthday;
        private String departureDate;
        private String education;
        private String gender;
        private String manageName;
        private String nationality;
        private String newLeader;
        private String position;
        private String publishDate;
        private String status;

        public void setBackgroudDesc(String backgroudDesc) {
            this.backgroudDesc = backgroudDesc;
        }

        /**
         * Dates here come back as the stored strings, unparsed, so sorting by them compares text,
         * not time.
         */
        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getManageName() {
            return manageName;
        }

        public void setManageName(String manageName) {
            this.manageName = manageName;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNewLeader(String newLeader) {
            this.newLeader = newLeader;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        /**
         * Returned as stored; no fixed set of status values is checked here.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
