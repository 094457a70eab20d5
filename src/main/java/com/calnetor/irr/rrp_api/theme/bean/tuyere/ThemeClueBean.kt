/*
 * Holds one theme clue: its title, feed id, publish time, read count and theme id. Gson fills it,
 * and it is parceled in a fixed field order. Two display strings sit outside the constructor and
 * are not carried through a Parcel.
 */
package com.calnetor.irr.rrp_api.theme.bean.tuyere

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * 热点快照页主题线索
 */
data class ThemeClueBean(
    //主题评论
    @Expose val title: String?,
    //评论id
    @Expose val feedId: Long?,
    //发布时间
    @Expose val publishTime: Long?,
    //读取数量
    @Expose val readNum: Long?,
    //主题id
    @Expose val themeId: Int?
) : Parcelable {

    /**
     * Kept outside the data-class constructor, so it is not part of equality and is not written to
     * the Parcel. After unparceling it is null until it is set again.
     */
    var timeStr: String? = null

    /**
     * Like timeStr, this is left out of equals, hashCode and the Parcel.
     */
    var readNumStr: String? = null

    /**
     * The three Long fields use readValue, so a missing publishTime or readNum stays null and is
     * not turned into 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * The order here, title then three Longs then themeId, must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(feedId)
        parcel.writeValue(publishTime)
        parcel.writeValue(readNum)
        parcel.writeValue(themeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeClueBean> {
        override fun createFromParcel(parcel: Parcel): ThemeClueBean {
            return ThemeClueBean(parcel)
        }

        override fun newArray(size: Int): Array<ThemeClueBean?> {
            return arrayOfNulls(size)
        }
    }
}
