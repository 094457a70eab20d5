/*
 * Renders one chat answer as a Markdown card, with an optional reasoning section, a loading
 * indicator and feedback, copy and share actions. initView binds the layout, builds the Markwon
 * renderer and attaches the RecyclerView adapters. initViewModel then creates the card view model,
 * observes its survey result and calls setCardContent, which fills those adapters, so initView has
 * to run first. Feedback buttons and the long-press popup both call submitSurvey with 1 or -1; the
 * observer writes the returned score back to the bean and repaints the buttons. Links tapped in
 * the rendered text either post a share event on the bus or are handed to ARouter.
 */
package com.calnetor.iia.stockmarket.chat.cards.markdown

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.calnetor.common_bus.BusManager
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.RoboChatShareWrapper
import com.calnetor.iia.stockmarket.chat.RoboChatViewModel
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.databinding.StockAichatCardMarkdownBinding
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.tables.TableAwareMovementMethod
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.table.TableEntryPlugin
import org.commonmark.ext.gfm.tables.TableBlock

/**
 * 基础Markdown卡片，用于普通文本输出
 */
class MarkdownCard(ctx: Context, private val listModel: RoboChatViewModel?, private val inShare: Boolean?) : BaseChatCard<BaseCardBean>(ctx) {

    /**
     * Replaced on every initViewModel call; it holds the bean and the LiveData that carries survey
     * results.
     */
    private var viewModel: MarkdownCardViewModel? = null
    private var binding: StockAichatCardMarkdownBinding? = null
    /**
     * Assigned only inside initMarkdownConfig. setCardContent reaches it only after finding a
     * MarkwonAdapter, which exists only when binding was created, so it is never read before
     * assignment.
     */
    private lateinit var markwon: Markwon
    /**
     * Built on the first long press and reused for every later one.
     */
    private var surveyPopup: BasePopupWindow? = null

    /**
     * Colour for the selected feedback button; colorH23 below is used for the unselected state.
     */
    private val colorB13 by lazy { ContextCompat.getColor(context, R.color.color_B13) }
    private val colorH23 by lazy { ContextCompat.getColor(context, R.color.color_H23) }
    /**
     * One listener is shared by every TextView that Markwon fills. Returning true consumes the
     * long press.
     */
    private val onLongClick by lazy { View.OnLongClickListener { showSurveyPopupWindow(); return@OnLongClickListener true } }

    override fun getLayout(): Int {
        return R.layout.stock_aichat_card_markdown
    }

    override fun initView(view: View) {
        // binding stays null if stock_ll_container is missing; everything in the apply block is
        // then skipped, including Markwon setup.
        binding = view.findViewById<View>(R.id.stock_ll_container)
            ?.let {
                StockAichatCardMarkdownBinding.bind(it)
            }
        binding?.apply {
            initMarkdownConfig()
            stockTvPick.setOnClickListener { doAnswerPick() }
            stockTvDrop.setOnClickListener { doAnswerDrop() }
            stockTvCopy.setOnClickListener { doAnswerCopy() }
            stockTvShare.setOnClickListener { doAnswerShare() }
            // Tints the indeterminate progress drawable with colour B13 in MULTIPLY mode.
            stockPbLoading.indeterminateDrawable.setColorFilter(R.color.color_B13.toColor(), PorterDuff.Mode.MULTIPLY)
        }
    }

    private fun observeShare() {
        // The checkbox passes the view model's bean, not the card's bindData, to the list model.
        binding?.stockIvCheckbox?.setOnClickListener {
            // 这边响应的是分享事件的点击
            viewModel?.bindData?.let { listModel?.onItemShareClick(it) }
        }
    }

    override fun initViewModel(data: BaseCardBean?) {
        viewModel = MarkdownCardViewModel(data)
        // Survey results are observed only when the context is a LifecycleOwner. Otherwise a
        // submit still runs, but no toast or button update follows.
        if (context is LifecycleOwner) {
            viewModel?.surveyRes?.observe(context as LifecycleOwner, Observer {
                // The value pairs a score with a success flag, and null counts as failure.
                // Example: (1, true) stores 1 as answerScore, highlights Pick and shows the
                // success toast.
                if (it != null && it.second) {
                    // 成功
                    bindData?.aiAnswer?.answerScore = it.first
                    setSurveyStatus(it.first)
                    ToastUtils.showShortToastSafe(Utils.getContext(), "操作成功")
                } else {
                    // 失败
                    ToastUtils.showShortToastSafe(Utils.getContext(), "操作失败")
                }
            })
        }
        // Relies on the adapters that initView attached.
        setCardContent(data)
        // A null inShare is treated as not sharing, so the checkbox listener is wired.
        if (inShare == null || !inShare) {
            observeShare()
        }
    }

