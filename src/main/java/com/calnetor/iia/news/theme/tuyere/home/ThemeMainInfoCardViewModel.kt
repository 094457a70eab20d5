/*
 * Drives a theme card that polls every three seconds. Each tick zips the cached and freshly
 * fetched theme lists into a coded pair for themeData, and, when isUpdateAll is set, it also
 * refreshes the selected theme's detail. Per-theme detail lives in themeMap, keyed by theme id.
 * Entries start as null placeholders when localThemeList is assigned and are filled by
 * fetchRefreshTuyere through updateTuyere, which merges K-line points across polls. start begins
 * polling, stop ends it, and setting date clears the map and both LiveData values.
 */
package com.calnetor.iia.news.theme.tuyere.home

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.theme.bean.tuyere.KlineData
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeClueBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeKlineBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ThemeMainInfoCardViewModel {

    /**
     * Non-null and undisposed while polling; start uses it to ignore repeat calls.
     */
    private var timeObserver: NextObserver<Long>? = null

    /**
     * Id behind currSelectedThemeIndex; null when the index is out of range, which makes
     * fetchRefreshTuyere return at once.
     */
    private var curSelectedThemeId: Int? = null

    private val themeTuyereService: IThemeTuyereService by lazy {
        ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }
    /**
     * The first value codes the source: -1 means there was no cache and fresh data is shown; 0
     * means the cache was kept or the top themes did not change; 1 means the top three theme ids
     * differ. It is null after reset or a failed fetch.
     */
    val themeData: MutableLiveData<Pair<Int, ThemeResponseBean>> by lazy { MutableLiveData() }
    val currSelectedTuyere: MutableLiveData<ThemeTuyereBean> by lazy { MutableLiveData() }


    /**
     * Ticks with no initial delay, then every 3000 ms.
     */
    private val timer: TimerInterval by lazy {
        TimerInterval(0, 3000, TimeUnit.MILLISECONDS, false)
    }

    /**
     * Any assignment, even of the same value, clears cached detail, so the next poll reloads for
     * the new date.
     */
    var date: Long = 0L
        set(value) {
            field = value
            reset()
        }


    var type = MutableLiveData(1)

    var localFeedList: List<ThemeClueBean>? = null

    /**
     * A null value marks a theme that is registered but not yet loaded; containsKey tells it apart
     * from an unknown id.
     */
    private val themeMap by lazy { Collections.synchronizedMap(HashMap<Int, ThemeTuyereBean?>()) }

    var localThemeList: List<ThemeBean>? = null
        set(value) {
            // Only ids not yet present are added, so detail already loaded for a theme that
            // survives a refresh is kept.
            value?.forEach {
                putTheme(it.themeId)
            }
            field = value
        }


    var currSelectedThemeIndex: Int = 0
        set(value) {
            field = value
            // getOrNull turns an out-of-range index into a null id instead of an exception.
            val id = localThemeList?.getOrNull(value)?.themeId
            curSelectedThemeId = id
            val tuyere = if (id != null) {
                themeMap[id]
            } else {
                null
            }
            currSelectedTuyere.postValue(tuyere)
            // Fetches only on a cache miss; a cached theme is shown immediately.
            if (tuyere == null) {
                fetchRefreshTuyere()
            }
        }


    var isUpdateAll = false

    private fun reset() {
        themeMap.clear()
        themeData.postValue(null)
        currSelectedTuyere.postValue(null)
    }

    fun stop() {
        // Disposing the observer lets a later start build a new one instead of returning early.
        if (timeObserver != null && !timeObserver!!.isDisposed) {
            timeObserver!!.dispose()
        }
        timer.stop()
    }

    fun start(isUpdateAll: Boolean) {
        this.isUpdateAll = isUpdateAll
        // isUpdateAll is stored first, so a repeated call still switches the mode of the running
        // poll.
        if (timeObserver != null && !timeObserver!!.isDisposed) {
            return
        }
        timeObserver = object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                doRequest()
            }
        }
        timer.start(timeObserver!!)
    }

    private fun doRequest() {
        fetchThemes()
        if (isUpdateAll) {
            fetchRefreshTuyere()
        }
    }

    private fun fetchThemes() {
        Observable.zip(
            themeTuyereService.getLastCache(),
            themeTuyereService.fetchThemeTuyereAndCache(date),
            BiFunction { cacheThemeRes: ThemeResponseBean, newThemeRes: ThemeResponseBean ->
                var isChanged = true
                // With no cached list, the fresh one is used (-1). With an empty fresh list, the
                // cache is kept (0). Otherwise the fresh list is used and the code depends on the
                // top three ids.
                val responsePair = if (cacheThemeRes.themeList.isNullOrEmpty()) {
                    //没有缓存数据，刷新页面
                    localThemeList = newThemeRes.themeList
                    localFeedList = newThemeRes.feedList
                    -1 to newThemeRes
                } else if (newThemeRes.themeList.isNullOrEmpty()) {
                    //接口异常或者没数据，不使用刷新
                    localThemeList = cacheThemeRes.themeList
                    localFeedList = cacheThemeRes.feedList
                    0 to cacheThemeRes
                } else {
                    //有缓存，对比数据，修改配置数据源
                    isChanged = compareDataChange(cacheThemeRes.themeList, newThemeRes.themeList)
                    localThemeList = newThemeRes.themeList
                    localFeedList = newThemeRes.feedList
                    if (isChanged) 0 to newThemeRes else 1 to newThemeRes
                }
                return@BiFunction responsePair
            }
        ).compose(RxJavaUtils.observableIoToMain()).subscribe(object :
            NextErrorObserver<Pair<Int, ThemeResponseBean>>() {
            override fun onNext(t: Pair<Int, ThemeResponseBean>) {
                //刷新数据 更新被选中的主题
                if (t.first == -1 || t.first == 1 || themeData.value == null) {
                    currSelectedThemeIndex = 0
                }
                themeData.value = t
            }

            override fun onError(e: Throwable) {
                themeData.postValue(null)
            }
        })
    }

    private fun fetchRefreshTuyere() {
        // The id is captured once, so both requests and the merge use the same theme.
        val id = curSelectedThemeId ?: return
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Both requests run concurrently. Each swallows its own exception and yields null,
                // so one failure does not lose the other result.
                val tuyereDeferred = async {
                    var tuyereData: ThemeTuyereBean? = null
                    try {
                        // Falls back to type 1 when no theme data has loaded yet.
                        tuyereData = themeTuyereService.fetchTuyereByTicker(date, id, themeData.value?.second?.type ?: 1)
                    } catch (e: Exception) {
                    }
                    tuyereData
                }
                val klineDeferred = async {
                    var klineData: ThemeKlineBean? = null
                    try {
                        // tm is null when nothing is cached or the last bar time cannot be parsed.
                        val tm = getKlineLastTm(id)
                        klineData = themeTuyereService.fetchKLinesByTicker(tm, id)
                    } catch (e: Exception) {
                    }
                    klineData
                }
                //await 以上2个协程
                val tuyereData = tuyereDeferred.await()
                val klineData = klineDeferred.await()
                //合并K线
                val kLines = klineData?.points
                val newTuyereData = updateTuyere(id, tuyereData, kLines)
                currSelectedTuyere.postValue(newTuyereData)
            } catch (e: Exception) {
                e.printStackTrace()
                currSelectedTuyere.postValue(null)
            }
        }
    }

    /**
     * Reads the last cached bar time as "HH:MM": "09:30" gives 9*60+30 = 570, then 570*1000+3000 =
     * 573000. A missing colon or a non-numeric part is caught and yields null.
     */
    fun getKlineLastTm(themeId: Int): Long? {
        var tm: Long? = null
        themeMap[themeId]?.kLines?.lastOrNull()?.barTime?.let {
            try {
                val tms = it.split(":")
                val hhmm = (tms[0].toLong() * 60 + tms[1].toLong())
                val ms = hhmm * 1000 + 3000
                tm = ms
            } catch (e: Exception) {
            }
        }
        return tm
    }

    private fun putTheme(themeId: Int?) {
        synchronized(themeMap) {
            // The check and the insert share one lock, the map's own monitor, so two callers
            // cannot both see the key as absent.
            if (themeId != null && !themeMap.containsKey(themeId)) {
                themeMap[themeId] = null
            }
        }
    }

    private fun updateTuyere(themeId: Int?, tuyereBean: ThemeTuyereBean?, kLines: MutableList<KlineData>?): ThemeTuyereBean? {
        themeId ?: return null
        //合并相同的k线数据
        val cacheTuyere = themeMap[themeId]
        val cacheKlines = cacheTuyere?.kLines
        var kLines1 = kLines
        var newTuyereBean: ThemeTuyereBean? = null
        // With a cached entry, if the first new bar time already exists in the cache, the whole
        // new batch is dropped; otherwise the batch is appended. For cached bars 09:30 and 09:31,
        // a batch starting at 09:32 is appended, while one starting at 09:31 leaves the cache
        // unchanged.
        if (cacheTuyere != null) {
            if (cacheKlines.isNullOrEmpty()) {
                kLines1 = kLines
            } else {
                if (!kLines.isNullOrEmpty()) {
                    val firstKey = kLines.first().barTime
                    val existKey = cacheKlines.find { it.barTime == firstKey }
                    kLines1 = if (existKey == null) {
                        (cacheKlines + kLines).toMutableList()
                    } else {
                        cacheKlines
                    }
                } else {
                    kLines1 = cacheKlines
                }
            }

            // A fresh bean takes the merged points; without one, the cached bean is updated in
            // place.
            if (tuyereBean != null) {
                tuyereBean.kLines = kLines1
                newTuyereBean = tuyereBean
            } else {
                cacheTuyere.kLines = kLines1
                newTuyereBean = cacheTuyere
            }
        } else {
            if (tuyereBean != null) {
                tuyereBean.kLines = kLines
                newTuyereBean = tuyereBean
            } else {
                newTuyereBean = null
            }
        }
        // A null result is stored too, so the id stays registered and the next selection fetches
        // again.
        themeMap[themeId] = newTuyereBean
        return newTuyereBean
    }

    private fun compareDataChange(oldThemeList: MutableList<ThemeBean>?, newThemeList: MutableList<ThemeBean>?): Boolean {
        // Keeps only non-null ids, takes the first three and ignores their order: [5,2,9,7] and
        // [9,5,2] both give [2,5,9] and compare equal.
        val oldThemes = oldThemeList?.mapNotNull { it.themeId }?.take(3)?.sortedBy { it }
            ?: emptyList<Int>()
        val newThemes = newThemeList?.mapNotNull { it.themeId }?.take(3)?.sortedBy { it }
            ?: emptyList<Int>()

        return oldThemes == newThemes
    }
}
