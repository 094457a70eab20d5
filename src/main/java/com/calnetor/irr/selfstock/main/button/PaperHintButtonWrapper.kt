/*
 * Decides whether the paper entry button shows a hint and where a tap on it leads.
 * requestPaperCount runs checkButton off the main thread, then updates the button on the main
 * thread. Both paths compare server time with today's 20:00 to choose the evening or the morning
 * paper. A tap stores today's date under the matching preferences key, and checkButton reads that
 * key to drop the hint once that day's paper was opened. The server's morning ready date is cached
 * in mPaperReadyDay.
 */
package com.calnetor.irr.selfstock.main.button

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.announce_api.bean.event.BaseIrrBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.selfstock.SelfStock
import com.calnetor.irr.selfstock.common.bean.PaperReadyDateBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Locale

class PaperHintButtonWrapper{

    companion object{
        const val PAPER_HINT_WARPPER_SP_KEY_MORNING = "PAPER_HINT_WARPPER_SP_KEY_MORNING"
        const val PAPER_HINT_WARPPER_SP_KEY_EVENING = "PAPER_HINT_WARPPER_SP_KEY_EVENING"
    }

    /**
     * Last fetched ready date; once it equals today's date, later checks return true without a
     * network call, otherwise each check fetches again.
     */
    private var mPaperReadyDay: String? = null

    private val service: IPaperHintService by lazy {
        ApiServiceGenerator.createService(IPaperHintService::class.java)
    }

    private val mSelfStockService: ISelfStockService by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    fun requestPaperCount(btn: HintButtonView){
        // Preference reads and the request run on the IO dispatcher; only the view update switches
        // back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val show = checkButton()
            withContext(Dispatchers.Main){
                if(show){
                    // Hint 1 with full icon alpha shows the hint; hint 0 clears it and leaves the
                    // alpha as it was.
                    btn.setHint(1).setIconAlpha(1f)
                }else{
                    btn.setHint(0)
                }
            }
        }
    }

    /**
     * Any exception, such as a failed request, ends in the catch and yields false.
     */
    private suspend fun checkButton(): Boolean {
        try{
            if(!User.isLogin) return false

            // from 20:00 on the evening paper applies, before that the morning paper
            val point2000 = TimeUtils.getTodayHourTime(20, 0)
            val lastTime = IiaTimeManager.getServerTimeStamp()
            val ymd = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", lastTime)
            // Example: at 20:30 on a trade day with yesterday's date stored under the evening key,
            // this returns true; on a non-trade day it returns false at that hour.
            if (lastTime >= point2000) {
                return if (IiaTimeManager.isTradeDay) {
                    (SPUtils.getInstance().get(Utils.getContext(), PAPER_HINT_WARPPER_SP_KEY_EVENING, "", SelfStock) as String
                            != ymd)
                } else false
            }
            if (SPUtils.getInstance().get(Utils.getContext(), PAPER_HINT_WARPPER_SP_KEY_MORNING, "", SelfStock) as String == ymd) {
                return false
            }

            if (ymd == mPaperReadyDay) return true

            // The date query is sent empty; the returned readyDate must equal today's date for the
            // hint to show.
            val result: PaperReadyDateBean = service.fetchReadyDateInfo(CommonConfig.adventureSubUrl, "").data
            mPaperReadyDay = result.readyDate
            return ymd == mPaperReadyDay
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    fun onPaperClicked(){
        if (User.isLogin) {
            val point2000 = TimeUtils.getTodayHourTime(20, 0)
            val lastTime = IiaTimeManager.getServerTimeStamp()
            val ymd = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", lastTime)
            // Non-trade days route to the evening paper at any hour.
            if (lastTime >= point2000 || !IiaTimeManager.isTradeDay) {
                SPUtils.getInstance().put(Utils.getContext(), PAPER_HINT_WARPPER_SP_KEY_EVENING, ymd, SelfStock)
                ARouter.getInstance().build("/paper/evening/main").navigation()
            } else {
                // With no self stocks, only the introduction opens and the morning key is not
                // written, so the hint stays.
                if (CollectionUtils.isEmpty(mSelfStockService.selfStocks)) {
                    ARouter.getInstance().build("/paper/morning/introduction").navigation()
                } else {
                    SPUtils.getInstance().put(Utils.getContext(), PAPER_HINT_WARPPER_SP_KEY_MORNING, ymd, SelfStock)
                    ARouter.getInstance().build("/paper/morning/main").navigation()
                }
            }
        } else {
            ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
        }
    }


    /**
     * encoded = true keeps slashes in the sub-server path from being escaped.
     */
    interface IPaperHintService{
        @GET("{subServer}/mobile/morning/paper/readyDate")
        suspend fun fetchReadyDateInfo(@Path(value = "subServer", encoded = true) subServer: String?, @Query("date") date: String?): BaseIrrBean<PaperReadyDateBean>
    }

}
