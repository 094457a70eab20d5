/*
 * The video tabs; HomeVideoViewModel posts this list, or null on failure.
 */
package com.calnetor.iia.video.net.bean

/**
 * 视频插旗标签列表
 */
class VideoTagResponse {
    var list: List<TagBean>? = null
}
