package com.calnetor.irr.rrp_api.collection.bean

/**
 * Like and favour state of one id, each with whether the user set it and how many did.
 */
class CollectionStateNetBean {
    var like: StateBean = StateBean()
    var favor: StateBean = StateBean()

    /** Whether the user set it, and the count of all users who did. */
    class StateBean {
        var state: Boolean = false
        var count: Int = 0
    }
}
