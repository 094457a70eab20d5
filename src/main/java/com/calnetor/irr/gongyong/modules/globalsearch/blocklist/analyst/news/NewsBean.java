package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.news;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * One news article of an analyst in the analyst news box. The cell's rows are set by the presenter; the item is kept for the tap.
 */
public class NewsBean extends CellBean<StringBean> implements IBoxModelInterfaces.IBoxClickCellBean {

    final SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean mInfoBean;

    public NewsBean(SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean infoBean) {
        mInfoBean = infoBean;
    }

    /** Every cell opens its article. */
    @Override
    public boolean clickEnable() {
        return true;
    }

    @Override
    public void setClickEnable(boolean enable) {
    }
}
