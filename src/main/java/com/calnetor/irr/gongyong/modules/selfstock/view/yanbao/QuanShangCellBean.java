/*
 * Pairs a report search result with a `CellBean` of string pieces, so click handling can reach the
 * result's id while the holder shows the pieces.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.yanbao;

import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

public class QuanShangCellBean extends CellBean<StringBean> {

    /**
     * 复用搜索结果bean
     */
    private final SearchResultDetailProto.ExternalReportSearchResult mResult;

    public SearchResultDetailProto.ExternalReportSearchResult getResult() {
        return mResult;
    }

    public QuanShangCellBean(SearchResultDetailProto.ExternalReportSearchResult result) {
        mResult = result;
    }
}
