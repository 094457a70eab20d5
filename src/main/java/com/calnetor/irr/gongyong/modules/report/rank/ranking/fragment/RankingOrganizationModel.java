/*
 * Builds the organization-ranking request. It passes the caller's date, industry, name, paging,
 * listing, sort and rating values to the service from getService() in the same order, with the
 * CommonConfig sub-URL placed first. It returns the Observable unchanged for the caller to map,
 * schedule and bind to a lifecycle.
 */
package com.calnetor.irr.gongyong.modules.report.rank.ranking.fragment;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.RankingOrganizationBean;

import io.reactivex.Observable;

public class RankingOrganizationModel extends BaseNetModel<ResReportApiService> {
    public RankingOrganizationModel(Class<ResReportApiService> serviceClass) {
        super(serviceClass);
    }

    /**
     * Unlike the analyst request, listing is an int, sorting is split into orderBy and sort, and
     * there is no isNewFortune flag. The organization presenter sends 0 for listing and an empty
     * orgName.
     */
    public Observable<RankingOrganizationBean> getRankingOrganizationList(String beginDate,// 开始时间
                                                                          String endDate,// 结束时间
                                                                          String industryName,// 行业
                                                                          String orgName,// 机构名称过滤
                                                                          int currPage,//页数
                                                                          int pageSize,// 一页数量
                                                                          int listing,//上市板块类别
                                                                          String orderBy,//排序方式
                                                                          String sort,//排序方式
                                                                          String ratingCountOption, //评级数量
                                                                          String ratingOption //评级
    ) {
        return getService().getRankingOrganizationList(
                CommonConfig.INSTANCE.getAdventureSubUrl(), beginDate, endDate, industryName, orgName, currPage, pageSize,
                listing, orderBy, sort, ratingCountOption, ratingOption);
    }
}
