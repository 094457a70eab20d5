/*
 * Describes a theme with its change, surge count, related stocks and a feed entry, and copies it
 * through an Android Parcel. The nested RelationStock does the same for each stock row.
 * Constructor fields are parcelled in a fixed order. The mutable fields declared in the class body
 * are left out of parcels and out of the data-class equals, hashCode and copy.
 */
package com.calnetor.irr.rrp_api.theme.bean.tuyere

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class ThemeTuyereBean(
        
        @field:Expose val themeName: String?,
        
        @field:Expose val stockList: List<RelationStock>?,
        
        @field:Expose val themeId: Int?,
        
        @field:Expose val chgPct: Double?,
        
        @field:Expose val surgeNum: Int?,
        
        @field:Expose val feed: ThemeClueBean?,
        
        @field:Expose val event: String?
) : Parcelable {
    /**
     * This is not in the primary constructor, so it is neither parcelled nor compared by equals,
     * and a copy rebuilt from a Parcel has null here.
     */
    var chgPctStr: CharSequence? = null

    var surgeNumStr: String? = null

    /**
     * Defaults to 0 and, like headStock, returns to its default on every object rebuilt from a
     * Parcel.
     */
    var headStockIndex = 0

    var headStock: RelationStock? = null

    /**
     * Not parcelled, so a receiver of this object gets null and must fill it again.
     */
    var kLines: MutableList<KlineData>? = null

    data class RelationStock(
            @field:Expose val ticker: String?,
            @field:Expose val secShortName: String?,
            @field:Expose val chgPct: Double?,
            @field:Expose val lastPrice: Double?,
            @field:Expose val tag1: String?,
            @field:Expose val tag2: String?
    ) : Parcelable {
        /**
         * Like the outer chgPctStr, this is outside both the parcel and equals.
         */
        var chgPctStr: CharSequence? = null

        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ticker)
            parcel.writeString(secShortName)
            parcel.writeValue(chgPct)
            parcel.writeValue(lastPrice)
            parcel.writeString(tag1)
            parcel.writeString(tag2)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RelationStock> {
            override fun createFromParcel(parcel: Parcel): RelationStock {
                return RelationStock(parcel)
            }

            override fun newArray(size: Int): Array<RelationStock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them. createTypedArrayList uses
     * RelationStock's companion CREATOR and returns null for a list written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(RelationStock),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(ThemeClueBean::class.java.classLoader),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(themeName)
        parcel.writeTypedList(stockList)
        parcel.writeValue(themeId)
        parcel.writeValue(chgPct)
        parcel.writeValue(surgeNum)
        // writeParcelable stores the class name before the content, and readParcelable needs that
        // name together with the ThemeClueBean class loader. A null feed round-trips as null.
        parcel.writeParcelable(feed, flags)
        parcel.writeString(event)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeTuyereBean> {
        override fun createFromParcel(parcel: Parcel): ThemeTuyereBean {
            return ThemeTuyereBean(parcel)
        }

        override fun newArray(size: Int): Array<ThemeTuyereBean?> {
            return arrayOfNulls(size)
        }
    }
}
