/*
 * Publishes the app's dynamic launcher shortcuts and records a tracking event when the app is
 * opened through one of them. init must run first: it fetches the system ShortcutManager and the
 * home record service, builds the shortcut list once, then registers on the bus so that every
 * HomeEnterHistoryChangeEvent rebuilds the list. Each build starts with the search shortcut, adds
 * shortcuts for the most recently used home records, and fills up to four with fixed defaults.
 * Every shortcut opens MainActivity with a URI under touch3dHost that carries a "3dtouch" query,
 * and checkTrack reads that query back to send a delayed click track.
 */
package com.calnetor.irr.touch3d

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.annotation.DrawableRes
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.MainActivity
import com.calnetor.irr.R
import com.calnetor.irr.rrp_api.home.enter.HomeEnterHistoryChangeEvent
import com.calnetor.irr.rrp_api.home.enter.HomeRecordEnum
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService
import io.reactivex.Observable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * A single-constant enum, so the fields below are shared by every caller that goes through
 * INSTANCE.
 */
enum class Touch3dManager {
    INSTANCE;

    /**
     * Every shortcut URI is built on this prefix, and checkTrack only tracks URIs that start with
     * it, so both sides change together.
     */
    private val touch3dHost = "https://3d-touch.example"
    /**
     * Taken from Utils.getContext() when the enum constant is created and used by every shortcut
     * builder.
     */
    private var context: Context = Utils.getContext()
    /**
     * Stays null until init; the ?. call in the handler then skips publishing instead of throwing.
     */
    private var shortcutManager: ShortcutManager? = null
    /**
     * Stays null until init; while null, doChangeShortCutHandler does nothing at all.
     */
    private var homeRecordService: IHomeRecordService? = null

    fun init() {
        Log.i("Shortcut", "初始化开始！")
        // Both services are assigned before the first build, because that build is skipped when
        // homeRecordService is null.
        shortcutManager = Utils.getContext().getSystemService(ShortcutManager::class.java)
        homeRecordService = ARouter.getInstance().navigation(IHomeRecordService::class.java)
        //add事件监听
        doChangeShortCutHandler(null)

        // Registered after the first build, so from here on each history change event triggers a
        // rebuild.
        BusManager.getBus().register(this)
    }

