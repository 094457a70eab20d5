/*
 * Builds research report beans for a home-screen box from one of two sources. Which source is used
 * depends on CurrentUser.isZuHu(): the search result detail in one case, the reports inside the
 * recommended hot trend in the other. Both paths feed the same mapper, so the beans look identical
 * whichever source was used. clearCacheData drops only the first source.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.model.bean.ResearchReportBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 研报
 *
 */
public class ResearchReportModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<ResearchReportBean> {

	/**
	 * Source used when isZuHu() is true.
	 */
	private SearchResultDetailProto.SearchResultDetail mSearchResultDetail;
	/**
	 * Source used otherwise; its getReports() supplies the report list.
	 */
	private KeyWordListProto.RecommendHotTrend mRecommendHotTrend;

	public ResearchReportModel(Context mContext) {
		super(mContext);
	}

	@Override
	public List<ResearchReportBean> getInfoList() {
		List<ResearchReportBean> studyBeenList = new ArrayList<>();
		// The user check runs on every call, so a change of user state switches source without
		// rebuilding the model. When the chosen source is null, the result is empty even if the
		// other source holds data.
		if (CurrentUser.getInstance().isZuHu()) {
			if (mSearchResultDetail != null) {
				List<SearchResultDetailProto.ExternalReportSearchResult> reportSearchResults = mSearchResultDetail.getExternalReportSearchResultList();
				handleNetData(studyBeenList, reportSearchResults);
			}
		} else {
			if (mRecommendHotTrend != null) {
				SearchResultDetailProto.SearchResultDetail searchResultDetail = mRecommendHotTrend.getReports();
				if (searchResultDetail != null) {
					List<SearchResultDetailProto.ExternalReportSearchResult> reportSearchResults = searchResultDetail.getExternalReportSearchResultList();
					handleNetData(studyBeenList, reportSearchResults);
				}
			}
		}
		return studyBeenList;
	}

	/**
	 * Appends one bean per search result to the caller's list, keeping input order. Results are
	 * added, not replaced, so the caller must pass an empty list to avoid duplicates.
	 */
	private void handleNetData(List<ResearchReportBean> studyBeenList, List<SearchResultDetailProto.ExternalReportSearchResult> reportSearchResults) {
		for (SearchResultDetailProto.ExternalReportSearchResult reportSearchResult : reportSearchResults) {
			ResearchReportBean bean = new ResearchReportBean();
			bean.setPartId(reportSearchResult.getPartyID());
			bean.setHighlightTitle(reportSearchResult.getHighlightTitle());
			bean.setTitle(reportSearchResult.getTitle());
			bean.setOrgName(reportSearchResult.getOrgName());
			bean.setPublishTimeStm(reportSearchResult.getPublishTimeStm());
			bean.setPageCount(reportSearchResult.getPageCount());
			bean.setScore(reportSearchResult.getScore());
			bean.setClickEnable(true);
			// The bean's PDF address is taken from the result's S3 URL field.
			bean.setPdfUrlString(reportSearchResult.getS3Url());
			bean.setRatingContent(reportSearchResult.getRatingContent());
			bean.setErId(reportSearchResult.getErId());
			studyBeenList.add(bean);
		}
	}

	@Override
	public String getTitle() {
		return BaseApp.getInstance().getString(R.string.research_report);
	}

	@Override
	public boolean getMoreEnable() {
		return true;
	}

	/**
	 * Clears only the isZuHu() source, so that path returns empty until new data arrives, while
	 * the recommend-trend path keeps its data.
	 */
	public void clearCacheData() {
		mSearchResultDetail = null;
	}
}
