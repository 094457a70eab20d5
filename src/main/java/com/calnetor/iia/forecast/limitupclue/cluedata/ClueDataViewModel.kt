package com.calnetor.iia.forecast.limitupclue.cluedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.forecast.common.bean.response.LimitStocksBean
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.iia.forecast.limitupclue.common.model.CommentBean
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean
import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The clue data cards' data: the market's limit-up summary and ratios, the limit-up stocks of a
 * type, the industries and the day's comments. A failed request posts null.
 */
class ClueDataViewModel(private val repository: LimitUpClueRepository) : ViewModel() {

    val mCloseData = MutableLiveData<UpDownLimitBean>()
    val mLimitStocksData = MutableLiveData<LimitStocksBean>()
    val mLimitUpData = MutableLiveData<LimitUpStockBean>()
    val mIndustryData = MutableLiveData<IndustryLimitBean>()

    /** The comment of each card, by its type (1 market, 2 limit-up type, 3 industry). */
    val mCommentData = MutableLiveData<Map<Int, CommentBean>>(emptyMap())

    private val disposables = CompositeDisposable()

    private fun <T : Any> post(source: Observable<out T?>, target: MutableLiveData<T>) {
        disposables.add(source.subscribeOn(Schedulers.io()).subscribe({ target.postValue(it) }, { target.postValue(null) }))
    }

    fun requestCloseSummary() = post(repository.requestCloseSummary(), mCloseData)

    fun requestLimitStocks() = post(repository.requestLimitStocks(), mLimitStocksData)

    fun requestLimitUpData(type: Int) = post(repository.requestLimitUpStocks(type), mLimitUpData)

    fun requestIndustryData(sortField: String?, sortOrder: String?) =
        post(repository.requestIndustryUpDownInfo(sortField, sortOrder), mIndustryData)

    fun requestSummaryComment(type: Int) {
        // Added to the map on the main thread: two answers posted from io threads at once would
        // each add to the old map, and the later would drop the other's comment.
        disposables.add(repository.requestLimitUpComment(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            mCommentData.value = mCommentData.value.orEmpty() + (type to it)
        }, {}))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
