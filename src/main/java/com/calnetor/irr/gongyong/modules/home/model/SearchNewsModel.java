/*
 * Builds news beans for a home-screen box. When CurrentUser.isZuHu() is true, they come from the
 * stored news page; otherwise they come from the recommended hot trend's news page. Both lists go
 * through one mapper that copies id, time, source, title, URL and image URL and marks each bean
 * clickable. The box title also depends on the same user check.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.bdb.rrp.common.pb.bean.KeyWordListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchNewsBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 *
 */
public class SearchNewsModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<SearchNewsBean> {

	private InfoNewsPageProto.InfoNewsPage mNewsPage;
	private KeyWordListProto.RecommendHotTrend mRecommendHotTrend;

	public SearchNewsModel(Context mContext) {
		super(mContext);
	}

	@Override
	public List<SearchNewsBean> getInfoList() {
		List<SearchNewsBean> list = new ArrayList<>();
		// Checked on every call, so the source follows the current user state. A null source gives
		// an empty list.
		if (CurrentUser.getInstance().isZuHu()) {
			if (mNewsPage != null) {
				List<InfoNewsProto.InfoNews> listList = mNewsPage.getListList();
				handleNetData(listList, list);
			}
		} else {
			if (mRecommendHotTrend != null) {
				InfoNewsPageProto.InfoNewsPage newsPage = mRecommendHotTrend.getInfoNews();
				if (newsPage != null) {
					List<InfoNewsProto.InfoNews> listList = newsPage.getListList();
					handleNetData(listList, list);
				}
			}
		}
		return list;
	}

	/**
	 * Appends to the given list in input order, without clearing it first.
	 */
	private void handleNetData(List<InfoNewsProto.InfoNews> listList, List<SearchNewsBean> list) {
		SearchNewsBean findBean;
		for (InfoNewsProto.InfoNews data : listList) {
			findBean = new SearchNewsBean();
			// The numeric news id is stored on the bean as its decimal string form.
			findBean.setInfoNewsId(String.valueOf(data.getInfoNewsId()));
			findBean.setPublishtime(data.getPublishtime());
			findBean.setSource(data.getSource());
			findBean.setTitle(data.getTitle());
			findBean.setUrl(data.getUrl());
			findBean.setImageUrl(data.getImgUrl());
			findBean.setClickEnable(true);
			list.add(findBean);
		}
	}

	@Override
	public String getTitle() {
		// The resource title is shown when isZuHu() is true, and a fixed literal otherwise, so the
		// title matches whichever source getInfoList reads.
		return CurrentUser.getInstance().isZuHu() ? BaseApp.getInstance().getString(R.string.news) : "风口";
	}

	@Override
	public boolean getMoreEnable() {
		return true;
	}
}
