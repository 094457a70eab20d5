package com.calnetor.irr.balance.order.realgoods

import android.os.Bundle
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.balance.R

/**
 * The user's real-goods orders (/balance/order/real/goods): one list of all of them, as
 * [RealGoodsOrderEnum] has one tab.
 */
class RealGoodsOderListActivity : BaseTitleActivity() {

    override fun getContentLayoutRes(): Int = R.layout.balance_activity_real_goods_order_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("实物订单")
        if (savedInstanceState == null) {
            val fragment = InnerOrderListFragment.newInstance(RealGoodsOrderEnum.ALL)
            // Marked visible before it attaches, so its first onVisible loads the list.
            fragment.userVisibleHint = true
            supportFragmentManager.beginTransaction()
                .replace(R.id.balance_fl_container, fragment, "InnerOrderListFragment")
                .commitNowAllowingStateLoss()
        }
    }
}
