/*
 * Sets the order and titles of the clue pager's three tabs.
 */
package com.calnetor.irr.home.homev3.clue

enum class HomeClueTabEnum(val tabName: String) {
    FOLLOW("关注"),
    RECOMMEND("推荐"),
    FLASH_NEWS("7x24")
}
