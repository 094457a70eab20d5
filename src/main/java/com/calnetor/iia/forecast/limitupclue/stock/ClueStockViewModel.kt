/*
 * Loads the four pieces of data for the clue stocks page, each with its own request on an io
 * thread and into its own LiveData. The requests are independent, so they may finish in any order.
 * A failed request posts null to its own LiveData only.
 */
package com.calnetor.iia.forecast.limitupclue.stock

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.iia.forecast.limitupclue.common.model.CommentBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitPredictionBean
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.balance_api.beans.PurchaseBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The clue stocks page's data: the day's comment, the top 10 predictions, whether the user bought
 * the tool and the tool's goods. A failed request posts null.
 */
class ClueStockViewModel(private val repository: LimitUpClueRepository) : ViewModel() {

    val mCommentData = MutableLiveData<CommentBean>()
    val mPredictionData = MutableLiveData<LimitPredictionBean>()
    val mPurchaseData = MutableLiveData<PurchaseBean>()
    val mLimitUpGoodsData = MutableLiveData<GoodsBean>()

    /**
     * T is the non-null LiveData type while the source may emit nullable values. postValue hands
     * each answer to observers on the main thread.
     */
    private fun <T : Any> post(source: Observable<out T?>, target: MutableLiveData<T>) {
        source.subscribeOn(Schedulers.io()).subscribe({ target.postValue(it) }, { target.postValue(null) })
    }

    /**
     * Asks for the comment of type 1, the same type the market card asks for through
     * ClueDataViewModel.
     */
    fun requestComment() = post(repository.requestLimitUpComment(1), mCommentData)

    fun requestPredictionData() = post(repository.requestPredictionTop10(), mPredictionData)

    fun requestLimitUpPurchase() = post(repository.fetchLimitUpPurchase(), mPurchaseData)

    fun requestLimitUpGoodsInfo() = post(repository.fetchLimitUpGoodsInfo(), mLimitUpGoodsData)
}
