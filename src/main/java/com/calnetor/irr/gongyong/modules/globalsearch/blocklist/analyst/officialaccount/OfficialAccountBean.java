package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.officialaccount;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * One article of an analyst's official account. The cell's rows are set by the presenter; the item is kept for the tap.
 */
public class OfficialAccountBean extends CellBean<StringBean> implements IBoxModelInterfaces.IBoxClickCellBean {

    final SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean mInfoBean;

    public OfficialAccountBean(SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean infoBean) {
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
