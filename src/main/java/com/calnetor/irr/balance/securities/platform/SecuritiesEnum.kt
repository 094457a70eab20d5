package com.calnetor.irr.balance.securities.platform

/**
 * The securities platforms the app can trade through, by the domain the server names them with.
 */
enum class SecuritiesEnum(val domain: String) {
    SHGSEC("vendor.broker.example")
}
