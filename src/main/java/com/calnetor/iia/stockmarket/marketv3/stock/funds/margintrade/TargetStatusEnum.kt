package com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade

/**
 * Whether a stock is a margin trading target with data to show.
 */
enum class TargetStatusEnum {
    IS_TARGET_AND_HAS_DATA, IS_TARGET_WITHOUT_DATA, IS_NOT_TARGET
}
