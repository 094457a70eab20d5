/*
 * A view model that polls a theme list for one date on a timer and attaches mini K-line points to
 * each theme before publishing it through list. onResume starts the timer with an observer whose
 * every tick runs fetchTuyereList, and onPause stops the timer. Each fetch loads the list first,
 * then requests K-lines for the collected theme ids, passing lastRequestTm taken from an earlier
 * K-line response. A failed list load posts null, while a failed K-line load still posts the list
 * without new K-lines.
 */
package com.calnetor.iia.news.theme.tuyere.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService

import kotlinx.coroutines.async

import java.util.concurrent.TimeUnit

class ThemeTuyereListViewModel(val date: Long) : ViewModel() {
    private val themeTuyereService by lazy {
        ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }
    val list: MutableLiveData<List<ThemeTuyereBean>?> by lazy { MutableLiveData() }

    private var firstRequestFlag = true
    /**
     * The trigger is true for a tick value of 0, while TimeUtils.judgeInOPenMarket() holds, or on
     * its first call; apply clears firstRequestFlag after every call, so only that first call is
     * forced.
     */
    private val timer: TimerInterval by lazy {
        TimerInterval(
            initialDelay = 1500L,
            period = 3000L,
            timeUnit = TimeUnit.MILLISECONDS,
            containUnTradeTime = false,
            triggerWhen = { t -> (t == 0L || TimeUtils.judgeInOPenMarket() || firstRequestFlag).apply { firstRequestFlag = false } }
        )
    }
    private var timeObserver: NextObserver<Long>? = null
    /**
     * Stays null until a K-line response yields a last bar time, and is set back to null when that
     * time cannot be parsed.
     */
    private var lastRequestTm: Long? = null
    private fun fetchTuyereList() {
        this@ThemeTuyereListViewModel.callNetwork({
            val tuyereListResult: List<ThemeTuyereBean>? =
                viewModelScope.async {
                    try {
                        themeTuyereService.fetchTuyereList(date)
                    } catch (e: Exception) {
                        null
                    }
                }.await()
            if (tuyereListResult == null) {
                list.postValue(null)
            } else {
                val ids = arrayListOf<Int>()
                // Themes with a null themeId are left out of the K-line request.
                tuyereListResult.forEach { it.themeId?.let { id -> ids.add(id) } }
                val kLinesResult = viewModelScope.async {
                    try {
                        val miniKlineData = themeTuyereService.fetchKLinesListByTickers(lastRequestTm, ids)
                        // Only the last point of the first series in the map sets the next request
                        // time.
                        val lastBarTime =
                            miniKlineData?.values?.firstOrNull()?.points?.lastOrNull()?.barTime
                        lastBarTime?.let {
                            // "HH:mm" bar time converted to milliseconds, plus 3 seconds
                            lastRequestTm = try {
                                // For "09:31" this gives (31 + 9 * 60) * 1000 + 3000 = 574000; a
                                // value with no colon throws on parts[1] and yields null.
                                val parts = it.split(":")
                                (parts[1].toLong() + parts[0].toLong() * 60) * 1000 + 3000
                            } catch (e: Exception) {
                                null
                            }
                        }
                        return@async miniKlineData
                    } catch (e: Exception) {
                        return@async null
                    }
                }
                val klineMap = kLinesResult.await()

                // Themes without an entry in klineMap keep whatever kLines they already hold.
                tuyereListResult.forEach {
                    if (klineMap?.containsKey(it.themeId) == true) {
                        val miniKlineData = klineMap[it.themeId]
                        it.kLines = miniKlineData?.points
                    }
                }
                list.postValue(tuyereListResult)
            }
        }, {
            list.postValue(null)
        })
    }

    fun onResume() {
        // A new observer is made only when none exists or the old one is disposed, so repeated
        // resumes do not start a second one.
        if (timeObserver == null || timeObserver!!.isDisposed) {
            timeObserver = object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    fetchTuyereList()
                }
            }
            timer.start(timeObserver)
        }
    }

    fun onPause() {
        if (timeObserver != null && timeObserver!!.isDisposed) {
            timeObserver?.dispose()
        }
        timer.stop()
    }
}
