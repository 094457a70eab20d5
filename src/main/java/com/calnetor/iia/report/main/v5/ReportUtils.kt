/*
 * Helpers for the report screens: they map a change percentage to a colour resource, turn
 * day-of-week and week-of-month numbers into Chinese labels, and start report navigation through
 * ARouter. Navigation either builds a route from a goods link URI or looks up IReportService and
 * hands the work to it. The object keeps no state, so its methods can be called in any order.
 */
package com.calnetor.iia.report.main.v5

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.report.R
import com.calnetor.irr.rrp_api.report.IReportService

object ReportUtils {

    /**
     * 按照涨跌幅数据 获取颜色
     */
    fun getColorByChgPct(chgPct: Double?): Int{
        // Null takes the same neutral colour as zero. For example, 1.5 gives color_R7, -0.2 gives
        // color_G3, and 0.0 or null gives color_H20; NaN also gets color_H20 because both
        // comparisons are false.
        return if (chgPct != null){
            when {
                chgPct > 0 -> {
                    R.color.color_R7
                }
                chgPct < 0 -> {
                    R.color.color_G3
                }
                else -> {
                    R.color.color_H20
                }
            }
        }else {
            R.color.color_H20
        }
    }

    /**
     * 点击查看AI报告 跳转或者订阅
     */
    fun jumpDgAiPaper(reportId: String?, goodsLink: String?) {
        // 有商品链接时按链接跳转，否则按报告 id 跳转
        if (goodsLink.isNullOrBlank().not()){
            // goodsLink is non-blank in this branch, so reportId is ignored even when it is set.
            val uri = Uri.parse(goodsLink)
            ARouter.getInstance().build(uri).navigation()
        }else if (reportId.isNullOrBlank().not()){
            // The service lookup may return null, and the safe call then skips navigation without
            // an error.
            val service = ARouter.getInstance().navigation(IReportService::class.java)
            service?.onJumpDgAiPaper(reportId)
        }
    }

    /**
     * 通过会场解锁报告
     */
    fun unlockReportWithProgram(reportId: String?){
        // Only null is filtered here, so a blank reportId still reaches onJumpReportProgram,
        // whereas jumpDgAiPaper checks for blank.
        reportId?.let {
            val service = ARouter.getInstance().navigation(IReportService::class.java)
            service?.onJumpReportProgram(reportId)
        }
    }

    /**
     * A logged-in user goes to the goods link if it is present, or else to the tool page through
     * IReportService. Anyone not logged in is sent to the fixed "/dycloud/mobile/input" route, and
     * goodsLink is not carried along.
     */
    fun subscribeAiPaper(goodsLink: String?){
        if (User.isLogin()){
            if (goodsLink.isNullOrBlank()){
                val service = ARouter.getInstance().navigation(IReportService::class.java)
                service?.onJumpDGToolPage()
            }else {
                val uri = Uri.parse(goodsLink)
                ARouter.getInstance().build(uri).navigation()
            }
        }else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }

    /**
     * Expects 1 = Monday through 7 = Sunday, as in java.time.DayOfWeek; the callers pass Calendar's
     * DAY_OF_WEEK - 1, where Sunday is 0, so 0 is Sunday too. Other values give "--".
     */
    fun dayOfWeekFormat(dayOfWeek: Int): String {
        return when(dayOfWeek){
            1 -> {
                "星期一"
            }
            2 -> {
                "星期二"
            }
            3 -> {
                "星期三"
            }
            4 -> {
                "星期四"
            }
            5 -> {
                "星期五"
            }
            6 -> {
                "星期六"
            }
            0, 7 -> {
                "星期日"
            }
            else -> {
                "--"
            }
        }
    }



    /**
     * Only weeks 1 to 4 have a label; a fifth week (5), 0 or any other value returns "--".
     */
    fun weekOfMonthFormat(weekOfMonth: Int): String {
        return when(weekOfMonth){
            1 -> {
                "第一周"
            }
            2 -> {
                "第二周"
            }
            3 -> {
                "第三周"
            }
            4 -> {
                "第四周"
            }
            else -> {
                "--"
            }
        }
    }
}
