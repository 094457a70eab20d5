/*
 * Display data for one column row, with the id and push flag kept out of equals and copy.
 */
package com.calnetor.irr.my.notification.settings.clue

data class ClueRemindViewBean(
    var icon: String = "",  //头像
    var title: String = "",   //标题
    var subtitle: String = "",  //描述
    var follows: String = "", //关注数
) {
    var id: Long = 0L
    var showRemind = false   //推送是否打开
}
