package com.calnetor.iia.report.common.bean

/**
 * The report home's configuration: the goods menu, the live room and the free AI reading.
 */
data class ReportMainConfigBean(
    val goodsList: GoodsListBean = GoodsListBean(),
    val liveShowInfo: LiveShowInfo? = null,
    val freeTrumpAiPaper: FreeTrumpAiPaper = FreeTrumpAiPaper()
) {
    data class GoodsListBean(val menuItems: List<MenuItemBean> = listOf()) {
        /** One goods card; price is in hundredths, per num timeUnit (D, M, Y). */
        data class MenuItemBean(
            val id: Int = 0,
            val type: String = "",
            val title: String? = null,
            val summary: String? = null,
            val imageUrl: String? = null,
            val needToOrder: Boolean = false,
            val ordered: Boolean = false,
            val goodsIdList: List<String>? = null,
            val price: Price? = null,
            val extraData: ExtraData? = null
        )

        data class Price(val price: Int = 0, val num: Int = 0, val timeUnit: String? = null, val status: String? = null)

        data class ExtraData(
            val goodsLink: String? = null,
            val symbol: String? = null,
            val vendorUrl: String? = null,
            val appUrl: String? = null
        )
    }

    data class LiveShowInfo(
        val channelId: Long = 0,
        val lastMessages: List<LastMessage>? = null,
        val lastViewers: List<Viewer> = listOf()
    ) {
        /** createdTime in milliseconds; updateTime is the shown time, set by the screen. */
        data class LastMessage(val text: String = "", val createdTime: Long? = null, var updateTime: String? = null)

        data class Viewer(val pic: String? = null)
    }

    /** highestChgPct is a fraction. */
    data class FreeTrumpAiPaper(val stockName: String? = null, val highestChgPct: Double = 0.0)
}
