package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

/**
 * The latest block trade for BlockTradeCard; each Pair holds the text and its colour.
 */
class BlockTradeInfo(
    summary: String?,
    date: String?,
    changePct: Pair<String, Int>,
    buyer: String?,
    seller: String?,
    amountTraded: Pair<String, Int>,
    transactionPrice: String?,
    premium: Pair<String, Int>
) {
    val briefInfo = summary
    val updateDate = date
    val chgPct = changePct
    val buyDept = buyer
    val sellDept = seller
    val turnover = amountTraded
    val price = transactionPrice
    val overflowRate = premium
}
