/*
 * One page of video rows; hasMore false ends HomeVideoViewModel's paging.
 */
package com.calnetor.iia.video.net.bean

/**
 * 视频列表的一页
 */
class VideoResponse {
    var list: List<ListBean>? = null
    var hasMore: Boolean = false
}
