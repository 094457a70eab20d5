/*
 * Loads the F10 company-data sections for a stock detail screen and exposes each section as a
 * LiveData that the screen observes. Each request method asks the routed F10Service for an
 * observable and subscribes with a NextErrorObserver. It posts either the result, or null on
 * error, into that section's own LiveData, so observers must treat null as a failed load.
 * Main-business breakdown and top-10 shareholder requests go through per-type maps that hold
 * results for one ticker at a time. Shareholder-related requests also send an as-of date built by
 * getFormatDate.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.servicestock_api.bean.StockBean
import com.calnetor.iia.stockmarket.common.f10service.F10Service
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
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards.MainOperateEnum
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards.Top10HoldersEnum
import java.util.Date
import java.util.Locale

class F10BriefViewModel : ViewModel() {

    /**
     * Resolved through ARouter on first use. If the lookup yields null, every request method below
     * skips its call and leaves its LiveData unchanged.
     */
    private val service: F10Service? by lazy {
        ARouter.getInstance().navigation(F10Service::class.java)
    }

    var stockBean: StockBean? = null
    /**
     * Written with postValue, which LiveData allows from any thread. A null value means the
     * matching request failed, not that data is still loading.
     */
    val financialData = MutableLiveData<F10FinancialNetBean?>()
    val consensusData = MutableLiveData<List<F10ConsensusNetBean>?>()
    val conceptionThemeData = MutableLiveData<List<F10ConceptionThemeNetBean>?>()
    val managerData = MutableLiveData<List<F10ManagerNetBean>?>()

    /**
     * 公司概况信息
     */
    val companyProfileResource = MutableLiveData<CompanyProfileBean?>()

    /**
     * 主营构成
     */
    val itemMainOperateRatioResource = MutableLiveData<List<MainOperateRatioBean>?>()

    /**
     * 公司评论
     */
    val companyReviewResource = MutableLiveData<CompanyReviewBean?>()

    /**
     * Top10 股东
     */
    val top10SHResource = MutableLiveData<Top10ShareHoldersBean?>()

    /**
     * 股权结构
     */
    val equityShareHoldersResource = MutableLiveData<EquityShareholdersBean?>()

    val orgShareHoldersResource = MutableLiveData<List<F10OrgShareHolderNetBean>?>()

    /**
     * 分红与转债
     */
    val bonusTransferResource = MutableLiveData<List<BonusTransferItemBean>?>()

    /**
     * These caches last as long as the ViewModel. Each is cleared when a request arrives for a
     * different ticker.
     */
    private val mainOperateRatioMap = mutableMapOf<MainOperateEnum, List<MainOperateRatioBean>>()
    private val top10ShareHoldersMap = mutableMapOf<Top10HoldersEnum, Top10ShareHoldersBean>()
    /**
     * Ticker whose results mainOperateRatioMap currently holds. It is compared on each request and
     * replaced together with a clear of the map when it differs.
     */
    private var mainOperateRatioTicker: String? = null
    private var top10ShareHoldersTicker: String? = null

    /**
     * Posts the financial bean for the given report type and year, or null on error. Like the
     * other uncached requests, every call goes to the service again.
     */
    fun getF10FinancialData(ticker: String, reportType: String, year: String) {
        service?.getF10FinancialData(ticker, reportType, year)?.subscribe(object : NextErrorObserver<F10FinancialNetBean>() {
            override fun onNext(t: F10FinancialNetBean) {
                financialData.postValue(t)
            }

            override fun onError(e: Throwable) {
                financialData.postValue(null)
            }
        })
    }

    fun getF10ConsensusData(ticker: String) {
        service?.getF10ConsensusData(ticker)?.subscribe(object : NextErrorObserver<List<F10ConsensusNetBean>>() {
            override fun onNext(t: List<F10ConsensusNetBean>) {
                consensusData.postValue(t)
            }

            override fun onError(e: Throwable) {
                consensusData.postValue(null)
            }
        })
    }

    /**
     * 公司概况的信息接口
     */
    fun requestCompanyProfileInfo(ticker: String) {
        service?.getCompanyProfileInfo(ticker)?.subscribe(object : NextErrorObserver<CompanyProfileBean>() {
            override fun onError(e: Throwable) {
                companyProfileResource.postValue(null)
            }

            override fun onNext(t: CompanyProfileBean) {
                companyProfileResource.postValue(t)
            }
        })
    }

    /**
     * 管理层
     */
    fun getF10ManagerData(ticker: String) {
        service?.getF10ManagerData(ticker)?.subscribe(object : NextErrorObserver<List<F10ManagerNetBean>>() {
            override fun onNext(t: List<F10ManagerNetBean>) {
                managerData.postValue(t)
            }

            override fun onError(e: Throwable) {
                managerData.postValue(null)
            }
        })
    }

    /**
     * 题材概念
     */
    fun getF10ConceptionThemeData(ticker: String) {
        service?.getF10ConceptionThemeData(ticker)?.subscribe(object : NextErrorObserver<List<F10ConceptionThemeNetBean>>() {
            override fun onNext(t: List<F10ConceptionThemeNetBean>) {
                conceptionThemeData.postValue(t)
            }

            override fun onError(e: Throwable) {
                conceptionThemeData.postValue(null)
            }
        })
    }

    /**
     * 主营构成相关接口
     */
    fun requestMainOperateRatioInfo(type: MainOperateEnum, ticker: String) {
        // The cache is keyed by type and holds one ticker at a time; a new ticker clears it.
        if (mainOperateRatioTicker != ticker) {
            // Drop every type's results for the previous ticker before the lookup, so an entry
            // fetched for another stock is not reused.
            mainOperateRatioMap.clear()
            mainOperateRatioTicker = ticker
        }
        val list = mainOperateRatioMap[type]
        // An empty list counts as a miss, so a type whose last fetch failed or returned nothing is
        // fetched again on the next request.
        if(list.isNullOrEmpty()) {
            service?.getMainOperateRatioInfo(type.classify, ticker)?.subscribe(object : NextErrorObserver<List<MainOperateRatioBean>>() {
                override fun onNext(t: List<MainOperateRatioBean>) {
                    // Sort by largest revenue share first, so the first four entries are the
                    // biggest segments.
                    val list = t.sortedByDescending { it.revenuePctge }.toMutableList()
                    // More than five segments collapse into four plus one combined bucket. Exactly
                    // five are kept as they are, so at most five entries are stored.
                    if (list.size > 5) {
                        var otherRatio = 0f
                        // Sums the shares from the fifth entry onward. For example, shares 30, 20,
                        // 15, 10, 8, 7, 5 give otherRatio 8 + 7 + 5 = 20.
                        for(index in 4 until list.size) {
                            otherRatio += list[index].revenuePctge
                        }
                        // subList is a view over the sorted list, so the add below inserts into
                        // the backing list at index 4. The view then grows to five entries: 30,
                        // 20, 15, 10 and a bucket of 20.
                        val subList = list.subList(0, 4)
                        // The combined bucket is labelled "其他", with rank 0 and an empty
                        // revenueName.
                        subList.add(MainOperateRatioBean("其他", rank = 0f, revenuePctge = otherRatio,revenueName = ""))
                        mainOperateRatioMap[type] = subList
                    } else {
                        mainOperateRatioMap[type] = list
                    }

                    // Posts the stored list rather than the local one, so observers receive the
                    // same list that a later cache hit returns.
                    itemMainOperateRatioResource.postValue(mainOperateRatioMap[type])
                }

                // A failure is handled as an empty result: an empty list is stored and posted. The
                // emptiness check above then triggers a fresh fetch on the next request.
                override fun onError(e: Throwable) {
                    onNext(emptyList())
                }
            })
        } else {
            // A cache hit is set synchronously with setValue, which LiveData only accepts on the
            // main thread. For this path, the method must therefore be called from the main
            // thread.
            itemMainOperateRatioResource.value = list
        }

    }

    /**
     * 公司评论相关接口
     */
    fun requestCompanyReviewInfo(ticker: String) {
        service?.getCompanyReviewInfo(ticker)?.subscribe(object : NextErrorObserver<CompanyReviewBean>() {
            override fun onError(e: Throwable) {
                companyReviewResource.postValue(null)
            }

            override fun onNext(t: CompanyReviewBean) {
                companyReviewResource.postValue(t)
            }
        })
    }

    /**
     * TOP10 股东 相关接口
     */
    fun requestTop10ShareHoldersInfo(type: Top10HoldersEnum, ticker: String) {
        // Same single-ticker rule as the main-business cache: a new ticker clears every stored
        // holder type.
        if (top10ShareHoldersTicker != ticker) {
            top10ShareHoldersMap.clear()
            top10ShareHoldersTicker = ticker
        }
        val bean = top10ShareHoldersMap[type]
        if (bean != null) {
            // Cached beans are set synchronously with setValue, so callers must be on the main
            // thread.
            top10SHResource.value = bean
        } else {
            // The query date is today's date from getFormatDate. A cached entry therefore keeps
            // the holders from the date of its first successful fetch until the ticker changes.
            service?.getTop10ShareHoldersData(ticker, getFormatDate(), type.shType)
                    ?.subscribe(object : NextErrorObserver<Top10ShareHoldersBean>() {
                        // Errors post null without storing anything, so the next request for this
                        // type retries.
                        override fun onError(e: Throwable) {
                            top10SHResource.postValue(null)
                        }

                        override fun onNext(t: Top10ShareHoldersBean) {
                            // Only successful results are stored, keyed by holder type.
                            top10ShareHoldersMap[type] = t
                            top10SHResource.postValue(t)
                        }
                    })
        }

    }

    /**
     * 股权结构接口
     */
    fun requestEquitySHInfo(ticker: String) {
        // Always fetches fresh data, passing the current day from getFormatDate as the as-of date,
        // and posts null on error.
        service?.getEquityShareHoldersData(ticker, getFormatDate())?.subscribe(object : NextErrorObserver<EquityShareholdersBean>() {
            override fun onError(e: Throwable) {
                equityShareHoldersResource.postValue(null)
            }

            override fun onNext(t: EquityShareholdersBean) {
                equityShareHoldersResource.postValue(t)
            }
        })
    }

    /**
     * 主要机构持股
     */
    fun requestOrgSHInfo(ticker: String) {
        // Like requestEquitySHInfo: asks for institutional holdings as of the current day and
        // posts null on error.
        service?.getOrgShareHoldersData(ticker, getFormatDate())?.subscribe(object : NextErrorObserver<List<F10OrgShareHolderNetBean>>() {
            override fun onError(e: Throwable) {
                orgShareHoldersResource.postValue(null)
            }

            override fun onNext(t: List<F10OrgShareHolderNetBean>) {
                orgShareHoldersResource.postValue(t)
            }
        })
    }

    /**
     * 分红与转债
     */
    fun requestBonusTransferInfo(ticker: String) {
        service?.getBonusTransferData(ticker)?.subscribe(object : NextErrorObserver<List<BonusTransferItemBean>>() {
            override fun onNext(t: List<BonusTransferItemBean>) {
                bonusTransferResource.postValue(t)
            }

            override fun onError(e: Throwable) {
                bonusTransferResource.postValue(null)
            }

        })
    }

    /**
     * Formats the timestamp from IiaTimeManager.getServerTimeStamp, rather than reading the device
     * clock directly. The result is an eight-digit yyyyMMdd string in Locale.CHINA, used as the
     * as-of date for the shareholder queries.
     */
    private fun getFormatDate(): String {
        val currentTs = IiaTimeManager.getServerTimeStamp()
        val sdf = IiaTimeManager.getDateFomat(Locale.CHINA, "yyyyMMdd")
        return sdf.format(Date(currentTs))
    }


}
