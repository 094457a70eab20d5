package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.news;

import android.content.Context;

import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

import java.util.List;

/**
 * The analyst news box: the articles the presenter fetched; "more" opens the news tab.
 */
public class NewsModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<NewsBean> {

    /** Set by the presenter when its request returns. */
    List<NewsBean> mNewsList;

    public NewsModel(Context context) {
        super(context);
    }

    @Override
    public List<NewsBean> getInfoList() {
        return mNewsList;
    }

    @Override
    public boolean getMoreEnable() {
        return true;
    }

    @Override
    public String getTitle() {
        return getCellTitle();
    }
}
