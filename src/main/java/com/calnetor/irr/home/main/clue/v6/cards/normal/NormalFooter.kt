/*
 * Footer of a standard card that renders the model's title as markdown and exposes clicks on the
 * footer root. setData wipes the old text, stores the model, and renders through a Markwon
 * instance that is created lazily on first use.
 */
package com.calnetor.irr.home.main.clue.v6.cards.normal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.jakewharton.rxbinding2.view.RxView

import io.noties.markwon.Markwon
import io.reactivex.Observable

class NormalFooter(context: Context) : FrameLayout(context), IFooter<NormalFooterModel> {

    private var mRootView: View? = null
    private var mTvTitle: AppCompatTextView? = null
    private var mData: NormalFooterModel? = null

    private val mdBuilder: Markwon by lazy {
        // The callback clicks the root view, so it reaches the same listener that clickCell
        // subscribes to.
        HomeCardUtils.obtainMarkdownBuilder(context) { mRootView?.performClick() }
    }

    init {
        initView()
    }

    private fun initView() {

        mRootView = LayoutInflater.from(context).inflate(R.layout.home_card_v6_footer, this)

        mTvTitle = mRootView?.findViewById(R.id.home_tv_title)
    }

    override fun getFooterView() = mRootView

    override fun getData() = mData

    override fun setData(model: NormalFooterModel?) {
        // Clearing first means a null model leaves the text view empty rather than showing an
        // earlier title.
        clear()
        mData = model
        if (model == null) return

        // Runs only if the title view was found, and a null title is rendered as an empty string.
        mTvTitle?.let { tv ->
            val title = mData?.title ?: ""

            // 解析markdown
            HomeCardUtils.setTextViewMarkdown(tv, title, mdBuilder)
        }
    }

    override fun clickCell(): Observable<Any>? {
        return mRootView?.let { RxView.clicks(it) }
    }

    private fun clear() {
        mTvTitle?.text = null
    }
}
