package com.calnetor.irr.rrp_api.announce.event

/**
 * Announcement event categories; type is the category id the event pages take as "dataType".
 */
enum class EType(val type: Int) {
    BLOCK_TRADING(1),
    RIGHTS_CHANGE(2),
    EQUDIV(3),
    VEQUSPO(4),
    SHARE_FLOATING_NEW(5),
    EXECUTIVE_CHANGES(6),
    BOARD_NOTICE(7),
    REGULAR_ACCOUNTING(8),
    SHARE_PLEDGE(9),
    RATIONED_SHARES(10),
    IMPORTANT_TRADING(11)
}
