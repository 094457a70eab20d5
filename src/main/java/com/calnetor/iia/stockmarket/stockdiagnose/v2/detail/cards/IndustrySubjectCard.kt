/*
 * Shows a stock's related industries, themes and performance messages on the diagnosis detail
 * page. onViewCreated binds the layout, wires the header button and the list spacing, and then
 * observes industrySubjectRes on the StockDiagnoseDetailViewModel taken from the hosting context.
 * Every emission, null included, rebinds both plate sections and either fills the message list or
 * shows the empty text. Tapping an industry or theme opens its plate page, and the header button
 * opens the base-plane detail route for the current ticker.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseIndustrySubjectCardLayoutBinding
import com.calnetor.iia.news.trace.main.event.CustomLinkMovementMethod
import com.calnetor.iia.stockmarket.stockdiagnose.model.IndustrySubjectBean
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailViewModel

/**
 * viewModel and binding stay null until onViewCreated; all later access goes through safe calls.
 */
class IndustrySubjectCard(ctx: Context, attr: AttributeSet?) : BaseStatusCardView(ctx, attr) {
    private var viewModel: StockDiagnoseDetailViewModel? = null
    private var binding: StockDiagnoseIndustrySubjectCardLayoutBinding? = null

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_industry_subject_card_layout
    }

    override fun onViewCreated(contentLayout: View?) {
        binding = contentLayout?.findViewById<View>(R.id.stock_cl_container)?.let { StockDiagnoseIndustrySubjectCardLayoutBinding.bind(it) }
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.apply {
            stockTvModuleBtn.setOnClickListener {
                // curTicker is read when the button is tapped, not at setup. If it is null, no
                // navigation happens.
                viewModel?.curTicker?.apply {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose/v2/baseplane/detail")
                        .withString("ticker", this)
                        .withInt("tab", 3)
                        .navigation()
                }
            }
            // A transparent 9 dp divider works only as spacing between message rows. It is added
            // once here, so repeated renders do not stack extra decorations.
            stockRvDiagnoseIsMessageList.addItemDecoration(HorizontalDividerItemDecoration
                .Builder(context)
                .color(ContextCompat.getColor(context, R.color.transparent))
                .size(ScreenUtils.dp2px(9f))
                .build()
            )
        }
    }

    private fun initLiveData() {
        if(context is ViewModelStoreOwner) {
            // The ViewModel is shared only when the context is a ViewModelStoreOwner; otherwise
            // nothing is observed.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(StockDiagnoseDetailViewModel::class.java)
        }
        if(context is LifecycleOwner) {
            // Unlike the score card, null values reach render: the message list is hidden, the
            // empty text is shown, and both plate sections receive null lists.
            viewModel?.industrySubjectRes?.observe(context as LifecycleOwner, Observer { bean ->
                render(bean)
            })
        }
    }

    private fun render(bean: IndustrySubjectBean?) {
        binding?.apply {
            // Each section gets a title, a note on where its items come from, its list, and a
            // trailing lambda that bindData is given for an item; here that lambda opens the
            // item's plate.
            stockDiagnoseIndustryCard.bindData("行业",
                "取自申万一级行业和二级行业", bean?.industryList) { item ->
                renderIndustryItem(item)
            }

            stockDiagnoseSubjectCard.bindData("题材",
                "取最相关和有异动题材", bean?.subjectList) { item ->
                renderSubjectItem(item)
            }

            // isNullOrEmpty covers both a null bean and an empty performance list.
            if (!bean?.performanceList.isNullOrEmpty()) {
                stockRvDiagnoseIsMessageList.visibility = VISIBLE
                // A new adapter is created on every emission, so the list contents are replaced
                // outright.
                stockRvDiagnoseIsMessageList.adapter = MessageAdapter().apply { setNewData(bean?.performanceList) }
                stockTvDiagnoseIsEmpty.visibility = GONE
            } else {
                stockRvDiagnoseIsMessageList.visibility = GONE
                stockTvDiagnoseIsEmpty.visibility = VISIBLE
            }
        }
    }

    /** Opens the industry's plate page. */
    private fun renderIndustryItem(item: ContentView.PlateContentBean) = openPlate(item)

    /** Opens the theme's plate page. */
    private fun renderSubjectItem(item: ContentView.PlateContentBean) = openPlate(item)

    /**
     * id and type are passed as they are; a null title is sent as an empty string under the
     * "market" key.
     */
    private fun openPlate(item: ContentView.PlateContentBean) {
        ARouter.getInstance().build("/market/plate/detail")
            .withString("id", item.id)
            .withString("type", item.type)
            .withString("market", item.title ?: "")
            .navigation()
    }

    /**
     * Nothing is released here; the LiveData observer is removed by its lifecycle owner.
     */
    override fun destroy() {
    }

    /**
     * Rows hold CharSequence so text spans are kept. Each row's text view gets
     * CustomLinkMovementMethod so any link spans in it can react to taps.
     */
    private class MessageAdapter: BaseQuickAdapter<CharSequence, BaseViewHolder>(R.layout.stock_item_diagnose_is_message) {
        override fun convert(holder: BaseViewHolder, item: CharSequence) {
            holder.setText(R.id.stock_tv_text, item)
            holder.getView<AppCompatTextView>(R.id.stock_tv_text)?.movementMethod =
                CustomLinkMovementMethod.getInstance()
        }
    }
}
