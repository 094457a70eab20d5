package com.calnetor.iia.news.common.bean

import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean

/**
 * The news hits and the big-V hits of one search.
 */
class SearchNewsCombineBean {
    var newsBean: SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean? = null
    var vSaidBean: SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean? = null
}
