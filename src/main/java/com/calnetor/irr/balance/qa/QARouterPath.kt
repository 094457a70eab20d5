package com.calnetor.irr.balance.qa

/**
 * Route paths of the question and answer pages.
 */
object QARouterPath {
    const val ROUTER_QUESTION_COMMENT_WEB_ACTIVITY = "/qa/question/comment/web"
    const val ROUTER_SELECT_REF_STOCKS = "/qa/select/ref/stocks"
}
