/*
 * Lets the user pick up to maxCount reference stocks from a search-driven list and hands the pick
 * back to the caller as JSON. The routed refStocks JSON seeds refStocksResource in the view model,
 * and every later change to that LiveData is written back as the "ref_stocks" result extra. Each
 * list row reads the same LiveData to draw its checked state, and its add button posts a new list
 * into it. The view model is therefore the only place the selection lives. ARouter injection has
 * to run before the JSON is parsed, because injection is what fills refStocks.
 */
package com.calnetor.irr.balance.qa

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.balance.R
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Route(path = QARouterPath.ROUTER_SELECT_REF_STOCKS)
class SelectRefStocksActivity : BaseActivity() {

    /**
     * Upper bound on selected stocks, filled by ARouter injection; keeps 5 when the caller passes
     * nothing.
     */
    @Autowired
    @JvmField
    var maxCount = 5

    /**
     * JSON array of StockBean from the caller, parsed once in onCreate to seed the selection.
     */
    @Autowired
    @JvmField
    var refStocks = ""

    private var mSearchBar: DYSearchBar? = null

    private var mPresenter: Presenter? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_select_ref_stocks
    }

    private val viewModel: QACenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills maxCount and refStocks from the intent extras; this must happen before refStocks
        // is parsed below.
        ARouter.getInstance().inject(this)

        initView()

        // Seeds the selection with the caller's list. The observer is attached after this, and
        // LiveData delivers the current value once the activity is started, so an untouched
        // selection is still returned as the result.
        viewModel.refStocksResource.value = Gson().fromJson(refStocks, object : TypeToken<MutableList<StockBean>>() {}.type)

        // Hand the current selection back to the caller
        viewModel.refStocksResource.observe(this) {
            // A null selection does not touch the result, so whatever result was set before
            // stays in place. An empty selection is written back like any other.
            if (viewModel.refStocksResource.value != null) {
                // The whole current list is serialized each time, so the result reflects the
                // latest delivered selection rather than a change set.
                intent.putExtra("ref_stocks", Gson().toJson(viewModel.refStocksResource.value!!))
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }

    private fun initView(){

        // The wrapper manages the list under rootView and builds its rows with the view and holder
        // factories below; the presenter is linked to it in both directions.
        val wrapper = RvWrapper(this, rootView)

        mPresenter = Presenter(this, wrapper, null)

        wrapper.setPresenter(mPresenter)

        mSearchBar = findViewById<DYSearchBar>(R.id.search_bar)?.apply {
            this.setBtnBackVisible(View.GONE)
            this.setHintText("输入股票名称或代码")
            this.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
            this.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL)
            this.setISearchBarListener(SearchBarListener(this, this@SelectRefStocksActivity))
        }

        mPresenter?.start()

    }

    inner class RvWrapper(context: Context, rootView: View): BaseRecyclerWrapper<StockBean>(context, rootView, EThemeColor.LIGHT){
        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.balance_item_stock_view, parent, false)
        }

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<StockBean> {
            return StockViewHolder(context, view)
        }
    }

    /**
     * Binds one StockBean row and handles its taps; its add button both reads and posts the shared
     * selection in the view model.
     */
    inner class StockViewHolder(context: Context, view: View): BaseHolder<StockBean>(context, view){
        private val mTvName: TextView = view.findViewById(R.id.tv_name)
        private val mTvTicker: TextView = view.findViewById(R.id.tv_ticker)

        private val mBtnAdd: AppCompatCheckedTextView = view.findViewById(R.id.btn_add)

        override fun setContent(context: Context, bean: StockBean?) {
            if (bean != null) {
                mTvName.text = bean.name
                mTvTicker.text = bean.code
                // Reset first, then tick only if a selected stock has the same code, so a recycled
                // view does not keep the previous row's tick; matching is by code, not by object
                // identity.
                mBtnAdd.isChecked = false
                viewModel.refStocksResource.value?.let {
                    for (stock: StockBean in it.iterator()) {
                        if (bean.code == stock.code) {
                            mBtnAdd.isChecked = true
                        }
                    }
                }
            }
        }

        init {
            // Tapping the row opens the stock detail route with this row's code as the ticker.
            RxJavaUtils.viewClick(view) {
                val item = bean
                ARouter.getInstance().build("/stock/detail").withString("ticker", item.code).navigation()
            }

            RxJavaUtils.viewClick(mBtnAdd) {

                // Checked means the stock is already selected, so this branch rebuilds the list
                // without every entry of that code, duplicates included.
                if (mBtnAdd.isChecked) {
                    val list = mutableListOf<StockBean>()
                    viewModel.refStocksResource.value?.let {
                        for (elem in it) {
                            if (elem.code != bean.code) {
                                list.add(elem)
                            }
                        }
                    }
                    viewModel.refStocksResource.postValue(list)
                    ToastUtils.showShortToast(Utils.getContext(), "已删除")
                } else {
                    // Adding is refused once the list is full: with maxCount 5 and 5 selected, 5
                    // >= 5 shows the limit toast and returns before the check state flips.
                    if ((viewModel.refStocksResource.value?.size ?: 0) >= maxCount) {
                        ToastUtils.showShortToast(Utils.getContext(), "关联个股最多$maxCount" + "个")
                        return@viewClick
                    }
                    if (viewModel.refStocksResource.value == null) {
                        viewModel.refStocksResource.postValue(mutableListOf<StockBean>(bean))
                    } else {
                        // Here the existing list is appended to in place, and the same instance is
                        // posted again, which still notifies observers.
                        val list = viewModel.refStocksResource.value!!
                        list.add(bean)
                        viewModel.refStocksResource.postValue(list)
                    }
                    ToastUtils.showShortToast(Utils.getContext(), "已添加")
                }
                // Flipped locally because postValue is delivered later on the main thread; the
                // next bind recomputes the same state from the selection.
                mBtnAdd.isChecked = !mBtnAdd.isChecked
            }
        }
    }

}
