package com.calnetor.rrp.cloud.common.beans

/** The privacy policy's current version and what changed. */
class PrivacyUpdateBean {
    var version: Int? = null
    var tips: String? = null
}
