/*
 * Process-wide singleton that holds the filter model and the author it belongs to, and turns the
 * saved choices into request strings. While the init-enter flag is true, which is its starting
 * value, every string getter returns an empty string. Saved filters take effect only after
 * setInitEnter(false).
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.filter;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;

import java.util.List;
import java.util.Set;

public enum AnalystResearchFilterManager {
	INSTANCE;

	private AnalystResearchFilterModel mFilterModel;
	private String mAuthorId = "";
	private boolean mIsInitEnter = true;

	public void setFilterModel(AnalystResearchFilterModel model) {
		mFilterModel = model;
	}

	public AnalystResearchFilterModel getFilterModel() {
		return mFilterModel;
	}

	/**
	 * Returns true only when both ids are non-empty and equal. The new id is always stored, so
	 * calling twice with the same id gives false and then true.
	 */
	public boolean checkSamePerson(String authorID) {
		boolean isSame = false;
		if (!TextUtils.isEmpty(authorID) && !TextUtils.isEmpty(mAuthorId)) {
			if (TextUtils.equals(authorID, mAuthorId)) {
				isSame = true;
			}
		}
		mAuthorId = authorID;
		return isSame;
	}

	public String getSecStr() {
		String str = "";
		// Builds a comma-separated list of company ids from the selected companies.
		if (!mIsInitEnter && mFilterModel != null && mFilterModel.getSelectCompanyList() != null && mFilterModel.getSelectCompanyList().size() > 0) {
			List<StocksBean> selectCompanyList = mFilterModel.getSelectCompanyList();
			StringBuilder builder = new StringBuilder();
			for (int index = 0; index < selectCompanyList.size(); index ++) {
				String secID = selectCompanyList.get(index).secID;
				if (!TextUtils.isEmpty(secID)) {
					// Cuts the id at its first dot when the dot is not the first character, so
					// "123.X" becomes "123".
					if (secID.indexOf(".") > 0) {
						secID = secID.substring(0, secID.indexOf("."));
					}
					if (index != 0) {
						builder.append(",");
					}
					builder.append(secID);
				}
			}
			str = builder.toString();
		}
		return str;
	}

	public String getIndustryStr() {
		String str = "";
		// Joins the selected industries with commas in the set's order, for example "a,b".
		if (!mIsInitEnter && mFilterModel != null && mFilterModel.getSelectIndustry() != null && mFilterModel.getSelectIndustry().size() > 0) {
			Set<String> industrySet = mFilterModel.getSelectIndustry();
			StringBuilder builder = new StringBuilder();
			int index = 0;
			for (String industry : industrySet) {
				if (!TextUtils.isEmpty(industry)) {
					index ++;
					builder.append(industry);
					if (index != industrySet.size()) {
						builder.append(",");
					}
				}
			}
			str = builder.toString();
		}
		return str;
	}

	public String getMinPageCount() {
		String minCount = "";

		// The values come from the page type last set on the model.
		if (mFilterModel != null && !mIsInitEnter) {
			minCount = mFilterModel.getMinPageCount();
		}

		return minCount;
	}

	public String getMaxPageCount() {

		String maxCount = "";

		if (mFilterModel != null && !mIsInitEnter) {
			maxCount = mFilterModel.getMaxPageCount();
		}

		return maxCount;
	}

	public void setInitEnter(boolean isInitEnter) {
		mIsInitEnter = isInitEnter;
	}
}