    /**
     * The event's content is never read; its arrival only triggers a full rebuild, and init calls
     * this directly with null.
     */
    @Subscribe(threadMode = ThreadMode.COMPUTATION)
    fun doChangeShortCutHandler(e: HomeEnterHistoryChangeEvent?) {
        try {
            // The outer try only covers the work up to subscribe; the list itself is filled later,
            // when getLatestUsed emits.
            if (homeRecordService != null) {
                //最多设置4个shortCut，第一个固定值搜索，其它最多3个需要根据历史纪录来获取
                var infos: MutableList<ShortcutInfo> =
                    arrayListOf(createSearchInfo())
                // Records which history entries already produced a shortcut, so the default
                // padding below does not add the same one twice.
                val infoMap = LinkedHashMap<HomeRecordEnum, ShortcutInfo>()
                // Requests at most three recent records, since search already takes one of the
                // four slots; the source is moved onto the io scheduler through RxJavaUtils.
                homeRecordService!!.getLatestUsed(3).compose(RxJavaUtils.observableIo())
                    .subscribe(object : NextObserver<List<HomeRecordEnum>>() {
                        override fun onNext(t: List<HomeRecordEnum>) {
                            // History entries that map to null are skipped, so fewer than three
                            // shortcuts may come from history.
                            for (hre in t) {
                                val info = getHomeRecordShortCut(hre)
                                if (info != null) {
                                    infos.add(info)
                                    infoMap[hre] = info
                                }
                            }
                            // Example: history [DATA] gives [search, data]; all three defaults are
                            // then added (size 5) and the list is cut to [search, data,
                            // LITTLE_A_WATCH, WATCH_REPORT]. Empty history gives search plus the
                            // three defaults, exactly 4, so no cut is needed.
                            if (infos.size < 4) {
                                //如果浏览历史中不足3个，则默认加入之前设置的默认值
                                if (!infoMap.containsKey(HomeRecordEnum.LITTLE_A_WATCH)) {
                                    // getHomeRecordShortCut maps each of these three defaults to a
                                    // non-null builder, so the !! holds.
                                    infos.add(getHomeRecordShortCut(HomeRecordEnum.LITTLE_A_WATCH)!!)
                                }
                                if (!infoMap.containsKey(HomeRecordEnum.WATCH_REPORT)) {
                                    infos.add(getHomeRecordShortCut(HomeRecordEnum.WATCH_REPORT)!!)
                                }
                                if (!infoMap.containsKey(HomeRecordEnum.STOCK_DIAGNOSE)) {
                                    infos.add(getHomeRecordShortCut(HomeRecordEnum.STOCK_DIAGNOSE)!!)
                                }
                                if (infos.size > 4) {
                                    // Keeps the first four entries, so search and the history
                                    // shortcuts win and the last defaults added are the ones
                                    // dropped.
                                    infos = infos.subList(0, 4)
                                }
                            }
                            Log.i("Shortcut", "初始化成功！ 个数：" + infos.size)
                            //动态设置
                            try {
                                // Replaces the whole set of dynamic shortcuts on each rebuild; a
                                // failure is only printed and leaves the previous set in place.
                                shortcutManager?.setDynamicShortcuts(infos)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据枚举创建shortCutInfo
     */
    private fun getHomeRecordShortCut(record: HomeRecordEnum): ShortcutInfo? {
        // Fourteen record types have a shortcut; any other value returns null, and the history
        // loop drops it.
        return when (record) {
            HomeRecordEnum.PICTURE_TECHNOLOGY -> createKeChuangInfo()
            HomeRecordEnum.LITTLE_A_WATCH -> createRobotForecastInfo()
            HomeRecordEnum.WATCH_REPORT -> createReportInfo()
            HomeRecordEnum.STOCK_DIAGNOSE -> createZhengDuanInfo()

            HomeRecordEnum.ANNOUNCE_FIND -> createJueJingInfo()
            HomeRecordEnum.PICTURE_FINANCE_REPORT -> createPictureCaiBaoInfo()
            HomeRecordEnum.DATA -> createDataInfo()
            HomeRecordEnum.RELATION_MAP -> createRelationMapInfo()

            HomeRecordEnum.AI_STARE_MARKET -> createRobotMarketInfo()
            HomeRecordEnum.SMART_REPORT -> createSmartReportInfo()
            HomeRecordEnum.HOT_THEME -> createThemeInfo()
            HomeRecordEnum.ORIGINAL_ANNOUNCE -> createAnnounceInfo()

            HomeRecordEnum.BIG_V_SAID -> createBitVInfo()
            HomeRecordEnum.CALENDAR -> createCalendarInfo()
            else -> null
        }
    }

    /**
     * Each create*Info method only supplies an id, two labels, an icon and a path. The ids differ
     * from one another because ShortcutManager identifies shortcuts by id.
     */
    private fun createReportInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "report",
            "萝卜看研报",
            "看研报",
            R.drawable.app_ic_3dtouch_yanbao,
            "$touch3dHost/outreport/dehydration/main"
        )
    }

    private fun createRobotForecastInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "robotforecast",
            "小A看盘",
            "小A看盘",
            R.drawable.app_ic_3dtouch_forecast,
            "$touch3dHost/robotforecast/main"
        )
    }

    private fun createZhengDuanInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "zhengduan",
            "个股诊断",
            "个股诊断",
            R.drawable.app_ic_3dtouch_zhengduan,
            "$touch3dHost/stockmarket/stock/diagnosis/enter"
        )
    }

    private fun createJueJingInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "gonggaojuejing",
            "公告掘金",
            "公告掘金",
            R.drawable.app_ic_3dtouch_juejin,
            "$touch3dHost/announce/event/main"
        )
    }

    /**
     * Always placed first in the list by doChangeShortCutHandler, whatever the history holds.
     */
    private fun createSearchInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "search",
            "萝卜搜索",
            "萝卜搜索",
            R.drawable.app_ic_3dtouch_search,
            "$touch3dHost/rrphome/search/global_search"
        )
    }

    private fun createBitVInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "bigv",
            "大V说",
            "大V说",
            R.drawable.app_ic_3dtouch_bigv,
            "$touch3dHost/rrphome/v/said"
        )
    }

    private fun createCalendarInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "calendar",
            "萝卜日历",
            "日历",
            R.drawable.app_ic_3dtouch_rili,
            "$touch3dHost/rrphome/search/function_calendar"
        )
    }

    private fun createKeChuangInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "kechuang",
            "图解科创板",
            "图解科创板",
            R.drawable.app_ic_3dtouch_kechuang,
            "$touch3dHost/starmarket/home"
        )
    }

    private fun createRelationMapInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "relationmap",
            "关系图谱",
            "关系图谱",
            R.drawable.app_ic_3dtouch_relationmap,
            "$touch3dHost/relationmap/main"
        )
    }

    private fun createThemeInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "theme",
            "热门主题",
            "热门主题",
            R.drawable.app_ic_3dtouch_theme,
            "$touch3dHost/theme/newslist"
        )
    }

    private fun createRobotMarketInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "robotmarket",
            "智能盯盘",
            "智能盯盘",
            R.drawable.app_ic_3dtouch_robotdingpan,
            "$touch3dHost/robotmarket/main"
        )
    }

    private fun createSmartReportInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "smartreport",
            "智能研报",
            "智能研报",
            R.drawable.app_ic_3dtouch_smart_yanbao,
            "$touch3dHost/rrphome/search/function_intel_report/entrance"
        )
    }

    private fun createPictureCaiBaoInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "piccaibao",
            "一图看财报",
            "一图看财报",
            R.drawable.app_ic_3dtouch_piccaibao,
            "$touch3dHost/announce/event/financial/report/main"
        )
    }

    private fun createAnnounceInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "announce",
            "原始公告",
            "原始公告",
            R.drawable.app_ic_3dtouch_announce,
            "$touch3dHost/rrphome/announce/list"
        )
    }

    private fun createDataInfo(): ShortcutInfo {
        return createShortcutInfoByType(
            "data",
            "数据",
            "数据",
            R.drawable.app_ic_3dtouch_data,
            "$touch3dHost/slot/main"
        )
    }

    private fun createShortcutInfoByType(
        id: String,
        shortLabel: String,
        longLabel: String,
        @DrawableRes icon: Int,
        url: String
    ): ShortcutInfo {
        // The intent targets MainActivity directly. The action and the data URI set below are what
        // arrives there when a shortcut is tapped.
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "com.calnetor.irr.BACK"
        // The short label is appended as the "3dtouch" query, e.g. createDataInfo yields
        // "$touch3dHost/slot/main?3dtouch=数据". checkTrack later reads that value back.
        intent.data = Uri.parse("$url?3dtouch=$shortLabel")

        return ShortcutInfo.Builder(context, id)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(Icon.createWithResource(context, icon))
            .setIntent(intent)
            .build()
    }

    /**
     * Checks a URI delivered to the app; it reacts only to URIs built by createShortcutInfoByType
     * and ignores null or foreign ones.
     */
    fun checkTrack(uri: Uri?) {
        // A plain string-prefix match on touch3dHost; query parameters are not checked until the
        // next step.
        if (uri != null && uri.toString().startsWith(touch3dHost)) {
            val query = uri.getQueryParameter("3dtouch")
            // A URI with the right prefix but an empty or missing "3dtouch" value is not tracked.
            if (!TextUtils.isEmpty(query)) {
                // Waits 6000 ms before tracking; Observable.timer emits a single 0L on RxJava's
                // computation scheduler, so onNext runs once, off the caller's thread.
                Observable.timer(6000, TimeUnit.MILLISECONDS)
                    .subscribe(object : NextObserver<Long>() {
                        override fun onNext(t: Long) {
                            try {
                                // The track payload is a small JSON object holding the label, e.g.
                                // {"type":"数据"} for the data shortcut.
                                val json = JSONObject()
                                json.put("type", query)
                                val jsonStr = json.toString()

                                // The module, page and click ids are fixed for every shortcut;
                                // only the JSON info tells them apart.
                                Tracking.INSTANCE.helper.clickTrack(
                                    ClickTrackInfo.Builder()
                                        .setModuleId(0L)
                                        .setPageId(1L)
                                        .setClickId(14L)
                                        .setInfo(jsonStr)
                                        .build()
                                )
                                Log.i("Touch3dManager", "打点内容：$query")
                            } catch (e: Exception) {
                                // Failures while building the JSON or sending the track are only
                                // printed, so a failed track is lost and never retried.
                                e.printStackTrace()
                            }
                        }
                    })
            }
        }
    }

}
