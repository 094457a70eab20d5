/*
 * Maps each block type to a way of building its box. Every constant holds a constructor reference
 * that takes a Context, and directCreateBox calls it to make the view.
 */
package com.calnetor.iia.search.main.typecast;

import android.content.Context;

import com.calnetor.iia.search.main.typecast.blocklist.chinesemedic.medicinal.ChineseMedicinalView;
import com.calnetor.iia.search.main.typecast.blocklist.estate.land.EstateLandView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.list.ExecutiveView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo.PersonInfoView;
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate.CompanyRelativeStockView;
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.market.CompanyMarketInfoView;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.medicalkind.WesternMedicalInfoView;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseView;

/**
 * The block types of the complex-search answer (a block's {@code type} is a constant's name) and
 * the box that shows each.
 */
public enum EGlobalSearchTypeCast {
    ESTATE_LAND(EstateLandView::new),
    EXECUTIVE_LIST(ExecutiveView::new),
    PERSON_INFO(PersonInfoView::new),
    COMPANY_RELATIVE(CompanyRelativeStockView::new),
    COMPANY_MARKET(CompanyMarketInfoView::new),
    WEST_MEDICAL_INFO(WesternMedicalInfoView::new),
    CHINESE_MEDICINAL(ChineseMedicinalView::new);

    /**
     * Set once per constant. Each view class named above needs a constructor that takes only a
     * Context to fit Factory.
     */
    private final Factory mFactory;

    EGlobalSearchTypeCast(Factory factory) {
        mFactory = factory;
    }

    public BaseView directCreateBox(Context context) {
        // Each call builds a new box, and none is cached.
        return mFactory.create(context);
    }

    interface Factory {
        BaseView create(Context context);
    }
}
