/*
 * Preview card that fills up to five stub cells from `StockFundsHkViewModel.fundsHkHoldShareData`
 * and links to `FundsHkHandListActivity` for the full list. Assigning `viewModel` starts observing
 * the data. `visible()` then asks the view model for data, but only while no data has been
 * received and only if `viewModel` is already set. An empty or null list shows the no-data state;
 * a non-empty list hides loading, shows the "more" link and fills the cells.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handlist

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.statusview.SimpleStatusView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.FundsHkHoldShareBean
import com.calnetor.iia.stockmarket.common.bean.FundsHkHoldShareListBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.StockFundsHkViewModel
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

class FundsHkHandListCard : BaseStatusCardView {

    /**
     * Holds the last emitted value. While it is non-null, `startRequest` does not fetch again; a
     * null emission makes the next `visible()` fetch again.
     */
    private var data:FundsHkHoldShareBean? = null
    private var statusView: SimpleStatusView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onViewCreated(view: View?) {
        statusView = view?.findViewById(R.id.common_status_view)

        val moreView = view?.findViewById<View>(R.id.tv_funds_list_more)
        // Kept hidden until the observer receives a non-empty list.
        moreView?.visibility = View.GONE
        moreView?.setOnClickListener {
            viewModel?.let {
                val intent = Intent(moreView.context, FundsHkHandListActivity::class.java)
                // The extra key `ticker` matches the `@Autowired` field name in
                // `FundsHkHandListActivity`.
                intent.putExtra("ticker", viewModel!!.ticker)
                moreView.context.startActivity(intent)
            }
        }
    }

    /**
     * Every non-null assignment adds another observer to `fundsHkHoldShareData`. Assigning null
     * only stores it.
     */
    var viewModel: StockFundsHkViewModel? = null
        set(value) {
            field = value
            initViewModel(field)
        }
    private fun initViewModel(vm: StockFundsHkViewModel?) {
        vm?.let {
            // Requires the card's context to be a `LifecycleOwner`; otherwise the cast throws.
            it.fundsHkHoldShareData.observe(context as LifecycleOwner) { data ->
                this.data = data
                val list = data?.list
                if (list.isNullOrEmpty()){
                    statusView?.onNoDataFail()
                }else {
                    statusView?.hideLoading()
                    findViewById<View>(R.id.tv_funds_list_more)?.visibility = View.VISIBLE
                    // Only indexes 0 to 4 have a stub. For example, with seven entries the last
                    // two are ignored, and with three entries stubs 3 and 4 stay uninflated.
                    list.forEachIndexed { index, it ->
                        when(index){
                            0-> refreshCell(findViewById(R.id.vs_hand_cell_0), it)
                            1-> refreshCell(findViewById(R.id.vs_hand_cell_1), it)
                            2-> refreshCell(findViewById(R.id.vs_hand_cell_2), it)
                            3-> refreshCell(findViewById(R.id.vs_hand_cell_3), it)
                            4-> refreshCell(findViewById(R.id.vs_hand_cell_4), it)
                            else -> {}
                        }
                    }
                }
            }
        }
    }


    override fun getLayout(): Int{
        return R.layout.stockmarket_stock_funds_hk_hand_list_card
    }

    override fun visible() {
        super.visible()
        startRequest()
    }

    private fun startRequest() {
        if (data == null){
            viewModel?.let {
                statusView?.showLoading()
                // Uses the same `marketValue`/`down` order that the activity's headers treat as
                // their default.
                it.getFundsHkHoldShare(0, 5, "marketValue", "down")
            }

        }
    }

    override fun destroy() {
    }


    /**
     * Fills a stub only if it is not visible yet, so each cell is bound once from the first data
     * that reaches it. Unlike `Holder`, it sets no count text and colors the change with
     * `getMarketThemeColor`. Any exception is printed and swallowed.
     */
    private fun refreshCell(viewStab: ViewStub, bean: FundsHkHoldShareListBean?){
        try {
            bean?.let {
                if (viewStab.visibility != View.VISIBLE){
                    val cell = viewStab.inflate()

                    cell.findViewById<TextView>(R.id.tv_hand_name)?.text = it.shcName
                    cell.findViewById<TextView>(R.id.tv_hand_value)?.text = it.marketValueStr
                    cell.findViewById<TextView>(R.id.tv_hand_change)?.let {changeView ->
                        changeView.text = bean.increaseVolStr
                        changeView.setTextColor(MarketViewUtils.getMarketThemeColor(bean.increaseVol))
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


}
