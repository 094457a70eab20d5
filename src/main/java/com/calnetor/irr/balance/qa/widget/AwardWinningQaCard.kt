/*
 * Shows one answered question as a card: a title with a leading question icon, the author's avatar
 * and nickname, an optional label, the reward, the approval time and a shortened answer.
 * onViewCreated must run before bindData, because the binding only exists once the ll_content
 * region has been found; until then bindData just stores the bean. The answer is shortened only
 * after layout, so its width is known, and a detail marker appears only when text was cut. Tapping
 * the card opens the question's comment page through ARouter, passing a web URL built from the
 * stored question id.
 */
package com.calnetor.irr.balance.qa.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.text.CenteredImageSpan
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceAwardWinningQaItemBinding
import com.calnetor.irr.balance.qa.bean.AwardWinningQaBean

class AwardWinningQaCard(context: Context) : BaseStatusCardView(context) {

    private var binding: BalanceAwardWinningQaItemBinding? = null

    /**
     * The bean is stored before the null check, so a null bean also clears the click target and
     * taps do nothing.
     */
    private var mBean: AwardWinningQaBean? = null

    override fun getLayout(): Int {
        return R.layout.balance_award_winning_qa_item
    }

    override fun onViewCreated(view: View?) {
        view?.findViewById<View?>(R.id.ll_content)?.let {
            binding = BalanceAwardWinningQaItemBinding.bind(it)
            binding?.root?.setOnClickListener {
                // The id is read from mBean when the tap happens, so the latest bindData call
                // decides the target.
                gotoAnswerDetail(mBean?.questionId)
            }
        }
    }

    override fun destroy() {
    }

    fun bindData(bean: AwardWinningQaBean?) {
        mBean = bean
        bean ?: return
        binding?.apply {
            tvTitle.text = RichTextUtils.MultiBuilder(context)
                .appendSpanList("[image]", CenteredImageSpan(context, R.drawable.balance_ic_q))
                .appendText(" ${bean.belongQuestion}").build()
            Imageloader.showImageView(context, R.drawable.balance_ic_answer_logo, bean.authorAvatar, ivIcon)
            tvAnswerNickname.text = bean.authorNickname
            tvAnswerLabel.apply {
                if (bean.qaTitle.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = bean.qaTitle
                }
            }
            tvRewardCash.text = "[获得${bean.bountyStr}元]"
            tvAnswerDate.text = bean.approveTimeStr

            // measure after layout so the text view width is known
            post {
                val answerStr = obtainAnswerContent(bean.content)
                tvAnswerContent.text = answerStr
                // The marker shows only when the answer was cut: for example, 200 characters of
                // content shortened to 90 gives VISIBLE. Null content yields an empty string
                // against a length of 0, so the marker is GONE.
                tvAnswerDetail.visibility = if (answerStr.length < (bean.content?.length?:0)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns an empty string when the content is null or empty or when there is no binding; the
     * inner return exits this function directly with the shortened text.
     */
    private fun obtainAnswerContent(content: String?): String {
        return content.takeIf { !it.isNullOrEmpty() }?.let { c ->
            binding?.tvAnswerContent?.let { textView ->
                // three lines of text, minus room reserved at the end
                val textWidth = (textView.width - textView.paddingLeft - textView.paddingRight) * 3f
                // This reserves six text sizes, so a 42px text size reserves 252px. With a width
                // of 1000 and 20px padding on each side, the budget is 960 * 3 - 252 = 2628px.
                val dotsWidth = textView.textSize * 2 * 3
                return TextUtils.ellipsize(c, textView.paint, textWidth - dotsWidth, TextUtils.TruncateAt.END).toString()
            }
        } ?: ""
    }

    /**
     * A null id does nothing; otherwise the configured web base URL plus the detail path and id
     * becomes the rawUrl extra for the comment route.
     */
    private fun gotoAnswerDetail(qId: Long? = null) {
        qId?.let {
            val qUrl = CommonConfig.INSTANCE.mRobotWebBaseUrl + "/qa/question/detail?id=${it}"
            ARouter.getInstance().build("/rrpqa/question/comment")
                .withString("rawUrl", qUrl).navigation()
        }
    }
}
