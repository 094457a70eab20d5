package com.calnetor.iia.paper.common.beans.response

import com.calnetor.iia.paper.R

/**
 * 一只自选股的未来猜想：五项评分、所属行业及其涨跌、近一周与加自选以来的涨跌。
 */
class PotentialStockBean(
    var summary: SummaryBean? = null,
    var industry: IndustryBean? = null,
    var weeklyChgPct: Double? = null,
    var chgPctUntilAdd: Double? = null
) {
    val industryChgPctStr: String? get() = pctStr(industry?.chgPct)

    /** Red for a rise, green for a fall, none (the default colour) otherwise. */
    val industryChgPctColor: Int?
        get() = industry?.chgPct?.let { if (it > 0) R.color.color_R7 else if (it < 0) R.color.color_G3 else null }

    val weeklyChgPctStr: String? get() = pctStr(weeklyChgPct)

    val chgPctUntilAddStr: String? get() = pctStr(chgPctUntilAdd)

    class SummaryBean(
        var potential: Double? = null,
        var diagnosis: Double? = null,
        var sentiment: Double? = null,
        var hot: Double? = null,
        var industryHot: Double? = null
    )

    class IndustryBean(
        var industryCode: String? = null,
        var industryName: String? = null,
        var chgPct: Double? = null
    )
}

/** A change ratio as a signed percentage, e.g. 0.0123 gives "+1.23%"; null gives "--". */
internal fun pctStr(value: Double?): String =
    if (value == null) "--" else (if (value > 0) "+" else "") + String.format("%.2f%%", value * 100)
