package com.calnetor.irr.balance.mall.strategy.common

/**
 * A strategy's order status as the server names it (`orderStatus`, read with valueOf), with
 * the text its card's button shows.
 */
enum class StrategyOrderStatusEnum(val intro: String) {
    /** Reservation open: reserve first. */
    APPOINTMENT("立即预约"),
    /** Reserved: order as soon as it opens. */
    ORDER_ASAP("立即订购"),
    /** Ordered: read it now. */
    READ_ASAP("立即查看"),
    /** The order waits for review. */
    PENDING_REVIEW("审核中"),
    /** Any status this version does not know. */
    OTHER_STATUS("敬请期待")
}
