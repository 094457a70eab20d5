/*
 * Gson model for a list of limit-up remind entries, each with a type and a begin and end time;
 * entries compare and hash by all three fields.
 */
package com.calnetor.irr.rrp_api.forecast.bean

import com.google.gson.annotations.SerializedName

data class LimitUpRemindBean(
        @SerializedName("dataList") val dataList:List<RemindBean>
){
    data class RemindBean(
            @SerializedName("type") val type:Int,
            @SerializedName("beginTime") val beginTime:Long,
            @SerializedName("endTime") val endTime:Long
    ) {
        // 只与同一具体类的实例相等
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RemindBean

            if (type != other.type) return false
            if (beginTime != other.beginTime) return false
            return endTime == other.endTime
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31, so equal entries always hash equally; e.g. type
            // 1, beginTime 0, endTime 0 gives 31*(31*1+0)+0 = 961.
            var result = type
            result = 31 * result + beginTime.hashCode()
            result = 31 * result + endTime.hashCode()
            return result
        }
    }
}
