/*
 * Builds the list of stock events shown in a home-screen box from an events protobuf. getInfoList
 * chooses the source by user type: the page set through setInfoEventsPage for ZuHu users,
 * otherwise the events inside mRecommendHotTrend. It then hands that source to handleNetData,
 * which runs one converter per event category, and each converter appends AnnouncementEventBean
 * rows to one shared list. That list is sorted, cut to three rows for ZuHu users, and its final
 * row is flagged as last. Every converter stamps a per-category sequence index and a millisecond
 * timestamp for the sort, and routes text through setDataWithNull or setDate so empty fields show
 * the no-data string.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.model.bean.AnnouncementEventBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AnnouncementEventModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<AnnouncementEventBean> {

    /**
     * Event payload used for ZuHu users; while it is null, getInfoList gives those users an empty
     * list.
     */
    private EventsForStocksProto.EventsForStocksInfo mInfoEventsPage;
    /**
     * Source of the events for non-ZuHu users; when it is null the non-ZuHu branch adds nothing
     * and an empty list is returned.
     */
    private KeyWordListProto.RecommendHotTrend mRecommendHotTrend;

    public AnnouncementEventModel(Context context) {
        super(context);
    }

    public void setInfoEventsPage(EventsForStocksProto.EventsForStocksInfo infoEventsPage) {
        this.mInfoEventsPage = infoEventsPage;
    }

    @Override
    public List<AnnouncementEventBean> getInfoList() {
        List<AnnouncementEventBean> list = new ArrayList<>();
        // The user type decides both the data source and the three-row limit passed as the last
        // argument to handleNetData.
        if (CurrentUser.getInstance().isZuHu()){
            list = handleNetData(list, mInfoEventsPage, true);
        } else {
            if (mRecommendHotTrend != null){
                EventsForStocksProto.EventsForStocksInfo events = mRecommendHotTrend.getEvents();
                list = handleNetData(list, events, false);
            }
        }
        // Only the final bean is flagged, so the view can style the last row; an empty list has no
        // flagged row.
        if (!list.isEmpty()){
            list.get(list.size() - 1).setLastPosition(true);
        }

        return list;
    }

    /**
     * Appends beans for every category present in the payload to the given list, sorts them, and
     * for ZuHu users returns at most the first three.
     */
    private List<AnnouncementEventBean> handleNetData (List<AnnouncementEventBean> list, EventsForStocksProto.EventsForStocksInfo infoEventsPage, boolean isZuhu) {

        // A null payload yields a fresh empty list, and the caller's list is not used.
        if (infoEventsPage == null){
            return new ArrayList<>();
        }

        // Categories are appended in a fixed order (performance notice, additional issuance,
        // dividend, share unlock, block trade, executive change). Collections.sort is stable, so
        // rows whose sequence and timestamp are both equal keep this order.
        if (infoEventsPage.getPerformanceNoticeInfoCount() > 0){
            List<EventsForStocksProto.PerformanceNoticeItem> performanceNoticeItems = infoEventsPage.getPerformanceNoticeInfoList();
            setPerformanceNoticeListData(performanceNoticeItems, list);
        }

        if (infoEventsPage.getVequSpoInfoCount() > 0){
            List<EventsForStocksProto.VequSpoItem> vequSpoItems = infoEventsPage.getVequSpoInfoList();
            setVequSpoListData(vequSpoItems, list);
        }

        if (infoEventsPage.getEquDivInfoCount() > 0){
            List<EventsForStocksProto.EquDivItem> equDivItems = infoEventsPage.getEquDivInfoList();
            setEquDivListData(equDivItems, list);
        }
        if (infoEventsPage.getShareFloatingInfoCount() > 0){
            List<EventsForStocksProto.ShareFloatingItem> shareFloatingItems = infoEventsPage.getShareFloatingInfoList();
            setShareFloatingListData(shareFloatingItems, list);
        }
        if (infoEventsPage.getBlockTradingInfoCount() > 0){
            List<EventsForStocksProto.BlockTradingItem> blockTradingItems = infoEventsPage.getBlockTradingInfoList();
            setBlockTradingListData(blockTradingItems, list);
        }
        if (infoEventsPage.getExecutiveChgInfoCount() > 0){
            List<EventsForStocksProto.ExecutiveChgItem> executiveChgItems = infoEventsPage.getExecutiveChgInfoList();
            setExecutiveChgListData(executiveChgItems, list);
        }

        // Example: performance items A (sequence 0, time 100) and B (sequence 1, time 300) plus
        // block trade C (sequence 0, time 200) sort to C, A, B. The newest item of each category
        // comes first, before any second item.
        sortByUpdateTime(list);

        // ZuHu users only see the first three events
        if (list.size() > 3 && isZuhu){
            // subList gives a view over the first three sorted beans, so the last-position flag
            // set later lands on those same bean objects.
            return list.subList(0,3);
        } else {
            return list;
        }
    }

    /**
     * Converts earnings-forecast items. When the item carries no report-type text, the description
     * comes from the ReportType enum.
     */
    private void setPerformanceNoticeListData(List<EventsForStocksProto.PerformanceNoticeItem> items, List<AnnouncementEventBean> list) {
        for (int i = 0; i < items.size(); i++) {
            EventsForStocksProto.PerformanceNoticeItem item = items.get(i);
            AnnouncementEventBean bean = new AnnouncementEventBean();
            // The sequence is the item's index within its own category, so the first item of every
            // category gets sequence 0.
            bean.setSequence(i);
            // The update-time string is parsed with a pattern that includes fractional seconds;
            // the resulting milliseconds drive the secondary sort key.
            bean.setTimeStamp(GlobalUtil.formatDateToMillionSecond(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss.S", Locale.CHINESE));
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setEventType("业绩预告");
            if (item.hasAnnouncementId()){
                bean.setAnnouncementId(String.valueOf(item.getAnnouncementId()));
            }
            // The lookup matches an enum constant whose getType equals the proto enum's name. If
            // nothing matches, the event description is left unset.
            if (TextUtils.isEmpty(item.getReportTypeString())){
                SelfStockEventBean.PerformanceNoticeBean.ReportType[] enums = SelfStockEventBean.PerformanceNoticeBean.ReportType.values();
                for (SelfStockEventBean.PerformanceNoticeBean.ReportType anEnum : enums) {
                    if (anEnum.getType().equals(item.getReportType().name())) {
                        bean.setEventDesc(anEnum.getDesc());
                        break;
                    }
                }
            } else{
                bean.setEventDesc(item.getReportTypeString());
            }

            // %% prints a literal percent sign; every value goes through setDataWithNull, so an
            // empty field shows the no-data string.
            bean.setContentDetail(String.format("预告净利润：%1$s万元；" +
                    "变化幅度：%2$s%%；上年同期：%3$s万元",
                    setDataWithNull(item.getExpnIncome()), setDataWithNull(item.getIncomeChgr()), setDataWithNull(NumberFormatUtils.number2Round(item.getLastIncome()))));

            // A present id greater than 0 becomes its decimal string, and a present id of 0 or
            // less becomes an empty string. Either result replaces the value set earlier from the
            // same id.
            if (item.hasAnnouncementId()){
                String announcementId = "";
                if (item.getAnnouncementId() > 0){
                    announcementId = String.valueOf(item.getAnnouncementId());
                }
                if (TextUtils.isEmpty(announcementId)){
                    announcementId = "";
                }
                bean.setAnnouncementId(announcementId);
            }
            list.add(bean);
        }
    }

    /**
     * Converts additional-issuance items; the event description is the procedure stage, or the
     * no-data string when it is empty.
     */
    private void setVequSpoListData(List<EventsForStocksProto.VequSpoItem> items, List<AnnouncementEventBean> list) {
        for (int i = 0; i < items.size(); i++) {
            EventsForStocksProto.VequSpoItem item = items.get(i);
            AnnouncementEventBean bean = new AnnouncementEventBean();
            bean.setSequence(i);
            bean.setTimeStamp(GlobalUtil.formatDateToMillionSecond(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss.S", Locale.CHINESE));
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setEventType("股票增发");
            bean.setEventDesc(setDataWithNull(item.getEventProcedure()));

            // The four dates go through setDate (trimmed to 10 characters) and then
            // setDataWithNull. The numbers go through number2Round first.
            bean.setContentDetail(String.format("增发价格：%1$s元；" +
                    "发行数量：%2$s万股；" +
                    "募集资金合计：%3$s万元；" +
                    "溢价：%4$s%%\n" +
                    "预案公告日：%5$s\n" +
                    "股东大会日：%6$s\n" +
                    "发审委通过公告日：%7$s\n" +
                    "证监会核准公告日：%8$s",
                    setDataWithNull(NumberFormatUtils.number2Round(item.getIssuePrice())), setDataWithNull(NumberFormatUtils.number2Round(item.getIssueVol())),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getSNIProceeds())), setDataWithNull(NumberFormatUtils.number2Round(item.getChangePercent())),
                    setDataWithNull(setDate(item.getAdvanceDate())), setDataWithNull(setDate(item.getSMDeciPublDate())),
                    setDataWithNull(setDate(item.getSASACApprovalDate())), setDataWithNull(setDate(item.getCSRCApprovalDate()))));

            // The same id rule as for earnings forecasts applies: a positive id becomes its
            // string, otherwise the id is empty.
            if (item.hasAnnouncementId()){
                String announcementId = "";
                if (item.getAnnouncementId() > 0){
                    announcementId = String.valueOf(item.getAnnouncementId());
                }
                if (TextUtils.isEmpty(announcementId)){
                    announcementId = "";
                }
                bean.setAnnouncementId(announcementId);
            }
            list.add(bean);
        }
    }

    /**
     * Converts dividend and share-transfer items; the description embeds the per-ten-shares
     * transfer ratio.
     */
    private void setEquDivListData(List<EventsForStocksProto.EquDivItem> items, List<AnnouncementEventBean> list) {
        for (int i = 0; i < items.size(); i++) {
            EventsForStocksProto.EquDivItem item = items.get(i);
            AnnouncementEventBean bean = new AnnouncementEventBean();
            bean.setSequence(i);
            bean.setTimeStamp(GlobalUtil.formatDateToMillionSecond(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss.S", Locale.CHINESE));
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setEventType("分红送转");
            bean.setEventDesc("每十股转赠"+setDataWithNull(NumberFormatUtils.number2Round(item.getTransRatio()))+"股");

            // Both publish dates are reformatted from a full timestamp pattern to a day-only
            // pattern. The last two fields are always the literal "--", because this item type
            // supplies no value for them.
            bean.setContentDetail(String.format("转赠股(每十股)：%1$s元；" +
                    "送股(每十股)：%2$s元；" +
                    "税前分红(每十股)：%3$s元；" +
                    "股利支付率：%4$s%%；" +
                    "分红率：%5$s%%\n" +
                    "预案公告日：%6$s\n" +
                    "股东大会日：%7$s\n" +
                    "发审委通过公告日：%8$s\n" +
                    "证监会核准公告日：%9$s",
                    setDataWithNull(NumberFormatUtils.number2Round(item.getTransRatio())), setDataWithNull(NumberFormatUtils.number2Round(item.getDivRatio())),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getCashDiv())), setDataWithNull(NumberFormatUtils.number2Round(item.getProfitPnt())),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getBonusPnt())), setDataWithNull(GlobalUtil.formatDateToOtherFormatType(item.getPublishDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", Locale.CHINESE)),
                    setDataWithNull(GlobalUtil.formatDateToOtherFormatType(item.getShcPublishDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", Locale.CHINESE)), "--",
                    "--"));

            // The announcement id rule matches the other converters: present and positive gives
            // its string, otherwise the id is empty.
            if (item.hasAnnouncementId()){
                String announcementId = "";
                if (item.getAnnouncementId() > 0){
                    announcementId = String.valueOf(item.getAnnouncementId());
                }
                if (TextUtils.isEmpty(announcementId)){
                    announcementId = "";
                }
                bean.setAnnouncementId(announcementId);
            }
            list.add(bean);
        }
    }

    /**
     * Converts restricted-share unlock items. Their sort timestamp comes from the unlock date
     * rather than an update time.
     */
    private void setShareFloatingListData(List<EventsForStocksProto.ShareFloatingItem> items, List<AnnouncementEventBean> list) {
        for (int i = 0; i < items.size(); i++) {
            EventsForStocksProto.ShareFloatingItem item = items.get(i);
            AnnouncementEventBean bean = new AnnouncementEventBean();
            bean.setSequence(i);
            bean.setTimeStamp(GlobalUtil.formatDateToMillionSecond(item.getFloatingDate(),"yyyy-MM-dd HH:mm:ss.S", Locale.CHINESE));
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setEventType("限售解禁");
            bean.setEventDesc("本次解禁"+setDataWithNull(NumberFormatUtils.number2Round(item.getNnewMarketableAShares()))+"万股");

            bean.setContentDetail(String.format("本次解禁：%1$s万股；" +
                    "占总股本：%2$s%%；" +
                    "剩余限售股份：%3$s万股；" +
                    "上市股份类型：%4$s",
                    setDataWithNull(NumberFormatUtils.number2Round(item.getNnewMarketableAShares())), setDataWithNull(NumberFormatUtils.number2Round(item.getPropotionNewTotal())),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getNonMarketableAShares())), setDataWithNull(item.getShareSource())));

            // Unlock rows never carry an announcement id.
            bean.setAnnouncementId("");
            list.add(bean);
        }
    }

    /**
     * Converts block-trade items; the description combines the trade price and the trade volume.
     */
    private void setBlockTradingListData(List<EventsForStocksProto.BlockTradingItem> items, List<AnnouncementEventBean> list) {
        for (int i = 0; i < items.size(); i++) {
            EventsForStocksProto.BlockTradingItem item = items.get(i);
            AnnouncementEventBean bean = new AnnouncementEventBean();
            bean.setSequence(i);
            // The trade date is parsed with a day-only pattern, unlike the other categories, which
            // use a pattern with time and fractional seconds.
            bean.setTimeStamp(GlobalUtil.formatDateToMillionSecond(item.getTradeDate(),"yyyy-MM-dd", Locale.CHINESE));
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setEventType("大宗交易");
            bean.setEventDesc("成交价格"+setDataWithNull(NumberFormatUtils.number2Round(item.getTradePrice()))+"元；" +
                    "成交量"+setDataWithNull(NumberFormatUtils.number2Round(item.getTradeVol()))+"万股");

            bean.setContentDetail(String.format("买方营业部：%1$s\n" +
                            "卖方营业部：%2$s\n" +
                            "成交价：%3$s元；" +
                            "成交量：%4$s万股；" +
                            "相对前收：%5$s%%；" +
                            "相对收盘：%6$s%%；" +
                            "成交额占比：%7$s%%",
                    setDataWithNull(item.getBuyerBD()), setDataWithNull(item.getSellerBD()),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getTradePrice())), setDataWithNull(NumberFormatUtils.number2Round(item.getTradeVol())),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getPreCloseRate())), setDataWithNull(NumberFormatUtils.number2Round(item.getCloseRate())),
                    setDataWithNull(NumberFormatUtils.number2Round(item.getTradeValRate()))));

            // Block-trade rows never carry an announcement id.
            bean.setAnnouncementId("");
            list.add(bean);
        }
    }

    /**
     * Converts executive-change items; the description joins the position and the status with no
     * separator.
     */
    private void setExecutiveChgListData(List<EventsForStocksProto.ExecutiveChgItem> items, List<AnnouncementEventBean> list) {
        for (int i = 0; i < items.size(); i++) {
            EventsForStocksProto.ExecutiveChgItem item = items.get(i);
            AnnouncementEventBean bean = new AnnouncementEventBean();
            bean.setSequence(i);
            bean.setTimeStamp(GlobalUtil.formatDateToMillionSecond(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss.S", Locale.CHINESE));
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setEventType("高管变化");
            bean.setEventDesc(item.getPosition()+item.getStatus());

            // Name, status and position are inserted as they are, without the no-data
            // substitution. The two dates go through setDate.
            bean.setContentDetail(String.format("姓名：%1$s；" +
                    "状态：%2$s；\n" +
                    "职位：%3$s；\n" +
                    "任职时间：%4$s；\n" +
                    "离职时间：%5$s；",
                    item.getManageName(), item.getStatus(), item.getPosition(), setDate(item.getBeginDate()), setDate(item.getDepartureDate())));

            bean.setAnnouncementId("");
            list.add(bean);
        }
    }

    /**
     * An empty or null date becomes the no-data string. Input of 10 or more characters keeps only
     * its first 10, so a 19-character timestamp is cut to its date part. Shorter input is returned
     * unchanged.
     */
    private String setDate(String dateTime){
        if (TextUtils.isEmpty(dateTime)){
            dateTime = mContext.getResources().getString(R.string.no_data);
        } else if (dateTime.length() >= 10){
            dateTime = dateTime.substring(0, 10);
        }
        return dateTime;
    }

    // Orders by sequence ascending; equal sequences put the newest first
    private void sortByUpdateTime(List<AnnouncementEventBean> list) {
        Collections.sort(list, new Comparator<AnnouncementEventBean>() {
            @Override
            public int compare(AnnouncementEventBean lhs, AnnouncementEventBean rhs) {
                // Exactly one of the three sequence checks applies, so the result is 0 only when
                // both sequence and timestamp are equal.
                int sequenceResult = 0;
                if (lhs.getSequence() > rhs.getSequence()){
                    sequenceResult = 1;
                }

                if (lhs.getSequence() == rhs.getSequence()){
                    if (lhs.getTimeStamp() > rhs.getTimeStamp()){
                        sequenceResult = -1;
                    } else if (lhs.getTimeStamp() < rhs.getTimeStamp()){
                        sequenceResult = 1;
                    }
                }

                if (lhs.getSequence() < rhs.getSequence()){
                    sequenceResult = -1;
                }
                return sequenceResult;
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both are replaced by the localized no-data
     * string; any other text is returned unchanged.
     */
    public String setDataWithNull (String data){
        if (TextUtils.isEmpty(data)){
            data = mContext.getResources().getString(R.string.no_data);
        }
        return data;
    }

    @Override
    public String getTitle() {
        // The title follows the same user-type switch as the list source.
        return CurrentUser.getInstance().isZuHu() ? "公告事件" : "事件";
    }

    @Override
    public boolean getMoreEnable() {
        // The box always offers the more action.
        return true;
    }
}
