package com.calnetor.common_push.calnetor

import java.io.Serializable

/**
 * A push notification that was tapped; url is the route it opens. Serializable, since the entry
 * activities hand it on as the "pushBean" extra.
 */
data class DyNotificationBean(var url: String? = null) : Serializable
