/*
 * Wraps the Observable calls of IServiceKt for Java: each method reads
 * Paper.INSTANCE.getCommonSubUrl(), passes it as subServer along with the caller's arguments, and
 * returns Retrofit's Observable untouched. No scheduler or error handling is added, so subscribers
 * pick threads and handle onError themselves.
 */
package com.calnetor.iia.paper.common;

import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.paper.Paper;
import com.calnetor.iia.paper.common.beans.response.AnnouncementTriggerBean;
import com.calnetor.iia.paper.common.beans.response.GoodNewsHotBean;
import com.calnetor.iia.paper.common.beans.response.PaperCalendarEventBean;
import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean;
import com.calnetor.iia.paper.common.beans.response.PaperFeedBean;
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthBean;
import com.calnetor.iia.paper.common.beans.response.PaperReadyDateBean;
import com.calnetor.iia.paper.common.beans.response.UpdateCountBean;
import com.calnetor.iia.paper.evening.common.bean.AnnouncementEventNetBean;
import com.calnetor.iia.paper.morning.introduction.WeekDateListBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * The papers' RxJava calls, each with the papers' server filled in.
 */
public class Request {
    /**
     * Created when the Request is constructed, so each new Request asks ApiServiceGenerator for
     * its own service; every call on this instance shares it.
     */
    private final IServiceKt mApiService = ApiServiceGenerator.INSTANCE.createService(IServiceKt.class);

    /** 早报的就绪日期；date 为空时取最新一期 */
    public Observable<BaseRoboBean<PaperReadyDateBean>> getReadyDateInfo(String date) {
        // commonSubUrl is recomputed from CommonConfig.gateWayBaseUrl on every getter call, so a
        // gateway change applies to the next Observable built here.
        return mApiService.getReadyDateInfo(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 公告、资讯、研报的更新条数 */
    public Observable<BaseRoboBean<UpdateCountBean>> getUpdateCountInfo(String date) {
        return mApiService.getUpdateCountInfo(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 投资轨迹的线索 */
    public Observable<BaseRoboBean<PaperFeedBean>> getFeedList(String date) {
        return mApiService.getFeedList(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 热度增长率 */
    public Observable<BaseRoboBean<PaperHeatGrowthBean>> getHeatGrowthInfo(String date) {
        return mApiService.getHeatGrowthInfo(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 自选股的公告触发事件：触发事件、股东大会、停复牌 */
    public Observable<BaseRoboBean<AnnouncementTriggerBean>> getAnnouncementTriggerInfo(String date) {
        return mApiService.getAnnouncementTriggerInfo(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 自选股的重要公告事件，按事件类型分组 */
    public Observable<BaseRoboBean<AnnouncementEventNetBean>> getAnnouncementImportantInfo(String date) {
        return mApiService.getAnnouncementImportantInfo(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 自选股的利好强度分布 */
    public Observable<BaseRoboBean<PaperDistributionBean>> getDistributionInfo(String date) {
        return mApiService.getDistributionInfo(Paper.INSTANCE.getCommonSubUrl(), date);
    }

    /** 自选股早报（type 1）或晚报（type 2）各周的日期，最近一周在前 */
    public Observable<BaseRoboBean<List<WeekDateListBean>>> getWeekDateList(int type) {
        // The only call here without a date; type is passed through unchecked.
        return mApiService.getWeekDateList(Paper.INSTANCE.getCommonSubUrl(), type);
    }

    /** 一只股票（secId）在早报日的利好热度与资讯 */
    public Observable<BaseRoboBean<GoodNewsHotBean>> getGoodNewsHot(String secId, String date) {
        // secId goes before date, matching the parameter order of IServiceKt.getGoodNewsHot.
        return mApiService.getGoodNewsHot(Paper.INSTANCE.getCommonSubUrl(), secId, date);
    }

    /** 未来日历事件 */
    public Observable<BaseRoboBean<PaperCalendarEventBean>> getPaperCalendarEventList(String date) {
        // Returns an Observable like the rest of this class, unlike the suspend v2 calls in
        // RequestKt.
        return mApiService.getPaperCalendarEventList(Paper.INSTANCE.getCommonSubUrl(), date);
    }
}
