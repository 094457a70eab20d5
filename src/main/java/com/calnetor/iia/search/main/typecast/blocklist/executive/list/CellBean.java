package com.calnetor.iia.search.main.typecast.blocklist.executive.list;

import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

/**
 * The listed companies of one name: a row per company (name, gender, birth year, education and,
 * when known, the stock id).
 */
class CellBean extends TitleListBean {
}
