package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.viewpoint;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.model.bean.AnalystViewInfoBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * One viewpoint of an analyst. The cell's rows are set by the presenter; the item is kept for the tap.
 */
public class ViewpointBean extends CellBean<StringBean> implements IBoxModelInterfaces.IBoxClickCellBean {

    final AnalystViewInfoBean.ItemInfoBean mInfoBean;

    public ViewpointBean(AnalystViewInfoBean.ItemInfoBean infoBean) {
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
