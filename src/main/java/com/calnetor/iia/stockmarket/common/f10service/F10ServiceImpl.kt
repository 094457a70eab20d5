/*
 * Turns F10 stock-data requests made through one shared Request into the typed results the
 * F10Service interface returns. Most methods map the returned BaseRoboBean the same way: a code of
 * 1 means success and its data is cast to the expected bean or list, while any other code makes
 * the mapper return null. Some methods reshape the data. They pad or trim consensus entries, pick
 * the first top-10 holder record, cut bonus lists to a size, and fill in formatted date and amount
 * strings on org-holding beans. The Request is the only state kept between calls.
 */
package com.calnetor.iia.stockmarket.common.f10service

import android.content.Context

import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.stockmarket.common.Request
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
import com.calnetor.irr.rrp_api.base.BaseRoboBean

import io.reactivex.Observable

import java.util.Locale

class F10ServiceImpl : F10Service {

    /**
     * Built on first use and then reused by every method, so constructing the service sends no
     * request.
     */
    private val request: Request by lazy { Request() }

    /**
     * Does nothing and ignores the context, so no method depends on init being called first.
     */
    override fun init(context: Context?) {}

    override fun getF10FinancialData(ticker: String, reportType: String, year: String): Observable<F10FinancialNetBean?> {
        return request.getF10FinancialData(ticker, reportType, year)
                .map {
                    // A code of 1 is the only success value checked across this class.
                    if (it.code == 1) {
                        it.data as F10FinancialNetBean?
                    } else {
                        null
                    }
                }
    }

    override fun getF10ConsensusData(ticker: String): Observable<List<F10ConsensusNetBean?>?> {
        return request.getF10ConsensusData(ticker)
                .map { baseBean: BaseRoboBean<*> ->
                    if (baseBean.code == 1) {
                        // the last five entries; missing positions are filled with null
                        val list: MutableList<F10ConsensusNetBean?> = arrayListOf()
                        // startIndex can be negative, and each negative index adds a null at the
                        // front. With 3 entries, startIndex is -2, giving null, null, e0, e1, e2.
                        // With 7 entries it is 2, giving e2..e6. With none, the result is five
                        // nulls.
                        val startIndex = (baseBean.data as List<*>).size - 5
                        for (i in startIndex until (baseBean.data as List<*>).size)
                            // The i >= 0 test keeps negative indices off the data list and is what
                            // produces the leading nulls.
                            list.add(if (i >= 0 && (baseBean.data as List<*>).size > i) (baseBean.data as List<*>)[i] as F10ConsensusNetBean else null)
                        list
                    } else {
                        null
                    }
                }
    }

    override fun getF10ManagerData(ticker: String): Observable<List<F10ManagerNetBean>?> {
        return request.getF10ManagerData(ticker)
                .map {
                    if (it.code == 1) {
                        it.data as List<F10ManagerNetBean>?
                    } else {
                        null
                    }
                }
    }

    override fun getF10ConceptionThemeData(ticker: String): Observable<List<F10ConceptionThemeNetBean>?> {
        return request.getF10ConceptionThemeData(ticker)
                .map {
                    if (it.code == 1) {
                        it.data as List<F10ConceptionThemeNetBean>?
                    } else {
                        null
                    }
                }
    }

    override fun getCompanyProfileInfo(ticker: String, isHomePage: Boolean): Observable<CompanyProfileBean> {
        return request.getF10CompanyProfileInfo(ticker)
                .map {
                    if (it.code == 1) {
                        it.data as CompanyProfileBean?
                    } else {
                        null
                    }
                }
    }

    override fun getMainOperateRatioInfo(classify: Int, ticker: String, year: String, reportType: String): Observable<List<MainOperateRatioBean>> {
        // Request takes reportType before ticker and year, which differs from this method's own
        // parameter order.
        return request.getMainOperateRatioInfo(classify, reportType, ticker, year)
                .map {
                    if (it.code == 1) {
                        it.data as List<MainOperateRatioBean>?
                    } else {
                        null
                    }
                }
    }

    override fun getCompanyReviewInfo(ticker: String, year: String, reportType: String): Observable<CompanyReviewBean> {
        return request.getCompanyReviewData(ticker, year, reportType)
                .map {
                    if (it.code == 1) {
                        it.data as CompanyReviewBean?
                    } else {
                        null
                    }
                }
    }

    override fun getTop10ShareHoldersData(ticker: String, endDate: String, shType: Int, shSize: Int, size: Int): Observable<Top10ShareHoldersBean?> {
        return request.requestTop10ShareHoldersInfo(ticker, endDate, shType, shSize, size)
                .map {
                    if (it.code == 1) {
                        // A null or empty list becomes null so that getOrNull(0) yields either the
                        // first record or null. The rest of the list is discarded, so a list of
                        // three records maps to the first one.
                        if (it.data != null && (it.data as List<Top10ShareHoldersBean>).isNotEmpty())
                            it.data as List<Top10ShareHoldersBean>
                        else
                            null
                    } else {
                        null
                    }?.getOrNull(0)
                }
    }

