package com.calnetor.irr.rrp_api.servicestock

/**
 * Kinds of a chart's subject; type is the value the superpose settings store.
 */
enum class MarketEnum(val type: String) {
    STOCK("stock"),
    INDEX("index"),
    INDUSTRY("industry");

    companion object {
        /**
         * The kind stored as type, or null for an unknown value.
         */
        @JvmStatic
        fun typeOf(type: String?): MarketEnum? = values().firstOrNull { it.type == type }
    }
}
