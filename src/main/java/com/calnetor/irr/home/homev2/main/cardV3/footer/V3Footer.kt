/*
 * A feed-card footer that inflates its layout into itself and shows a publish time and an author
 * name from the model's bean. The author can be hidden per model. It also exposes author taps as a
 * throttled stream.
 */
package com.calnetor.irr.home.homev2.main.cardV3.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class V3Footer : FrameLayout, IFooter {
    /**
     * Inflating with this as root attaches the layout to the FrameLayout and returns the root, so
     * view is this footer itself.
     */
    private val view: View? = LayoutInflater.from(context).inflate(R.layout.home_card_v4_footer, this)
    private val tvTime: TextView? = view?.findViewById(R.id.tv_time)
    private var tvAuthor: TextView? = null

    constructor(context: Context) : super(context) {
        tvAuthor = view?.findViewById(R.id.tv_author)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        tvAuthor = view?.findViewById(R.id.tv_author)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        tvAuthor = view?.findViewById(R.id.tv_author)
    }

    override fun getFooterView(): View? {
        return view
    }

    /**
     * Returning early on a null model or bean leaves the previous time and author text on screen.
     */
    override fun setData(model: FooterModel?) {
        if (model == null || model.bean == null) {
            return
        }
        val bean: FeedListBean.DataBean.ListBean? = model.bean
        tvTime?.text = bean?.sPublishTime

        tvAuthor?.apply {
            text = bean?.nickName
            visibility = if (model.isShowAuthor) View.VISIBLE else View.GONE
        }
    }

    /**
     * Looks up tv_author again instead of using tvAuthor. throttleFirst passes only the first tap
     * in each 500 ms window, so taps at 0, 200 and 600 ms emit at 0 and 600.
     */
    fun clickAuthor(): Observable<Any> {
        return RxView.clicks(view!!.findViewById(R.id.tv_author))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
    }
}
