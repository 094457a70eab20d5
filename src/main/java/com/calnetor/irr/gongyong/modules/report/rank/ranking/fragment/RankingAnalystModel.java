/*
 * Builds the analyst-ranking request. It forwards the caller's date, industry, keyword, paging,
 * sort and rating values to the ResReportApiService obtained from getService(), with the
 * CommonConfig sub-URL placed first. It returns the Observable unchanged, so the caller chooses
 * the mapping, threading and lifecycle binding.
 */
package com.calnetor.irr.gongyong.modules.report.rank.ranking.fragment;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.RankingAnalystBean;

import io.reactivex.Observable;

public class RankingAnalystModel extends BaseNetModel<ResReportApiService> {

    public RankingAnalystModel(Class<ResReportApiService> serviceClass) {
        super(serviceClass);
    }

    /**
     * currPage and pageSize are passed through as given. The presenter sends an empty string for
     * analystName and for stockIds.
     */
    public Observable<RankingAnalystBean> getRankingAnalystList(String beginDate,// 开始时间
                                                            String endDate,// 结束时间
                                                            String industryName,// 行业
                                                            String analystName,// 关键字
                                                            String stockIds,// 个股过滤
                                                            int currPage,//页数
                                                            int pageSize,// 一页数量
                                                            String listing,//上市板块类别
                                                            String orderBy,//排序方式
                                                            boolean isNewFortune,
                                                            String ratingCountOption, //评级数量
                                                            String ratingOption//评级
    ) {
        // The service takes ratingCountOption ahead of isNewFortune, which is a different order
        // from this method's parameters. Keep both signatures in step if either one changes.
        return getService().getRankingAnalystList(
                CommonConfig.INSTANCE.getAdventureSubUrl(), beginDate, endDate, industryName, analystName, stockIds, currPage, pageSize,
                listing, orderBy, ratingCountOption, isNewFortune, ratingOption);
    }
}
