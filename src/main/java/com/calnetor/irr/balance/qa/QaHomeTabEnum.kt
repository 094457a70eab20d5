package com.calnetor.irr.balance.qa

/**
 * The question centre's tabs in page order (0 excellent, 1 award-winning, 2 latest), by the name
 * a route's defaultTab gives.
 */
enum class QaHomeTabEnum(val tabName: String) {
    EXCELLENT("excellent"),
    AWARD("award"),
    LATEST("latest");

    companion object {
        /** The tab's page index; an unknown name opens the award-winning tab. */
        fun obtainTabIndexByName(name: String?): Int =
            values().firstOrNull { it.tabName == name }?.ordinal ?: AWARD.ordinal
    }
}
