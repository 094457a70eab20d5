package com.calnetor.irr.rrp_api.home.enter

/**
 * Colour family of a home entry's tag.
 */
enum class ETagColor {
    WARM,
    COLD
}
