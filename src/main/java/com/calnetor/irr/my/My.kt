package com.calnetor.irr.my

import com.calnetor.common_storage.IStorage

/**
 * The my module's own storage space (sign-in method, last account, reminder and rookie state).
 */
object My : IStorage {
    override fun getName(): String = "module_my"
}
