/*
 * Card that shows the bound question text and offers a copy action in a popup on long press.
 * Unless share mode is on, a tap on the checkbox passes the bound item to the list view model.
 * Text comes from the bound bean rather than a card view model, which this card does not supply.
 */
package com.calnetor.iia.stockmarket.chat.cards.simple

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.RoboChatViewModel
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel
import com.calnetor.iia.stockmarket.chat.cards.markdown.SurveyArrowPopup

class QuestionCard(
        ctx: Context,
        private val listModel: RoboChatViewModel?,
        private val inShare: Boolean?
) : BaseChatCard<String?>(ctx) {
    private var tvCheckbox: AppCompatImageView? = null
    private var tvText: AppCompatTextView? = null
    private var surveyPopup: BasePopupWindow? = null

    override fun getLayout(): Int = R.layout.stock_aichat_card_qustion

    override fun initView(view: View) {
        tvCheckbox = view.findViewById(R.id.stock_iv_checkbox)

        tvText = view.findViewById<AppCompatTextView>(R.id.stock_tv_text)
        // Returning true consumes the long press, so no ordinary click follows it.
        tvText?.setOnLongClickListener {
            showSurveyPopupWindow()
            true
        }
    }

    override fun initViewModel(data: BaseCardBean?) {
        setCardContent(data?.question)

        // A null inShare counts as false, so the checkbox tap is wired unless inShare is
        // explicitly true.
        if (inShare == null || inShare == false) {
            observeShare()
        }
    }

    override fun setCardContent(bean: String?) {
        tvText?.text = bean ?: "--"
    }

    override fun getViewModel(): BaseChatViewModel<String?>? {
        return null
    }

    private fun showSurveyPopupWindow() {
        // The popup is built on the first long press and reused after that. Its copy callback
        // reads bindData when it runs, so it always copies the currently bound question.
        if (surveyPopup == null) {
            surveyPopup = SurveyArrowPopup(context, true)
                    .apply {
                        onCopyBlock = {
                            doAnswerCopy()
                        }
                    }.setAutoMirrorEnable(true)
                    .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        surveyPopup?.showPopupWindow(tvText)
    }

    private fun observeShare() {
        tvCheckbox?.apply {
            setOnClickListener {
                bindData?.let {
                    // Nothing happens when no data is bound or listModel is null.
                    listModel?.onItemShareClick(it)
                }
            }
        }
    }

    private fun doAnswerCopy() {
        // The text is read from bindData rather than the text view, so the "--" placeholder is
        // never copied. A null question copies nothing and shows no toast.
        bindData?.question?.let {
            ClipboardUtils.copyToClipboard(context, copyText = it)
            ToastUtils.showShortToastSafe(context, "复制成功")
        }
    }
}
