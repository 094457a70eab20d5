package com.calnetor.iia.forecast.utils

import android.content.Context
import com.calnetor.common_utils.Utils
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * The limit-up remind the user has seen, kept in storage: a remind that differs from it shows the
 * dot until the user opens the clue stocks.
 */
object RemindHelper {

    private const val SP_NAME = "forecast_remind"
    private const val KEY = "limit_up_remind"

    @Volatile
    private var cached: LimitUpRemindBean.RemindBean? = null

    private fun prefs() = Utils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** Reads the seen remind from storage; emits true once it is read. */
    fun readCache(): Observable<Boolean> = Observable.fromCallable {
        cached = prefs().getString(KEY, null)?.let { Gson().fromJson(it, LimitUpRemindBean.RemindBean::class.java) }
        true
    }

    fun checkShowRemind(remind: LimitUpRemindBean.RemindBean): Boolean = remind != cached

    fun cacheRemind(remind: LimitUpRemindBean.RemindBean?) {
        cached = remind
        prefs().edit().putString(KEY, remind?.let { Gson().toJson(it) }).apply()
    }
}
