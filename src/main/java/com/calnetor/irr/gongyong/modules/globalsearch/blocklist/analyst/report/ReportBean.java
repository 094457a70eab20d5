/*
 * Cell model for one external research report search result. It keeps the result for the
 * presenter, which reads the result's id when the cell is tapped, and it declares the cell
 * clickable so the box list routes taps to it.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.report;

import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

public class ReportBean extends CellBean<StringBean> implements IBoxModelInterfaces.IBoxClickCellBean {

    private final SearchResultDetailProto.ExternalReportSearchResult mResult;

    public SearchResultDetailProto.ExternalReportSearchResult getResult() {
        return mResult;
    }

    public ReportBean(SearchResultDetailProto.ExternalReportSearchResult result) {
        mResult = result;
    }

    @Override
    public boolean clickEnable() {
        // Always true, so every report cell passes taps on.
        return true;
    }

    /** Whether the cell reacts to taps is fixed by its kind. */
    @Override
    public void setClickEnable(boolean enable) {
    }
}
