/*
 * Holds one stock pool record decoded from JSON with Gson. Each property is bound to a JSON key
 * through @SerializedName, so a Kotlin property can be renamed without changing the wire format.
 * The prices array is decoded into nested Price entries.
 */
package com.calnetor.irr.balance_api.beans

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable constructor parameter with no default, so building one in code needs
 * every value, and the data-class equals, hashCode and copy cover all of them. The details field
 * is typed Any?, so Gson decodes whatever JSON it holds into generic maps, lists, strings, doubles
 * or booleans, and readers must check and cast it.
 */
data class StockPoolInfoBean(

  @SerializedName("id")
  var id: Long,

  // 股票池名称
  @SerializedName("name")
  var name: String,

  // 后台服务端id
  @SerializedName("poolId")
  var poolId: Long,

  // 标签
  @SerializedName("tags")
  var tags: List<String>,

  // 风险等级
  @SerializedName("riskRate")
  var riskRate: Int,

  // 股票池简介
  @SerializedName("summary")
  var summary: String,

  // 股票池logo
  @SerializedName("logo")
  var logo: String,

  // 封面图
  @SerializedName("cover")
  var cover: String,

  // 竖版封面图
  @SerializedName("coverVertical")
  var coverVertical: String,

  // 营销海报
  @SerializedName("advertising")
  var advertising: String,

  // 股票池明细
  @SerializedName("details")
  var details: Any?,

  // 推荐语
  @SerializedName("buttonText")
  var buttonText: String,

  // 推广链接
  @SerializedName("buttonLink")
  var buttonLink: String,

  // 股票池状态
  @SerializedName("status")
  var status: Int,

  // 是否免费股票池
  @SerializedName("free")
  var free: Boolean,

  // 价格组
  @SerializedName("prices")
  var prices: List<Price>,

  // 结算方式
  @SerializedName("payment")
  var payment: Int,

  // 是否预约股票池
  @SerializedName("appointment")
  var appointment: Boolean,

  // 服务端商品id
  @SerializedName("goodsId")
  var goodsId: Long,

  // 最低价对应的priceId
  @SerializedName("minPriceId")
  var minPriceId: Long,

  // 最低价
  @SerializedName("minPrice")
  var minPrice: Int,

  // 最低参考价
  @SerializedName("minReferPrice")
  var minReferPrice: Int,

  // 累计订阅数目
  @SerializedName("subscriptionCount")
  var subscriptionCount: Int,

  // 股票池上架时间
  @SerializedName("shelvesTime")
  var shelvesTime: Long,

  // 创建时间
  @SerializedName("createTime")
  var createTime: Long,

  // 更新时间
  @SerializedName("updateTime")
  var updateTime: Long,

  // 更新频率
  @SerializedName("freq")
  var freq: String,

  // 数据更新时间
  @SerializedName("dateUpdateDate")
  var dateUpdateDate: Long,

  // 订单状态
  @SerializedName("orderStatus")
  var orderStatus: String,

// 订阅用户id
  @SerializedName("userId")
  var userId: Long,

// 订阅用户名
  @SerializedName("userName")
  var userName: String,

// 股票池领域
  @SerializedName("domain")
  var domain: String


) {
  // One pricing option per element of prices. Its status is a Boolean, unlike the Int status of
  // the outer class. Its keys, such as id and goodsId, are matched only within each price object.
  data class Price(
    @SerializedName("id")
    var id: Long,

    // 服务端商品id
    @SerializedName("goodsId")
    var goodsId: Long,

    // 定价类型
    @SerializedName("type")
    var type: String,

    // 时长值
    @SerializedName("num")
    var num: Int,

    // 时长单位
    @SerializedName("timeUnit")
    var timeUnit: String,

    // 价格
    @SerializedName("price")
    var price: Int,

    // 参考价
    @SerializedName("referPrice")
    var referPrice: Int,

    // 是否启用
    @SerializedName("status")
    var status: Boolean
  )
}
