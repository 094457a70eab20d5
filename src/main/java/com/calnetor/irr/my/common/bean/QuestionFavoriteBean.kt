package com.calnetor.irr.my.common.bean

/** A question the user has collected: its id, text, author and when it was asked. */
class QuestionFavoriteBean {
    var id: Long? = null
    var content: String? = null
    var authorNickname: String? = null
    var publishTime: String? = null
}
