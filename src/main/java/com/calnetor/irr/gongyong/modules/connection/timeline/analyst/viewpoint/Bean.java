/*
 * Wraps one article item from the viewpoint response, so that a list row keeps both its display
 * strings, set through the inherited list, and the raw item that item clicks read.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.viewpoint;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;

class Bean extends CellBean<StringBean> {
    private KMapExternalReportInfoProto.KMapExternalReportArticleItem mResult;

    public KMapExternalReportInfoProto.KMapExternalReportArticleItem getResult() {
        return mResult;
    }

    public Bean(KMapExternalReportInfoProto.KMapExternalReportArticleItem result) {
        mResult = result;
    }
}
