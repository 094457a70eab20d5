/*
 * Picks the background ad for the splash screen, keeps a per-day show count and a per-day skip
 * list in SPUtils preferences, and handles taps on the ad. getViewSplashAdInfo reads today's
 * count. On the third show it builds a built-in ad from drawables, chosen by notification
 * permission, time of day and login state. On other shows it returns the image and jump url cached
 * by earlier launches, while a background request refreshes that cache for a later launch. Days
 * are whole days since the epoch, and urls recorded by setTodayIsSkip suppress a configured ad for
 * the rest of that day.
 */
package com.calnetor.irr.launch.splash

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.file.FileUtil
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.R
import com.calnetor.irr.balance.common.Request
import com.calnetor.irr.balance.common.beans.ActivityInfoBean
import com.calnetor.irr.balance.common.beans.ActivityInfoForUI
import com.calnetor.irr.balance.common.beans.OddeyeResponseBaseBean
import com.calnetor.irr.gongyong.comm.router.RouteHelper
import com.calnetor.irr.utils.AppTrackUtils
import io.reactivex.observers.DisposableObserver
import java.io.File

class SplashAdBgWrapper {
    /**
     * Reloaded from preferences at the start of each getViewSplashAdInfo call, then incremented
     * and written back by saveTodayAdShowCount, so it only carries the count between those two
     * steps.
     */
    private var adShowCount = 0
    private val request by lazy { Request() }

