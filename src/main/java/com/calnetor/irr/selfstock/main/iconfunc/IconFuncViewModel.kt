/*
 * Keeps four badge counts as LiveData, one per entry: info, clue, monitor and paper. Each entry's
 * last-opened time lives in shared preferences under its own key. time() reads that value,
 * defaulting to 0 when the entry was never opened. fetchRemindInfo sends all four times in one
 * request and posts the returned counts by map key. A restore call stores the current time for one
 * entry and sets its badge to 0 at once, so the badge clears without waiting for the next fetch.
 */
package com.calnetor.irr.selfstock.main.iconfunc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.selfstock.SelfStock
import com.calnetor.irr.selfstock.common.net.Request

/**
 * The badges of the self-stock page's entries: how many new items each entry has since it was
 * last opened. Opening an entry stores the time, so later counts start from then.
 */
class IconFuncViewModel : ViewModel() {

    /**
     * A badge's value becomes null when the server's map has no count for it.
     */
    val infoRemindResource = MutableLiveData<Int?>()
    val clueRemindResource = MutableLiveData<Int?>()
    val monitorRemindResource = MutableLiveData<Int?>()
    val paperRemindResource = MutableLiveData<Int?>()

    private val request = Request()

    fun restoreInfoClickTime() = restore(KEY_INFO)

    fun restoreClueClickTime() = restore(KEY_CLUE)

    fun restoreMonitorClickTime() = restore(KEY_MONITOR)

    fun restorePaperClickTime() = restore(KEY_PAPER)

    fun fetchRemindInfo() {
        // The times go in the order info, clue, monitor, paper. An entry never opened sends 0.
        request.getRemindCounts(time(KEY_INFO), time(KEY_CLUE), time(KEY_MONITOR), time(KEY_PAPER))
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<BaseRrpBean<Map<String, Int>>>() {
                override fun onNext(t: BaseRrpBean<Map<String, Int>>) {
                    val counts = t.data
                    // A negative code or missing data leaves all four badges at their previous
                    // values.
                    if (t.code < 0 || counts == null) {
                        return
                    }
                    // Setting value needs the main thread. The io-to-main transformer delivers
                    // onNext there.
                    infoRemindResource.value = counts["info"]
                    clueRemindResource.value = counts["clue"]
                    monitorRemindResource.value = counts["monitor"]
                    paperRemindResource.value = counts["paper"]
                }
            })
    }

    /**
     * The stored time and the zeroed badge follow the same key. Any key other than the first
     * three, including KEY_PAPER, falls to the paper badge.
     */
    private fun restore(key: String) {
        SPUtils.getInstance().put(Utils.getContext(), key, System.currentTimeMillis(), SelfStock)
        when (key) {
            KEY_INFO -> infoRemindResource.value = 0
            KEY_CLUE -> clueRemindResource.value = 0
            KEY_MONITOR -> monitorRemindResource.value = 0
            else -> paperRemindResource.value = 0
        }
    }

    /**
     * The stored value comes back untyped and is cast to Long, with 0L as the default for a
     * missing key.
     */
    private fun time(key: String): Long = SPUtils.getInstance().get(Utils.getContext(), key, 0L, SelfStock) as Long

    private companion object {
        const val KEY_INFO = "sp_selfstock_func_info_click_time"
        const val KEY_CLUE = "sp_selfstock_func_clue_click_time"
        const val KEY_MONITOR = "sp_selfstock_func_monitor_click_time"
        const val KEY_PAPER = "sp_selfstock_func_paper_click_time"
    }
}
