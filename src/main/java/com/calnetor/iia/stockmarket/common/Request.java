/*
 * Wraps one Retrofit service and turns each request of the market module into a call on the right
 * sub path. Every public method reads the current sub path, either the market one or the
 * intelligence one. It forwards its own arguments unchanged and in the same order, and returns the
 * service's stream as is; nothing is cached or transformed here. Some answers come wrapped in
 * BaseIiaBean, some in BaseRoboBean, and a few, such as FifthGearBean, come with no wrapper.
 */
package com.calnetor.iia.stockmarket.common;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.bean.BaseIiaBean;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.servicestock_api.bean.FundFlowBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.aistaring.AiStaringBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing.FinancingBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.shortup.ShortUpBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketChartHeadBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketSegmentSortNetBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketStarlingLastMsgBean;
import com.calnetor.iia.stockmarket.common.bean.PrevLimitChgBean;
import com.calnetor.iia.stockmarket.common.bean.SixIndexNetBean;
import com.calnetor.iia.stockmarket.common.bean.response.BriefStatisticsBean;
import com.calnetor.iia.stockmarket.common.bean.response.FifthGearBean;
import com.calnetor.iia.stockmarket.common.bean.response.OrgHoldResponseBean;
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyProfileBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyReviewBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.EquityShareholdersBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConsensusNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10FinancialNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ManagerNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10OrgShareHolderNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.MainOperateRatioBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean;
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.HistoryVolumeDataBean;
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.VolumeDataBean;
import com.calnetor.iia.stockmarket.marketv2.prompt.MarketPromptBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The stock market module's requests through {@link IService}, each bound to its sub path:
 * quotes and market statistics on the market server, F10 and holdings on the intelligence server.
 */
public class Request {

    /**
     * Created once per Request. createRequest builds a new Request on every call, and so asks
     * ApiServiceGenerator for a service each time.
     */
    private final IService mService = ApiServiceGenerator.INSTANCE.createService(IService.class);

    public static Request createRequest() {
        return new Request();
    }

    /**
     * Read on every request rather than stored, so a sub path changed in CommonConfig applies to
     * the next call.
     */
    private static String market() {
        return CommonConfig.INSTANCE.getMarketAdvSubUrl();
    }

    private static String intelligence() {
        return CommonConfig.INSTANCE.getIntelligenceSubUrl();
    }

    public Observable<BaseIiaBean<HsMarketStarlingLastMsgBean>> getStarlingLastNewMsgs() {
        // This endpoint takes a JSON body, and the body sent is an empty object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        return mService.getStarlingLastNewMsgs(market(), body);
    }

    /**
     * First of two variants of the same answer: this one is keyed by secId, and
     * getFifthGearDataNew by ticker.
     */
    public Observable<FifthGearBean> getFifthGearData(String secId) {
        return mService.getFifthGearData(market(), secId);
    }

    /**
     * Returns the same FifthGearBean as getFifthGearData, but the request carries a ticker instead
     * of a secId.
     */
    public Observable<FifthGearBean> getFifthGearDataNew(String ticker) {
        return mService.getFifthGearDataNew(market(), ticker);
    }

    /**
     * The answer is a bare TradeDetailBean with no envelope. secId, time and flag are passed
     * through as strings.
     */
    public Observable<TradeDetailBean> getStockTradeDetail(String secId, String time, String flag) {
        return mService.getStockTradeDetail(market(), secId, time, flag);
    }

    /**
     * Takes no arguments: only the market sub path goes out, and the answer comes wrapped in
     * BaseRoboBean.
     */
    public Observable<BaseRoboBean<SixIndexNetBean>> getSixIndex() {
        return mService.fetchSixIndex(market());
    }

    public Observable<BaseRoboBean<HsMarketChartHeadBean>> fetchHsMarketChartHead(String type) {
        return mService.fetchHsMarketChartHead(market(), type);
    }

    /**
     * start and end are ints and pass through in their place between sortType and type.
     */
    public Observable<HsMarketRankNetBean> fetchHsRank(String sortKey, String sortType, int start, int end, String type) {
        return mService.fetchHsRank(market(), sortKey, sortType, start, end, type);
    }

    /**
     * Unlike fetchHsRank, type comes first here and the int bounds, begin and end, come last.
     */
    public Observable<BaseRoboBean<HsMarketSegmentSortNetBean>> fetchHsSegmentSort(String type, String field, String sortType, int begin, int end) {
        return mService.fetchHsSegmentSort(market(), type, field, sortType, begin, end);
    }

    public Observable<BaseRoboBean<PrevLimitChgBean>> getPrevLimitChgChartData(String startTime, String endTime) {
        return mService.getPrevLimitChgChartData(market(), startTime, endTime);
    }

    /**
     * ts is a long and goes out unchanged. The answer is AiStaringBean with no envelope.
     */
    public Observable<AiStaringBean> getAiStaringData(String ticker, long ts, String direction) {
        return mService.getAiStaringData(market(), ticker, ts, direction);
    }

    public Observable<BaseIiaBean<FinancingBean>> getFinancingInfo(String secId) {
        return mService.getFinancingInfo(market(), secId);
    }

