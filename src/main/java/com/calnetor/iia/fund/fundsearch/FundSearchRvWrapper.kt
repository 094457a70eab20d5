/*
 * Shows fund search results as rows in a list and controls a search history fragment inside the
 * no-data container. Tapping a row opens the fund detail route. The add button first asks the
 * shared view model whether the fund is already self-selected, then adds or removes it, shows a
 * toast with the result and rebinds the row. onNoDataFail shows the history fragment and onNormal
 * hides it. isSearchHistoryClickFlag turns one show into a hide, and both paths clear it.
 */
package com.calnetor.iia.fund.fundsearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.fund.R
import com.calnetor.iia.fund.fundsearch.FundSearchActivity.Companion.FUNDS_SEARCH_HISTORY_FRAGMENT_TAG
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.rrp_api.fund.bean.FundBean
import com.calnetor.irr.rrp_api.search.ISearchHistoryPage
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FundSearchRvWrapper(context: Context, private val rootView: View, private val supportFragmentManager: FragmentManager): BaseRecyclerWrapper<FundBean>(context, rootView, EThemeColor.LIGHT) {
    private var viewModel:FundSearchViewModel?=null
    /**
     * The activity sets this when a history keyword is clicked. doShowSearchHistory reads it once
     * and then clears it, and doHideSearchHistory clears it at its start.
     */
    var isSearchHistoryClickFlag=false
    init {
        // Throws ClassCastException unless the context is a ViewModelStoreOwner, and it returns
        // the view model instance the activity uses.
        viewModel=ViewModelProvider(context as ViewModelStoreOwner).get(FundSearchViewModel::class.java)
        recyclerView?.apply {
            // Draws a 0.5dp divider between rows.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H2))
                .size(ScreenUtils.dp2px(0.5f)).build())
        }
    }
    override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.dy_fund_search_list_item,parent,false)
    }

    override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?): BaseHolder<FundBean> {
        return Holder(context,view)
    }

    inner class Holder(context:Context,view:View?):BaseHolder<FundBean>(context,view){
        init {
            // Navigation and the history hand-off need a bound bean, but both tracking calls run
            // on every tap.
            view?.setOnClickListener {
                if(bean!=null) {
                    ARouter.getInstance().build("/fund/info").withString("fundCode", bean.fundCode).navigation()
                    // The history fragment is looked up by the shared tag and gets the fund name
                    // only if it implements ISearchHistoryPage.
                    val fSearHistroyFragment = this@FundSearchRvWrapper.supportFragmentManager.findFragmentByTag(FUNDS_SEARCH_HISTORY_FRAGMENT_TAG)
                    if (fSearHistroyFragment is ISearchHistoryPage) {
                        fSearHistroyFragment.doSearch(bean.fundName)
                    }
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            view?.findViewById<View>(R.id.iv_add_fund)?.setOnClickListener {
                // A logged-out user is sent to the login route. A logged-in user gets an
                // asynchronous isSelfFund check, whose answer picks between remove and add.
                if(User.isLogin()){
                    if(viewModel!=null&&bean!=null) {
                        viewModel?.apply{
                            isSelfFund(bean.fundCode) { isSelf -> doAddRemoveHandle(isSelf) }}
                    }
                }else{
                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }


        override fun setContent(context: Context?, bean: FundBean) {
            layoutView?.findViewById<TextView>(R.id.tv_fund_name)?.apply {
                text = bean.fundName
            }
            layoutView?.findViewById<TextView>(R.id.tv_fund_code)?.apply {
                text = bean.fundCode
            }

            // The label lets the callback set isSelected on the ImageView rather than on the
            // holder.
            layoutView?.findViewById<ImageView>(R.id.iv_add_fund)?.apply addFundView@{
                if (viewModel!=null) {
                    viewModel?.apply {
                        // mark the add button according to whether the fund is already a self-selected one
                        isSelfFund(bean.fundCode) { isSelf -> this@addFundView.isSelected = isSelf } }
                }
            }
        }

        /**
         * A true value removes the fund and a false value adds it. Each callback receives a
         * success boolean that picks the success or failure toast text. Calling setContent
         * afterwards asks isSelfFund again, so the button's selected state follows the stored
         * status.
         */
        fun doAddRemoveHandle(isSelfFund: Boolean) {
            if (isSelfFund) {
                viewModel?.removeSelfFund(bean.fundCode) {
                    Toast.makeText(this@FundSearchRvWrapper.context, if (it) {
                        "删除成功"
                    } else {
                        "删除失败"
                    }, Toast.LENGTH_SHORT).show()
                    setContent(this@FundSearchRvWrapper.context, bean)
                }
            } else {
                viewModel?.addSelfFund(bean.fundCode) {
                    Toast.makeText(this@FundSearchRvWrapper.context, if (it) {
                        "添加成功"
                    } else {
                        "添加失败"
                    }, Toast.LENGTH_SHORT).show()
                    setContent(this@FundSearchRvWrapper.context, bean)
                }
            }

        }
    }
    /**
     * A failed or empty search shows the history fragment.
     */
    override fun onNoDataFail() {
        super.onNoDataFail()
        doShowSearchHistory()
    }

    /**
     * Results arrived, so history is hidden.
     */
    override fun onNormal() {
        super.onNormal()
        doHideSearchHistory()
    }

    /**
     * Without the flag, this reuses the tagged fragment or builds it from the route. It adds the
     * fragment to the container the first time and shows it after that. If navigation returns
     * something that is not a Fragment, the cast throws, and the exception is only printed. With
     * the flag set, it hides history instead, and the flag is cleared at the end either way.
     */
    private fun doShowSearchHistory() {
        if (!isSearchHistoryClickFlag) {
            try {
                var fSearHistroyFragment: Fragment? = supportFragmentManager.findFragmentByTag(FUNDS_SEARCH_HISTORY_FRAGMENT_TAG)
                if (fSearHistroyFragment == null) {
                    fSearHistroyFragment = ARouter.getInstance().build("/searchv2/common/history/fragment").navigation() as Fragment
                }
                val transaction = supportFragmentManager.beginTransaction()
                if (!fSearHistroyFragment.isAdded) {
                    // 先判断是否被add过
                    transaction.add(R.id.fl_no_data_container, fSearHistroyFragment, FUNDS_SEARCH_HISTORY_FRAGMENT_TAG)

                } else {
                    transaction.show(fSearHistroyFragment)
                }

                // commitAllowingStateLoss avoids an exception when this runs after the activity's
                // state has been saved.
                transaction.commitAllowingStateLoss()
                rootView.findViewById<View>(R.id.fl_no_data_container).visibility =View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            doHideSearchHistory()
        }
        isSearchHistoryClickFlag = false
    }

    /**
     * Does nothing visible unless the tagged fragment exists and is added. Only in that case is it
     * hidden and the container set to GONE.
     */
    private fun doHideSearchHistory() {
        try {
            isSearchHistoryClickFlag = false
            var fSearHistroyFragment: Fragment? = supportFragmentManager.findFragmentByTag(FUNDS_SEARCH_HISTORY_FRAGMENT_TAG)
            if (fSearHistroyFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                if (fSearHistroyFragment.isAdded) {
                    transaction.hide(fSearHistroyFragment)

                    transaction.commitAllowingStateLoss()
                    this.rootView.findViewById<View>(R.id.fl_no_data_container).visibility = View.GONE
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
