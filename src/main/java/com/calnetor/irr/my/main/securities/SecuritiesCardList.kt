/*
 * Shows a card for the latest securities record from a service found through ARouter.
 * onViewCreated binds the child views by id. attach then subscribes to the service's stream, and
 * each emitted record makes the card visible and fills in its logo, name and promotion text.
 * Tapping the open-account text opens the record's accountUrl in a web view activity.
 */
package com.calnetor.irr.my.main.securities

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesBean
import com.calnetor.irr.rrp_api.securities.bean.SecuritiesFuncBean
import com.calnetor.irr.rrp_api.securities.service.ISecuritiesService

/**
 * 我的-券商服务
 */
class SecuritiesCardList(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {
    /**
     * Resolved on first access and may be null. Every use is null-safe, so a missing service turns
     * fetchData into a no-op.
     */
    private val securitiesService: ISecuritiesService? by lazy { loadSecuritiesService() }
    private var ivLogo: AppCompatImageView? = null
    private var tvName: AppCompatTextView? = null
    private var tvOpenAccount: AppCompatTextView? = null
    private var tvIntro: AppCompatTextView? = null
    private var tvBtn: AppCompatTextView? = null
    private var rvFunc: RecyclerView? = null
    /**
     * Only onNext makes this visible. Nothing in this class hides it again.
     */
    private var myServiceCard: View? = null

    private fun loadSecuritiesService(): ISecuritiesService? =
        ARouter.getInstance().navigation(ISecuritiesService::class.java)

    override fun getLayout(): Int = R.layout.my_securities_card_view

    /**
     * Views are bound here, so attach must run after view creation. Otherwise the view fields are
     * still null and render skips them.
     */
    override fun onViewCreated(view: View?) {
        initView(view)
    }

    private fun initView(view: View?) {
        view?.let {
            myServiceCard = it.findViewById(R.id.myServiceCard)
            ivLogo = it.findViewById<AppCompatImageView>(R.id.iv_securities_logo)
            tvName = it.findViewById<AppCompatTextView>(R.id.tv_securities_name)
            tvOpenAccount = it.findViewById<AppCompatTextView>(R.id.tv_open_account)
            tvIntro = it.findViewById<AppCompatTextView>(R.id.tv_securities_intro)
            tvBtn = it.findViewById<AppCompatTextView>(R.id.tv_securities_btn)
            rvFunc = it.findViewById<RecyclerView>(R.id.rv_securities_func)
        }
    }

    override fun destroy() {
    }

    /**
     * Each call starts a new subscription, so repeated calls render the record again.
     */
    fun attach(){
        fetchData()
    }

    private fun fetchData() {
        // The stream is bound to this card's lifecycle before the thread transformer is applied.
        // If the service or its stream is null, nothing subscribes.
        securitiesService?.lastSecuritiesBean?.compose(bindToLifecycle())?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<SecuritiesBean>() {
                // Errors are only printed, so the card keeps its earlier visibility and content.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(t: SecuritiesBean) {
                    // Made visible before rendering, so any emitted record shows the card even if
                    // its fields are null.
                    myServiceCard?.visibility = View.VISIBLE
                    render(t)
                }
            })
    }

    private fun render(t: SecuritiesBean) {
        ivLogo?.let {
            Glide.with(context)
                .asBitmap()
                .load(t.photo ?: "")
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(it)
        }
        // A missing name or promotion is shown as "--".
        tvName?.text = t.name ?: "--"
        tvIntro?.text = t.promotion ?: "--"
        tvOpenAccount?.let {
            // The listener is replaced on each render and captures this record. A click always
            // opens the latest record's accountUrl, and a null accountUrl is still put into the
            // "url" extra.
            it.setOnClickListener {
                val intent = Intent(context, DefaultX5WebViewActivity::class.java)
                intent.putExtra("url", t.accountUrl)
                context.startActivity(intent)
            }
        }
    }

    private class InnerAdapter :
        BaseQuickAdapter<SecuritiesFuncBean, BaseViewHolder>(R.layout.my_item_securities_func_layout) {
        override fun convert(helper: BaseViewHolder, item: SecuritiesFuncBean?) {
            item?.let {
                helper.setImageResource(R.id.iv_func_icon,item.icon).setText(R.id.iv_func_name,item.name)
            }
        }

    }
}