    override fun setCardContent(bean: BaseCardBean?) {
        // The whole if-expression yields the survey group's visibility. The loading bar and both
        // lists are set as side effects along the way.
        binding?.stockGroupSurvey?.visibility =
            if (bean != null) {
                // History messages and processStatus 99 hide the loading bar. Any other status
                // shows it.
                if (bean.isHistory || bean.aiAnswer?.processStatus == 99) {
                    // 历史消息或处理状态为99时不显示loading
                    binding?.stockPbLoading?.visibility = View.GONE
                } else {
                    // VISIBLE is set only when isShown is false. Because isShown also checks
                    // ancestors, a bar inside a hidden parent is set to VISIBLE again.
                    if (binding?.stockPbLoading?.isShown == true) {
                        // no op
                    } else {
                        binding?.stockPbLoading?.visibility = View.VISIBLE
                    }
                }
                // 设置回答
                if (bean.aiAnswer?.answer?.isNotEmpty() == true) {
                    binding?.stockRecyclerview?.visibility = View.VISIBLE
                    (binding?.stockRecyclerview?.adapter as? MarkwonAdapter)?.apply {
                        // Each call parses the full answer text again, and notifyDataSetChanged
                        // rebinds every block.
                        setMarkdown(markwon, bean.aiAnswer?.answer ?: "")
                    }?.notifyDataSetChanged()
                } else {
                    binding?.stockRecyclerview?.visibility = View.GONE
                }

                // 设置推理
                if (bean.aiAnswer?.answerReasoning?.isNotEmpty() == true && inShare != true) {
                    // 设置推理内容
                    binding?.stockRecyclerviewReason?.visibility = View.VISIBLE
                    (binding?.stockRecyclerviewReason?.adapter as? MarkwonAdapter)?.apply {
                        setMarkdown(markwon, bean.aiAnswer?.answerReasoning ?: "")
                    }?.notifyDataSetChanged()
                } else {
                    binding?.stockRecyclerviewReason?.visibility = View.GONE
                }
                // 设置反馈按钮
                setSurveyStatus(bean.aiAnswer?.answerScore)

                // 是否显示反馈按钮：审核状态为1且不是历史消息
                if (bean.aiAnswer?.auditStatus == 1 && !bean.isHistory) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
    }

    private fun initMarkdownConfig() {
        markwon = Markwon.builder(context)
            .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
            .usePlugin(MovementMethodPlugin.create(TableAwareMovementMethod.create()))
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.linkColor(R.color.color_B13.toColor())
                }

                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // Every tapped link goes through this resolver instead of the default
                    // handling.
                    builder.linkResolver { _, link ->
                        try {
                            val uri = Uri.parse(link)
                            val scheme = uri.scheme
                            val action = uri.getQueryParameter("action")
                            // The share event is posted only when both the scheme and the action
                            // match. Every other link, web URLs included, goes to ARouter. Any
                            // exception while parsing or routing is printed and dropped.
                            if (scheme == "datayesrrpapp" && action == "native_share") {
                                BusManager.getBus().post(RoboChatShareWrapper.RoboChatShareEvent())
                            } else {
                                ARouter.getInstance().build(uri).navigation()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun beforeSetText(textView: TextView, markdown: Spanned) {
                    // Runs for each TextView before its text is set, so every rendered block gets
                    // the long-press popup.
                    textView.setOnLongClickListener(onLongClick)
                }
            })
            .usePlugin(HtmlPlugin.create())
            .usePlugin(TableEntryPlugin.create(context))
            .usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                    // A grey 200×130 placeholder is shown while the image loads.
                    val placeholder = ColorDrawable(Color.GRAY)
                    placeholder.setBounds(0, 0, 200, 130)
                    // override(200) asks Glide for a 200×200 pixel image.
                    return Imageloader.getImageLoader(context)
                        .load(drawable.destination)
                        .placeholder(placeholder)
                        .error(R.drawable.stock_ic_image_load_failed)
                        .override(200)
                }

                override fun cancel(target: Target<*>) {
                    // Cancelling clears the Glide target, so a recycled view stops its pending
                    // load.
                    Imageloader.getImageLoader(context).clear(target)
                }
            }))
            .build()

        // The reasoning adapter is attached only outside share mode.
        if (inShare != true) {
            binding?.stockRecyclerviewReason?.adapter = MarkwonAdapter.builder(R.layout.stock_item_markdown_reasoning_text, R.id.stock_tv_text).build()
        }
        // Table blocks are laid out by MDTableEntry inside the table layout. All other nodes use
        // the plain text item layout.
        binding?.stockRecyclerview?.adapter = MarkwonAdapter.builder(R.layout.stock_item_markdown_text, R.id.stock_tv_text)
            .include(TableBlock::class.java, MDTableEntry.builder()
                .tableLayout(R.layout.stock_item_markdown_table, R.id.stock_table_layout)
                .textLayoutIsRoot(R.layout.stock_item_markdown_text_with_table)
                .build())
            .build()
    }

    private fun setSurveyStatus(score: Int?) {
        // 1 highlights Pick and -1 highlights Drop; each swaps in the filled icon for its button.
        when (score) {
            1 -> {
                binding?.run {
                    stockTvPick.setTextColor(colorB13)
                    stockTvPick.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stock_ic_picked, 0, 0, 0)
                    stockTvDrop.setTextColor(colorH23)
                    stockTvDrop.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stock_ic_drop, 0, 0, 0)
                }
            }
            -1 -> {
                binding?.run {
                    stockTvPick.setTextColor(colorH23)
                    stockTvPick.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stock_ic_pick, 0, 0, 0)
                    stockTvDrop.setTextColor(colorB13)
                    stockTvDrop.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stock_ic_droped, 0, 0, 0)
                }
            }
            else -> {
                binding?.run {
                    stockTvPick.setTextColor(colorH23)
                    stockTvPick.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stock_ic_pick, 0, 0, 0)
                    stockTvDrop.setTextColor(colorH23)
                    stockTvDrop.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.stock_ic_drop, 0, 0, 0)
                }
            }
        }
    }

    private fun showSurveyPopupWindow() {
        // The popup needs the binding, because the container view is its anchor.
        binding?.let {
            if (null == surveyPopup) {
                // The callbacks are attached once when the popup is created, and the same actions
                // as the card buttons run.
                surveyPopup = SurveyArrowPopup(context)
                    .apply {
                        onPickBlock = {
                            doAnswerPick()
                        }
                        onDropBlock = {
                            doAnswerDrop()
                        }
                        onCopyBlock = {
                            doAnswerCopy()
                        }
                        onShareBlock = {
                            doAnswerShare()
                        }
                    }
                    .setAutoMirrorEnable(true)
                    .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            }
            // Shown below the container, centred horizontally, and mirrored when it does not fit.
            surveyPopup?.showPopupWindow(it.stockClContainer)
        }
    }

    private fun doAnswerShare() {
        // Opens sharing through the list model and also posts the same bus event that a
        // native_share link posts.
        listModel?.openShare(bindData!!)
        BusManager.getBus().post(RoboChatShareWrapper.RoboChatShareEvent())
    }

    private fun doAnswerCopy() {
        // Copies only the answer, not the reasoning. Nothing happens when the answer is null.
        bindData?.aiAnswer?.answer?.let {
            ClipboardUtils.copyToClipboard(context, it)
            ToastUtils.showShortToastSafe(context, "复制成功")
        }
    }

    private fun doAnswerDrop() {
        // The result arrives later through surveyRes, which updates the score and the buttons.
        viewModel?.submitSurvey(-1)
    }

    private fun doAnswerPick() {
        viewModel?.submitSurvey(1)
    }

    /**
     * Returns null; this card keeps its own view model in the viewModel field instead.
     */
    override fun getViewModel(): Nothing? = null
}
