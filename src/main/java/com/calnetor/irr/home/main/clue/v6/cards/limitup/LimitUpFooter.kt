/*
 * Footer view that shows a limit-up summary in a ClosedView, with an optional markdown title above
 * or beside it. setData either hands a ready `upDownLimit` to the view or makes the view start its
 * own loading, tied to the host's lifecycle when the context supplies one. `clickCell` exposes
 * clicks on the root as an Observable for the card to subscribe to.
 */
package com.calnetor.irr.home.main.clue.v6.cards.limitup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.forecast.main.summary.summarydetail.summary01.ClosedView
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.LifecycleTransformer
import io.noties.markwon.Markwon
import io.reactivex.Observable

class LimitUpFooter(context: Context) : FrameLayout(context), IFooter<LimitUpBean> {

    private var mData: LimitUpBean? = null
    internal lateinit var mRootView: View
    private lateinit var mLimitUpView: ClosedView
    private lateinit var mTvTitle: AppCompatTextView

    /**
     * Built lazily on the first markdown title. The block it receives performs a click on
     * mRootView.
     */
    private val mdBuilder: Markwon by lazy {
        HomeCardUtils.obtainMarkdownBuilder(context) { mRootView.performClick() }
    }

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as the parent attaches the layout, and the call returns the parent,
        // so mRootView is this FrameLayout.
        mRootView = LayoutInflater.from(context)
            .inflate(R.layout.home_card_v6_limitup_footer, this)
        mRootView.setOnClickListener {
            ToastUtils.showShortToastSafe(it.context, "点击了")
        }
        mLimitUpView = mRootView.findViewById(R.id.home_limit_up_view)
        mLimitUpView.hideUpAndDownLine(true)
        mTvTitle = mRootView.findViewById(R.id.home_tv_title)
    }

    override fun getFooterView(): View = mRootView

    override fun getData(): LimitUpBean? = mData

    override fun setData(model: LimitUpBean?) {
        mData = model
        model?.upDownLimit?.let {
            mLimitUpView.setCloseSummary(it)
        } ?: let {
            mLimitUpView.start(bindToLifecycle())
        }

        // A null model also counts as a blank title, so the title is hidden.
        if (model?.title.isNullOrBlank()) {
            mTvTitle.visibility = View.GONE
        } else {
            HomeCardUtils.setTextViewMarkdown(mTvTitle, model?.title
                ?: "", mdBuilder)
            mTvTitle.visibility = View.VISIBLE
        }
    }

    override fun clickCell(): Observable<Any> {
        return RxView.clicks(mRootView)
    }

    private fun <T> bindToLifecycle(): LifecycleTransformer<T>? {
        // Checks the view's context, not a fragment. The cast to `LifecycleTransformer<T>` is
        // unchecked.
        return if (context is LifecycleProvider<*>) {
            (context as LifecycleProvider<*>).bindToLifecycle<T>() as LifecycleTransformer<T>
        } else {
            null
        }
    }
}
