/*
 * Formats video durations and view counts as display strings, and holds the currently playing feed
 * item's position and bean.
 */
package com.calnetor.iia.video.utils

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import java.text.DecimalFormat

object Utils {
    /**
     * Under an hour gives mm:ss, from an hour gives hh:mm:ss, e.g. 75 gives "01:15" and 3725 gives
     * "01:02:05".
     */
    fun formatVideoTime(seconds: Int): String {
        return when {
            seconds < 60 -> {
                "00:${intAddZero(seconds%60)}"
            }
            seconds < 60 * 60 -> {
                "${intAddZero(seconds / 60)}:${intAddZero(seconds % 60)}"
            }
            seconds >= 60 * 60 -> {
                "${intAddZero(seconds / 3600)}:${intAddZero(seconds%3600/60)}:${intAddZero(seconds % 60)}"
            }
            else -> "00:00"
        }
    }

    private fun intAddZero(int: Int): String {
        return if (int < 10) {
            "0$int"
        } else {
            "" + int
        }
    }

    /**
     * Uses 万 (10,000) and 亿 (100,000,000) units, e.g. 12345 gives "1.2万", 5,000,000 gives "500万"
     * and 250,000,000 gives "2亿", because integer division truncates.
     */
    fun formatCount(ct : Long) : String {
        return when {
            ct < 10000 -> {
                ct.toString()
            }
            ct < 1000000 -> {
                val df = DecimalFormat("0.0万")
                df.format(ct.toFloat() / 10000)
            }
            ct < 100000000 -> {
                "${ct  / 10000}万"
            }
            ct >= 100000000 -> {
                "${ct  / 100000000}亿"
            }
            else -> "0"
        }
    }

    /**
     * Same scheme with w for 10,000 and kw for 10,000,000, e.g. 23,000,000 gives "2kw".
     */
    fun formatCountWithEng(ct : Long) : String {
        return when {
            ct < 10000 -> {
                ct.toString()
            }
            ct < 1000000 -> {
                val df = DecimalFormat("0.0w")
                df.format(ct.toFloat() / 10000)
            }
            ct < 10000000 -> {
                "${ct  / 10000}w"
            }
            ct >= 10000000 -> {
                "${ct  / 10000000}kw"
            }
            else -> "0"
        }
    }

    /**
     * Both fields stay null until setPlayingItem runs, and each call overwrites both together.
     */
    var mPos: Int? = null

    var mBean: FeedListBean.DataBean.ListBean? = null

    fun setPlayingItem(position: Int, bean: FeedListBean.DataBean.ListBean?){
        mPos = position
        mBean = bean
    }



}
