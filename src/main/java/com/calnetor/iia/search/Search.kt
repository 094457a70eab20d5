package com.calnetor.iia.search

import com.calnetor.common_storage.IStorage

/**
 * The search module's storage space, "iia_search".
 */
object Search : IStorage {
    override fun getName(): String = "iia_search"
}
