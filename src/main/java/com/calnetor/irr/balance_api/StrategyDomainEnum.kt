/*
 * Maps the strategy provider to its domain; it has a single entry.
 */
package com.calnetor.irr.balance_api

enum class StrategyDomainEnum(val domain: String) {

    SHENGANG_DOMAIN("vendor.broker.example")
}
