/*
 * Holds parsed analyst responses in protobuf form and exposes them to the UI. Its accessors turn a
 * missing list into an empty one and a missing list's count into 0. As its own InitService it
 * returns itself, so requests built with it as the service fill this same object. That object is
 * then passed back through NetCallBack.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The report-distribution and statement results are kept in separate fields from the search
 * result, so each getter reads only its own response type.
 */
public class AnalystService extends BaseBusinessProcess implements NetCallBack.InitService {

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
     * Returns the proto's list when non-null and a fresh empty ArrayList otherwise.
     * mSearchResultDetail must already be set, because it is dereferenced before the null check.
     */
    public List<SearchResultDetailProto.ExternalReportSearchResult> getExternalReportSearchResultList() {
        return mSearchResultDetail.getExternalReportSearchResultList() != null ? mSearchResultDetail.getExternalReportSearchResultList() : new ArrayList<>();
    }

    public int getExternalReportCount() {
        // The count comes from the separate search-count field, not the list size, so it can
        // exceed the number of items held. It is 0 only when the list itself is null.
        return mSearchResultDetail.getExternalReportSearchResultList() != null ? mSearchResultDetail.getExternalReportSearchCount() : 0;
    }

    public List<KMapExternalReportInfoProto.KMapExternalReportArticleItem> getStatementItemsList() {
        return mStatementInfo.getStatementItemsList() != null ? mStatementInfo.getStatementItemsList() : new ArrayList<>();
    }

    /**
     * Reports the proto's total rather than the size of the items list, and relies on
     * mStatementInfo being set.
     */
    public int getStatementItemsCount() {
        return mStatementInfo.getStatementItemsList() != null ? mStatementInfo.getTotal() : 0;
    }

    public List<SearchResultDetailProto.SearchNewsItem> getSearchNewsItemList() {
        // Checks both the news wrapper and its inner list before returning the list; if either is
        // null, it returns a new empty list.
        return mSearchResultDetail.getSearchNewsResult() != null && mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListList() != null ? mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListList() : new ArrayList<>();
    }

    public int getSearchNewsItemCount() {
        return mSearchResultDetail.getSearchNewsResult() != null && mSearchResultDetail.getSearchNewsResult().getSearchNewsItemListList() != null ? mSearchResultDetail.getNNewsSearchCount() : 0;
    }

    /**
     * Returning this makes the caller's response land in this instance's own fields.
     */
    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}
