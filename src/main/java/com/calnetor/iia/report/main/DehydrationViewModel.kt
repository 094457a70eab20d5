/*
 * Loads the data for a report main header and a visibility flag, and exposes both as LiveData.
 * start fires two independent requests. A coroutine call turns its response into a
 * ReportMainHeaderBean with two menu items, their price labels, coloured change text, live
 * messages and viewer avatars. An Rx call can switch freeDehydrationEnable to VISIBLE. The private
 * helpers only format values for the header: price labels, period units and avatar URLs that lack
 * a scheme.
 */
package com.calnetor.iia.report.main

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.common.bean.AiDehydrationConfigBean
import com.calnetor.iia.report.common.bean.ReportMainConfigBean.GoodsListBean.MenuItemBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.common.net.RequestKt
import com.calnetor.iia.report.main.model.ReportMainHeaderBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class DehydrationViewModel : ViewModel() {

    private val apiService: ReportServiceKt by lazy { ReportServiceKt.create() }

    private val request: RequestKt by lazy { RequestKt() }

    private val _dehydrationResource = MutableLiveData<ReportMainHeaderBean>()

    /**
     * Starts as GONE, and this class only ever posts VISIBLE to it, when the config reports itself
     * active.
     */
    val freeDehydrationEnable: MutableLiveData<Int> = MutableLiveData(View.GONE)

    val dehydrationResource: LiveData<ReportMainHeaderBean> get() = _dehydrationResource

    /**
     * Neither load waits for the other, so the header and the flag can arrive in either order.
     */
    fun start(){
        getReportConfigV3()
        getDehydrationEnable()
    }

    /**
     * 报告首页头部资讯
     */
    private fun getReportConfigV3() {
        // Runs on the IO dispatcher, so results are delivered with postValue. Any exception,
        // including a failed request, is printed and leaves dehydrationResource unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val robotReportHomeConfigResultBean = apiService.getReportConfigV4(
                    CommonConfig.INSTANCE.rrpMammonSubUrl
                )

                val resultData = robotReportHomeConfigResultBean.data

                // Only code 1 with non-null data produces a header; any other response posts
                // nothing.
                if (robotReportHomeConfigResultBean.code == 1 && resultData != null) {
                    val config = ReportMainHeaderBean()
                    // getOrNull keeps a list with fewer than two items from throwing. A missing
                    // item leaves its title, detail and image empty and its price label unset.
                    val firstItem = resultData.goodsList.menuItems.getOrNull(0)
                    val secondItem = resultData.goodsList.menuItems.getOrNull(1)
                    setConfigInfoTwoItem(config, firstItem, secondItem)
                    config.liveMessages = resultData.liveShowInfo?.lastMessages
                    config.liveMessages?.forEach {
                        // Each live message gets a display time built from createdTime in
                        // month-day hour:minute form.
                        it.updateTime = IiaTimeManager.safeFormat(Locale.CHINA, "MM-dd HH:mm", it.createdTime)
                    }
                    val highestChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(resultData.freeTrumpAiPaper.highestChgPct, true)
                    // The ±0.00001 band treats tiny values as zero. For example, 0.000005 falls
                    // into the grey branch, which shows a fixed 0.00% instead of the formatted
                    // string. Values above the band take one colour and values below it take the
                    // other.
                    val highestChgPctColorStr = if (resultData.freeTrumpAiPaper.highestChgPct > 0.00001) {
                        "<font color='#FF4439'>$highestChgPctStr</font>"
                    } else if (resultData.freeTrumpAiPaper.highestChgPct < -0.00001) {
                        "<font color='#17B449'>$highestChgPctStr</font>"
                    } else {
                        "<font color='#999999'>0.00%</font>"
                    }
                    config.freeReadingNumber = HtmlCompat.fromHtml(highestChgPctColorStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    config.leftTitle = firstItem?.title ?: ""
                    config.leftDetail = firstItem?.summary ?: ""
                    config.rightTitle = secondItem?.title ?: ""
                    config.rightDetail = secondItem?.summary ?: ""
                    config.freeReadingName = resultData.freeTrumpAiPaper.stockName ?: "--"
                    config.leftImage = formatAvatarUrl(firstItem?.imageUrl ?: "")
                    config.rightImage = formatAvatarUrl(secondItem?.imageUrl ?: "")
                    resultData.liveShowInfo?.let {
                        // The single avatar comes from the last viewer, while the four group slots
                        // take the first four viewers. A missing viewer gives an empty string
                        // through formatAvatarUrl.
                        config.avatar = formatAvatarUrl(it.lastViewers.lastOrNull()?.pic)
                        config.avatarGroup1 = formatAvatarUrl(it.lastViewers.getOrNull(0)?.pic)
                        config.avatarGroup2 = formatAvatarUrl(it.lastViewers.getOrNull(1)?.pic)
                        config.avatarGroup3 = formatAvatarUrl(it.lastViewers.getOrNull(2)?.pic)
                        config.avatarGroup4 = formatAvatarUrl(it.lastViewers.getOrNull(3)?.pic)
                        config.liveRoomId = it.channelId.toString()
                    }
                    _dehydrationResource.postValue(config)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies both menu items and their order flags onto the header, then builds each side's price
     * label with the same rule.
     */
    private fun setConfigInfoTwoItem(report: ReportMainHeaderBean, firstItem: MenuItemBean?, secondItem: MenuItemBean?) {
        report.goodsInfo1 = firstItem
        report.goodsInfo2 = secondItem
        report.leftNeedToOrder = firstItem?.needToOrder
        report.rightNeedToOrder = secondItem?.needToOrder
        run {
            if (firstItem != null) {
                // If no order is needed the label is "免费", and if the item is already ordered it
                // is "已购买". Otherwise the label is the price divided by 100 plus a unit. For
                // example, price 1990 with num 1 and unit "M" gives number2Round(19.9), then "/",
                // then "月". A missing or zero price gives an empty label.
                val price = if (!firstItem.needToOrder) {
                    "免费"
                } else if (firstItem.ordered) {
                    "已购买"
                } else {
                    val price = (firstItem.price?.price ?: 0)
                    if (price > 0) {
                        "${NumberFormatUtils.number2Round(price.toDouble() / 100)}/${formatGoodsPriceUnit(firstItem.price?.num ?: 0, firstItem.price?.timeUnit ?: "")}"
                    } else {
                        ""
                    }
                }
                report.leftPrice = price
            }
        }
        run {
            if (secondItem != null) {
                val price = if (!secondItem.needToOrder) {
                    "免费"
                } else if (secondItem.ordered) {
                    "已购买"
                } else {
                    val price = (secondItem.price?.price ?: 0)
                    if (price > 0) {
                        "${NumberFormatUtils.number2Round(price.toDouble() / 100)}/${formatGoodsPriceUnit(secondItem.price?.num ?: 0, secondItem.price?.timeUnit ?: "")}"
                    } else {
                        ""
                    }
                }
                report.rightPrice = price
            }
        }
    }

    private fun getDehydrationEnable() {
        request.fetchDehydrationConfigInfo().subscribe(object : NextObserver<BaseRoboBean<AiDehydrationConfigBean>>() {
            override fun onNext(t: BaseRoboBean<AiDehydrationConfigBean>) {
                // Only an active config changes the flag; an inactive one leaves it at its current
                // value.
                if (t.data.isActive) {
                    freeDehydrationEnable.postValue(View.VISIBLE)
                }
            }
        })
    }

    private fun formatAvatarUrl(sourceUrl: String?): String {
        return if (sourceUrl.isNullOrBlank()) {
            ""
        } else if (!sourceUrl.startsWith("http")) {
            "https:${sourceUrl}"
        } else {
            sourceUrl
        }
    }

    /**
     * Maps a count and a unit code to a period label. Any pair not listed falls back to the same
     * label that 99 with "Y" returns.
     */
    private fun formatGoodsPriceUnit(num: Int, unit: String): String {
        return when {
            num == 1 && unit == "D" -> {
                "天"
            }

            num == 7 && unit == "D" -> {
                "周"
            }

            num == 1 && unit == "M" -> {
                "月"
            }

            num == 3 && unit == "M" -> {
                "季"
            }

            num == 6 && unit == "M" -> {
                "半年"
            }

            num == 1 && unit == "Y" -> {
                "年"
            }

            num == 99 && unit == "Y" -> {
                "永久"
            }

            else -> {
                "永久"
            }
        }
    }
}
