/*
 * Runs three repository requests on the IO scheduler and turns each result into a LiveData value
 * for observers: a purchase count, one reminder item and goods info. Results are delivered with
 * postValue, so the callbacks may run off the main thread. On error each request posts null, so
 * observers can show a failed state. The reminder request first reads RemindHelper.readCache and
 * asks the repository only when that emits true.
 */
package com.calnetor.iia.forecast.limitupclue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.iia.forecast.utils.RemindHelper
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LimitUpClueViewModel(private val repository: LimitUpClueRepository) : ViewModel() {
    
    /**
     * Set by getPurchaseCount; holds null after a failed request.
     */
    val mPurchaseData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * Holds the first reminder of type 2, or null when the cache check or the request fails; an
     * empty list, or one with no type 2, leaves the previous value untouched.
     */
    val mRemindData: MutableLiveData<LimitUpRemindBean.RemindBean?> by lazy {
        MutableLiveData()
    }
    
    val mLimitUpGoodsData: MutableLiveData<GoodsBean> by lazy {
        MutableLiveData()
    }
    
    fun getPurchaseCount() {
        repository.requestPurchaseCount()
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Int?> {

                override fun onSubscribe(d: Disposable) {
                    // do nothing
                }
                override fun onNext(t: Int) {
                    mPurchaseData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    mPurchaseData.postValue(null)
                }

                override fun onComplete() {
                    // do nothing
                }

            })
    }

    fun getClueRemindData() {
        RemindHelper.readCache()
            .flatMap {
                // A false cache result becomes an error, so onError posts null and the repository
                // is never asked.
                if (it) {
                    repository.requestLimitUpRemind()
                } else {
                    Observable.error(Throwable("获取小红点信息失败"))
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<List<LimitUpRemindBean.RemindBean>> {
                override fun onSubscribe(d: Disposable) {
                    // do nothing
                }

                override fun onNext(t: List<LimitUpRemindBean.RemindBean>) {
                    if (t.isNotEmpty()) {
                        // only the first reminder of type 2 is posted
                        t.forEach { item ->
                            if (item.type == 2) {
                                mRemindData.postValue(item)
                                // Because forEach is inline, this return leaves onNext itself, so
                                // later matches are skipped; for types [1, 2, 2] only the item at
                                // index 1 is posted.
                                return
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    mRemindData.postValue(null)
                }

                override fun onComplete() {
                    //do nothing
                }
            })
    }
    
    fun requestLimitUpGoodsInfo() {
        repository.fetchLimitUpGoodsInfo().subscribeOn(Schedulers.io())
            .subscribe(object : Observer<GoodsBean> {
                override fun onSubscribe(d: Disposable) {
                    //do nothing
                }

                override fun onNext(t: GoodsBean) {
                    // The goods value replaces any earlier one; a failure posts null instead.
                    mLimitUpGoodsData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    mLimitUpGoodsData.postValue(null)
                }

                override fun onComplete() {
                    //do nothing
                }

            })
    }
}
