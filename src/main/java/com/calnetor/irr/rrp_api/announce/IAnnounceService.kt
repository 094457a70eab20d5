package com.calnetor.irr.rrp_api.announce

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Which announcements the user has read; the flag is set and queried with the same id.
 */
interface IAnnounceService : IProvider {
    fun setAnnounceReaded(id: String)

    fun isAnnounceReaded(id: String): Boolean
}
