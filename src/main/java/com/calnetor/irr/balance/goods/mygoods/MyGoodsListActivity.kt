/*
 * A titled screen that hosts MyFeedGoodsFragment in fl_container. isIrr is read when onCreate runs
 * init, so only its value at that moment reaches the fragment.
 */
package com.calnetor.irr.balance.goods.mygoods

import android.os.Bundle
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.balance.R

class MyGoodsListActivity : BaseTitleActivity() {

    var isIrr: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun getContentLayoutRes() = R.layout.balance_my_goods_list_activity

    private fun init() {
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, MyFeedGoodsFragment.instance(isIrr)).commit()
    }
}
