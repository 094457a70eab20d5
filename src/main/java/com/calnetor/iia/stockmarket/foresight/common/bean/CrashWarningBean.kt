package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * The slump warning of an index: lit when a slump is likely, with its probability.
 */
class CrashWarningBean {
    var light: Boolean? = null
    var slumpProb: Double? = null
    var slumpProbStr: String? = null
}
