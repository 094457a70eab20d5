package com.calnetor.irr.rrp_api.feed

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTagCategoryBean

/**
 * Feed tags the user follows. Suspend calls go to the server; the others read and change the
 * local follow state.
 */
interface IFeedTagService : IProvider {
    fun needToUpdateData(): Boolean

    suspend fun getTagCategorys(): List<FeedTagCategoryBean>?

    suspend fun getUserTagsSafe(): List<FeedTagBean>?

    suspend fun syncTags()

    fun isTagFollow(id: Long): Boolean

    /**
     * Follows or unfollows at once and tells the server in the background.
     */
    fun setTagFolow(id: Long, follow: Boolean, name: String, logo: String)

    /**
     * Follows or unfollows through the server; answers whether it worked.
     */
    suspend fun setTagFollowAsync(id: Long, follow: Boolean, name: String? = null, logo: String? = null): Boolean
}
