/*
 * Keeps the launcher's dynamic app shortcuts in step with the user's recent home entries and
 * records launches from them. init fetches the ShortcutManager and the home record service and
 * registers on the event bus. It rebuilds the shortcuts at once only if privacy consent already
 * exists; otherwise a PrivacyAgreeEvent or HomeEnterHistoryChangeEvent triggers the rebuild later.
 * Each rebuild puts search first, then up to three recent entries, then defaults, capped at four.
 * Every shortcut opens MainActivity with a URI on touch3dHost tagged by a 3dtouch parameter, which
 * checkTrack reads to send a delayed click event.
 */
package com.calnetor.irr

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.home.enter.HomeEnterHistoryChangeEvent
import com.calnetor.irr.rrp_api.home.enter.HomeRecordEnum
import com.calnetor.irr.rrp_api.home.enter.IHomeRecordService
import com.calnetor.irr.rrp_api.privacy.event.PrivacyAgreeEvent
import io.reactivex.Observable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * A single-constant enum, so INSTANCE is the one process-wide instance and its fields are shared
 * by every caller and bus callback.
 */
enum class Touch3dManager {
    INSTANCE;

    /**
     * Null until init; the rebuild assigns through ?., so nothing is published while it is null.
     */
    internal var shortcutManager: ShortcutManager? = null

    /**
     * Also null until init; doChangeShortCutHandler does nothing while it is null.
     */
    private var homeRecordService: IHomeRecordService? = null

    /**
     * Read when INSTANCE is first initialised, so Utils.getContext() must already return a usable
     * context by then.
     */
    private var context: Context = Utils.getContext()

    /**
     * Prefix of every shortcut URL; checkTrack matches against it to recognise shortcut launches.
     */
    private val touch3dHost = "https://3d-touch.app.example"

    /**
     * The manager and service are set before bus registration, so an event delivered right after
     * register finds them ready.
     */
    fun init()
    {
        Log.i("Shortcut", "初始化开始！")
        shortcutManager = Utils.getContext().getSystemService(ShortcutManager::class.java)
        homeRecordService = ARouter.getInstance().navigation(IHomeRecordService::class.java)
        BusManager.getBus().register(this)
        if(AppPrivacyManager.checkUserIsAgree()) {
            doChangeShortCutHandler(null)
        }
    }

    /**
     * Delivered on an IO bus thread when the user agrees; performs the rebuild that init skipped
     * without consent.
     */
    @Subscribe(threadMode = ThreadMode.IO)
    fun onPrivacyAgreeReceived(e: PrivacyAgreeEvent)
    {
        doChangeShortCutHandler(null)
    }

