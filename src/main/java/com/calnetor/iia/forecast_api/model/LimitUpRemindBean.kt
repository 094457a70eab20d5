/*
 * Gson-mapped model holding a list of reminder entries, each with a type and begin and end times
 * stored as longs.
 */
package com.calnetor.iia.forecast_api.model

import com.google.gson.annotations.SerializedName

/**
 * 涨停预告
 */
data class LimitUpRemindBean(
        @SerializedName("dataList")
        val dataList: List<RemindBean>
) {
    data class RemindBean(
            @SerializedName("type")
            val type: Int,
            @SerializedName("beginTime")
            val beginTime: Long,
            @SerializedName("endTime")
            val endTime: Long
    ) {
        /**
         * Two entries are equal only when the runtime class and all three fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RemindBean

            if (type != other.type) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false

            return true
        }

        /**
         * Combines the fields with the multiplier 31, so equal entries hash alike. For example,
         * type 1, begin 2 and end 3 give (31*1+2)*31+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = type
            result = 31 * result + beginTime.hashCode()
            result = 31 * result + endTime.hashCode()
            return result
        }
    }
}
