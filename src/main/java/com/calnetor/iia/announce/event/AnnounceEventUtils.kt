package com.calnetor.iia.announce.event

/**
 * Names of the announcement event categories (the type ids of EType), and the shades of a colour
 * by level.
 */
object AnnounceEventUtils {

    private val names = mapOf(
        1 to "大宗交易", 2 to "权益变动", 3 to "分红送转", 4 to "股票增发", 5 to "限售股解禁",
        6 to "高管变化", 7 to "董事会公告", 8 to "定期财报", 9 to "股权质押", 10 to "配股",
        11 to "重要股东买卖", 12 to "业绩预告"
    )

    @JvmStatic
    fun getEventNameByType(type: Int?): String = names[type] ?: ""

    /** Level 1 is the colour itself, opaque; each level after it is fainter (4 levels). */
    @JvmStatic
    fun getColorByLevel(level: Int, color: Int): Int {
        val alpha = 255 - (level.coerceIn(1, 4) - 1) * 51
        return (alpha shl 24) or (color and 0xFFFFFF)
    }
}
