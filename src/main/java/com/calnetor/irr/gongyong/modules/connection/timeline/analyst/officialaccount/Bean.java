/*
 * Wraps one news item loaded for an account ID as a list row; the presenter fills its text cells
 * and reads the item back when the row is clicked.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.officialaccount;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;

class Bean extends CellBean<StringBean> {

    public SearchResultDetailProto.SearchNewsItem getResult() {
        return mResult;
    }

    private SearchResultDetailProto.SearchNewsItem mResult;

    public Bean(SearchResultDetailProto.SearchNewsItem newsItem) {
        mResult = newsItem;
    }

}
