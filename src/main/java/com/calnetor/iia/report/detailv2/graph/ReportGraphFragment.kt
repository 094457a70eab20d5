/*
 * Shows the charts extracted from one report as a list, where each row has a title, an image, a
 * page number, a favorite toggle and a share button. A ReportGraphViewModel built from the report
 * id in the arguments supplies the chart list through graphListResource and sends row refresh
 * requests through favoriteStatusResource. The list itself is an inner BaseRecyclerWrapper
 * subclass. Observers and the first request are set up only the first time the fragment becomes
 * visible, and later visits just refetch favorite status. Opening a chart's preview and tracking
 * favorite clicks also read the host activity's shared ReportDetailViewModel.
 */
package com.calnetor.iia.report.detailv2.graph

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.ReportGraphListBean
import com.calnetor.iia.report.detailv2.ReportDetailViewModel
import com.calnetor.iia.report.detailv2.graph.common.ReportGraphInfo
import com.calnetor.iia.report.utils.ReportTrackUtils
import com.calnetor.servicethirdparty.share.ShareDialogFactory

class ReportGraphFragment : BaseFragment() {

    /**
     * Created in onViewCreated and null until then; the favorite observer uses it to reach the
     * RecyclerView and its adapter.
     */
    private var rvWrapper: InnerRvWrapper? = null

    /**
     * Hidden until the first chart list arrives; the observer then sets its text and makes it
     * visible.
     */
    private var tvHint: AppCompatTextView? = null

    /**
     * Read on first use, which happens when the view model factory runs; it falls back to 0 when
     * the fragment has no arguments.
     */
    private val reportId: Long by lazy { arguments?.getLong("id") ?: 0 }

    private var pdfUrl: String = ""

    companion object {
        /**
         * Stores the id under "id", the same key reportId reads back.
         */
        fun newInstance(reportId: Long): ReportGraphFragment {
            return ReportGraphFragment().apply {
                arguments = Bundle().apply {
                    putLong("id", reportId)
                }
            }
        }
    }

