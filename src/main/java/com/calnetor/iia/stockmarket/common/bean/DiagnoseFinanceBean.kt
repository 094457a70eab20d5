/*
 * Models a finance diagnosis reply: a comment plus named finance series, each holding per-period
 * DataX entries with an overall value, a year-over-year rate and an optional quarterly breakdown.
 * DataX maps a period type code ("Q1", "Q2"/"S1", "Q3"/"CQ3", "Q4"/"A"/"LATEST"/"FORECAST") to the
 * value, yoy, label and stacked quarter pairs to show, and falls back to NaN when data is absent.
 * The formatting methods write their text back into valueStr or yoyStr, so those fields hold the
 * last formatted result.
 */
package com.calnetor.iia.stockmarket.common.bean

import com.calnetor.iia.module_common.utils.NumberFormatUtils

data class DiagnoseFinanceBean(
        var comment: String?,
        var data: List<FinanceData>?
) {
    data class FinanceData(
            var apiKey: String?,
            var data: List<DataX>?,
            var menu: String?,
            var valueType: String?
    )

    data class DataX(
            var endDate: String?,
            var interval: String?,
            var quarterlyData: QuarterlyData?,
            var reportType: String?,
            var year: Int?,
            var value: Float?,
            var valueStr: String?,
            var yoy: Float?,
            var yoyStr: String?,// 同比
            var isConSec: Boolean?
    ) {
        /**
         * An empty list sums to 0f, so this formats zero rather than returning a blank string.
         */
        fun getMutValueStr(list: List<Float>, unit: String): String {
            return getValueStr(list.sum(), unit)
        }

        /**
         * A non-null v takes precedence over value. If both are null or the number is NaN,
         * valueStr becomes "" with no unit. With "%", the number is rounded with its sign kept.
         * Other units format the absolute value and prefix "-", so -1.5 with unit "x" gives "-" +
         * formatted 1.5 + "x".
         */
        fun getValueStr(v: Float?, unit: String): String {
            val f = v ?: value ?: Float.NaN
            if (f.isNaN()) valueStr = "" else {
                if ("%" == unit) {
                    valueStr = NumberFormatUtils.number2Round(f)
                } else {
                    valueStr = NumberFormatUtils.number2StringWithUnit(kotlin.math.abs(f.toDouble()), 2)
                    if (f < 0f) {
                        valueStr = "-$valueStr"
                    }
                }
                valueStr += unit
            }
            return valueStr ?: ""
        }

        /**
         * "Q2" reads the S1 entry and "Q3" reads CQ3. Any other code, including "Q4", returns the
         * overall value. A missing entry gives NaN.
         */
        fun getValueByType(type: String): Float {
            return when (type) {
                "Q1" -> quarterlyData?.Q1?.value ?: Float.NaN
                "Q2", "S1" -> quarterlyData?.S1?.value ?: Float.NaN
                "Q3", "CQ3" -> quarterlyData?.CQ3?.value ?: Float.NaN
                else -> value ?: Float.NaN
            }
        }

        /**
         * Stores the result in yoyStr as well as returning it.
         */
        fun getYoyDes(inYoy: Float) : String{
            yoyStr = if (inYoy.isNaN()) {
                "--"
            } else {
                NumberFormatUtils.number2Round(inYoy) + "%"
            }
            return yoyStr?:""
        }
        /**
         * For quarterly codes the year number is the label, with interval as the fallback.
         */
        fun getIntervalByType(type: String): String {
            return when (type) {
                "S1","Q1","Q2","Q3","Q4","CQ3" -> year?.toString() ?: interval ?: ""
                else -> interval ?: ""
            }
        }

        /**
         * Unlike getValueByType, this can return null. For Q3 the CQ3 yoy is preferred, and Q3's
         * own yoy is the fallback.
         */
        fun getYoyByType(type: String): Float? {
            return when (type) {
                "Q3", "CQ3" -> quarterlyData?.CQ3?.yoy ?: quarterlyData?.Q3?.yoy
                "Q1" -> quarterlyData?.Q1?.yoy
                "Q2", "S1" -> quarterlyData?.S1?.yoy
                else -> yoy
            }
        }

        /**
         * Returns true only when the cumulative entry for the code exists and none of the
         * individual quarters up to it do. A null quarterlyData gives false.
         */
        fun isMutValueOnlyA(type: String): Boolean {
            val data = quarterlyData ?: return false
            return when (type) {
                "Q2", "S1" -> data.Q1 == null && data.Q2 == null && data.S1 != null
                "Q3", "CQ3" -> data.Q1 == null && data.Q2 == null && data.Q3 == null && data.CQ3 != null
                "Q4", "A", "LATEST", "FORECAST" -> data.Q1 == null && data.Q2 == null && data.Q3 == null && data.Q4 == null && data.A != null
                else -> false
            }
        }

        /**
         * Builds (single quarter value, cumulative sum) pairs from the latest quarter back to Q1.
         * The first, full sum becomes the cap for the rest. Example for Q3: (Q3, Q1+Q2+Q3), then
         * (Q2, Q1+Q2 capped), then (Q1, Q1).
         */
        fun getMutValueByType(type: String): List<Pair<Float, Float>> {
            val list = ArrayList<Pair<Float, Float>>()
            val data = quarterlyData
            if (data != null) {
                when (type) {
                    "Q1" -> {
                        // A Q1 sum of 0f means Q1 is missing or zero. The list is then replaced by
                        // the cumulative entry, padded with NaN pairs so it keeps one pair per
                        // quarter.
                        if (addValues(null, data.Q1, list, data.Q1) == 0f) {
                            list.clear()
                            val value = data.Q1?.value ?: Float.NaN
                            list.add(Pair(value, value))
                        }
                    }
                    "Q2", "S1" -> {
                        val max = addValues(null, data.Q2, list, data.Q1, data.Q2)
                        if (addValues(max, data.Q1, list, data.Q1) == 0f) {
                            list.clear()
                            val value = data.S1?.value ?: Float.NaN
                            list.add(Pair(value, value))
                            list.add(Pair(Float.NaN, Float.NaN))
                        }
                    }
                    "Q3", "CQ3" -> {
                        val max = addValues(null, data.Q3, list, data.Q1, data.Q2, data.Q3)
                        addValues(max, data.Q2, list, data.Q1, data.Q2)
                        if (addValues(max, data.Q1, list, data.Q1) == 0f) {
                            list.clear()
                            val value = data.CQ3?.value ?: Float.NaN
                            list.add(Pair(value, value))
                            list.add(Pair(Float.NaN, Float.NaN))
                            list.add(Pair(Float.NaN, Float.NaN))
                        }
                    }
                    "Q4", "A", "LATEST", "FORECAST" -> {
                        val max = addValues(null, data.Q4, list, data.Q1, data.Q2, data.Q3, data.Q4)
                        addValues(max, data.Q3, list, data.Q1, data.Q2, data.Q3)
                        addValues(max, data.Q2, list, data.Q1, data.Q2)
                        if (addValues(max, data.Q1, list, data.Q1) == 0f) {
                            list.clear()
                            val value = data.A?.value ?: Float.NaN
                            list.add(Pair(value, value))
                            list.add(Pair(Float.NaN, Float.NaN))
                            list.add(Pair(Float.NaN, Float.NaN))
                            list.add(Pair(Float.NaN, Float.NaN))
                        }
                    }
                }
            }
            // An unknown code or null quarterlyData still yields one NaN pair, so callers never
            // receive an empty list.
            if (list.isEmpty()) list.add(Pair(Float.NaN, Float.NaN))
            return list
        }


        /**
         * Null entries and null values add 0. The sum is clamped toward max only in the same sign
         * direction. With max 10, a sum of 12 becomes 10. With max -10, a sum of -12 becomes -10.
         * A max of 0 leaves the sum unchanged.
         */
        private fun addValues(max: Float?, qValue: Value?, list: MutableList<Pair<Float, Float>>,
                              vararg v: Value?): Float { // 累加
            var sum = 0f
            v.forEach { if (it != null) sum += it.value ?: 0f }//累加
            if (max != null) {
                if (max > 0 && sum > max) {
                    sum = max
                } else if (max < 0 && sum < max) {
                    sum = max
                }
            }
            val value = qValue?.value ?: Float.NaN
            // A missing quarter contributes NaN as its single value, but its cumulative sum is
            // still recorded.
            list.add(Pair(value, sum))
            return sum
        }
    }

    data class QuarterlyData(
            var A: Value?,
            var CQ3: Value?,
            var Q1: Value?,
            var Q2: Value?,
            var Q3: Value?,
            var Q4: Value?,
            var S1: Value?
    )

    data class Value(
            var endDate: String?,
            var interval: String?,
            var value: Float?,
            var valueStr: String?= "",
            var yoy: Float?,
            var yoyStr: String?,// 同比
            var isConSec: Boolean?
    ) {
        /**
         * Each branch reuses its cached string when it is non-empty. Otherwise a yoy is rounded
         * with "%" added, or gives "--" when null. The value branch formats the absolute value and
         * prefixes "-" when it is negative.
         */
        fun getDesc(isYoy: Boolean, unit: String): String {
            if (isYoy) {
                if (yoyStr.isNullOrEmpty()) {
                    yoyStr = yoy?.run { NumberFormatUtils.number2Round(this) + "%" } ?: "--"
                }
                return yoyStr ?: ""
            } else {
                if (valueStr.isNullOrEmpty()) {
                    val f = value ?: Float.NaN
                    valueStr = NumberFormatUtils.number2StringWithUnit(kotlin.math.abs(f.toDouble()), 2)
                    if (f < 0f) {
                        valueStr = "-$valueStr"
                    }
                }
                return valueStr?:""
            }
        }
    }
}
