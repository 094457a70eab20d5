/*
 * Wraps one latest-idea item from the analyst response as a list cell, so holders and click
 * handlers can reach the raw item through getResult. The cell always reports itself as clickable.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.latestideas;

import com.calnetor.irr.gongyong.comm.beans.response.AnalystLatestIdeaBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

public class LatestIdeasBean extends CellBean<StringBean> implements IBoxModelInterfaces.IBoxClickCellBean {

    private final AnalystLatestIdeaBean.KMapExternalReportLatestIdeaInfo.LatestIdeaItem mResult;

    public AnalystLatestIdeaBean.KMapExternalReportLatestIdeaInfo.LatestIdeaItem getResult() {
        return mResult;
    }

    public LatestIdeasBean(AnalystLatestIdeaBean.KMapExternalReportLatestIdeaInfo.LatestIdeaItem mResult) {
        this.mResult = mResult;
    }

    /**
     * Returns true unconditionally, and setClickEnable ignores its argument, so nothing can turn
     * taps off for this cell.
     */
    @Override
    public boolean clickEnable() {
        return true;
    }

    /** Whether the cell reacts to taps is fixed by its kind. */
    @Override
    public void setClickEnable(boolean enable) {
    }
}
