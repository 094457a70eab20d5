/*
 * Exercises MyCollectionPresenter on its own, with a stub view and a bare Activity instead of a
 * real list screen. start loads page one into the stub's rows, and onMore appends page two.
 * onItemClick then maps a list position to a row, allowing for one header above the rows, and
 * starts the article screen with that row's id and title. Each item's wiId and title come from its
 * index, so the extras can be predicted from the position.
 */
package com.calnetor.irr.gongyong.modules.user.collection

import android.app.Activity
import android.widget.AdapterView
import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto
import com.calnetor.common.LocalServer.Companion.idleUntil
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The WeChat articles shared to the account, a page at a time, and the article a tapped row opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class MyCollectionPresenterTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    /** The list the presenter fills, as a paged list screen holds it. */
    private class Rows : IContact.IView {
        /**
         * Set and read by the presenter itself through setList and getList; the test waits on its
         * size.
         */
        var rows: MutableList<MyCollectionBean>? = null
        override fun getList() = rows
        override fun setList(list: MutableList<MyCollectionBean>?) { rows = list }
        override fun notifyDataSetChanged() {}
        override fun scrollToPosition(position: Int) {}
        override fun refreshCell(position: Int) {}
        override fun onRefreshComplete() {}
        override fun onMoreComplete() {}
        override fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {}
        /**
         * Always reports the normal state; every other callback does nothing.
         */
        override fun isNormal() = true
        override fun onNormal() {}
        override fun onNetFail(e: Throwable?) {}
        override fun onNoDataFail() {}
        override fun showLoading(vararg text: String?) {}
        override fun hideLoading() {}
    }

    /**
     * A page whose items have wiId n and title 文章n for each n in ids, with a total count of 25,
     * the sum of both pages.
     */
    private fun page(ids: IntRange) = FavoriteListProto.WechatInformationList.newBuilder().setCount(25).addAllInfoList(ids.map {
        FavoriteListProto.WechatInformationItem.newBuilder().setWiId(it.toLong()).setTitle("文章$it").build() }).build()

    @Test
    fun aRowOfTheFirstPageOpensItsArticleAfterTheSecondPageLoads() {
        GyProbe.Server(mapOf("/share/wechat?pageNo=1&" to page(0..19), "/share/wechat?pageNo=2&" to page(20..24))).use {
            // A bare Activity set up only so the presenter has somewhere to start screens from,
            // which its shadow then records.
            val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
            val rows = Rows()
            val presenter = MyCollectionPresenter(screen, rows, ConstantUtils.ECollectionType.WeiChatType)
            presenter.start()
            // Page one's 20 rows must arrive before onMore asks for the next page.
            idleUntil { rows.rows?.size == 20 }
            presenter.onMore()
            // Page two's 5 rows are appended, making 25.
            idleUntil { rows.rows?.size == 25 }

            // position 1 is the first row, under the list's header
            presenter.onItemClick(null, null, 1, 0)
            // Position 1 is row 0, whose wiId 0 is passed as the string "0".
            assertEquals("0", shadowOf(screen).nextStartedActivity.getStringExtra("bundle_collection_wechat_id"))
            // Position 25, minus the header, is row 24, titled 文章24.
            presenter.onItemClick(null, null, 25, 0)
            assertEquals("文章24", shadowOf(screen).nextStartedActivity.getStringExtra("bundleTitleName"))
            // the footer under the last row opens nothing
            presenter.onItemClick(null, null, 26, 0)
            // Position 26 falls past the last row, so nothing is started.
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }
}
