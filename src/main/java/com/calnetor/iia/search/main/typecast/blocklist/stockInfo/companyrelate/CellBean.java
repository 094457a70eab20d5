/*
 * Wraps the searched company's basic info in a TitleListBean row. The info is fixed at
 * construction and read back through getKMapBasicInfo.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

/**
 * The related companies of the searched company, a row per company.
 */
class CellBean extends TitleListBean {

    private final ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;

    CellBean(ComplexSearchBean.KMapBasicInfo basicInfo) {
        mKMapBasicInfo = basicInfo;
    }

    public ComplexSearchBean.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }
}
