/*
 * Binds a permission request to a fragment. RxPermissions uses it, its hash code keys the one-time
 * toast, and requests proceed only while it is resumed with permissions listed.
 */
package com.calnetor.iia.module_common.utils

import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions

class FragmentExtParamsWrapper(
    val fragment: Fragment,
    vararg permissions: String
) : BaseExtParamsWrapper(*permissions) {

    init {
        rp = RxPermissions(fragment)
        requestId = fragment.hashCode().toString()
    }

    override fun isReady(): Boolean {
        return fragment.isResumed && !_permission.isNullOrEmpty()
    }
}
