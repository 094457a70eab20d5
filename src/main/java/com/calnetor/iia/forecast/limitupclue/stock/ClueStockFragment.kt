/*
 * Shows a list of limit-up clue stocks with a bottom view that stays visible only while the user
 * has not purchased. Each time the fragment becomes visible it requests the purchase status. The
 * purchase result sets the bottom view's visibility and starts the recycler helper. Tapping the
 * bottom view requests goods info, and a non-null goods result routes through ARouter to the tool
 * goods detail page with that goods id and type. RvWrapper picks each row's layout from the bean's
 * type field.
 */
package com.calnetor.iia.forecast.limitupclue.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.stock.list.ClueStockBean
import com.calnetor.iia.forecast.limitupclue.stock.list.ClueStockRecyclerViewHelper
import com.calnetor.iia.forecast.limitupclue.stock.list.ClueStockViewHolder
import com.calnetor.iia.forecast.utils.InjectorHelper
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.balance_api.EMallToolKit
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class ClueStockFragment : BaseFragment() {
    companion object {
        fun newInstance(): ClueStockFragment {
            return ClueStockFragment()
        }
    }
    lateinit var rootView: View
    private lateinit var mRvWrapper: RvWrapper
    lateinit var mRvHelper: ClueStockRecyclerViewHelper
    /**
     * Scoped to this fragment and built with the injected factory on first use, which can be in
     * init or in the click handler.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorHelper.clueStockFactory).get(ClueStockViewModel::class.java) }
    lateinit var mBottomView: View

    override fun getContentLayoutRes(): Int {
        return R.layout.forecast_clue_stock_fragment
    }

    override fun onViewCreated(view: View?) {
        // rootView has to be assigned here before init() runs, because init reads it.
        rootView = view!!
        mBottomView = rootView.findViewById(R.id.bottom)
        mBottomView.setOnClickListener {
            mViewModel.requestLimitUpGoodsInfo()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        init()
    }

    private fun init() {
        // getContext()!! throws if the fragment is no longer attached.
        mRvWrapper = RvWrapper(getContext()!!, rootView)
        // The helper observes on the fragment's view lifecycle, so it stops with the view.
        mRvHelper = ClueStockRecyclerViewHelper(getContext()!!, mViewModel, viewLifecycleOwner as LifecycleOwner, mRvWrapper)
        // The wrapper and the helper reference each other, so the presenter can only be set after
        // the helper exists.
        mRvWrapper.setPresenter(mRvHelper)
        try {
            mViewModel.mPurchaseData.observe(viewLifecycleOwner) {
                setBottomVisibility(it?.isPurchase ?: false)
                // Runs on every purchase emission, so each request made in onVisible can start the
                // helper again.
                mRvHelper.start()
            }
            mViewModel.mLimitUpGoodsData.observe(viewLifecycleOwner) {
                // A null goods result is ignored, so no navigation happens.
                if (it != null) {
                    ARouter.getInstance()
                            .build("/mall/goods/detail/tools")
                            .withString("goodsId", it.id.toString())
                            .withString("type", EMallToolKit.UP_LIMIT_BOARD.name)
                            .navigation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Shows the bottom view by default until the first purchase result arrives.
        setBottomVisibility(false)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Requested on every visibility change, so the purchase state and the list are refreshed
        // each time the tab is shown.
        mViewModel.requestLimitUpPurchase()
    }

    /**
     * true hides the bottom view; false shows it, and a null result is mapped to false above.
     */
    private fun setBottomVisibility(isPurchase: Boolean) {
        if (isPurchase) {
            mBottomView.visibility = View.GONE
        } else {
            mBottomView.visibility = View.VISIBLE
        }
    }

    open class RvWrapper(context: Context, rootView: View) : BaseRecyclerWrapper<ClueStockBean>(context, rootView, EThemeColor.LIGHT) {
        override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
            // view types: 1 header, 2 item, 3 risk warning, 4 divider
            val id = when (viewType) {
                1 -> R.layout.forecast_header_clue_stock

                2 -> R.layout.forecast_item_clue_stock

                3 -> R.layout.forecast_risk_warning_layout

                4 -> R.layout.forecast_clue_stock_divider_18

                else -> R.layout.forecast_item_clue_stock
            }
            // attachToRoot is false, so the parent only supplies layout params and the
            // RecyclerView attaches the view itself.
            return LayoutInflater.from(context).inflate(id, parent, false)
        }

        override fun createItemHolder(context: Context?, view: View?, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<ClueStockBean> {
            // Every view type uses the same holder class, and both context and view are asserted
            // non-null.
            return ClueStockViewHolder(context!!, view!!)
        }

        override fun getItemViewType(position: Int, bean: ClueStockBean): Int {
            // The bean's own type field drives the choice of layout in createItemView.
            return bean.type
        }
    }
}