    /**
     * The chart answer is a bare list of Double inside BaseIiaBean, with no point type of its own.
     */
    public Observable<BaseIiaBean<List<Double>>> getFinancingChart(String secId) {
        return mService.getFinancingChart(market(), secId);
    }

    /**
     * FundFlowBean arrives whole inside BaseIiaBean.
     */
    public Observable<BaseIiaBean<FundFlowBean>> getFundFlow(String secId) {
        return mService.getFundFlow(market(), secId);
    }

    /**
     * The answer is a list of ShortUpBean rather than a single bean.
     */
    public Observable<BaseIiaBean<List<ShortUpBean>>> getShortUp(String secId) {
        return mService.getShortUp(market(), secId);
    }

    public Observable<BaseIiaBean<BriefStatisticsBean>> getSzStockMktBriefStatistics(String secId) {
        return mService.getSzStockMktBriefStatistics(market(), secId);
    }

    /**
     * Shares its category argument with fetchVolumeHistory; both answers come wrapped in
     * BaseRoboBean.
     */
    public Observable<BaseRoboBean<VolumeDataBean>> fetchForecastVolume(String category) {
        return mService.fetchForecastVolume(market(), category);
    }

    /**
     * The public name differs from the service method it calls, fetchHistoryVolume.
     */
    public Observable<BaseRoboBean<List<HistoryVolumeDataBean>>> fetchVolumeHistory(String category) {
        return mService.fetchHistoryVolume(market(), category);
    }

    public Observable<BaseRoboBean<MarketPromptBean>> fetchMarketCloseNotice() {
        return mService.fetchMarketCloseNotice(market());
    }

    /**
     * From here on, every request goes to the intelligence sub path instead of the market one.
     */
    public Observable<BaseRoboBean<F10FinancialNetBean>> getF10FinancialData(String ticker, String reportType, String year) {
        return mService.getF10FinancialData(intelligence(), ticker, reportType, year);
    }

    public Observable<BaseRoboBean<List<F10ConsensusNetBean>>> getF10ConsensusData(String ticker) {
        return mService.getF10ConsensusData(intelligence(), ticker);
    }

    public Observable<BaseRoboBean<List<F10ManagerNetBean>>> getF10ManagerData(String ticker) {
        return mService.getF10ManagerData(intelligence(), ticker);
    }

    public Observable<BaseRoboBean<List<F10ConceptionThemeNetBean>>> getF10ConceptionThemeData(String ticker) {
        return mService.getF10ConceptionThemeData(intelligence(), ticker);
    }

    /**
     * The public name getF10CompanyProfileInfo maps to the service's fetchCompanyProfileData.
     */
    public Observable<BaseRoboBean<CompanyProfileBean>> getF10CompanyProfileInfo(String ticker) {
        return mService.fetchCompanyProfileData(intelligence(), ticker);
    }

    /**
     * The arguments keep their order, classify, reportType, ticker and year; classify is the only
     * int.
     */
    public Observable<BaseRoboBean<List<MainOperateRatioBean>>> getMainOperateRatioInfo(int classify, String reportType, String ticker, String year) {
        return mService.fetchMainOperateRationData(intelligence(), classify, reportType, ticker, year);
    }

    /**
     * year comes before reportType here, the reverse of getF10FinancialData, and the order is kept
     * when forwarding.
     */
    public Observable<BaseRoboBean<CompanyReviewBean>> getCompanyReviewData(String ticker, String year, String reportType) {
        return mService.fetchCompanyReviewData(intelligence(), ticker, year, reportType);
    }

    /**
     * endDate is followed by three int arguments, shType, shSize and size, forwarded in the same
     * order.
     */
    public Observable<BaseRoboBean<List<Top10ShareHoldersBean>>> requestTop10ShareHoldersInfo(String ticker, String endDate, int shType, int shSize, int size) {
        return mService.fetchTop10ShareHoldersData(intelligence(), ticker, endDate, shType, shSize, size);
    }

    public Observable<BaseRoboBean<EquityShareholdersBean>> requestEquityShareHoldersInfo(String ticker, String endDate) {
        return mService.fetchEquityShareHoldersData(intelligence(), ticker, endDate);
    }

    /** The full list of institutional holders, not the brief one. */
    public Observable<BaseRoboBean<List<F10OrgShareHolderNetBean>>> requestOrgShareHoldersInfo(String ticker, String endDate) {
        // The flag after ticker is always false here; callers cannot pass another value.
        return mService.fetchOrgShareHoldersData(intelligence(), ticker, false, endDate);
    }

    public Observable<BaseRoboBean<List<BonusTransferItemBean>>> requestBonusTransferInfo(String ticker, String type) {
        return mService.fetchBonusTransferData(intelligence(), ticker, type);
    }

    /**
     * The answer is a bare list of Long inside BaseRoboBean.
     */
    public Observable<BaseRoboBean<List<Long>>> requestOrgHoldData(String ticker, String beginDate, String endDate) {
        return mService.fetchOrgHoldData(intelligence(), ticker, beginDate, endDate);
    }

    /**
     * pageNow is a boxed Integer, so a caller may pass null; it is forwarded as given.
     */
    public Observable<BaseRoboBean<OrgHoldResponseBean>> requestOrgHold(String ticker, String tradeDate, Integer pageNow) {
        return mService.fetchOrgHold(intelligence(), ticker, tradeDate, pageNow);
    }
}
