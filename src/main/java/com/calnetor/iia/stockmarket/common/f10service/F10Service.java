/*
 * Declares the F10 and institutional-holding queries as an ARouter IProvider, so an implementation
 * can be obtained through ARouter by this interface. Each method takes a ticker plus query values
 * and returns an RxJava Observable of the matching bean or list. getOrgHold returns one
 * OrgHoldResponseBean page, whose pageNow, hasPrev and hasNext tell the caller which page to
 * request next.
 */
package com.calnetor.iia.stockmarket.common.f10service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.stockmarket.common.bean.response.OrgHoldResponseBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyProfileBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyReviewBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.EquityShareholdersBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConsensusNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10FinancialNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ManagerNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10OrgShareHolderNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.MainOperateRatioBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.OrgHoldSharesBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * A stock's F10 data (company profile, finance, holders, bonus) and its institutional holdings.
 */
public interface F10Service extends IProvider {

    Observable<F10FinancialNetBean> getF10FinancialData(String ticker, String reportType, String year);

    /** The last five consensus entries, null-padded at the front. */
    Observable<List<F10ConsensusNetBean>> getF10ConsensusData(String ticker);

    Observable<List<F10ManagerNetBean>> getF10ManagerData(String ticker);

    Observable<List<F10ConceptionThemeNetBean>> getF10ConceptionThemeData(String ticker);

    /**
     * isHomePage is passed through to the implementation; CompanyProfileBean itself has no field
     * for it.
     */
    Observable<CompanyProfileBean> getCompanyProfileInfo(String ticker, boolean isHomePage);

    Observable<List<MainOperateRatioBean>> getMainOperateRatioInfo(int classify, String ticker, String year, String reportType);

    /**
     * year is a String parameter here, while the CompanyReviewBean this emits holds year as an
     * Integer, so callers convert between the two.
     */
    Observable<CompanyReviewBean> getCompanyReviewInfo(String ticker, String year, String reportType);

    Observable<Top10ShareHoldersBean> getTop10ShareHoldersData(String ticker, String endDate, int shType, int shSize, int size);

    /**
     * endDate is a String here, while EquityShareholdersBean reports floatDate and each entry's
     * endDate as Long.
     */
    Observable<EquityShareholdersBean> getEquityShareHoldersData(String ticker, String endDate);

    Observable<List<F10OrgShareHolderNetBean>> getOrgShareHoldersData(String ticker, String endDate);

    /** At most size items. */
    Observable<List<BonusTransferItemBean>> getBonusTransferData(String ticker, String type, int size);

    /** The dates with holdings; empty without a login. */
    Observable<List<OrgHoldSharesBean>> getOrgHoldDate(String ticker, String beginDate, String endDate);

    /**
     * pageNow is boxed, so callers can pass the Integer read from OrgHoldResponseBean.getPageNow()
     * directly, null included.
     */
    Observable<OrgHoldResponseBean> getOrgHold(String ticker, String tradeDate, Integer pageNow);
}
