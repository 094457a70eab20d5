package com.calnetor.iia.stockmarket.common.f10service

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.iia.stockmarket.common.bean.response.OrgHoldResponseBean
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyProfileBean
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyReviewBean
import com.calnetor.iia.stockmarket.common.f10service.bean.EquityShareholdersBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConsensusNetBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10FinancialNetBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ManagerNetBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10OrgShareHolderNetBean
import com.calnetor.iia.stockmarket.common.f10service.bean.MainOperateRatioBean
import com.calnetor.iia.stockmarket.common.f10service.bean.OrgHoldSharesBean
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean
import io.reactivex.Observable

/**
 * A stock's F10 data (company profile, finance, holders, bonus) and its institutional holdings.
 */
interface F10Service : IProvider {

    fun getF10FinancialData(ticker: String, reportType: String, year: String): Observable<F10FinancialNetBean?>

    /** The last five consensus entries, null-padded at the front. */
    fun getF10ConsensusData(ticker: String): Observable<List<F10ConsensusNetBean>?>

    fun getF10ManagerData(ticker: String): Observable<List<F10ManagerNetBean>?>

    fun getF10ConceptionThemeData(ticker: String): Observable<List<F10ConceptionThemeNetBean>?>

    fun getCompanyProfileInfo(ticker: String, isHomePage: Boolean): Observable<CompanyProfileBean>

    fun getMainOperateRatioInfo(classify: Int, ticker: String, year: String, reportType: String): Observable<List<MainOperateRatioBean>>

    fun getCompanyReviewInfo(ticker: String, year: String, reportType: String): Observable<CompanyReviewBean>

    fun getTop10ShareHoldersData(ticker: String, endDate: String, shType: Int, shSize: Int, size: Int): Observable<Top10ShareHoldersBean?>

    fun getEquityShareHoldersData(ticker: String, endDate: String): Observable<EquityShareholdersBean>

    fun getOrgShareHoldersData(ticker: String, endDate: String): Observable<List<F10OrgShareHolderNetBean>?>

    /** At most size items. */
    fun getBonusTransferData(ticker: String, type: String, size: Int): Observable<List<BonusTransferItemBean>>

    /** The dates with holdings; empty without a login. */
    fun getOrgHoldDate(ticker: String, beginDate: String, endDate: String): Observable<List<OrgHoldSharesBean>>

    fun getOrgHold(ticker: String, tradeDate: String?, pageNow: Int?): Observable<OrgHoldResponseBean>
}
