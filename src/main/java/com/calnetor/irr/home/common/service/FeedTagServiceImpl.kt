/*
 * Keeps the followed tags in a concurrent map, plus a changed flag that needToUpdateData returns
 * until getTagCategorys next runs. getUserTagsSafe, which syncTags also calls, refills the map
 * from the server, or empties it when the user is logged out. setTagFolow changes the map at once
 * and sends the request on an IO coroutine; it puts back the earlier entry if the reply code is
 * not 1 or the call throws. setTagFollowAsync waits for the server and changes the map only on
 * code 1.
 */
package com.calnetor.irr.home.common.service

import android.content.Context
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.main.ServiceCreator
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * The feed tags the user follows: the followed ids are kept here from the discovery follow list,
 * and a follow change goes to the server's tag follow call (ops 1 follows, -1 unfollows).
 */
class FeedTagServiceImpl : IFeedTagService {

    /**
     * Created on first use, so building the service creates no client.
     */
    private val apiService: IServiceKt by lazy { ServiceCreator() }

    /** Followed tag ids with their tags. */
    private val follows = ConcurrentHashMap<Long, FeedTagBean>()

    /** Set when the follows change, cleared when the categories are read again. */
    @Volatile
    private var changed = false

    override fun init(context: Context?) {
    }

    override fun needToUpdateData(): Boolean = changed

    override suspend fun getTagCategorys(): List<FeedTagCategoryBean>? {
        // Cleared before the request, so a follow change made while it runs raises the flag again.
        changed = false
        val result = apiService.getDiscoveryTagRecommend(CommonConfig.INSTANCE.rrpMammonSubUrl)
        // Any code other than 1 gives null, not an empty list.
        return if (result.code == 1) result.data else null
    }

    override suspend fun getUserTagsSafe(): List<FeedTagBean>? {
        if (!User.isLogin()) {
            // A logged-out user follows nothing: the map is emptied and an empty list is returned,
            // not null.
            follows.clear()
            return ArrayList()
        }
        return try {
            val result = apiService.fetchDiscoveryFollowList(CommonConfig.INSTANCE.rrpMammonSubUrl)
            if (result.code != 1) return null
            val tags = result.data?.tags ?: ArrayList()
            // Cleared only after a good response, so a failure keeps the old set; null data leaves
            // the set empty.
            follows.clear()
            tags.forEach { follows[it.id] = it }
            tags
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun syncTags() {
        getUserTagsSafe()
    }

    override fun isTagFollow(id: Long): Boolean = follows.containsKey(id)

    override fun setTagFolow(id: Long, follow: Boolean, name: String, logo: String) {
        // Taken before remember so that a failure restores the exact earlier entry, or removes the
        // id when there was none.
        val previous = follows[id]
        remember(id, follow, name, logo)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = apiService.setDiscoveryUserTag(CommonConfig.INSTANCE.rrpMammonSubUrl, id, if (follow) 1 else -1)
                if (result.code != 1) restore(id, previous)
            } catch (e: Exception) {
                e.printStackTrace()
                restore(id, previous)
            }
        }
    }

    override suspend fun setTagFollowAsync(id: Long, follow: Boolean, name: String?, logo: String?): Boolean {
        val result = apiService.setDiscoveryUserTag(CommonConfig.INSTANCE.rrpMammonSubUrl, id, if (follow) 1 else -1)
        if (result.code != 1) return false
        remember(id, follow, name, logo)
        return true
    }

    private fun remember(id: Long, follow: Boolean, name: String?, logo: String?) {
        if (follow) follows[id] = FeedTagBean(id = id, name = name, logo = logo) else follows.remove(id)
        changed = true
    }

    private fun restore(id: Long, previous: FeedTagBean?) {
        if (previous != null) follows[id] = previous else follows.remove(id)
        changed = true
    }
}
