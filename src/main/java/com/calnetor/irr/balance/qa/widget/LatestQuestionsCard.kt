/*
 * Shows one recent question as a clickable card. onViewCreated binds the content view and sets a
 * single click handler. bindData stores the bean and fills the tag, reward, content, state and
 * answer-count views. A click later reads the stored bean's id and opens the question-comment
 * route with a detail URL. If bindData runs before onViewCreated, the bean is kept for clicks but
 * no views are filled.
 */
package com.calnetor.irr.balance.qa.widget

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceLatestQuestingsItemBinding
import com.calnetor.irr.balance.qa.bean.LastQuestionBean

class LatestQuestionsCard(context: Context) : BaseStatusCardView(context) {
    private var mBean: LastQuestionBean? = null
    private var binding: BalanceLatestQuestingsItemBinding? = null

    override fun getLayout(): Int {
        return R.layout.balance_latest_questings_item
    }

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let {
            binding = BalanceLatestQuestingsItemBinding.bind(it)
            binding?.apply {
                this.root?.setOnClickListener {
                    // mBean is read at click time, so this one handler follows whichever bean was
                    // bound last; a null bean or id does nothing.
                    gotoAnswerDetail(mBean?.id)
                }
            }
        }
    }

    fun bindData(bean: LastQuestionBean?) {
        mBean = bean
        // mBean is assigned before this check, so binding null also clears the click target.
        bean?: return
        binding?.apply {
            // Each label is hidden for null or empty text; otherwise its text is set inside the
            // branch before VISIBLE is returned.
            tvLabel01.visibility = if (bean.tag.isNullOrEmpty()) View.GONE else {
                tvLabel01.text = bean.tag
                View.VISIBLE
            }
            tvLabel02.visibility = if (bean.bountyStr.isNullOrEmpty()) View.GONE else {
                tvLabel02.text = "悬赏${bean.bountyStr}元"
                View.VISIBLE
            }
            tvContent.text = bean.content
            tvDate.text = bean.questionState
            // A missing answer count shows as 0.
            tvCommitCount.text = (bean.answerCount ?: 0).toString()

        }
    }

    private fun gotoAnswerDetail(id: Long? = null) {
        id?.let {
            // For id 42 the rawUrl is the base URL plus "/qa/question/detail?id=42".
            val url = CommonConfig.mRobotWebBaseUrl + "/qa/question/detail?id=" + id
            ARouter.getInstance().build("/rrpqa/question/comment")
                    .withString("rawUrl", url)
                    .navigation()
        }
    }

    override fun destroy() {

    }
}