    /**
     * Runs on a computation bus thread on history changes and is also called directly with null;
     * the event is only a trigger and is never read.
     */
    @Subscribe(threadMode = ThreadMode.COMPUTATION)
    fun doChangeShortCutHandler(e: HomeEnterHistoryChangeEvent?)
    {
        try
        {
            if(homeRecordService != null)
            {
                var infos: MutableList<ShortcutInfo> = ArrayList()
                infos.add(createSearchInfo())
                val infoMap = LinkedHashMap<HomeRecordEnum, ShortcutInfo>()
                // Requests the three most recently used entries; infos is filled and published
                // inside onNext once the asynchronous result arrives.
                homeRecordService!!.getLatestUsed(3).compose(RxJavaUtils.observableIo())
                        .subscribe(object : NextObserver<List<HomeRecordEnum>>() {
                            override fun onNext(t: List<HomeRecordEnum>) {
                                // Entries with no mapping return null and are dropped, so fewer
                                // than three may be added; infoMap records which ones made it.
                                for (hre in t) {
                                    val info = getHomeRecordShortCut(hre)
                                    if (info != null) {
                                        infos.add(info)
                                        infoMap[hre] = info
                                    }
                                }
                                // fill up with default entries when there are fewer than four shortcuts
                                if(infos.size < 4)
                                {
                                    // Defaults are added in fixed order and only when not already
                                    // present, avoiding duplicates. Example: recent list [DATA]
                                    // gives search and data, size 2; all three defaults make 5,
                                    // trimmed to search, DATA, LITTLE_A_WATCH, WATCH_REPORT.
                                    if(!infoMap.containsKey(HomeRecordEnum.LITTLE_A_WATCH))
                                    {
                                        infos.add(getHomeRecordShortCut(HomeRecordEnum.LITTLE_A_WATCH)!!)
                                    }

                                    if(!infoMap.containsKey(HomeRecordEnum.WATCH_REPORT))
                                    {
                                        infos.add(getHomeRecordShortCut(HomeRecordEnum.WATCH_REPORT)!!)
                                    }

                                    if(!infoMap.containsKey(HomeRecordEnum.STOCK_DIAGNOSE))
                                    {
                                        infos.add(getHomeRecordShortCut(HomeRecordEnum.STOCK_DIAGNOSE)!!)
                                    }

                                    // Keeps the first four, so search and recent entries always
                                    // take precedence over later defaults.
                                    if(infos.size > 4)
                                    {
                                        infos = infos.subList(0, 4)
                                    }
                                }

                                Log.i("Shortcut", "初始化成功！ 个数：" + infos.size)
                                try
                                {
                                    // Replaces the whole dynamic shortcut set at once; any
                                    // exception from the platform is only logged.
                                    shortcutManager?.dynamicShortcuts = infos
                                }
                                catch (ex: Exception)
                                {
                                    ex.printStackTrace()
                                }
                            }
                        })
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Entries not listed fall to else and yield null, which the rebuild treats as no shortcut.
     * LITTLE_A_WATCH, WATCH_REPORT and STOCK_DIAGNOSE must stay mapped because the filler unwraps
     * them with !!.
     */
    internal fun getHomeRecordShortCut(record: HomeRecordEnum): ShortcutInfo? {
        when (record) {
            HomeRecordEnum.DATA // 数据
            -> return createDataInfo()

            HomeRecordEnum.CALENDAR // 日历
            -> return createCalendarInfo()

            HomeRecordEnum.PICTURE_TECHNOLOGY // 图解科创板
            -> return createKeChuangInfo()

            HomeRecordEnum.RELATION_MAP
            -> return createRelationMapInfo()

            HomeRecordEnum.HOT_THEME -> return createThemeInfo()

            HomeRecordEnum.ORIGINAL_ANNOUNCE // 原始公告
            -> return createAnnounceInfo()

            HomeRecordEnum.PICTURE_FINANCE_REPORT // 一图看财报
            -> return createPictureCaiBaoInfo()

            HomeRecordEnum.SMART_REPORT
            -> return createSmartReportInfo()

            HomeRecordEnum.LITTLE_A_WATCH
            -> return createRobotForecastInfo()

            HomeRecordEnum.WATCH_REPORT
            -> return createReportInfo()

            HomeRecordEnum.ANNOUNCE_FIND
            -> return createJueJingInfo()

            HomeRecordEnum.AI_STARE_MARKET
            -> return createRobotMarketInfo()

            HomeRecordEnum.STOCK_DIAGNOSE
            -> return createZhengDuanInfo()

            HomeRecordEnum.BIG_V_SAID -> return createBitVInfo()

            else -> return null
        }
    }


    /**
     * Each builder pairs a fixed shortcut id with labels, icon and path; ids identify shortcuts to
     * ShortcutManager, so they must stay distinct within one set.
     */
    private fun createReportInfo(): ShortcutInfo {
        return createShortcutInfoByType("report", "萝卜看研报", "看研报", R.drawable.app_ic_3dtouch_yanbao, touch3dHost + "/report/main/feed")
    }

    private fun createRobotForecastInfo(): ShortcutInfo {
        return createShortcutInfoByType("robotforecast", "小A看盘", "小A看盘", R.drawable.app_ic_3dtouch_forecast, touch3dHost + "/robotforecast/main")
    }

    private fun createZhengDuanInfo(): ShortcutInfo {
        return createShortcutInfoByType("zhengduan", "个股诊断", "个股诊断", R.drawable.app_ic_3dtouch_zhengduan, touch3dHost + "/stockmarket/stock/diagnosis/enter")
    }

    private fun createJueJingInfo(): ShortcutInfo {
        return createShortcutInfoByType("gonggaojuejing", "公告掘金", "公告掘金", R.drawable.app_ic_3dtouch_juejin, touch3dHost + "/announce/event/main")
    }

    private fun createSearchInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("search", "萝卜搜索", "萝卜搜索", R.drawable.app_ic_3dtouch_search, touch3dHost + "/rrphome/search/global_search")
    }

    private fun createBitVInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("bigv", "大V说", "大V说", R.drawable.app_ic_3dtouch_bigv, touch3dHost + "/rrphome/v/said")
    }

    private fun createCalendarInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("calendar", "萝卜日历", "日历", R.drawable.app_ic_3dtouch_rili, touch3dHost + "/rrphome/search/function_calendar")
    }

