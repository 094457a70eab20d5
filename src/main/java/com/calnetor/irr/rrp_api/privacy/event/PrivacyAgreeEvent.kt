package com.calnetor.irr.rrp_api.privacy.event

/**
 * Posted when the user agrees to the privacy policy.
 */
class PrivacyAgreeEvent
