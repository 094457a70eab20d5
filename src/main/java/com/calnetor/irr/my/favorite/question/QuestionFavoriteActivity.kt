/*
 * Lists the user's favorited questions. The list is reloaded from the view model on every resume,
 * and load-more is switched off. Tapping a row opens the question comment page, passing a web URL
 * that carries the question id. Long-pressing a row shows a delete popup. Tapping the popup
 * removes the row locally, then asks the view model to delete it on the server, and falls back to
 * the no-data handling once the list is empty.
 */
package com.calnetor.irr.my.favorite.question

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.bean.QuestionFavoriteBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class QuestionFavoriteActivity : BaseTitleActivity() {

    /**
     * Scoped to this activity, so the loaded list survives configuration changes.
     */
    private val viewModel: QuestionFavoriteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_question_favorite
    }

    private fun init() {
        // Load-more is off because the view model fetches the full list in one request and ignores
        // the page number.
        QuestionRvWrapper(this, this.rootView, viewModel).setMoreEnable(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up favorites changed on other screens. A loading state
        // appears only while the list is still empty.
        viewModel.startRequest(1)
    }

    private class QuestionRvWrapper(
        context: Context,
        rootView: View,
        viewModel: QuestionFavoriteViewModel
    ) : BaseMoreRecyclerWrapper<QuestionFavoriteBean>(
        context,
        rootView,
        EThemeColor.LIGHT,
        viewModel,
    ) {

        override fun createItemHolder(
            context: Context,
            itemView: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder
        ): BaseHolder<QuestionFavoriteBean>? {
            // Listeners are attached once per holder. bean and bindingAdapterPosition are read at
            // event time, so a recycled holder acts on the row it currently shows.
            return QuestionViewHolder(context, itemView).apply {
                layoutView?.setOnClickListener { view ->
                    bean?.id?.apply {
                        val rawUrl = "${CommonConfig.mRobotWebBaseUrl}/qa/question/detail?id=$this"
                        ARouter.getInstance()
                            .build("/rrpqa/question/comment")
                            .withString("rawUrl", rawUrl)
                            .navigation()
                    }
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                // long press shows a delete popup for this item
                layoutView?.setOnLongClickListener {
                    // The position can be RecyclerView.NO_POSITION (-1) while the adapter is
                    // changing, and removeItem rejects that value.
                    showPopMenu(it, viewHolder.bindingAdapterPosition)
                    true
                }
            }
        }

        private fun showPopMenu(anchorView: View, position: Int) {
            // The anchor serves only as the parent for inflating the layout, without attaching to
            // it. An anchor that is not a ViewGroup gets no popup.
            if (anchorView !is ViewGroup) return
            val contentView = LayoutInflater.from(context).inflate(
                R.layout.my_item_delete_layout,
                anchorView,
                false
            )
            PopupWindow(context).apply {
                this.contentView = contentView
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Focusable plus outside-touchable lets a tap outside the popup dismiss it. A
                // background drawable is set because outside-touch dismissal depends on one on
                // older platform versions.
                this.isFocusable = true
                this.isOutsideTouchable = true
                this.setBackgroundDrawable(ColorDrawable())
                this.contentView?.setOnClickListener { view ->
                    removeItem(position)
                    this.dismiss()
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                // Example: for an anchor 100 px tall, if dp2px(20f) gives 60, then y = -50 - 60 =
                // -110. The popup therefore sits 110 px above the anchor's bottom edge, and its
                // left edge starts at the anchor's horizontal middle.
                val y = -anchorView.measuredHeight / 2 - ScreenUtils.dp2px(20f)
                this.showAsDropDown(anchorView, anchorView.measuredWidth / 2, y)
            }

        }

        private fun removeItem(position: Int) {
            val list = getList() ?: return
            // Also rejects a position that went stale after an earlier removal.
            if (list.isNullOrEmpty() || position < 0 || position >= list.size) return
            // The id is read before removal, because removeAt shifts the later rows down.
            val id = list.getOrNull(position)?.id
            list.removeAt(position)
            // The row disappears before the server delete runs. If that delete fails, nothing is
            // restored until the next reload on resume.
            mAdapter?.notifyItemRemoved(position)
            (mViewModel as? QuestionFavoriteViewModel)?.removeQuestionFavorite(id)
            // Deleting the last row switches the screen to the wrapper's no-data handling.
            if (list.isEmpty()) {
                onNoDataFail()
            }
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View? {
            return LayoutInflater.from(context)
                .inflate(R.layout.my_item_simple_favorite_layout, parent, false)
        }

    }

    private class QuestionViewHolder(context: Context, view: View) :
        BaseHolder<QuestionFavoriteBean>(context, view) {
        /**
         * Any missing field shows "--".
         */
        override fun setContent(context: Context, bean: QuestionFavoriteBean) {
            this.layoutView?.apply {

                findViewById<TextView>(R.id.tv_title)?.apply {
                    this.text = bean.content ?: "--"
                }

                findViewById<TextView>(R.id.tv_author)?.apply {
                    this.text = bean.authorNickname ?: "--"
                }

                findViewById<TextView>(R.id.tv_date)?.apply {
                    // Shows only the first 10 characters, so "yyyy-MM-dd HH:mm" becomes
                    // "yyyy-MM-dd". Values of fewer than 10 characters show "--".
                    this.text = if (bean.publishTime.isNullOrBlank() || bean.publishTime!!.length < 10) "--"
                    else bean.publishTime?.substring(0, 10) ?: "--"
                }
            }
        }
    }

}
