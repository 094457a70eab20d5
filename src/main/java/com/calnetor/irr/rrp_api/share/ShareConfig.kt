/*
 * Mutable options for a share panel: ordered platforms, scroll direction, background color and
 * mini-program data.
 */
package com.calnetor.irr.rrp_api.share

import com.calnetor.servicethirdparty.EPlatform

class ShareConfig {
    //platforms需要按照排序前端传入进来的顺序分享
    var platforms: Array<out EPlatform>? = null
    //是否横向滑动，默认纵向
    var isHorizontal = false
    //背景颜色
    var bgColor = 0
    // 分享到微信小程序指定的图像，大小不能大于128K，否则分享失败
    var miniProgram : MiniProgram? = null

    /**
     * The vararg array is assigned as passed, keeping the caller's order.
     */
    fun sharePlatform(vararg platform: EPlatform){
        platforms = platform
    }
}
