package com.calnetor.irr.gongyong.modules.slot.model;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.IndicatorVisualListProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto;
import com.calnetor.bdb.rrp.common.pb.bean.RelativeStockListProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchHistoryListProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the parsed replies of the data (indicator) requests and hands itself back as the
 * InitService target. Each getter returns null until its reply has arrived, except the list
 * getters, which give an empty list.
 */
public class DataDetailService extends BaseBusinessProcess implements NetCallBack.InitService {

    private DataDetailNewProto.DataDetailNewList mDetailNewList;
    private IndicatorVisualListProto.IndicatorVisualList mIndicatorVisualList;
    private MyDataListProto.MyDataList mMyDataList;
    private SearchResultDetailProto.SearchResultDetail mSearchResultDetail;
    private ResultProto.Result.RecommendData mRecommendData;
    private RelativeStockListProto.RelativeStockList mRelativeStockList;
    private SearchHistoryListProto.SearchHistoryList mSearchHistoryList;
    private BaseBean mBaseBean;
    private KMapBasicInfoProto.KMapBasicInfo mKMapBasicInfo;

    public DataDetailNewProto.DataDetailNewList getDetailNewList() {
        return mDetailNewList;
    }

    public IndicatorVisualListProto.IndicatorVisualList getIndicatorVisualList() {
        return mIndicatorVisualList;
    }

    public MyDataListProto.MyDataList getMyDataList() {
        return mMyDataList;
    }

    public SearchResultDetailProto.SearchResultDetail getSearchResultDetail() {
        return mSearchResultDetail;
    }

    public List<SearchResultDetailProto.InfoNewsSearchResult> getNewsSearchResultList() {
        return mSearchResultDetail != null ? mSearchResultDetail.getInfoNewsSearchResultList() : new ArrayList<>();
    }

    /** The server's total count of news hits, not the size of the current page. */
    public int getNewssearchCount() {
        return mSearchResultDetail != null ? mSearchResultDetail.getNNewsSearchCount() : 0;
    }

    public List<SearchResultDetailProto.AnnouncementSearchResult> getAnnouncementSearchResultList() {
        return mSearchResultDetail != null ? mSearchResultDetail.getAnnouncementSearchResultList() : new ArrayList<>();
    }

    /** What the searched input was recognised as, with the blocks of its page. */
    public KMapBasicInfoProto.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }

    public ResultProto.Result.RecommendData getRecommendData() {
        return mRecommendData;
    }

    public List<RelativeStockListProto.RelativeStockList.RelativeStock> getRelativeStockList() {
        return mRelativeStockList != null ? mRelativeStockList.getRelativeStockList() : new ArrayList<>();
    }

    public SearchHistoryListProto.SearchHistoryList getSearchHistoryList() {
        return mSearchHistoryList;
    }

    /** The reply of a JSON request, such as a slot's share. */
    public BaseBean getBaseBean() {
        return mBaseBean;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
