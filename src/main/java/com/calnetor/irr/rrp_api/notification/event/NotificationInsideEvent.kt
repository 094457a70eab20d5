package com.calnetor.irr.rrp_api.notification.event

/**
 * Posted when an in-app notification is clicked: its title, text, url and extra data.
 */
class NotificationInsideEvent(val title: String, val content: String, val url: String?, val extra: Any?)
