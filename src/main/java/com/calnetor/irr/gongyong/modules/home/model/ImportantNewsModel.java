/*
 * Maps the stored hot-news list into ImportantNewsBean objects, copying type, article id, title,
 * readable publish time and source for each item in order.
 */
package com.calnetor.irr.gongyong.modules.home.model;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.gongyong.modules.home.base.model.BaseModel;
import com.calnetor.irr.gongyong.modules.home.model.bean.ImportantNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 重要新闻
 *
 */
public class ImportantNewsModel extends BaseModel{
	private InfoNewsListProto.HotNewsList mHotNewsList;

	public ImportantNewsModel(Context mContext) {
		super(mContext);
	}

	/**
	 * Returns a new list each call. It is empty when mHotNewsList is null or has no items.
	 */
	public List<ImportantNewsBean> getInfoList() {
		List<ImportantNewsBean> findBeanList = new ArrayList<>();
		if (mHotNewsList != null) {
			List<InfoNewsProto.HotNews> dataList = mHotNewsList.getHotNewsListList();
			if (dataList != null && !dataList.isEmpty()) {
				for (InfoNewsProto.HotNews data : dataList) {
					// Unlike the other home models, no click-enable flag is set on these beans.
					ImportantNewsBean findBean = new ImportantNewsBean();
					findBean.setInfoType(data.getInfoType());
					findBean.setArticleId(data.getArticleId());
					findBean.setArticleTitle(data.getArticleTitle());
					findBean.setPublishTimeReadable(data.getPublishTimeReadable());
					findBean.setArticleSource(data.getArticleSource());
					findBeanList.add(findBean);
				}
			}
		}
		return findBeanList;
	}
}
