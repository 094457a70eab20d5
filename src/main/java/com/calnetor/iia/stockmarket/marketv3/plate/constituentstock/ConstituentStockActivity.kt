/*
 * Hosts one fragment that lists the stocks of a plate. ARouter fills the plate id and type from
 * the route extras, then onCreate applies the skin colours and adds an AreaStockFragment built
 * from those two values.
 */
package com.calnetor.iia.stockmarket.marketv3.plate.constituentstock

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.plate.stock.AreaStockFragment
import kotlin.jvm.JvmField

@Route(path = "/market/plate/stock/list")
class ConstituentStockActivity : BaseTitleActivity() {

    /**
     * Filled from the route extra "id", and stays null if the caller leaves it out.
     */
    @JvmField
    @Autowired(name = "id")
    var plateId: String? = null

    @JvmField
    @Autowired(name = "type")
    var plateType: String? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_constituent_stock_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the fragment is built below, or plateId and plateType would
        // still be null when they are passed on.
        ARouter.getInstance().inject(this)
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        // The fragment is added to R.id.fragment_container with whatever plateId and plateType
        // injection produced, including null.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AreaStockFragment.newInstance(plateId, plateType))
            .commitAllowingStateLoss()
    }
}