    override fun getEquityShareHoldersData(ticker: String, endDate: String): Observable<EquityShareholdersBean> {
        return request.requestEquityShareHoldersInfo(ticker, endDate)
                .map {
                    if (it.code == 1) {
                        it.data as EquityShareholdersBean?
                    } else {
                        null
                    }
                }
    }

    override fun getOrgShareHoldersData(ticker: String, endDate: String): Observable<List<F10OrgShareHolderNetBean>?> {
        return request.requestOrgShareHoldersInfo(ticker, endDate)
                .map {
                    if (it.code == 1) {
                        it.data as List<F10OrgShareHolderNetBean>?
                    } else {
                        null
                    }
                }
    }

    override fun getBonusTransferData(ticker: String, type: String, size: Int): Observable<List<BonusTransferItemBean>> {
        return request.requestBonusTransferInfo(ticker, type)
                .map {
                    if (it.code == 1) {
                        // The bonus list is trimmed here, after the request, because size is not
                        // passed to Request. With 12 items and size 5 the first five are kept;
                        // with 3 items all three pass through. The result is a subList view of the
                        // data list, and a negative size makes subList throw.
                        if (!(it.data as List<BonusTransferItemBean>?).isNullOrEmpty() && (it.data as List<BonusTransferItemBean>).size > size) {
                            (it.data as List<BonusTransferItemBean>).subList(0, size)
                        } else {
                            it.data as List<BonusTransferItemBean>?
                        }
                    } else {
                        null
                    }
                }
    }

    override fun getOrgHoldDate(ticker: String, beginDate: String, endDate: String): Observable<List<OrgHoldSharesBean>> {
        // Without a logged-in user, no request is sent and an empty list is emitted.
        if (!User.isLogin()) return Observable.just(listOf())
        return request.requestOrgHoldData(ticker, beginDate, endDate).flatMap {
            // The data is read as a list of Long values. A failed code or null data becomes an
            // empty list, so the map below still runs and emits an empty result instead of
            // failing.
            if (it.code == 1 && it.data != null) {
                Observable.just(it.data as List<Long>)
            } else {
                Observable.just(listOf())
            }
        }.map {
            // New formatters are created for each emission. Here date gets the dashed pattern and
            // tradeDateStr the compact one; getOrgHold assigns the two patterns the other way
            // round.
            val dateformat1 = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd")
            val dateformat2 = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyyMMdd")
            val list = arrayListOf<OrgHoldSharesBean>()
            it.forEach {
                // The bean is built from each Long, and the formatting below reads its tradeDate.
                val bean = OrgHoldSharesBean(it, null)
                // If the first format throws, date is left unset. If the second throws, date keeps
                // its value. In both cases tradeDateStr is null and the bean is still added.
                try {
                    bean.date = dateformat1.format(bean.tradeDate)
                    bean.tradeDateStr = dateformat2.format(bean.tradeDate)
                } catch (e: Exception) {
                    bean.tradeDateStr = null
                }
                list.add(bean)
            }
            list
        }
    }

    override fun getOrgHold(ticker: String, tradeDate: String?, pageNow: Int?): Observable<OrgHoldResponseBean> {
        // Unlike the methods above, the code is not checked; data is cast directly and may be
        // null. curHoldList is reset to empty first, so it ends up holding only the holdList
        // entries of the current list items, in list order.
        return request.requestOrgHold(ticker, tradeDate, pageNow).map { response ->
            val dateformat1 = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd")
            val dateformat2 = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyyMMdd")
            (response.data as OrgHoldResponseBean?)?.curHoldList = arrayListOf()
            ((response.data as OrgHoldResponseBean?)?.list)?.map {
                try {
                    // A formatting failure leaves tradeDateStr null, and date keeps whatever value
                    // it already had.
                    it.date = dateformat2.format(it.tradeDate)
                    it.tradeDateStr = dateformat1.format(it.tradeDate)
                } catch (e: Exception) {
                    it.tradeDateStr = null
                }
                // Each holding gets its display strings: the value is formatted alone, and the
                // volume gets the 股 suffix. A null amount shows as "--", and a null holdList adds
                // nothing to curHoldList.
                it.holdList?.map {
                    it.holdValStr = formatNumber(it.holdVal)
                    it.holdVolStr = "${formatNumber(it.holdVol)}股"
                }
                (response.data as OrgHoldResponseBean?)?.curHoldList?.addAll(it.holdList.orEmpty())
            }
            (response.data as OrgHoldResponseBean?)
        }
    }

    // values are in units of ten thousand; ten thousand of those are shown as hundred millions
    private fun formatNumber(number: Double?): String? {
        // 25000.0 divides to 2.5, whose integer part 2 is positive, so number2Round(2.5) gets "亿".
        // 8000.0 gives 0, so number2Round(8000.0) gets "万". -25000.0 truncates to -2, which is not
        // positive, so it also takes the "万" branch. A null number returns "--".
        return number?.let {
            if (((it / 10000).toInt()) > 0) {
                NumberFormatUtils.number2Round(it / 10000) + "亿"
            } else {
                NumberFormatUtils.number2Round(it) + "万"
            }
        } ?: "--"
    }
}
