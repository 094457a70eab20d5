/*
 * Builds a card of shortcut entries, each of which opens another screen through an ARouter path or
 * an explicit activity intent. One entry has a small dot whose visibility follows
 * MarketHsViewModel.topOrgRemindResource. Tapping that entry hides the dot at once and tells the
 * view model about the click. When Cloud.getProductId() equals "12", two entries are hidden.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.entrance

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHsViewModel
import com.calnetor.iia.stockmarket.marketv2.moneyflow.MarketMoneyFlowActivity

class EntranceCard : BaseStatusCardView {

    private var viewModel: MarketHsViewModel? = null
    private var ivRemind: ImageView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_hs_entrance
    }

    override fun onViewCreated(view: View) {
        // 6 dp is used for both width and height, so the oval is a circle.
        val dp = ScreenUtils.dp2px(6f)
        val circleDrawable = ShapeUtils.createOvalShape(ContextCompat.getColor(context,R.color.color_R7), dp , dp)
        ivRemind = findViewById<ImageView>(R.id.iv_remind)?.apply {
            setImageDrawable(circleDrawable)
        }
        (context as? ViewModelStoreOwner)?.let { ownerView ->
            viewModel = ViewModelProvider(ownerView).get(MarketHsViewModel::class.java)
            // Observing needs a LifecycleOwner, so the observer is removed when that owner is
            // destroyed.
            if (ownerView is LifecycleOwner) {
                viewModel?.topOrgRemindResource?.observe(ownerView) {
                    // Both null and false hide the dot. Only true shows it.
                    ivRemind?.visibility = if (it == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }

        findViewById<View>(R.id.tv_similar_kline)?.let {
            RxJavaUtils.viewClick(it) {
                ARouter.getInstance().build("/stock/similarkline/search").navigation()
            }
        }
        findViewById<View>(R.id.tv_distribution)?.let {
            RxJavaUtils.viewClick(it) {
                ARouter.getInstance().build("/market/clip/distribution").navigation()
            }
        }
        findViewById<View>(R.id.tv_fund_flow)?.let {
            RxJavaUtils.viewClick(it) {
                context.startActivity(Intent(context, MarketMoneyFlowActivity::class.java))
            }
        }
        findViewById<View>(R.id.tv_kcb)?.let {
            RxJavaUtils.viewClick(it) {
                ARouter.getInstance().build("/rrporg/home").navigation()
                // The dot is hidden locally without waiting for the LiveData, and then the view
                // model records the click.
                ivRemind?.visibility = GONE
                viewModel?.recordClickRemind()
            }
        }
        findViewById<View>(R.id.cl_kcb)?.let {
            // The check is plain string equality, so any other id, null included, shows the
            // container.
            it.visibility = if (Cloud.getProductId() == "12"){
                GONE
            }else{
                VISIBLE
            }
        }
        findViewById<View>(R.id.tv_calendar)?.let {
            // The entry gets its click handler even when it is hidden.
            it.visibility = if (Cloud.getProductId() == "12"){
                GONE
            }else{
                VISIBLE
            }
            RxJavaUtils.viewClick(it) {
                ARouter.getInstance().build("/rrphome/search/function_calendar").navigation()
            }
        }
    }

    /**
     * Nothing is released here because the observer is tied to the owner's lifecycle.
     */
    override fun destroy() {

    }
}