    /**
     * Returns null when there is no ad to show. Any exception is printed and whatever result was
     * set before it is returned. Example: a stored count of 2 takes the local branch and saves 3.
     * Counts 0, 1 or 3 and above take the configured branch.
     */
    fun getViewSplashAdInfo(): ActivityInfoForUI? {
        var result: ActivityInfoForUI? = null
        try {
            adShowCount = getTodayAdShowCount()
            // the third show of the day uses a built-in ad
            if (adShowCount == 2) {
                result = getSplashLocalAdInfo()
                // The local branch counts the show even when getSplashLocalAdInfo returned null,
                // so the day moves past count 2 either way.
                adShowCount++
                saveTodayAdShowCount()
            } else {
                result = getSplashConfigAdInfo()
                if (result != null) {
                    adShowCount++
                    saveTodayAdShowCount()
                    // The count is saved before the skip check, so a configured ad that is skipped
                    // today still counts toward the day.
                    if (getTodayIsSkip(result.jumpUrl)) {
                        result = null
                    }
                }
            }
            try {
                // Exposure is tracked only when a bitmap decoded, and a tracking failure is caught
                // here without touching result.
                if (result != null && result.bitmap != null) {
                    AppTrackUtils.exposureLaunchAdTrack(result.jumpUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * "PushPermission" is the marker set by getSplashLocalAdInfo. That ad opens the notification
     * settings page and records no click track. A null or empty jumpUrl does nothing.
     */
    fun onAdBgClicked(activity: Activity, adInfo: ActivityInfoForUI?) {
        if (adInfo != null && !TextUtils.isEmpty(adInfo.jumpUrl)) {
            if ("PushPermission" == adInfo.jumpUrl) {
                DYNotificationCompat.openNotificationPage(activity)
            } else {
                RouteHelper.launchUrl(adInfo.jumpUrl)
                AppTrackUtils.clickLaunchAdTrack(adInfo.jumpUrl)
            }
        }
    }

    /**
     * Reads the record written by setTodayIsSkip, "<day>_<url>_<url>...", and matches the day as a
     * plain substring and the url as a whole "_"-delimited entry. A null url is compared as the text "null".
     */
    internal fun getTodayIsSkip(url: String?): Boolean {
        // Integer division by 86,400,000 ms gives the day index; for example, 172,800,000 ms is
        // day 2.
        val curTime = (System.currentTimeMillis() / (60 * 60 * 24 * 1000)).toInt()
        val todayStr = SPUtils.getInstance().get(Utils.getContext(), SPLASH_TODAY_SKIP_THE_AD_BOOLEAN, "", ModuleCommon).toString()
        Log.e("tttttt", "todayStr=$todayStr curTime=$curTime url=$url")
        // The day is found as a substring anywhere in the record, while the url must match a whole
        // entry. Appending "_" lets the last entry match: record "19000_a_b" with url "b" gives
        // "19000_a_b_", which contains "_b_", so the result is true.
        return todayStr.contains(curTime.toString()) && (todayStr + "_").contains("_" + url.toString() + "_")
    }

    fun setTodayIsSkip(url: String) {
        val curTime = (System.currentTimeMillis() / (60 * 60 * 24 * 1000)).toInt()
        var todayStr = SPUtils.getInstance().get(Utils.getContext(), SPLASH_TODAY_SKIP_THE_AD_BOOLEAN, "", ModuleCommon).toString()
        // A record that does not mention today is replaced outright, which drops older days' urls.
        // Otherwise the url is appended, and duplicates are kept. Example: "19000_a" plus "b" on
        // day 19000 gives "19000_a_b".
        todayStr = if (!todayStr.contains(curTime.toString() + "")) {
            curTime.toString() + "_" + url
        } else {
            todayStr + "_" + url
        }

        SPUtils.getInstance().put(Utils.getContext(), SPLASH_TODAY_SKIP_THE_AD_BOOLEAN, todayStr, ModuleCommon)
    }

    /**
     * The stored form is "<day>_<count>". An empty value or a value from another day gives 0. A
     * malformed value throws from toInt, which the caller's try catches.
     */
    private fun getTodayAdShowCount(): Int {
        val curTime = (System.currentTimeMillis() / (60 * 60 * 24 * 1000)).toInt()
        val timeCountStr = SPUtils.getInstance().get(Utils.getContext(), SPLASH_AD_BG_SHOW_TIME_COUNT, "", ModuleCommon).toString()
        if (timeCountStr.isNotEmpty()) {
            val split = timeCountStr.split("_")
            val sendState: Int = split[0].toInt()
            if (curTime == sendState) {
                return split[1].toInt()
            }
        }
        return 0
    }

    private fun saveTodayAdShowCount() {
        val curTime = (System.currentTimeMillis() / (60 * 60 * 24 * 1000)).toInt()
        // For example, day 19000 after the third show stores "19000_3".
        val timeCountStr = "${curTime}_$adShowCount"

        SPUtils.getInstance().put(Utils.getContext(), SPLASH_AD_BG_SHOW_TIME_COUNT, timeCountStr, ModuleCommon)
    }

    /**
     * When notifications are disabled, the push-permission prompt is returned at any hour.
     * Otherwise the server timestamp is checked against today's windows: 8:00–9:00 for the morning
     * paper and 20:00–23:00 for the evening paper, both only when logged in, and 9:00–10:00 for
     * the forecast. Any other time returns null.
     */
    private fun getSplashLocalAdInfo(): ActivityInfoForUI? {
        var info: ActivityInfoForUI? = null
        if (!DYNotificationCompat.isNotificationEnabled(Utils.getContext())) {
            info = ActivityInfoForUI()
            info.bitmap = ImageUtils.getBitmap(Utils.getContext(), R.drawable.app_splash_ad_bg_push)
            info.jumpUrl = "PushPermission"
        } else {
            val startCeo = TimeUtils.getTodayHourTime(8, 0)
            val endCeo = TimeUtils.getTodayHourTime(9, 0)
            val startForecast = TimeUtils.getTodayHourTime(10, 0)
            val startPaper = TimeUtils.getTodayHourTime(20, 0)
            val endPaper = TimeUtils.getTodayHourTime(23, 0)
            val curday = IiaTimeManager.getServerTimeStamp()

            // The windows are inclusive and checked in order, so at exactly 9:00 the morning
            // branch wins and a logged-out user gets null rather than the forecast.
            if (startCeo <= curday && curday <= endCeo) {
                if (User.isLogin()) {
                    info = ActivityInfoForUI()
                    info.bitmap = ImageUtils.getBitmap(Utils.getContext(), R.drawable.app_splash_ad_bg_morning_paper)
                    info.jumpUrl = CommonConfig.mRobotWebBaseUrl + "/paper/morning/main"
                }
            } else if (endCeo <= curday && curday <= startForecast) {
                info = ActivityInfoForUI()
                info.bitmap = ImageUtils.getBitmap(Utils.getContext(), R.drawable.app_splash_ad_bg_forcast)
                info.jumpUrl = CommonConfig.mRobotWebBaseUrl + "/robotforecast/main"
            } else if (startPaper <= curday && curday <= endPaper) {
                if (User.isLogin()) {
                    info = ActivityInfoForUI()
                    info.bitmap = ImageUtils.getBitmap(Utils.getContext(), R.drawable.app_splash_ad_bg_evening_paper)
                    info.jumpUrl = CommonConfig.mRobotWebBaseUrl + "/paper/evening/main"
                }
            }
        }

        return info
    }

    /**
     * Returns the cached ad at once. The network response only rewrites the three preference keys,
     * so any change shows up on a later launch.
     */
    private fun getSplashConfigAdInfo(): ActivityInfoForUI? {
        val bitmapFilePath = SPUtils.getInstance().get(Utils.getContext(), BALANCE_ACTIVITY_BITMAP_FILE_PATH, "", ModuleCommon) as String
        val jumpPath = SPUtils.getInstance().get(Utils.getContext(), BALANCE_ACTIVITY_JUMP_URL, "", ModuleCommon) as String
        val image_url = SPUtils.getInstance().get(Utils.getContext(), BALANCE_ACTIVITY_IMAGE_URL, "", ModuleCommon) as String

        var info: ActivityInfoForUI? = null
        // With no cached file the result is null, but the fetch below still runs and may fill the
        // cache.
        if (FileUtil.isExistedFile(bitmapFilePath)) {
            info = ActivityInfoForUI()
            info.bitmap = BitmapFactory.decodeFile(bitmapFilePath)
            info.jumpUrl = jumpPath
        }
        // compose applies observableIoToMain from RxJavaUtils before the callbacks below run.
        request.fetchActivityInfo("robo", 1080, 1920)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : DisposableObserver<OddeyeResponseBaseBean<ActivityInfoBean?>?>() {
                    override fun onNext(activityInfoBean: OddeyeResponseBaseBean<ActivityInfoBean?>) {
                        // A non-zero code leaves the cache untouched.
                        if (activityInfoBean.code == 0) {
                            if (activityInfoBean.content != null && activityInfoBean.content!!.imageUrl != null && activityInfoBean.content!!.imageUrl.isNotEmpty()) {
                                val jumpUrl = activityInfoBean.content!!.jumpUrl
                                // The same image (compared ignoring case) keeps the cached file.
                                // Only the jump url is refreshed, with null stored as "".
                                if (image_url.equals(activityInfoBean.content!!.imageUrl, ignoreCase = true)) {
                                    if (jumpUrl == null) {
                                        SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_JUMP_URL, "", ModuleCommon)
                                    } else {
                                        if (!jumpUrl.equals(jumpPath, ignoreCase = true)) {
                                            SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_JUMP_URL, jumpUrl, ModuleCommon)
                                        }
                                    }
                                } else {
                                    // A new image is downloaded only if its jump url is not in
                                    // today's skip list. When the download completes, the file
                                    // path, image url and jump url are stored together.
                                    if (!getTodayIsSkip(jumpUrl)) {
                                        Glide.with(Utils.getContext())
                                                .download(activityInfoBean.content!!.imageUrl)
                                                .into(object : CustomTarget<File?>() {
                                                    override fun onResourceReady(resource: File, transition: Transition<in File?>?) {
                                                        val file_path = resource.absolutePath
                                                        // The keys are written only for a non-empty path, so
                                                        // the three values stay consistent with one
                                                        // download.
                                                        if (file_path.isNotEmpty()) {
                                                            SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_BITMAP_FILE_PATH, resource.absolutePath, ModuleCommon)
                                                            SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_IMAGE_URL, activityInfoBean.content!!.imageUrl, ModuleCommon)
                                                            if (jumpUrl == null) {
                                                                SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_JUMP_URL, "", ModuleCommon)
                                                            } else {
                                                                SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_JUMP_URL, jumpUrl, ModuleCommon)
                                                            }
                                                        }
                                                    }

                                                    // The target holds no drawable, so there is nothing
                                                    // to release.
                                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                                })
                                    }
                                }
                            } else {
                                // A response without content or without an image url deletes the
                                // cached file and clears all three keys, so the next launch's
                                // configured lookup returns null.
                                if (FileUtil.isExistedFile(bitmapFilePath)) {
                                    FileUtil.delFile(Utils.getContext(), bitmapFilePath)
                                }
                                SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_IMAGE_URL, "", ModuleCommon)
                                SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_BITMAP_FILE_PATH, "", ModuleCommon)
                                SPUtils.getInstance().put(Utils.getContext(), BALANCE_ACTIVITY_JUMP_URL, "", ModuleCommon)
                            }
                        }
                    }

                    // Errors are ignored and the existing cache stays in place.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

        return info
    }

    /**
     * These are preference keys. The skip key holds the "<day>_<url>..." string, the count key
     * holds "<day>_<count>", and the other three hold the cached ad's file path, jump url and
     * image url.
     */
    companion object {
        private val SPLASH_TODAY_SKIP_THE_AD_BOOLEAN = "SPLASH_TODAY_SKIP_THE_AD_BOOLEAN_V1"
        private val SPLASH_AD_BG_SHOW_TIME_COUNT = "SPLASH_AD_BG_SHOW_TIME_COUNT"
        private val BALANCE_ACTIVITY_BITMAP_FILE_PATH = "SPLASH_AD_BALANCE_ACTIVITY_BITMAP_FILE_PATH"
        private val BALANCE_ACTIVITY_JUMP_URL = "SPLASH_AD_BALANCE_ACTIVITY_JUMP_URL"
        private val BALANCE_ACTIVITY_IMAGE_URL = "SPLASH_AD_BALANCE_ACTIVITY_IMAGE_URL"
    }
}
