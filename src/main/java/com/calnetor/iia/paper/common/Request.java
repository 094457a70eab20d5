package com.calnetor.iia.paper.common;

import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.paper.Paper;
import com.calnetor.iia.paper.common.beans.response.PaperCalendarEventBean;
import com.calnetor.iia.paper.common.beans.response.PaperFeedBean;
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthBean;
import com.calnetor.iia.paper.common.beans.response.PaperReadyDateBean;
import com.calnetor.iia.paper.common.beans.response.UpdateCountBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import io.reactivex.Observable;

/**
 * The papers' RxJava calls, each with the papers' server filled in.
 */
public class Request {
    private final IServiceKt mApiService = ApiServiceGenerator.INSTANCE.createService(IServiceKt.class);

    /** 早报的就绪日期；date 为空时取最新一期 */
    public Observable<BaseRoboBean<PaperReadyDateBean>> getReadyDateInfo(String date) {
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

    /** 未来日历事件 */
    public Observable<BaseRoboBean<PaperCalendarEventBean>> getPaperCalendarEventList(String date) {
        return mApiService.getPaperCalendarEventList(Paper.INSTANCE.getCommonSubUrl(), date);
    }
}
