/*
 * Ties a permission request to a FragmentActivity: RxPermissions is built on it, the activity's
 * hash code tags the request, and the request is ready only while the activity is not finishing
 * and permissions were given.
 */
package com.calnetor.iia.module_common.utils

import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

class ActivityExtParamsWrapper(val activity: FragmentActivity, vararg permissions: String)
    : BaseExtParamsWrapper(*permissions) {

    init {
        rp = RxPermissions(activity)
        requestId = activity.hashCode().toString()
    }

    override fun isReady(): Boolean {
        return !activity.isFinishing && _permission.isNotEmpty()
    }

}
