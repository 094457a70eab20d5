package com.calnetor.irr.rrp_api.notification.bean

/**
 * The user's push settings.
 */
data class UserPermissionNetBean(val collection: List<UserCollectionNetBean>? = null)
