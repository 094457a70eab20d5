/*
 * Renders a feed card from up to three optional sections: a header, a content part and a footer.
 * onViewCreated finds the containers and calls compose(), which asks the subclass getters for the
 * sections and adds their views. setBean then passes the typed section models from a V6ListBean to
 * each section. It also subscribes to each section's click stream. A click first runs optional
 * tracking and itemClickBlock, then the model's clickBlock, then an overridable hook.
 */
package com.calnetor.irr.home.main.clue.v6.cards.base

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.ads.AdHelper
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.home.main.clue.v6.model.V6ListBean
import com.calnetor.irr.home.utils.HomeTrackUtils

import java.util.concurrent.TimeUnit

 open class BaseCardView<HM : BaseCardModel, CM : BaseCardModel, FM : BaseCardModel>(
    ctx: Context) : BaseHomeCard(ctx), ICardView<HM, CM, FM> {
    /**
     * Read only in setBean. It must be set before setBean to affect the top background.
     */
    private var headerBackgroundEnable = true
    private var headerContainer: ViewGroup? = null
    private var contentContainer: ViewGroup? = null
    /**
     * Top background view, shown for only one feed position; see setBean.
     */
    private var bgUp:View?= null

    protected var mHeader: IHeader<HM>? = null
    protected var mContent: IContent<CM>? = null
    protected var mFooter: IFooter<FM>? = null

    /**
     * When true, a section click reports the bean's moduleType to HomeTrackUtils.
     */
    var needTrack: Boolean = false
    /**
     * Runs on every section click, whether or not tracking is on.
     */
    var itemClickBlock: (()-> Unit)? = null


    override fun getLayout(): Int = R.layout.home_card_v6_base

    /**
     * compose() must run after the containers are found, or it has nowhere to add the views.
     */
    override fun onViewCreated(view: View) {
        bgUp = view.findViewById(R.id.home_v_cell_bg_up)
        headerContainer = view.findViewById(R.id.home_fl_header_container)
        contentContainer = view.findViewById(R.id.home_fl_content_container)
        compose()
    }

    override fun getHeader(): IHeader<HM>? = null

    override fun getContent(): IContent<CM>? = null

    override fun getFooter(): IFooter<FM>? = null

    /**
     * Each getter defaults to null, so the base class alone gives an empty header and a hidden
     * content container.
     */
    override fun compose() {
        mHeader = getHeader()
        mContent = getContent()
        mFooter = getFooter()
        var headerView: View? = null
        if (mHeader?.getHeaderView()?.also { headerView = it } != null) {
            headerContainer?.addView(headerView)
            // The header gets the content container's id, or null if that container was not found.
            mHeader?.bindShareViewId(contentContainer?.id)
        }

        val contentView: View? = mContent?.getContentView()
        val footerView: View? = mFooter?.getFooterView()
        contentContainer?.run {
            when {
                // The content container is hidden only when neither the content nor the footer
                // supplies a view. Otherwise the content view is added before the footer view, so
                // the footer follows it.
                contentView == null && footerView == null -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    if (contentView != null) {
                        this@run.addView(contentView)
                    }
                    if (footerView != null) {
                        contentContainer?.addView(footerView)
                    }
                }
            }
        }
    }

    fun headerBackgroundEnable(enable: Boolean) {
        headerBackgroundEnable = enable
    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean?) {
        super.setBean(bean)
        // Clears any listener on the card itself. Clicks are handled only through the section
        // streams below.
        setOnClickListener(null)
        // Example: if adPostionOffset is 2, the background shows only for the item at position 3,
        // and only when headerBackgroundEnable is true.
        bgUp?.visibility = if (headerBackgroundEnable
                && bean?.position == AdHelper.adPostionOffset + 1){
            View.VISIBLE
        }else {View.GONE}
        // Beans of other types leave the sections' existing data untouched.
        if (bean is V6ListBean) {
            // models of an unexpected type reset the section data to null
            @Suppress("UNCHECKED_CAST")
            mHeader?.setData(bean.headerModel as? HM)
            @Suppress("UNCHECKED_CAST")
            mContent?.setData(bean.contentModel as? CM)
            @Suppress("UNCHECKED_CAST")
            mFooter?.setData(bean.footerModel as? FM)
        }

        // throttleFirst passes the first click and drops any further click within one second of
        // it.
        mHeader?.clickCell()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe(object : NextObserver<Any>() {
            override fun onNext(t: Any) {
                clickTracking()
                mHeader?.getData()?.clickBlock?.invoke()
                clickHeaderView()
            }
        })

        mContent?.clickCell()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe(object : NextObserver<Any>() {
            override fun onNext(t: Any) {
                clickTracking()
                mContent?.getData()?.clickBlock?.invoke()
                clickContentView()
            }
        })

        mFooter?.clickCell()?.throttleFirst(1000, TimeUnit.MILLISECONDS)?.subscribe(object : NextObserver<Any>() {
            override fun onNext(t: Any) {
                clickTracking()
                mFooter?.getData()?.clickBlock?.invoke()
                clickFooterView()
            }
        })
    }

    /**
     * Tracking is skipped if needTrack is false or moduleType is null.
     */
    private fun clickTracking(){
        if (needTrack) {
            bean?.moduleType?.let { HomeTrackUtils.clickFeedFuncCardTrack(it) }
        }
        itemClickBlock?.invoke()
    }

    open fun clickHeaderView() {

    }

    open fun clickContentView() {

    }

    open fun clickFooterView() {

    }



}
