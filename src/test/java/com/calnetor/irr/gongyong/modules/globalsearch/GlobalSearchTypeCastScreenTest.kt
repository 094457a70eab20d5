package com.calnetor.irr.gongyong.modules.globalsearch

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.ModuleCommonTestApp
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.GyProbe
import com.calnetor.irr.gongyong.GyProbe.tap
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search's first tab: the blocks the complex search names get their boxes; a media company's works show and a work searches itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ModuleCommonTestApp::class)
class GlobalSearchTypeCastScreenTest {

    @Before
    fun setUp() {
        GyProbe.fresh()
    }

    @Test
    fun worksBoxShowsTheServedWorksAndAWorkSearchesItself() {
        val basic = KMapBasicInfoProto.KMapBasicInfo.newBuilder().setFixedString("光线传媒").setPartyID("P1")
                .setProperties(KMapBasicInfoProto.kMapPropertiesInfo.newBuilder().setWorksCount(1))
                .addBlockList(KMapBasicInfoProto.kMapBlockItem.newBuilder().setType("MEDIA_WORKS").setTitle("作品"))
                .build().toByteArray()
        val works = ResultProto.Result.newBuilder().setCode(1).setKMapMediaCompanyInfo(KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.newBuilder()
                .addMovieItems(KMapMediaCompanyInfoProto.KMapMediaCompanyInfo.KMapMediaItemInfo.newBuilder().setName("哪吒之魔童降世")))
                .build().toByteArray()
        GyProbe.Server(mapOf("/mobile/whitelist/search/complex" to basic, "/mobile/kmap/media/list" to works)).use { server ->
            val screen = GyProbe.started(Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity::class.java))
            val input = GyProbe.first(screen.findViewById<DYSearchBar>(R.id.searchBar), EditText::class.java)!!
            input.setText("光线传媒")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // the pager makes its first page once the results show; the search then reaches it
            GyProbe.layOut(screen)
            shadowOf(Looper.getMainLooper()).idle()
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals("/rrphome/search/global_search", tap(server.shown(screen, "哪吒之魔童降世")))
        }
    }
}
