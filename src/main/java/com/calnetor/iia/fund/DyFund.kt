package com.calnetor.iia.fund

import android.app.Application
import android.graphics.Color
import android.net.Uri
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.IModule

/**
 * 基金模块：存储空间名 "iia_fund"；服务端与网页地址、主题色和开关。
 */
object DyFund : IModule {

    /** The fund server's path prefix at the gateway. */
    @get:JvmName("fundSubUrl")
    val fundSubUrl: String get() = CommonConfig.gateWayBaseUrl + "/rrp_fund"

    fun getFundSubUrl(): String = fundSubUrl

    /** The fund web pages (detail, rank, manager, ...). */
    fun getFundWebBaseUrl(): String = CommonConfig.mRobotWebBaseUrl

    /** The fund trading web pages (account, password, risk assessment). */
    val dgBaseUrl: String get() = CommonConfig.appBaseUrl + "/dg"

    /** The robot-fund variant: blue colours and its own search. */
    @JvmField
    var isRobotFund: Boolean = false

    fun isRobotFund(): Boolean = isRobotFund

    /** Whether the home page shows the smart-money clue feed. */
    @JvmField
    var enableFeed: Boolean = false

    fun getEnableFeed(): Boolean = enableFeed

    fun getFundBaseColor(): Int = if (isRobotFund) Color.parseColor("#165987") else Color.parseColor("#E53935")

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "iia_fund"

    /** A fund's page by its bare path (`/fund/info?fundCode=`) opens the fund web page, as the fund cards do. */
    override fun replaceUri(uri: Uri?): Uri? =
        if (uri?.host == null && uri?.path == "/fund/info") Uri.parse(getFundWebBaseUrl() + uri) else null
}
