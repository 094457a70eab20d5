package com.calnetor.rrp.cloud.common.event

/** Posted when the user has withdrawn a deregistration and stays signed in. */
class DeregisterCancelEvent
