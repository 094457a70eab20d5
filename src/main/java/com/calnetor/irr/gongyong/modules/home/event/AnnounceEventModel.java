/*
 * Builds the events-by-stocks request and turns the protobuf page it returns into display beans
 * for one event category. fetchAnnounceEventList posts a JSON body with the date range, ticker
 * string and event code to the mobile endpoint. The caller then stores the response page through
 * setInfoEventsPage, and getDataList reads that stored page to pick the matching item list and
 * convert it. Each handle method walks its item list in order, copies fields one-to-one onto a
 * fresh bean and records the item's index as the bean's sequence. The stored page is the only
 * state shared between calls, so getDataList depends on setInfoEventsPage having been called
 * first.
 */
package com.calnetor.irr.gongyong.modules.home.event;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnounceEventModel extends BaseNetModel<AppService> implements IContract.IModel {

    /**
     * Most recent response page, read by getDataList; it is null until setInfoEventsPage is first
     * called, and getDataList with any known category code needs it set.
     */
    private EventsForStocksProto.EventsForStocksInfo mInfoEventsPage;
    public AnnounceEventModel(final Class<AppService> clazz) {
        super(clazz);
    }

    @Override
    public void setInfoEventsPage(final EventsForStocksProto.EventsForStocksInfo infoEventsPage) {
        // Overwrites the previous page, so each later getDataList call reflects only the most
        // recent response.
        mInfoEventsPage = infoEventsPage;
    }

    /**
     * Selects one list from the stored page by event code and converts it. The codes are the
     * distinct powers of two 1, 2, 4, 8, 16 and 32; any other value, including 0, yields an empty
     * list. Each branch builds a concretely typed list and assigns it to the wildcard variable so
     * one return type covers every bean subtype. For example, eventType 8 reads the share floating
     * items and returns one ShareFloatingBean per item, in server order.
     */
    @Override
    public ArrayList<? extends SelfStockEventBean.BaseBean> getDataList(final int eventType) {

        ArrayList<? extends SelfStockEventBean.BaseBean> list;
        switch (eventType) {
            case 1: {
                // listTemp is the typed handle used for addAll, because elements cannot be added
                // through the wildcard-typed variable.
                ArrayList<SelfStockEventBean.PerformanceNoticeBean> listTemp = new ArrayList<>();
                list = listTemp;
                final ArrayList<SelfStockEventBean.PerformanceNoticeBean> performanceNoticeBean = handlePerformanceNoticeData(mInfoEventsPage.getPerformanceNoticeInfoList());
                listTemp.addAll(performanceNoticeBean);
            }break;
            case 2: {
                ArrayList<SelfStockEventBean.VequSpoBean> listTemp = new ArrayList<>();
                list = listTemp;
                final List<SelfStockEventBean.VequSpoBean> vequSpoBean = handleVequSpoData(mInfoEventsPage.getVequSpoInfoList());
                listTemp.addAll(vequSpoBean);
            }break;
            case 4: {
                ArrayList<SelfStockEventBean.EquDivBean> listTemp = new ArrayList<>();
                list = listTemp;
                final List<SelfStockEventBean.EquDivBean> equDivBean = handleEquDivData(mInfoEventsPage.getEquDivInfoList());
                listTemp.addAll(equDivBean);
            }break;
            case 8: {
                ArrayList<SelfStockEventBean.ShareFloatingBean> listTemp = new ArrayList<>();
                list = listTemp;
                final List<SelfStockEventBean.ShareFloatingBean> shareFloatingBean = handleShareFloatingData(mInfoEventsPage.getShareFloatingInfoList());
                listTemp.addAll(shareFloatingBean);
            }break;
            case 16: {
                ArrayList<SelfStockEventBean.BlockTradingBean> listTemp = new ArrayList<>();
                list = listTemp;
                final ArrayList<SelfStockEventBean.BlockTradingBean> eventBean = handleBlockTradingData(mInfoEventsPage.getBlockTradingInfoList());
                listTemp.addAll(eventBean);
            }break;
            case 32: {
                ArrayList<SelfStockEventBean.ExecutiveChgBean> listTemp = new ArrayList<>();
                list = listTemp;
                final ArrayList<SelfStockEventBean.ExecutiveChgBean> eventBean = handleExecutiveChgData(mInfoEventsPage.getExecutiveChgInfoList());
                listTemp.addAll(eventBean);
            }break;
            default: {
                list = new ArrayList<>(0);
            }break;
        }

        return list;
    }

    /**
     * 处理业绩预告信息
     */
    private ArrayList<SelfStockEventBean.PerformanceNoticeBean> handlePerformanceNoticeData(final List<EventsForStocksProto.PerformanceNoticeItem> performanceNoticeInfoList) {
        ArrayList<SelfStockEventBean.PerformanceNoticeBean> list = new ArrayList<>();


        for(int i = 0; i < performanceNoticeInfoList.size(); i++) {
            EventsForStocksProto.PerformanceNoticeItem item = performanceNoticeInfoList.get(i);

            SelfStockEventBean.PerformanceNoticeBean bean = new SelfStockEventBean.PerformanceNoticeBean();
            // Sequence is the item's position in the server list, starting at 0 for the first
            // item.
            bean.setSequence(i);
            bean.setEndDate(item.getEndDate());
            bean.setExpnIncome(item.getExpnIncome());
            bean.setForecastCont(item.getForecastCont());
            bean.setIncome(item.getInCome());
            bean.setIncomeChgr(item.getIncomeChgr());
            bean.setLastIncome(item.getLastIncome());
            bean.setPublishDate(item.getPublishDate());
            bean.setReportType(item.getReportType());
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setUpdateTime(item.getUpdateTime());
            bean.setReportTypeString(item.getReportTypeString());
            // The announcement ID is set only when the field is present. A positive ID becomes its
            // decimal text, so 12345 becomes "12345", while zero or a negative value becomes an
            // empty string. When the field is absent the bean's announcement ID is not touched
            // here.
            if (item.hasAnnouncementId()) {
                String announcementId = (item.getAnnouncementId() > 0) ? String.valueOf(item.getAnnouncementId()) : "";
                if (TextUtils.isEmpty(announcementId)) {
                    announcementId = "";
                }
                bean.setAnnouncementId(announcementId);
            }

            list.add(bean);
        }

        return list;
    }

    /**
     * 处理股票增发
     */
    private List<SelfStockEventBean.VequSpoBean> handleVequSpoData(final List<EventsForStocksProto.VequSpoItem> vequSpoInfoList) {
        List<SelfStockEventBean.VequSpoBean> list = new ArrayList<>();


        for(int i = 0; i < vequSpoInfoList.size(); i++) {
            EventsForStocksProto.VequSpoItem item = vequSpoInfoList.get(i);

            SelfStockEventBean.VequSpoBean bean = new SelfStockEventBean.VequSpoBean();
            bean.setSequence(i);
            // Every increase-issue bean starts with merge type 1; the presenter rewrites this
            // while grouping rows.
            bean.setMergeType(1);
            bean.setAdvanceDate(item.getAdvanceDate());
            bean.setChangePercent(item.getChangePercent());
            bean.setSASACApprovalDate(item.getSASACApprovalDate());
            bean.setCSRCApprovalDate(item.getCSRCApprovalDate());
            bean.setEventProcedure(item.getEventProcedure());
            bean.setIssueObject(item.getIssueObject());
            bean.setIssuePrice(item.getIssuePrice());
            bean.setIssueVol(item.getIssueVol());
            bean.setSMDeciPublDate(item.getSMDeciPublDate());
            bean.setSNIProceeds(item.getSNIProceeds());
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setUpdateTime(item.getUpdateTime());
            // Same announcement ID rule as for performance notices: present and positive gives the
            // number as text, present but not positive gives an empty string, absent leaves the
            // bean unchanged.
            if (item.hasAnnouncementId()) {
                String announcementId = (item.getAnnouncementId() > 0) ? String.valueOf(item.getAnnouncementId()) : "";
                if (TextUtils.isEmpty(announcementId)) {
                    announcementId = "";
                }
                bean.setAnnouncementId(announcementId);
            }

            list.add(bean);
        }

        return list;
    }

    /**
     * 处理分红送股信息
     */
    private List<SelfStockEventBean.EquDivBean> handleEquDivData(final List<EventsForStocksProto.EquDivItem> equDivInfoList) {
        List<SelfStockEventBean.EquDivBean> list = new ArrayList<>();

        for(int i = 0; i < equDivInfoList.size(); i++) {
            EventsForStocksProto.EquDivItem item = equDivInfoList.get(i);

            SelfStockEventBean.EquDivBean bean = new SelfStockEventBean.EquDivBean();
            // Dividend beans are indexed from 0 in list order like the other categories.
            bean.setSequence(i);
            bean.setEndDate(item.getEndDate());
            bean.setBonusPnt(item.getBonusPnt());
            bean.setCashDate(item.getCashDate());
            bean.setCashDiv(item.getCashDiv());
            bean.setDivDate(item.getDivDate());
            bean.setDivProfit(item.getDivProfit());
            bean.setDivRatio(item.getDivRatio());
            bean.setImPublishDate(item.getImPublishDate());
            bean.setProfitPnt(item.getProfitPnt());
            bean.setPublishDate(item.getPublishDate());
            bean.setRecordDate(item.getRecordDate());
            bean.setShcPublishDate(item.getShcPublishDate());
            bean.setTransRatio(item.getTransRatio());
            bean.setUndivProfit(item.getUndivProfit());
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setUpdateTime(item.getUpdateTime());
            // Dividend items follow the same present-and-positive announcement ID rule as the two
            // categories above.
            if (item.hasAnnouncementId()) {
                String announcementId = (item.getAnnouncementId() > 0) ? String.valueOf(item.getAnnouncementId()) : "";
                if (TextUtils.isEmpty(announcementId)) {
                    announcementId = "";
                }
                bean.setAnnouncementId(announcementId);
            }

            list.add(bean);
        }

        return list;
    }

    /**
     * 处理限售解禁信息
     */
    private List<SelfStockEventBean.ShareFloatingBean> handleShareFloatingData(final List<EventsForStocksProto.ShareFloatingItem> sharePositionDetailInfos) {

        List<SelfStockEventBean.ShareFloatingBean> list = new ArrayList<>();

        for(int i=0; i < sharePositionDetailInfos.size(); i++)
        {

            EventsForStocksProto.ShareFloatingItem item = sharePositionDetailInfos.get(i);

            SelfStockEventBean.ShareFloatingBean bean = new SelfStockEventBean.ShareFloatingBean();
            // Share floating beans are indexed from 0 in list order like the other categories.
            bean.setSequence(i);
            bean.setAccuMarketableAShares(item.getAccuMarketableAShares());
            bean.setFloatingDate(item.getFloatingDate());
            bean.setMarketableValues(item.getMarketableValues());
            bean.setNewMarketableAShares(item.getNnewMarketableAShares());
            bean.setNonMarketableAShares(item.getNonMarketableAShares());
            bean.setOldMarkerbleAShares(item.getOldMarkerbleAShares());
            bean.setPropotionNewAccu(item.getPropotionNewAccu());
            bean.setPropotionNewOld(item.getPropotionNewOld());
            bean.setPropotionNewTotal(item.getPropotionNewTotal());
            bean.setShareSource(item.getShareSource());
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            // The floating date is stored as the update time; the presenter uses the first row's
            // update time as its group header time.
            bean.setUpdateTime(item.getFloatingDate());
            // No announcement ID is read for these items, so an empty string is stored explicitly;
            // the presenter ignores empty IDs when choosing a group's ID.
            bean.setAnnouncementId("");

            list.add(bean);
        }

        return list;
    }

    /**
     * 处理大宗交易信息
     */
    private ArrayList<SelfStockEventBean.BlockTradingBean> handleBlockTradingData(final List<EventsForStocksProto.BlockTradingItem> eventCommonBeans) {
        ArrayList<SelfStockEventBean.BlockTradingBean> list = new ArrayList<>();



        // Block trades are converted one bean per item with sequence equal to the item's index.
        for(int i = 0; i < eventCommonBeans.size(); i++) {
            EventsForStocksProto.BlockTradingItem item = eventCommonBeans.get(i);

            SelfStockEventBean.BlockTradingBean bean = new SelfStockEventBean.BlockTradingBean();
            bean.setSequence(i);
            bean.setBuyerBD(item.getBuyerBD());
            bean.setCloseRate(item.getCloseRate());
            bean.setPreCloseRate(item.getPreCloseRate());
            bean.setSellerBD(item.getSellerBD());
            bean.setTradeDate(item.getTradeDate());
            bean.setTradePrice(item.getTradePrice());
            bean.setTradeVal(item.getTradeVal());
            bean.setTradeValRate(item.getTradeValRate());
            bean.setTradeVol(item.getTradeVol());
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            // The trade date doubles as the update time, in the same way the floating date does
            // for share floating rows.
            bean.setUpdateTime(item.getTradeDate());
            // As with share floating, an empty announcement ID is stored instead of reading one
            // from the item.
            bean.setAnnouncementId("");

            list.add(bean);
        }

        return list;
    }

    /**
     * 处理高管变更信息
     */
    private ArrayList<SelfStockEventBean.ExecutiveChgBean> handleExecutiveChgData(final List<EventsForStocksProto.ExecutiveChgItem> eventCommonBeans) {
        ArrayList<SelfStockEventBean.ExecutiveChgBean> list = new ArrayList<>();

        for(int i = 0; i < eventCommonBeans.size(); i++) {
            EventsForStocksProto.ExecutiveChgItem item = eventCommonBeans.get(i);

            SelfStockEventBean.ExecutiveChgBean bean = new SelfStockEventBean.ExecutiveChgBean();
            bean.setSequence(i);
            bean.setBackgroudDesc(item.getBackgroudDesc());
            bean.setBeginDate(item.getBeginDate());
            bean.setBirthday(item.getBirthday());
            bean.setDepartureDate(item.getDepartureDate());
            bean.setEducation(item.getEducation());
            bean.setGender(item.getGender());
            bean.setManageName(item.getManageName());
            bean.setNationality(item.getNationality());
            bean.setNewLeader(item.getNnewLeader());
            bean.setPosition(item.getPosition());
            bean.setPublishDate(item.getPublishDate());
            bean.setStatus(item.getStatus());
            bean.setStockId(item.getStockId());
            bean.setStockName(item.getStockName());
            bean.setUpdateTime(item.getUpdateTime());
            // Executive change rows also get an empty announcement ID rather than one taken from
            // the item.
            bean.setAnnouncementId("");

            list.add(bean);
        }

        return list;
    }

    @Override
    public Observable<ResultProto.Result> fetchAnnounceEventList(final String startTime, final String endTime, final String symbol, final int eventType) {
        // Starts null and stays null if building the JSON throws: on a JSONException the stack
        // trace is printed and null is returned.
        Observable<ResultProto.Result> result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("beginDate", startTime);
            json.put("endDate", endTime);
            // The symbol is sent under the tickers key; the presenter passes an empty string here.
            json.put("tickers", symbol);
            json.put("eventType", eventType);
            // The JSON text is wrapped as a request body using the media type from ConstantUtils
            // and posted to the mobile config URL through the service's getEventsByStocks call.
            RequestBody requestBody = RequestBody.create(ConstantUtils.getJsonMediaType(), json.toString());
            result = getService().getEventsByStocks (Config.ConfigUrlType.MOBILE.getUrl(), requestBody);
        }  catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

}
