/*
 * A lazily loaded status card that shows a short list of news headlines supplied by a shared page
 * view model. onViewCreated binds the content layout and prepares the list, and initLiveData then
 * looks up the view model from the host context and observes two LiveData streams. Each non-null
 * paper date asks the view model to fetch hot news for that date. Each message summary either
 * hides the card or installs a fresh adapter and points the title action at the summary's tag.
 * onViewCreated has to run before a summary arrives, because every later step goes through
 * mBinding and is skipped while it is null.
 */
package com.calnetor.iia.paper.main.v2.morning.selfimport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.News
import com.calnetor.iia.paper.databinding.PaperItemTextBinding
import com.calnetor.iia.paper.databinding.PaperMessageSummaryCardBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.base.BaseRVAdapter
import com.calnetor.iia.paper.main.v2.morning.base.BaseRVViewHolder
import com.calnetor.irr.rrp_api.news.OuterNewsService

/**
 * 消息汇总
 */
class MessageSummaryCard(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {

    private var viewModel: PaperMainViewModel? = null
    /**
     * Stays null until onViewCreated finds ll_content, and every use goes through a safe call, so
     * nothing renders without it.
     */
    private var mBinding: PaperMessageSummaryCardBinding? = null

    override fun getLayout(): Int {
        return R.layout.paper_message_summary_card
    }

    override fun onViewCreated(view: View?) {
        if (view == null) return

        // The binding is made from the ll_content child rather than from the root view that was
        // passed in.
        view.findViewById<View>(R.id.ll_content)?.also {
            mBinding = PaperMessageSummaryCardBinding.bind(it)
        }

        mBinding?.commonRecyclerview?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            // Rows are separated by a divider inset by 10dp, converted to pixels, and drawn in
            // color_H2.
            it.addItemDecoration(HorizontalDividerItemDecoration.Builder(it.context)
                .margin(ScreenUtils.dp2px(10f))
                .color(ContextCompat.getColor(it.context, R.color.color_H2))
                .build())
        }
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            // ViewModelProvider returns the same instance for the same owner and class, so this
            // card shares state with anything else using that owner.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(PaperV2ViewModel::class.java)
        }

        if (ctx is LifecycleOwner) {
            // Null dates are ignored, and each non-null date calls fetchHotNews with that date.
            viewModel?.paperDateResource?.observe(context as LifecycleOwner, Observer { info ->
                info?.also { paperInfo ->
                    viewModel?.fetchHotNews(paperInfo.date)
                }
            })
            viewModel?.messageSummaryResource?.observe(context as LifecycleOwner, Observer { messageSummary ->
                if (messageSummary == null) {
                    // A null summary hides the whole card, not only the list.
                    visibility = View.GONE
                } else {
                    // The title action is replaced on each emission, so it always uses the latest
                    // summary; when tagId is null, a tap does nothing.
                    mBinding?.also { binding->
                        binding.ctvTitle.onActionListener = {
                            messageSummary.tagId?.also { tagId ->
                                ARouter.getInstance().build("/feed/column/list")
                                    .withString("id", tagId.toString())
                                    .navigation()
                            }
                        }
                        binding.commonRecyclerview.also {
                            // Each emission installs a new adapter built from the summary's list
                            // instead of updating the existing one.
                            it.adapter = MessageAdapter(messageSummary.newsList)
                            it.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    override fun destroy() {
    }

    /**
     * Only view holder creation is defined here; each row inflates paper_item_text.
     */
    inner class MessageAdapter(datas: List<News>) : BaseRVAdapter<News>(datas) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.paper_item_text, parent, false)
            return MessageViewHolder(view)
        }
    }

    inner class MessageViewHolder(view: View) : BaseRVViewHolder<News>(view) {

        private val mBinding: PaperItemTextBinding = PaperItemTextBinding.bind(view)
        override fun bindData(data: News) {
            mBinding.text.also {
                it.text = data.newsTitle
                it.setOnClickListener {
                    // ARouter returns null when no OuterNewsService is registered, and the tap is
                    // then ignored; a null newsId is passed on as a null string.
                    ARouter.getInstance().navigation(OuterNewsService::class.java)
                        ?.adaptNewsJump(data.newsId?.toString(),data.newsUrl, data.copyrightLock )
                }
            }
        }
    }
}