    /**
     * A custom factory is needed because the view model takes reportId in its constructor; the
     * cast is unchecked because the factory ignores modelClass and always builds this one type.
     */
    private val viewModel by viewModels<ReportGraphViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ReportGraphViewModel(reportId) as T
            }
        }
    }

    /**
     * Scoped to the activity, so this fragment reads the same pdfAuth and pdfInfoResource that the
     * host has loaded.
     */
    private val hostViewModel by activityViewModels<ReportDetailViewModel>()

    override fun getContentLayoutRes(): Int = R.layout.rrp_report_graph_fragment

    /**
     * If rootView is null, both views stay null and every later call through them does nothing.
     */
    override fun onViewCreated(rootView: View?) {
        rootView?.let {
            tvHint = it.findViewById(R.id.tvHint)
            rvWrapper = InnerRvWrapper(it.context, it, viewModel)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (!userVisibleHint) return
        // One-time setup keeps repeat visits from adding duplicate observers or reloading the
        // list.
        if (isFirstVisible()) {
            viewModel.graphListResource.observe(this) {
                // A null list and an empty list both show the no-charts hint.
                if (it.isNullOrEmpty()) {
                    tvHint?.text = "机器人没有提取出图表，看一下原文吧"
                } else {
                    tvHint?.text = "机器人已为您提取研报中的图表数据"
                }
                tvHint?.visibility = View.VISIBLE
            }

            viewModel.favoriteStatusResource.observe(this) {
                // The emitted value is either -1, which refreshes every row, or the adapter
                // position of the single row to rebind.
                it?.let { index ->
                    if (index == -1) {
                        //刷新所有项
                        val rv = rvWrapper?.getRecyclerView()
                        (rv?.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                            val first = layoutManager.findFirstVisibleItemPosition()
                            // The full refresh runs only when the layout manager has a visible
                            // item; with no laid-out rows it gets NO_POSITION and skips.
                            if (first != RecyclerView.NO_POSITION) {
                                // Every row is notified, including rows kept in the view cache
                                // outside the visible range.
                                rv.adapter?.let { adapter -> adapter.notifyItemRangeChanged(0, adapter.itemCount) }
                            }
                        }
                    } else {
                        //刷新单项
                        rvWrapper?.getRecyclerView()?.adapter?.notifyItemChanged(index)
                    }
                }
            }

            // The request is started after both observers are attached, so its result reaches
            // them.
            viewModel.startRequest(1)
        } else {
            //重新获取收藏状态
            viewModel.refetchFavoriteStatus()
        }
    }

    private inner class InnerRvWrapper(context: Context, rootView: View, viewModel: ReportGraphViewModel)
        :
        BaseRecyclerWrapper<ReportGraphListBean.GraphItemBean>(
            context,
            rootView,
            EThemeColor.LIGHT,
            viewModel
        ) {

        override fun createItemView(context: Context,parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.rrp_report_item_graph_layout, parent, false)
        }

        override fun initRecyclerView() {
            super.initRecyclerView()
            // With no item animator, notifyItemChanged rebinds a row in place without a change
            // animation when its favorite state flips.
            mRecyclerView?.itemAnimator = null
        }

        override fun createItemHolder(
            context: Context,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder
        ): BaseHolder<ReportGraphListBean.GraphItemBean> {
            // One anonymous holder is created per inflated row view, so each row view has its own
            // imgUrl.
            return object : BaseHolder<ReportGraphListBean.GraphItemBean>(context, view) {

                /**
                 * Holds the URL last loaded into this row's image, so a rebind that only refreshes
                 * the favorite state does not reload the picture.
                 */
                private var imgUrl: String = ""
                override fun setContent(
                    context: Context,
                    itemBean: ReportGraphListBean.GraphItemBean?
                ) {
                    // A null bean leaves the row showing whatever it displayed before.
                    itemBean ?: return
                    // The page label adds one to pageIndex, so a pageIndex of 4 displays page 5.
                    layoutView?.run {
                        //标题
                        findViewById<AppCompatTextView>(R.id.tvGraphTitle)?.text =
                            itemBean.title
                        //图片
                        findViewById<AppCompatImageView>(R.id.ivGraph)?.let {
                            // If the row already shows "a.png" and rebinds with "a.png", Glide is
                            // skipped; a new URL "b.png" loads and is then remembered.
                            if (imgUrl != itemBean.imgUrl) {
                                Glide.with(it.context).asBitmap().load(itemBean.imgUrl)
                                    .error(R.drawable.rrp_report_ic_placeholder)
                                    .into(it)
                                imgUrl = itemBean.imgUrl
                            }
                            // The position is read from viewHolder when clicked rather than when
                            // bound; the preview needs the chart list and the host's pdf auth and
                            // pdf info to be loaded already.
                            RxJavaUtils.viewClick(it) {
                                ARouter.getInstance()
                                    .build("/outreport/graph/preview")
                                    .withInt("index", viewHolder.adapterPosition)
                                    .withObject(
                                        "reportInfo",
                                        ReportGraphInfo(
                                            reportId,
                                            this@ReportGraphFragment.viewModel.graphListResource.value!!
                                        )
                                    )
                                    .withObject(
                                        "pdfAuthInfo",
                                        hostViewModel.pdfAuth.value!!
                                    )
                                    .withObject(
                                        "pdfInfo",
                                        hostViewModel.pdfInfoResource.value!!
                                    )
                                    .navigation()
                            }
                        }
                        //所在页码
                        findViewById<AppCompatTextView>(R.id.tvPosition)?.text =
                            "所在位置：第${itemBean.pageIndex + 1}页"
                        //收藏
                        findViewById<AppCompatCheckedTextView>(R.id.btnFavorite)?.run {
                            // The checked state is read again on every bind, so a
                            // notifyItemChanged from the favorite observer updates it.
                            isChecked = this@ReportGraphFragment.viewModel.checkFavoriteStatus(itemBean.id)
                        }
                        findViewById<AppCompatCheckedTextView>(R.id.btnFavorite)?.let {
                            RxJavaUtils.viewClick(it) {
                                this@ReportGraphFragment.viewModel.doFavorite(itemBean.id)
                                // The last argument is evaluated after doFavorite has returned, so
                                // its value depends on whether doFavorite changes the stored
                                // status before it returns.
                                ReportTrackUtils.clickGraphFavorite(
                                    reportId, hostViewModel.pdfInfoResource.value?.articleTitle ?: "",
                                    itemBean.title, itemBean.pageIndex, itemBean.imgUrl,
                                    !this@ReportGraphFragment.viewModel.checkFavoriteStatus(itemBean.id)
                                )
                            }
                        }
                        //分享
                        findViewById<AppCompatTextView>(R.id.btnShare)?.let {
                            RxJavaUtils.viewClick(it) {
                                // The share uses the holder's adapter position at click time to
                                // look up the chart in the current list.
                                doShareGraph(viewHolder.adapterPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun doShareGraph(position: Int) {
        // A position outside the list, including NO_POSITION (-1), yields null and nothing is
        // shared.
        val imgUrl = viewModel.graphListResource.value?.getOrNull(position)?.imgUrl
        // An empty URL is skipped as well, so Glide is only asked to load non-empty addresses.
        imgUrl?.takeIf { it.isNotEmpty() }?.let {
            activity!!.let { act ->
                Glide.with(act).asBitmap().load(it).skipMemoryCache(true) // 不使用内存缓存
                    .into(object : CustomTarget<Bitmap>() {
                        // A failed load only shows a short toast and no dialog is opened.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.makeText(
                                Utils.getContext(), "图片分享失败，请稍后再试",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The loaded bitmap goes straight into the share dialog, with WeChat
                            // Moments, WeChat friend and Weibo enabled and the white style set.
                            ShareDialogFactory("", "", resource, activity as Activity?)
                                .wechatCircle(true)
                                .wechatFriend(true)
                                .weibo(true)
                                .isWhite(true)
                                .getShareDialog(activity as Context?).show()
                        }

                        // The target keeps no reference to the bitmap, so there is nothing to
                        // release when the load is cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }


}
