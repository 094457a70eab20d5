/*
 * Robolectric tests of the relation map: each tab fragment is hosted in a bare FragmentActivity,
 * its search box's route is checked, and the screen that route started is built from the recorded
 * intent and driven. The searches get their company hints from a GyProbe.Server answering the
 * search hints path with JSON. Each test ends by tapping through to the next route and comparing
 * it with the one expected.
 */
package com.calnetor.irr.gongyong.relationmap

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.common.RouteRecorder
import com.calnetor.common.TestRouter
import com.calnetor.common_view.widget.CEditText
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.iia.stockmarket.ScreenProbe
import com.calnetor.irr.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.modules.relationmap.main.OwnershipFragment
import com.calnetor.irr.gongyong.modules.relationmap.main.RelationshipFragment
import com.calnetor.irr.gongyong.modules.relationmap.search.ownership.OwnershipSearchActivity
import com.calnetor.irr.gongyong.modules.relationmap.search.relationship.RelationshipListActivity
import com.calnetor.irr.gongyong.modules.relationmap.search.relationship.RelationshipSearchActivity
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The relation map's two tabs and the search screens they open by route; hints come from the
 * server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class RelationMapScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: GyProbe.Server

    /**
     * Two hint companies with ids 1001 and 1002; the list test builds its chosen entries with the
     * same ids and full names.
     */
    private val hints = """{"code":1,"relationMapHintList":{"hintItem":[""" +
        """{"companyId":1001,"companyFullName":"上海浦东发展银行股份有限公司","companyShortName":"浦发银行","companyType":"A","ticker":"600000"},""" +
        """{"companyId":1002,"companyFullName":"招商银行股份有限公司","companyShortName":"招商银行","companyType":"A","ticker":"600036"}]}}"""

    @Before
    fun setUp() {
        TestRouter.init(app)
        TestRouter.addGroup(RuntimeEnvironment.getApplication(), RouteRecorder.group)
        // Every search gets these two hints unless a test replaces the server.
        server = GyProbe.Server(mapOf("/whitelist/relationMap/searchHints" to hints))
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** Nothing in the program hosts the tabs yet, so a plain activity does. */
    private fun host(fragment: Fragment): FragmentActivity {
        // setup() brings the activity up before the fragment is added.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its views exist before layout and lookup.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ScreenProbe.layOut(activity)
        return activity
    }

    /** Taps the tab's search box and starts the screen its route names. */
    private fun openFromSearchBox(tab: FragmentActivity, path: String): Activity {
        val box = tab.findViewById<TextView>(R.id.searchView)
        assertEquals(path, ScreenProbe.tap(box))
        // The tap only starts an intent; the next one the application started names the screen to
        // build.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    @Test
    fun ownershipTabSearchesServedCompaniesAndOpensTheMap() {
        val search = openFromSearchBox(host(OwnershipFragment()), "/relationmap/search/ownership")
        assertEquals(OwnershipSearchActivity::class.java, search.javaClass)
        // Setting the text alone, with no search key, brings the hint rows.
        search.findViewById<DYSearchBar>(R.id.searchBar).editText.setText("银行")
        val row = server.shown(search, "上海浦东发展银行")
        assertEquals("/relationmap/detail", ScreenProbe.tap(row))
    }

    @Test
    fun ownershipSearchWithoutHitsGivesWayToHistoryWhenCleared() {
        // Replaces the server with one whose hint list is empty, so the search finds nothing.
        server = GyProbe.Server(mapOf("/whitelist/relationMap/searchHints" to """{"code":1,"relationMapHintList":{}}"""))
        val search = openFromSearchBox(host(OwnershipFragment()), "/relationmap/search/ownership")
        val input = search.findViewById<DYSearchBar>(R.id.searchBar).editText
        val empty = search.findViewById<View>(R.id.emptyView)
        input.setText("银行")
        assertTrue(idleUntil { empty.isShown })
        // Clearing the text must hide the empty view and show the search history again.
        input.setText("")
        assertFalse(empty.isShown)
        assertTrue(search.findViewById<View>(R.id.rl_historyContainer).isShown)
    }

    @Test
    fun relationshipTabPicksTwoServedCompaniesAndGoesToTheList() {
        val search = openFromSearchBox(host(RelationshipFragment()), "/relationmap/search/relationship")
        assertEquals(RelationshipSearchActivity::class.java, search.javaClass)
        // The relationship search types into a CEditText, not a search bar.
        search.findViewById<CEditText>(R.id.customEditText).setText("银行")
        ScreenProbe.tap(server.shown(search, "上海浦东发展银行"))
        ScreenProbe.tap(server.shown(search, "招商银行股份"))
        // After two picks the selection button reads the completed string and leads to the list
        // route.
        val done = search.findViewById<TextView>(R.id.tv_selection)
        assertEquals(search.getString(R.string.completed), done.text.toString())
        assertEquals("/relationmap/search/list", ScreenProbe.tap(done))
    }

    @Test
    fun listShowsTheChosenCompaniesAndAnalysesThem() {
        // Entries with ids 1001 and 1002 and the hints' full names, typed as companies.
        val chosen = arrayListOf("上海浦东发展银行股份有限公司", "招商银行股份有限公司").mapIndexed { i, name ->
            RelationMapHintEntry().apply { companyId = "${1001 + i}"; companyFullName = name; type = "company" }
        }
        // Navigates by ARouter with the selections and the from name the relationship search
        // passes, then builds the list from the intent that started.
        ARouter.getInstance().build("/relationmap/search/list")
            .withParcelableArrayList("selections", ArrayList(chosen))
            .withString("from", "RelationshipSearchActivity")
            .navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RelationshipListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(RelationshipListActivity::class.java, intent).setup().visible().get()
        server.shown(list, "招商银行股份有限公司")
        // The analyse button opens the atlas result route.
        assertEquals("/relationmap/atlas/result", ScreenProbe.tap(list.findViewById<View>(R.id.analyse)))
    }
}
