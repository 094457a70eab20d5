package com.calnetor.rrp.cloud.user.privacy

/** The privacy dialog's answer callback, kept while its follow-up dialog is open. */
object PrivacyHolder {
    var agreeCallback: ((Boolean) -> Unit)? = null
}
