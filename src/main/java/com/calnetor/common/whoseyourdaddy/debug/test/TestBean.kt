package com.calnetor.common.whoseyourdaddy.debug.test

/**
 * The sample request's answer.
 */
class TestBean {
    var date: String? = null
}
