/*
 * Holds the research filter's state: the companies on offer and those chosen, the industries on
 * offer and those chosen, and a page-type choice that sets minimum and maximum page-count strings.
 * The model serves as its own service through initService. Both industry sets are LinkedHashSets,
 * so they keep insertion order and drop duplicates.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.filter;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.ExternalReportInfosProto;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class AnalystResearchFilterModel extends BaseBusinessProcess implements IContract.IModel {

	private List<StocksBean> mSelectCompanyList;

	private List<StocksBean> mResearchCompanyList;

	private Set<String> mIndustrySet;

	private Set<String> mSelectIndustrySet;

	private int mPageType;

	private ExternalReportInfosProto.ExternalReportAuthorDistInfo mExternalReportAuthorDistInfo;

	private String mMaxPageCount;
	private String mMinPageCount;

	public AnalystResearchFilterModel() {
		mSelectCompanyList = new ArrayList<>();
		mResearchCompanyList = new ArrayList<>();
		mIndustrySet = new LinkedHashSet<>();
		mSelectIndustrySet = new LinkedHashSet<>();
		mMaxPageCount = "";
		mMinPageCount = "";
		// The model starts at type 1, but both counts stay empty until setPageType runs.
		mPageType = 1;
	}

	@Override
	public BaseBusinessProcess initService() {
		return this;
	}

	@Override
	public ExternalReportInfosProto.ExternalReportAuthorDistInfo getAuthorDistInfo() {
		return mExternalReportAuthorDistInfo;
	}

	@Override
	public void setSelectCompanyList(List<StocksBean> list) {
		if (list != null) {
			mSelectCompanyList.clear();
			for (StocksBean bean : list) {
				StocksBean selectBean = new StocksBean();
				selectBean.secID = bean.secID;
				selectBean.shortNM = bean.shortNM;
				mSelectCompanyList.add(selectBean);
			}
		}
	}

	@Override
	public List<StocksBean> getSelectCompanyList() {
		return mSelectCompanyList;
	}

	@Override
	public void addIndustry(String industryKey) {
		if (!TextUtils.isEmpty(industryKey)) {
			mIndustrySet.add(industryKey);
		}
	}

	@Override
	public Set<String> getIndustry() {
		return mIndustrySet;
	}

	@Override
	public void addSelectIndustry(String industryKey) {
		if (!TextUtils.isEmpty(industryKey)) {
			mSelectIndustrySet.add(industryKey);
		}
	}

	@Override
	public Set<String> getSelectIndustry() {
		return mSelectIndustrySet;
	}

	@Override
	public void setPageType(int type) {
		mPageType = type;
		switch (mPageType) {
			case 1:
				setPageCount("0", "");
				break;
			case 2:
				setPageCount("20", "");
				break;
			case 3:
				setPageCount("10", "20");
				break;
			case 4:
				setPageCount("0", "10");
				break;
			default:
				break;
		}
	}

	private void setPageCount(String minPageCount, String maxPageCount) {
		mMinPageCount = minPageCount;
		mMaxPageCount = maxPageCount;
	}

	@Override
	public int getPageType() {
		return mPageType;
	}


	/**
	 * Package-private, read by the filter manager only after the init-enter flag is cleared.
	 */
	String getMaxPageCount() {
		return mMaxPageCount;
	}

	String getMinPageCount() {
		return mMinPageCount;
	}

	@Override
	public void setResearchCompany(List<StocksBean> list) {
		if (mResearchCompanyList != null && mResearchCompanyList.size() > 0) {
			mResearchCompanyList.clear();
		}
		if (mResearchCompanyList != null) {
			mResearchCompanyList.addAll(list);
		}
	}

	@Override
	public List<StocksBean> getResearchCompany() {
		return mResearchCompanyList;
	}
}
