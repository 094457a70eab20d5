package com.calnetor.irr.rrp_api.thirdparty

/**
 * The third-party trading account; a blank name means logged out.
 */
class SunKongAccountBean {
    var name: String? = null
}
