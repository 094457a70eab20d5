/*
 * Shows a card of AI clue columns. onViewCreated binds the layout and wires two links. It then
 * observes the clue columns of a ClueExtractionViewModel taken from the hosting context and asks
 * that view model to fetch them. Each list that arrives replaces the adapter, and tapping a row
 * routes through ARouter to that column's detail web page.
 */
package com.calnetor.irr.balance.clue.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_bus.BusManager
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.clue.AllClueColumnActivity
import com.calnetor.irr.balance.clue.ClueExtractionViewModel
import com.calnetor.irr.balance.clue.bean.ClueColumnBean
import com.calnetor.irr.balance.databinding.BalanceAiClueColumnLayoutBinding

class AIClueColumnView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {
    private var viewModel: ClueExtractionViewModel? = null

    private var binding: BalanceAiClueColumnLayoutBinding? = null

    override fun getLayout() = R.layout.balance_ai_clue_column_layout

    override fun onViewCreated(view: View?) {
        // Binds to the sl_container child, not the inflated root. If either is missing, binding
        // stays null and every later view step is skipped by safe calls.
        binding = view?.findViewById<View>(R.id.sl_container)?.let { BalanceAiClueColumnLayoutBinding.bind(it) }
        initView()
        initLiveData()
    }

    private fun initView() {
        binding?.run {
            tvMore.setOnClickListener {
                (it.context).startActivity(Intent(it.context, AllClueColumnActivity::class.java))
            }

            // Rather than opening an activity, posts an AppMainActivityRouterEvent on the bus with
            // "discover" and an empty second argument.
            tvMore1.setOnClickListener {
                BusManager.getBus().post(AppMainActivityRouterEvent("discover", ""))
            }
        }
    }

    private fun initLiveData() {
        // The view model is scoped to the host context, so AIWeeklyRankListView in the same owner
        // shares this instance. If the context is not a ViewModelStoreOwner, the view model stays
        // null and nothing is observed or fetched.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[ClueExtractionViewModel::class.java]
        }

        if (context is LifecycleOwner) {
            viewModel?.clueColumnResource?.observe(context as LifecycleOwner, Observer {
                // A non-null list gets a fresh adapter and a visible recycler, even when it is
                // empty. Null hides the recycler.
                if (it != null) {
                    binding?.viewRecycler?.adapter = ColumnAdapter(it)
                    binding?.viewRecycler?.visibility = View.VISIBLE
                } else {
                    binding?.viewRecycler?.visibility = View.GONE
                }
            })
        }

        viewModel?.fetchAIClueColumn()
    }

    override fun destroy() {
    }

    private class ColumnAdapter(list: MutableList<ClueColumnBean>?) :
        BaseQuickAdapter<ClueColumnBean, BaseViewHolder>(R.layout.balance_item_ai_clue_column, list) {
        override fun convert(helper: BaseViewHolder, item: ClueColumnBean?) {
            if (item != null) {
                // One listener serves both the row container and the image, so either tap opens
                // the same column.
                val onClickListener = View.OnClickListener {
                    jumpColumnDetailPage(item.id)
                }
                helper.setText(R.id.tv_name, item.name)
                    .setOnClickListener(R.id.ll_container, onClickListener)
                    .setOnClickListener(R.id.iv_image, onClickListener)

                val ivImg = helper.getView<AppCompatImageView>(R.id.iv_image)
                if (ivImg != null) {
                    Imageloader.showImageView(ivImg.context, R.color.color_F5F5F5, item.logo, ivImg, null, null)
                }
            }
        }

        /**
         * A null id does nothing. For id 42 the URL is CommonConfig.mRobotWebBaseUrl followed by
         * /mall/goods/detail/column?columnId=42&hideNavBar=1. Any exception from parsing or
         * routing is printed and swallowed, so a failed tap does not crash the list.
         */
        private fun jumpColumnDetailPage(columnId: Long?) {
            columnId?.let {
                try {
                    val columnUrl = "/mall/goods/detail/column?columnId=$columnId&hideNavBar=1"
                    val url = CommonConfig.mRobotWebBaseUrl + columnUrl
                    ARouter.getInstance().build(Uri.parse(url)).navigation()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
