package com.calnetor.irr.balance.qa

/**
 * Route paths of the question and answer pages.
 */
object QARouterPath {
    const val ROUTER_QUESTION_COMMENT_WEB_ACTIVITY = "/rrpqa/question/comment"
    const val ROUTER_SELECT_REF_STOCKS = "/rrpqa/question/create/refstock"
}
