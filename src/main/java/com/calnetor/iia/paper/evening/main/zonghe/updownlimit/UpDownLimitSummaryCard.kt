/*
 * Shows a card that sums up limit-up and limit-down counts, a sealing ratio and rows for each
 * stock, all fed by the activity-scoped EveningZongHeViewModel. onViewCreated binds the views,
 * wires the click handlers, registers observers on the view model's LiveData and then asks it to
 * load data. Each emission of the data LiveData goes through setData, which rebuilds both lists.
 * Purchase state arrives separately and only decides where the second jump link navigates.
 */
package com.calnetor.iia.paper.evening.main.zonghe.updownlimit

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail.UpDownLimitSummaryDetailActivity
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView

class UpDownLimitSummaryCard(context: Context) : BaseStatusCardView(context) {

    private var viewModel: EveningZongHeViewModel? = null
    /**
     * Starts false, so until the auth LiveData delivers true, the second jump link opens the goods
     * detail page.
     */
    private var isPurchased = false
    /**
     * Found under the id tv_sealing_radio; the same view also gets the click that shows the
     * explanation bubble.
     */
    private var tvSealingRatio: TextView? = null
    private var tvNumberUp: TextView? = null
    private var tvMoreUp: TextView? = null
    /**
     * The up and down halves mirror each other: a count text, a "more" link, a row container and
     * an empty placeholder that is shown instead of the container when the list is empty.
     */
    private var containerUp: LinearLayoutCompat? = null
    private var emptyViewUp: View? = null
    private var tvNumberDown: TextView? = null
    private var tvMoreDown: TextView? = null
    private var containerDown: LinearLayoutCompat? = null
    private var emptyViewDown: View? = null

    override fun getLayout(): Int {
        return R.layout.paper_evening_up_down_limit_summary_card
    }

    override fun destroy() {
    }

    override fun onViewCreated(view: View?) {
        tvSealingRatio = view?.findViewById(R.id.tv_sealing_radio)
        tvNumberUp = view?.findViewById(R.id.tv_number_up)
        tvMoreUp = view?.findViewById(R.id.tv_more_up)
        containerUp = view?.findViewById(R.id.ll_container_up)
        emptyViewUp = view?.findViewById(R.id.tv_empty_up)
        tvNumberDown = view?.findViewById(R.id.tv_number_down)
        tvMoreDown = view?.findViewById(R.id.tv_more_down)
        containerDown = view?.findViewById(R.id.ll_container_down)
        emptyViewDown = view?.findViewById(R.id.tv_empty_down)

        // Both "more" links open the same detail activity and differ only in the "tab" extra, "up"
        // or "down".
        RxJavaUtils.viewClick(tvMoreUp) {
            context.startActivity(Intent(context, UpDownLimitSummaryDetailActivity::class.java).apply {
                putExtra("tab", "up")
            })
        }

        RxJavaUtils.viewClick(tvMoreDown) {
            context.startActivity(Intent(context, UpDownLimitSummaryDetailActivity::class.java).apply {
                putExtra("tab", "down")
            })
        }

        RxJavaUtils.viewClick(view?.findViewById<View>(R.id.tv_sealing_radio)) {
            val text = "封流比=封单手数／流通股本，封流比是可以用来作为确定行情持续性和龙头股地位的一项参考指标。封单金额占流通市值的比例较高，说明主力资金对股票的关注度比较高，投入的资金量比较大。封流比越大，龙头股的地位越高，行情持续的时间就越长。"
            // Anchors the bubble to the tapped view and shows it 30 pixels higher than a plain
            // drop-down would.
            SimpleTextBubbleView.Builder(context, it)
                .setContent(text)
                .build()
                .showAsDropDown(it, 0, -30)
        }

        RxJavaUtils.viewClick(view?.findViewById<View>(R.id.tv_jump_1)) {
            ARouter.getInstance().build("/feed/column/list").withString("keyword", "涨停线索").navigation()
        }

        RxJavaUtils.viewClick(view?.findViewById<View>(R.id.tv_jump_2)) {
            // Reads isPurchased at tap time, so a purchase result that arrives later still changes
            // the destination.
            if (!isPurchased) {
                ARouter.getInstance().build("/mall/goods/detail/tools")
                    .withString("id", "3")
                    .navigation()
            } else {
                ARouter.getInstance().build("/robotforecast/clue/main").navigation()
            }
        }

        // Requires the card's context to be a FragmentActivity; any other context throws
        // ClassCastException here. The view model is shared within the activity, and the observers
        // are tied to the activity's lifecycle rather than to the card.
        viewModel = ViewModelProvider(context as FragmentActivity).get(EveningZongHeViewModel::class.java)
        viewModel?.upDownLimitCardVisible?.observe(context as FragmentActivity) {
            // Hides the whole container view, not just the lists.
            view?.findViewById<View>(R.id.container)?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel?.upDownLimitData?.observe(context as FragmentActivity) {
            setData(it)
        }
        viewModel?.upDownLimitAuthData?.observe(context as FragmentActivity) {
            // A null auth value keeps the previous purchase state instead of resetting it.
            if (it != null) {
                isPurchased = it
            }
        }
        viewModel?.upDownLimitCheckMore?.observe(context as FragmentActivity) {
            // first controls the limit-up link and second the limit-down link.
            tvMoreUp?.visibility = if (it.first) View.VISIBLE else View.GONE
            tvMoreDown?.visibility = if (it.second) View.VISIBLE else View.GONE
        }
        
        // Called after every observer is registered, so the results of the load reach this card.
        viewModel?.getUpDownLimitData_2()
    }

    private fun setData(data: UpDownLimitSummaryCardBean?) {
        // Null data leaves whatever the card last showed.
        if (data != null) {
            tvSealingRatio?.text = data.sealingRatio
            tvNumberUp?.text = data.limitUp
            tvNumberDown?.text = data.limitDown

            // Clearing first stops repeated emissions from stacking duplicate rows; with two up
            // items, the container ends with exactly two item views.
            containerUp?.removeAllViews()
            if (data.limitUpItems.isNotEmpty()) {
                containerUp?.visibility = View.VISIBLE
                emptyViewUp?.visibility = View.GONE
                data.limitUpItems.forEach {
                    containerUp?.addView(UpDownLimitItemView(context).apply {
                        setData(it)
                    })
                }
            } else {
                containerUp?.visibility = View.GONE
                emptyViewUp?.visibility = View.VISIBLE
            }

            // Same rebuild as above for the limit-down list.
            containerDown?.removeAllViews()
            if (data.limitDownItems.isNotEmpty()) {
                containerDown?.visibility = View.VISIBLE
                emptyViewDown?.visibility = View.GONE
                data.limitDownItems.forEach {
                    containerDown?.addView(UpDownLimitItemView(context).apply {
                        setData(it)
                    })
                }
            } else {
                containerDown?.visibility = View.GONE
                emptyViewDown?.visibility = View.VISIBLE
            }
        }
    }
}
