/*
 * Shows the investor Q&A screen for one date. onCreate reads the date from the launching intent
 * and hands it to QuestionListViewModel. It then wires the RecyclerView through RvWrapper and asks
 * the model to refresh. RvWrapper inflates the same card for each row and binds it with
 * QuestionHolder.
 */
package com.calnetor.iia.paper.evening.main.msg.question.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.msg.question.list.QuestionHolder.QuestionHolderBean
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor

class QuestionListActivity : BaseTitleActivity() {
    private val viewModel by lazy { ViewModelProvider(this).get(QuestionListViewModel::class.java) }
   private var date: String? = null

    override fun getContentLayoutRes() = R.layout.paper_evening_quest_list_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("投资者问答")
        if (intent != null) {
            // A missing extra becomes an empty string. The date is set before onRefresh below, so
            // any request started from it already carries this date.
            viewModel.date = intent!!.getStringExtra("date") ?: ""
        }
        RvWrapper(this, rootView, viewModel)
        viewModel.onRefresh()
    }

    class RvWrapper(context: Context, rootView: View, model: BasePageViewModel<QuestionHolderBean>?) :
        BaseMoreRecyclerWrapper<QuestionHolderBean>(context, rootView, EThemeColor.DARK, model) {

        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
            // viewType is ignored, so every row uses the one card layout. attachToRoot is false
            // because RecyclerView adds each row to its parent itself.
            return LayoutInflater.from(context).inflate(
                R.layout.paper_evening_msg_question_card_item_0,
                parent,
                false
            )
        }

        override fun createItemHolder(
            context: Context?,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): BaseHolder<QuestionHolderBean> {
            // Each holder binds its own card view, which was inflated just above for this row.
            return QuestionHolder(context, view)
        }
    }


}
