/*
 * Gson data classes that hold a strategy item parsed from JSON, with the adviser's data in a
 * nested object. Gson matches each JSON key to the property named in its @SerializedName
 * annotation. Neither class has a no-argument constructor, so Gson creates them without calling
 * the constructor. A key missing from the JSON then leaves its property null, 0 or false, even
 * where the Kotlin type is non-null.
 */
package com.calnetor.irr.balance_api.beans

import com.google.gson.annotations.SerializedName

/**
 * orderStatus is the only var, so it is the one property that can be reassigned after parsing;
 * data-class equals and hashCode include it, so reassigning it changes equality. Gson fills the
 * Any? properties with whatever the JSON holds: a LinkedTreeMap for an object, an ArrayList for an
 * array, a Double for any number, or null.
 */
data class StrategyInfoBean(
    @SerializedName("advertising")
    val advertising: String,
    @SerializedName("appointment")
    val appointment: Boolean,
    @SerializedName("beyondHS300Pct")
    val beyondHS300Pct: Double,
    @SerializedName("buttonLink")
    val buttonLink: String,
    @SerializedName("buttonText")
    val buttonText: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("details")
    val details: Any?,
    @SerializedName("free")
    val free: Boolean,
    @SerializedName("goodsId")
    val goodsId: Long,
    @SerializedName("id")
    val id: Long,
    @SerializedName("investAdviserDTO")
    val investAdviserDTO: InvestAdviserDTO,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("minPrice")
    val minPrice: Any?,
    @SerializedName("minPriceId")
    val minPriceId: Any?,
    @SerializedName("minReferPrice")
    val minReferPrice: Any?,
    @SerializedName("name")
    val name: String,
    @SerializedName("orderStatus")
    var orderStatus: String,
    @SerializedName("payment")
    val payment: Int,
    @SerializedName("portfolioCreateTime")
    val portfolioCreateTime: Long,
    @SerializedName("portfolioId")
    val portfolioId: String,
    @SerializedName("prices")
    val prices: Any?,
    @SerializedName("riskRate")
    val riskRate: Int,
    @SerializedName("shelvesTime")
    val shelvesTime: Long,
    @SerializedName("status")
    val status: Int,
    @SerializedName("subscriptionCount")
    val subscriptionCount: Int,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("updateTime")
    val updateTime: Long,
    @SerializedName("yieldRate")
    val yieldRate: Double,
    @SerializedName("benchmark")
    val benchmark: String,
    @SerializedName("indicatorName")
    val indicatorName: String,
    @SerializedName("indicatorValue")
    val indicatorValue: Double,
    @SerializedName("indicatorValueOverBenchmark")
    val indicatorValueOverBenchmark: Double
) {
    // The class is nested, not inner, so it keeps no reference to the outer bean. Only avatar and
    // realName, and the two Any? fields, are declared nullable.
    data class InvestAdviserDTO(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("domain")
        val domain: String,
        @SerializedName("occupationNo")
        val occupationNo: Any?,
        @SerializedName("profile")
        val profile: Any?,
        @SerializedName("realName")
        val realName: String?,
        @SerializedName("userId")
        val userId: Long,
        @SerializedName("userName")
        val userName: String
    )
}
