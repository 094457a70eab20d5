/*
 * A video tab, Serializable so it can be passed in a Bundle.
 */
package com.calnetor.iia.video.net.bean

import java.io.Serializable

/**
 * 视频页签：name 是页签标题，id 用于拉取该页签下的视频列表。
 */
class TagBean : Serializable {
    var id: String? = null
    var name: String = ""
}
