package com.calnetor.irr.gongyong.modules.news.news.model;

import com.calnetor.irr.gongyong.comm.model.bean.RankArticleBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

/**
 * Holds the reply of EventAndDataRequestManager's article-data request; null until it answered.
 */
public class EventListService extends BaseBusinessProcess {
    private RankArticleBean mRankArticleList;

    public RankArticleBean getRankArticleList() {
        return mRankArticleList;
    }
}