    private fun createKeChuangInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("kechuang", "图解科创板", "图解科创板", R.drawable.app_ic_3dtouch_kechuang, touch3dHost + "/starmarket/home")
    }

    private fun createRelationMapInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("relationmap", "关系图谱", "关系图谱", R.drawable.app_ic_3dtouch_relationmap, touch3dHost + "/relationmap/main")
    }

    private fun createThemeInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("theme", "热门主题", "热门主题", R.drawable.app_ic_3dtouch_theme, touch3dHost + "/theme/newslist")
    }

    private fun createRobotMarketInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("robotmarket", "智能盯盘", "智能盯盘", R.drawable.app_ic_3dtouch_robotdingpan, touch3dHost + "/robotmarket/main")
    }

    private fun createSmartReportInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("smartreport", "智能研报", "智能研报", R.drawable.app_ic_3dtouch_smart_yanbao, touch3dHost + "/rrphome/search/function_intel_report/entrance")
    }

    private fun createPictureCaiBaoInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("piccaibao", "一图看财报", "一图看财报", R.drawable.app_ic_3dtouch_piccaibao, touch3dHost + "/announce/event/financial/report/main")
    }

    private fun createAnnounceInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("announce", "原始公告", "原始公告", R.drawable.app_ic_3dtouch_announce, touch3dHost + "/rrphome/announce/list")
    }

    private fun createDataInfo(): ShortcutInfo
    {
        return createShortcutInfoByType("data", "数据", "数据", R.drawable.app_ic_3dtouch_data, touch3dHost + "/data/slot/main")
    }

    /**
     * The intent targets MainActivity with a fixed custom action, and shortLabel is appended as
     * the 3dtouch parameter. Example: the data shortcut gets touch3dHost plus
     * /data/slot/main?3dtouch=数据, and checkTrack later reads 数据 back as the tracked type.
     */
    private fun createShortcutInfoByType(id: String, shortLabel: String, longLabel: String, icon: Int, url: String): ShortcutInfo  {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "com.calnetor.irr.BACK"
        intent.data = Uri.parse("$url?3dtouch=$shortLabel")
        return ShortcutInfo.Builder(context, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIcon(Icon.createWithResource(context, icon))
                .setIntent(intent)
                .build()
    }




    /**
     * Only URIs starting with touch3dHost and carrying a non-empty 3dtouch value are tracked; null
     * or any other URI is ignored.
     */
    fun checkTrack(uri: Uri?)
    {
        if(uri != null)
        {
            val path = uri.toString()
            if(path.startsWith(touch3dHost))
            {
                val sp = uri.getQueryParameter("3dtouch")
                if(!TextUtils.isEmpty(sp))
                {
                    // Sends after six seconds on the timer's default scheduler; info is a JSON
                    // object whose type is the shortcut's short label, with module 0, page 1 and
                    // click 14.
                    Observable.timer(6000, TimeUnit.MILLISECONDS).subscribe(object : NextObserver<Long>() {
                        override fun onNext(aLong: Long) {
                            try
                            {
                                var jsonObject = JSONObject()
                                jsonObject.put("type", sp)
                                val info = jsonObject.toString()
                                Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo
                                        .Builder()
                                        .setModuleId(0)
                                        .setPageId(1)
                                        .setClickId(14)
                                        .setInfo(info)
                                        .build())
                                Log.i("Touch3dManager", "打点内容：$sp")
                            }
                            catch (ex: Exception) {
                                // Failures while building or sending the event are only logged
                                // inside the timer callback.
                                ex.printStackTrace()
                            }
                        }
                    })
                }
            }
        }
    }
}
