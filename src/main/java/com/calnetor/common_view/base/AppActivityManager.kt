package com.calnetor.common_view.base

/**
 * The count of the app's open activities, as ActivityStackManager keeps them.
 */
object AppActivityManager {

    fun getActivityCount(): Int = ActivityStackManager.getActivityCount()
}
