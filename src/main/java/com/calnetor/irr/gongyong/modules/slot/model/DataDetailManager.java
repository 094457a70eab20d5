package com.calnetor.irr.gongyong.modules.slot.model;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * The requests on indicator data: an indicator's values (the recent ones, or all with isAll), the
 * news and stocks related to it, the recommended search tags, the user's search history, and the
 * share of a slot. Each is handed to start with its path, which the callers' networkFinished
 * compares.
 */
public class DataDetailManager extends JsonRequestManager<AppService> {

    public DataDetailManager() {
        super(AppService.class);
    }

    private static String dataPath(boolean isAll) {
        return isAll ? "/whitelist/data_all" : "/whitelist/data";
    }

    /**
     * The indicator's values after beginDate, up to periodDate: all of them with isAll, else the
     * months of monthType (the server's default span when null).
     */
    public void dataDetailRequest(NetCallBack callBack, String indicId, String periodDate, String frequency, boolean isAll,
                                  String beginDate, NetCallBack.InitService service, LifecycleProvider provider,
                                  ConstantUtils.EMonthType monthType) {
        start(dataPath(isAll), callBack, service,
                getService().getDataDetail(Config.ConfigUrlType.MOBILE.getUrl(), indicId, periodDate, frequency, beginDate,
                        isAll ? 0 : monthType == null ? -1 : monthType.getMonth()), provider);
    }

    /** The same values, read into a chart bean of the month type. */
    public Observable<DataChartUtils.DataChartBean> dataDetailRequest(String indicId, String periodDate, String frequency, boolean isAll,
                                                                      String beginDate, ConstantUtils.EMonthType monthType) {
        return getService().getDataDetail(Config.ConfigUrlType.MOBILE.getUrl(), indicId, periodDate, frequency, beginDate,
                isAll ? 0 : monthType == null ? -1 : monthType.getMonth())
                .map(result -> {
                    DataDetailNewProto.DataDetailNewList list = result.getDataDetailNewList();
                    return DataChartUtils.analysisDataChartEntry(list,
                            monthType != null ? monthType : DataChartUtils.getBeginIntervalByFrequency(list.getFrequency()));
                })
                .compose(RxJavaUtils.<DataChartUtils.DataChartBean>observableIoToMain());
    }

    /** One page of the news that match the indicator's name. */
    public void searchNextInfoRequest(NetCallBack callBack, String keyword, int pageNow, NetCallBack.InitService service,
                                      LifecycleProvider provider) {
        start("/whitelist/v2/search", callBack, service,
                getService().searchIndicatorNews(Config.ConfigUrlType.MOBILE.getUrl(), keyword, pageNow), provider);
    }

    /** The stocks related to the indicators (ids joined by commas). */
    public void relativeStockRequest(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider, String indicIds) {
        start("/whitelist/data/relativeStock", callBack, service,
                getService().getRelativeStocks(Config.ConfigUrlType.MOBILE.getUrl(), indicIds), provider);
    }

    /** The tags recommended on the indicator search page. */
    public void getRecommendDataTag(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/recommend/tag", callBack, service,
                getService().getRecommendDataTag(Config.ConfigUrlType.MOBILE.getUrl()), provider);
    }

    /** One page of the user's search history of the type. */
    public void sendGetSearchHistoryList(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                                         int pageNow, int pageSize, int type) {
        start("/searchHistory/list", callBack, service,
                getService().getSearchHistoryList(Config.ConfigUrlType.MOBILE.getUrl(), pageNow, pageSize, type), provider);
    }

    public void sendDeleteSingleHistroy(NetCallBack callBack, String input, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/searchHistory/delete", callBack, service,
                getService().deleteSearchHistory(Config.ConfigUrlType.MOBILE.getUrl(), input), provider);
    }

    public void sendDeleteAllHistroy(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/searchHistory/deleteAll", callBack, service,
                getService().deleteAllSearchHistory(Config.ConfigUrlType.MOBILE.getUrl()), provider);
    }

    /** Makes a shared copy of the slot; the reply's "info" is the copy's id. */
    public void shareSlot(NetCallBack callBack, NetCallBack.InitService service, String slotId, LifecycleProvider provider) {
        start("/personalDataCenter/slot/share", callBack, service,
                getService().shareSlot(Config.ConfigUrlType.MOBILE.getUrl(), slotId), provider);
    }

    /** Keeps the chart type the user chose for the indicator. */
    public void indicatorVisualRequest(NetCallBack callBack, String indicId, String chartType, NetCallBack.InitService service,
                                       LifecycleProvider provider) {
        start("/personal/indic/visual_POST", callBack, service,
                getService().setIndicatorVisual(Config.ConfigUrlType.MOBILE.getUrl(), indicId, chartType), provider);
    }

    /** The chart types the user chose for indicators. */
    public void indicatorVisualRequest(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/personal/indic/visual_GET", callBack, service,
                getService().getIndicatorVisuals(Config.ConfigUrlType.MOBILE.getUrl()), provider);
    }

    /** News related to the indicators of a slot, found by their names. */
    public void sendGetSlotRelNewsRequest(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                                          java.util.List<String> keywords) {
        start("/whitelist/v2/searchRelation", callBack, service,
                getService().searchRelationNews(Config.ConfigUrlType.MOBILE.getUrl(), android.text.TextUtils.join(",", keywords)), provider);
    }

    /** The search mode of the announcement tab. */
    public String getAnnounceType() {
        return "ANNOUNCEMENT";
    }

    /** The search mode of the news tabs. */
    public String getNewsType() {
        return "NEWS";
    }

    /** What the input is recognised as, with the blocks of its page; autoAddHistory keeps it in the history. */
    public void getTypCastType(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider,
                               String input, boolean autoAddHistory) {
        start("/whitelist/search/complex", callBack, service,
                getService().getTypCastType(Config.ConfigUrlType.MOBILE.getUrl(), input, autoAddHistory), provider);
    }

    /** One page of the search of searchMode; provider a LifecycleProvider of either RxLifecycle version. */
    public void sendSearchResultV2(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                                   String keyword, String searchMode, int pageSize, int pageNum, boolean autoAddHistory) {
        start("/whitelist/v2/search", callBack, service,
                getService().getSearchResultDetail(Config.ConfigUrlType.MOBILE.getUrl(), keyword, searchMode, pageSize, pageNum,
                        autoAddHistory), provider);
    }

    /** One page of the news of a genre. */
    public void sendSearchNews(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                               String keyword, String searchMode, String genre, int pageSize, int pageNum, boolean autoAddHistory) {
        start("/whitelist/searchInfo", callBack, service,
                getService().getSearchNews(Config.ConfigUrlType.MOBILE.getUrl(), keyword, searchMode, genre, pageSize, pageNum,
                        autoAddHistory), provider);
    }
}
