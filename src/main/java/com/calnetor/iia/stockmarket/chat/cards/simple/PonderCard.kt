/*
 * Card bound to a question that shares the chat view model held by its context. It shows a close
 * control only while that model's timeout flag is true, and a tap on it asks the model to close
 * the query. It sets no content of its own and supplies no card view model.
 */
package com.calnetor.iia.stockmarket.chat.cards.simple

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.RoboChatViewModel
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.chat.cards.BaseChatViewModel

class PonderCard @JvmOverloads constructor(ctx: Context) : BaseChatCard<Long?>(ctx) {
    private lateinit var tvPrompt: AppCompatTextView
    private lateinit var vGif: View
    private lateinit var tvClose: View
    private lateinit var viewModel: RoboChatViewModel

    override fun getLayout(): Int = R.layout.stock_aichat_card_ponder

    override fun initView(view: View) {
        tvPrompt = view.findViewById(R.id.stock_tv_text)
        vGif = view.findViewById(R.id.tv_state_gif)
        tvClose = view.findViewById(R.id.stock_tv_close)
        tvClose.setOnClickListener {
            // This relies on initViewModel having already assigned viewModel. A null bindData or
            // questionId is passed on as null.
            viewModel.closeQueryQuestion(bindData?.questionId)
        }
    }

    override fun initViewModel(data: BaseCardBean?) {
        val ctx = context
        if (ctx is ViewModelStoreOwner) {
            // The provider returns the instance held by this owner, so every card created with the
            // same context shares one RoboChatViewModel.
            viewModel = ViewModelProvider(ctx).get(RoboChatViewModel::class.java)
        }

        val lifecycleOwner = ctx as? LifecycleOwner
        lifecycleOwner?.run {
            viewModel.queryQuestionTimeout.observe(this, Observer {
                // GONE rather than INVISIBLE, so the control takes no space until the flag turns
                // true.
                tvClose.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
    }

    override fun setCardContent(bean: Long?) {
    }

    override fun getViewModel(): BaseChatViewModel<Long?>? {
        return null
    }
}
