/*
 * Title-list bean that also carries the search's basic-info object, so click handling can forward
 * it when opening a detail page or starting navigation.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

class CellBean extends TitleListBean {

    private ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    CellBean(ComplexSearchBean.KMapBasicInfo basicInfoObj) {
        mKMapBasicInfo = basicInfoObj;
    }

    public ComplexSearchBean.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }
}
