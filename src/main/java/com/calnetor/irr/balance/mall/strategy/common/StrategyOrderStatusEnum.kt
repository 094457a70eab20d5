package com.calnetor.irr.balance.mall.strategy.common

/**
 * A strategy's order status as the server names it (`orderStatus`, read with valueOf).
 */
enum class StrategyOrderStatusEnum {
    /** Reservation open: reserve first. */
    APPOINTMENT,
    /** Reserved: order as soon as it opens. */
    ORDER_ASAP,
    /** Ordered: read it now. */
    READ_ASAP,
    /** The order waits for review. */
    PENDING_REVIEW,
    /** Any status this version does not know. */
    OTHER_STATUS
}
