/*
 * Builds the limit-up clue list from two view-model responses, a comment and a prediction, and
 * hands it to the page view. startRequest resets a counter and fires both requests. Each observer
 * stores its value, and only the second arrival builds the list: from real data when both values
 * are non-null, and from placeholder rows otherwise. The purchase state is copied into each row
 * when the row is built.
 */
package com.calnetor.iia.forecast.limitupclue.stock.list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetor.common_view.inter.contract.IPageContract
import com.calnetor.common_view.presenter.BasePagePresenter
import com.calnetor.iia.forecast.limitupclue.common.model.CommentBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitPredictionBean
import com.calnetor.iia.forecast.limitupclue.stock.ClueStockViewModel
import com.calnetor.irr.balance_api.beans.PurchaseBean

class ClueStockRecyclerViewHelper(
    context: Context,
    private val mViewModel: ClueStockViewModel,
    mLifecycleOwner: LifecycleOwner,
    rootView: IPageContract.IPageView<ClueStockBean?>
) : BasePagePresenter<ClueStockBean?>(context, rootView) {

    var prediction: LimitPredictionBean? = null
    var comment: CommentBean? = null
    var isPurchase: Boolean = false
    /**
     * Counts responses received since the last startRequest; the list is built only when this
     * equals exactly 2.
     */
    var reqeustedCount = 0

    /**
     * Row order is the comment (type 1), then one type-2 row per dataList item carrying the
     * prediction's nextTradeDate, then fixed type-4 and type-3 rows. A null comment or null
     * dataList just drops those rows.
     */
    private fun createClueBeans() {
        clueStockData.clear()
        comment?.let {
            clueStockData.add(ClueStockBean(1, it, isPurchase))
        }
        prediction?.let {
            val innerPrediction = it.dataList
            if (innerPrediction != null) {
                for (item in innerPrediction) {
                    clueStockData.add(ClueStockBean(2, item, isPurchase, it.nextTradeDate))
                }
            }
        }

        clueStockData.add(ClueStockBean(4, Any()))
        clueStockData.add(ClueStockBean(3, Any()))
    }

    var clueStockData: MutableList<ClueStockBean?> = ArrayList()

    private fun mockFakeClueBeans() {
        clueStockData.clear()
        // 占位评论
        val commentBean =
            CommentBean(comment?.date ?: 1, comment?.nextTradeDate ?: 1, "")
        clueStockData.add(ClueStockBean(1, commentBean, isPurchase))


        // 占位涨停预测
        for (i in 1..10) {
            clueStockData.add(ClueStockBean(2, Any(), isPurchase))
        }

        clueStockData.add(ClueStockBean(4, Any()))
        clueStockData.add(ClueStockBean(3, Any()))
    }

    /**
     * A null or empty list shows the loading state, while an existing list stays visible during
     * the reload.
     */
    override fun start() {
        if (mPageView.getList()?.isEmpty() != false) {
            mPageView.showLoading()
        }
        startRequest(curPage, pageSize)
    }

    init {

        mViewModel.mCommentData.observe(mLifecycleOwner, Observer { commentBean: CommentBean? ->
            reqeustedCount++
            comment = commentBean

            // Example: the comment arrives first (count 1, nothing is built), then the prediction
            // arrives (count 2, the list is built). The same check sits in both observers, so
            // either arrival order works.
            if (reqeustedCount == 2) {
                if (commentBean == null || prediction == null) {
                    mockFakeClueBeans()
                } else {
                    createClueBeans()
                }
                updateView()
            }
        })

        mViewModel.mPredictionData.observe(mLifecycleOwner, Observer { predictionBean: LimitPredictionBean? ->
            reqeustedCount++
            prediction = predictionBean
            if (reqeustedCount == 2) {
                if (comment == null || predictionBean == null) {
                    mockFakeClueBeans()
                } else {
                    createClueBeans()
                }
                updateView()
            }
        })

        mViewModel.mPurchaseData.observe(mLifecycleOwner, Observer { purchaseBean: PurchaseBean? ->
            isPurchase = purchaseBean?.isPurchase ?: false
        })
    }

    /**
     * Resetting first keeps earlier responses from counting toward this round; the page arguments
     * are unused.
     */
    override fun startRequest(curPage: Int, pageSize: Int) {
        reqeustedCount = 0
        mViewModel.requestComment()
        mViewModel.requestPredictionData()

    }

    override fun onRefresh() {
        if (mPageView.getList()?.isNotEmpty() == true) {
            mPageView.scrollToPosition(0)
        }
        super.onRefresh()
    }

    override fun onDestroy() {
    }

    /**
     * If the result is empty, this shows the normal state when nothing is displayed yet and the
     * no-data failure when an older list is showing. Otherwise the whole list is sent as one page.
     */
    private fun updateView() {
        if (clueStockData.size == 0) {
            if (mPageView.getList().isNullOrEmpty()) {
                mPageView.onNormal()
            } else {
                mPageView.onNoDataFail()
            }
        } else {
            mPageView.setList(onSuccess(null, clueStockData, clueStockData.size))
        }
    }

}
