/*
 * Holds one daily K-line bar for a theme detail. Gson fills it, and the @Expose marks only matter
 * when Gson is built to exclude fields without them. Being Parcelable, it can travel in Intents
 * and Bundles. The Parcel constructor must read the fields in exactly the order that writeToParcel
 * writes them.
 */
package com.calnetor.irr.rrp_api.theme.bean.tuyere

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * 热点快照页主题详情K线日线数据
 */
data class KlineData(
    //开始时间
    @Expose val barTime: String?,

    //总交易量
    @Expose val totalVolume: Int?,
    //总持仓量
    @Expose val totalValue: Double?,

    //收盘价
    @Expose val closePrice: Double?,
    //开盘价
    @Expose val openPrice: Double?,
    //最高价
    @Expose val highPrice: Double?,
    //最低价
    @Expose val lowPrice: Double?,

    //时间
    @Expose val dataDate: String?
) : Parcelable {
    /**
     * Reads the fields back in write order. Boxed numbers use readValue, so a null written by
     * writeValue comes back as null, and the as? cast gives null instead of throwing if the stored
     * type differs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    ) {
    }

    /**
     * If a field is added or reordered, change both this method and the Parcel constructor, or
     * later values will be read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barTime)
        parcel.writeValue(totalVolume)
        parcel.writeValue(totalValue)
        parcel.writeValue(closePrice)
        parcel.writeValue(openPrice)
        parcel.writeValue(highPrice)
        parcel.writeValue(lowPrice)
        parcel.writeString(dataDate)
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android looks up when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<KlineData> {
        override fun createFromParcel(parcel: Parcel): KlineData {
            return KlineData(parcel)
        }

        override fun newArray(size: Int): Array<KlineData?> {
            return arrayOfNulls(size)
        }
    }
}
