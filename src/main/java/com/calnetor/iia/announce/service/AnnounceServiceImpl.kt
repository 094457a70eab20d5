/*
 * Keeps a read flag per announcement id in the announce storage, under "read_" followed by the id,
 * and reads it back. An id never marked as read answers false.
 */
package com.calnetor.iia.announce.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.iia.announce.AnnounceStorage
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.irr.rrp_api.announce.IAnnounceService

/**
 * Remembers on this device which announcements the user has opened.
 */
@Route(path = "/announce/service")
class AnnounceServiceImpl : IAnnounceService {

    override fun init(context: Context?) {}

    private companion object {
        /**
         * Prefix of each flag's key: id 42 gives the key "read_42".
         */
        const val KEY_READ = "read_"
    }

    override fun setAnnounceReaded(id: String) {
        SPUtils.getInstance().put(Utils.getContext(), KEY_READ + id, true, AnnounceStorage.INSTANCE)
    }

    override fun isAnnounceReaded(id: String): Boolean =
        SPUtils.getInstance().get(Utils.getContext(), KEY_READ + id, false, AnnounceStorage.INSTANCE) as Boolean
}
