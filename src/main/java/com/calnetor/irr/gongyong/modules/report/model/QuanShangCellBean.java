/*
 * Holds one external report search result as a CellBean typed with StringBean. The constructor
 * stores it, and getResult returns that same reference.
 */
package com.calnetor.irr.gongyong.modules.report.model;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;

public class QuanShangCellBean extends CellBean<StringBean> {

    private SearchResultDetailProto.ExternalReportSearchResult mResult;

    public SearchResultDetailProto.ExternalReportSearchResult getResult() {
        return mResult;
    }

    public QuanShangCellBean(SearchResultDetailProto.ExternalReportSearchResult result) {
        this.mResult = result;
    }
}
