package com.calnetor.irr.balance.mall.strategy.reserve

/**
 * What the reserve prompt dialog shows: the reservation, the service only, or the service of an
 * opened strategy.
 */
enum class ReservePromptEnum {
    RESERVE,
    SERVICE_ONLY,
    SERVICE_WITH_OPENED
}
