/*
 * Holds a search result detail and the basic and statement info for external reports, and returns
 * itself from initService as its own network service. The list getters fall back to a new empty
 * list, and the count getters to zero, when the inner list is null. They read mSearchResultDetail
 * or mStatementInfo directly, so those fields must be set before the getters are called.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.ArrayList;
import java.util.List;

public class PersonalService extends BaseBusinessProcess implements NetCallBack.InitService {
    private KMapExternalReportInfoProto.KMapExternalReportBasicInfo mBasicInfo;
    private KMapExternalReportInfoProto.KMapExternalReportStatementInfo mStatementInfo;
    private SearchResultDetailProto.SearchResultDetail mSearchResultDetail;

    public KMapExternalReportInfoProto.KMapExternalReportBasicInfo getBasicInfo() {
        return mBasicInfo;
    }

    public KMapExternalReportInfoProto.KMapExternalReportStatementInfo getStatementInfo() {
        return mStatementInfo;
    }

    public SearchResultDetailProto.SearchResultDetail getSearchResultDetail() {
        return mSearchResultDetail;
    }

    /**
     * Returns the detail's external report list, or a new empty list when that list is null.
     */
    public List<SearchResultDetailProto.ExternalReportSearchResult> getExternalReportSearchResultList() {
        return mSearchResultDetail.getExternalReportSearchResultList() != null ? mSearchResultDetail.getExternalReportSearchResultList() : new ArrayList<SearchResultDetailProto.ExternalReportSearchResult>();
    }

    public int getExternalReportSearchResultCount() {
        // The proto's own count is used only when its list is non-null, which keeps the count
        // consistent with getExternalReportSearchResultList.
        return mSearchResultDetail.getExternalReportSearchResultList() != null ? mSearchResultDetail.getExternalReportSearchResultCount() : 0;
    }
    public List<KMapExternalReportInfoProto.KMapExternalReportArticleItem> getStatementItemsList() {
        return mStatementInfo.getStatementItemsList() != null ? mStatementInfo.getStatementItemsList() : new ArrayList<KMapExternalReportInfoProto.KMapExternalReportArticleItem>();
    }

    public int getStatementItemsCount() {
        return mStatementInfo.getStatementItemsList() != null ? mStatementInfo.getStatementItemsCount() : 0;
    }

    public List<SearchResultDetailProto.SearchNewsItem> getSearchNewsItemList() {
        // Both the news result and its item list are checked, so a missing news result yields an
        // empty list rather than an exception.
        return (mSearchResultDetail.getSearchNewsResult() != null && mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListList() != null) ? mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListList() : new ArrayList<SearchResultDetailProto.SearchNewsItem>();
    }

    public int getSearchNewsItemCount() {
        // Applies the same two checks as getSearchNewsItemList, so a missing news result or item
        // list counts as zero.
        return (mSearchResultDetail.getSearchNewsResult() != null && mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListList() != null) ? mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListCount() : 0;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }



}
