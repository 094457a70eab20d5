/*
 * Builds data-indicator beans for a home-screen box. When CurrentUser.isZuHu() is true, it chooses
 * one indicator per supervisor slot, for at most three slots. Otherwise it maps every item from
 * the recommended hot trend's data list. Both paths mark beans clickable and treat a missing
 * privilege flag as granted.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto;
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchDataBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据
 *
 */
public class SearchDataModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<SearchDataBean> {

	private PersonalDataCenterProto.SupervisorSlotIndicMetaPage mSlotIndic;
	private KeyWordListProto.RecommendHotTrend mRecommendHotTrend;

	public SearchDataModel(Context mContext) {
		super(mContext);
	}

	@Override
	public List<SearchDataBean> getInfoList() {
		List<SearchDataBean> list = new ArrayList<>();
		// The user check picks the source on each call. The slot path goes through handleNetData,
		// and the trend path is mapped inline.
		if (CurrentUser.getInstance().isZuHu()) {
			if (mSlotIndic != null) {
				List<PersonalDataCenterProto.SupervisorSlotIndicMeta> listList = mSlotIndic.getListList();
				if (!GlobalUtil.checkListEmpty(listList)) {
					handleNetData(list, listList);
				}
			}
		} else {
			if (mRecommendHotTrend != null) {
				MyDataListProto.MyDataList myDataLists = mRecommendHotTrend.getDatas();
				if (myDataLists != null && myDataLists.getMyDataList() != null) {
					List<MyDataListProto.MyDataList.MyData> dataList = myDataLists.getMyDataList();
					SearchDataBean findBean;
					for (MyDataListProto.MyDataList.MyData data : dataList) {
						findBean = new SearchDataBean();
						findBean.setIndicID(data.getIndicID());
						findBean.setIndicName(data.getIndicName());
						findBean.setFrequency(data.getFrequency());
						findBean.setPeriodDate(data.getPeriodDate());
						findBean.setBeginDate(data.getBeginDate());
						findBean.setStatType(data.getStatType());
						findBean.setDataValue(data.getDataValue());
						findBean.setUnit(data.getUnit());
						findBean.setDataSource(data.getDataSource());
						findBean.setClickEnable(true);
						if (data.hasYoy()) {
							// A stored value of negative Double.MAX_VALUE, seen here as -yoy equal
							// to MAX_VALUE, is turned into NaN, the same as a missing field. Any
							// other value, such as 3.2, passes through unchanged.
							findBean.setYoy(-data.getYoy() == Double.MAX_VALUE ? Double.NaN : data.getYoy());
						} else {
							findBean.setYoy(Double.NaN);
						}
						if (data.hasQoq()) {
							findBean.setQoq(-data.getQoq() == Double.MAX_VALUE ? Double.NaN : data.getQoq());
						} else {
							findBean.setQoq(Double.NaN);
						}
						// Privilege defaults to true; only an explicit false denies it.
						findBean.setHasPrivilege(!data.hasHasPrivilege() || data.getHasPrivilege());
						list.add(findBean);
					}
				}
			}
		}
		return list;
	}

	/**
	 * For each non-null slot with indicators, it keeps the permitted indicator with the latest
	 * period date and stops once the output list holds three beans.
	 */
	private void handleNetData(List<SearchDataBean> list, List<PersonalDataCenterProto.SupervisorSlotIndicMeta> listList) {
		PersonalDataCenterProto.IndustryMetaData indics;
		int tmpPeriodDate;
		for (PersonalDataCenterProto.SupervisorSlotIndicMeta listBean : listList) {
			if (listBean == null || GlobalUtil.checkListEmpty(listBean.getIndicsList())) {
				continue;
			}
			// Reset for each slot. Starting at 0 means the first dated, permitted indicator always
			// replaces it.
			indics = null;
			tmpPeriodDate = 0;
			List<PersonalDataCenterProto.IndustryMetaData> indicsList = listBean.getIndicsList();
			for (PersonalDataCenterProto.IndustryMetaData it : indicsList) {
				// && binds tighter than ||, so an indicator is skipped when it explicitly lacks
				// privilege, or when its period date is empty.
				if (it.hasHasPrivilege() && !it.getHasPrivilege() || TextUtils.isEmpty(it.getPeriodDate())) {
					continue;
				}
				// Dashes are removed and the digits compared as an int, so a yyyy-MM-dd date
				// becomes yyyyMMdd and the order of the numbers follows the order of the dates. A
				// string that is not all digits after this throws NumberFormatException out of
				// getInfoList.
				int curPeriodDate = Integer.valueOf(it.getPeriodDate().replace("-", ""));
				// Strict greater-than keeps the earlier of two indicators with the same date.
				if (curPeriodDate > tmpPeriodDate) {
					indics = it;
					tmpPeriodDate = curPeriodDate;
				}
			}
			// When no indicator qualified, the slot still shows its first indicator, even one
			// without privilege or date.
			if (indics == null) {
				indics = listBean.getIndicsList().get(0);
			}
			if (indics == null) {
				continue;
			}
			SearchDataBean findBean = new SearchDataBean();
			findBean.setIndicID(indics.getIndicID());
			findBean.setIndicName(indics.getIndicName());
			findBean.setFrequency(indics.getFrequency());
			findBean.setUnit(indics.getUnit());
			findBean.setDataValue(indics.getDataValue());
			findBean.setPeriodDate(indics.getPeriodDate());
			findBean.setDataSource(indics.getDataSource());
			findBean.setStatType(indics.getStatType());
			findBean.setAccuracy(indics.getAccuracy());
			findBean.setCountry(indics.getCountry());
			findBean.setCurrency(indics.getCurrency());
			findBean.setSrc(indics.getSrc());
			findBean.setBeginDate(indics.getBeginDate());
			findBean.setClickEnable(true);
			findBean.setHasPrivilege(!indics.hasHasPrivilege() || indics.getHasPrivilege());
			list.add(findBean);
			// Counts the whole list, which getInfoList passes in empty, so at most three beans are
			// produced.
			if (list.size() >= 3) {
				break;
			}
		}
	}

	@Override
	public String getTitle() {
		return BaseApp.getInstance().getString(R.string.data);
	}

	@Override
	public boolean getMoreEnable() {
		return true;
	}
}
