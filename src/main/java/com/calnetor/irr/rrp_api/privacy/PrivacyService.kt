package com.calnetor.irr.rrp_api.privacy

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Whether the user agreed to the privacy policy.
 */
interface PrivacyService : IProvider {
    fun checkPrivacyStatus(): Boolean
}
