/*
 * Wraps one external report search result as a list cell; the presenter fills its StringBean
 * columns and reads the stored result back when the row is clicked.
 */
package com.calnetor.irr.gongyong.modules.quanshang.model;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;

public class QuanShangCellBean extends CellBean<StringBean>{


    public SearchResultDetailProto.ExternalReportSearchResult getResult() {
        return mResult;
    }

    private SearchResultDetailProto.ExternalReportSearchResult mResult;

    public QuanShangCellBean(SearchResultDetailProto.ExternalReportSearchResult result){
        mResult = result;
    }



}
