/*
 * Builds the all-products page against a local server that answers the page's configuration
 * request, waits until the first section's first entry is laid out, and then checks what the page
 * drew from the served JSON and where a tap leads. RouteRecorder's group is added to the test
 * router before the activity starts, so a tap that navigates lands in RouteRecorder.paths instead
 * of opening a page. The list is cleared just before the tap, so only that tap's path is compared.
 */
package com.calnetor.irr.home.homev2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common.LocalServer
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.enter.custom.AllProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * All products, opened as the home's "more products" entry opens it: the sections and entries of
 * the served configuration (an icon named as a drawable resource), less an entry that needs a
 * permission the logged-out user lacks, and a tap on an entry opening its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class, qualifiers = "w360dp-h780dp")
class AllProductsTest {

    @Test
    fun theServedSectionsShowAndATapOpensTheEntrysRoute() {
        // Two sections are served, and the second one's only entry carries permissionCode
        // VIP_TOOL, so with nobody signed in the page is expected to draw one section, not two.
        val config = """{"code":1,"data":{"pageCode":"AllProducts","sections":[
            {"type":"我的关注","items":[{"title":"关注栏目","routePath":"/feed/column/attention/my","icon":"R.drawable.home_ic_function_calendar"}]},
            {"type":"会员专享","items":[{"title":"专享工具","routePath":"/mall/vip","permissionCode":"VIP_TOOL"}]}]}}"""
        LocalServer(mapOf("/rrp_mammon/mobile/whitelist/config?key=AllProducts" to config)).use { server ->
            val app = RuntimeEnvironment.getApplication()
            TestRouter.addGroup(app, RouteRecorder.group)
            val activity = Robolectric.buildActivity(AllProductsActivity::class.java, Intent(app, AllProductsActivity::class.java))
                .setup().visible().get()
            val sections = activity.findViewById<LinearLayout>(R.id.ll_section_container)
            // Returns null until the first section and the first row of its RecyclerView both
            // exist, so it can be polled; it is called again after each wait instead of being kept
            // in a variable.
            fun entry(): View? = (sections.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_section_functions))?.getChildAt(0)
            // The wait's result is not asserted here, so if the entry never appears, the request
            // check and the assertions below fail instead.
            LocalServer.idleUntil { entry() != null }
            assertTrue(server.asked.toString(), server.asked.any { it.contains("/whitelist/config?key=AllProducts") })

            assertEquals(1, sections.childCount)
            val title = sections.getChildAt(0).findViewById<TextView>(R.id.tv_section_title)
            assertEquals("我的关注", title.text.toString())
            assertTrue(title.isShown && title.width > 0 && title.height > 0)
            val name = entry()!!.findViewById<TextView>(R.id.tv_name)
            assertEquals("关注栏目", name.text.toString())
            assertTrue(name.isShown && name.width > 0 && name.height > 0)
            // the icon the configuration names as a drawable resource
            val icon = entry()!!.findViewById<ImageView>(R.id.iv_icon)
            assertTrue(icon.isShown && icon.width > 0)
            // createdFromResId is the resource id Robolectric recorded for the drawable, which
            // shows that the icon string in the JSON was resolved to that drawable resource.
            assertEquals(R.drawable.home_ic_function_calendar, shadowOf(icon.drawable).createdFromResId)

            RouteRecorder.paths.clear()
            entry()!!.performClick()
            LocalServer.idleUntil { RouteRecorder.paths.isNotEmpty() }
            assertEquals(listOf("/feed/column/attention/my"), RouteRecorder.paths.toList())
        }
    }
}
