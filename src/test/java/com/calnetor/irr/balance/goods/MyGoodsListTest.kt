/*
 * Serves one paid order from a local server, opens the goods list and waits until the recycler
 * view has bound a row. It then checks that the page made a single request for paid orders and
 * that the first row shows the served name and price.
 */
package com.calnetor.irr.balance.goods

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.goods.mygoods.MyGoodsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user's goods: the paid orders the server lists, each with its name and price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class MyGoodsListTest {

    @Test
    fun listsThePaidGoodsTheServerGives() {
        // The map pairs a request path with its canned JSON reply; price 39800 is in fen.
        val answers = mapOf("/rrp_mammon/mobile/robostore/orders" to """{"code":1,"data":{"total":1,"list":[
            {"tradeName":"研报工具","tradeDesc":"一年","price":39800,"referPrice":59800,"goodsType":"tool","endTime":4102444800000}]}}""")
        // use closes the server when the block ends, even if an assertion throws.
        LocalServer(answers).use { server ->
            val activity = Robolectric.buildActivity(MyGoodsListActivity::class.java).setup().visible().get()
            val list = activity.findViewById<RecyclerView>(R.id.common_recyclerview)
            LocalServer.idleUntil { list.childCount > 0 }
            // single() also fails if the page asked more than once.
            assertTrue(server.asked.toString(), server.asked.single().contains("status=PAYED"))
            val name = list.getChildAt(0).findViewById<TextView>(R.id.tv_name)
            assertEquals("研报工具", name.text.toString())
            assertTrue(name.isShown && name.width > 0 && name.height > 0)
            // 39800 fen over 100 gives the 398 that the price text must start with.
            assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.tv_price).text.startsWith("¥398"))
        }
    }
}
