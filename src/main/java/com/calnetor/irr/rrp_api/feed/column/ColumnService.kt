/*
 * ARouter provider contract for jumping to a column by lecturer and column ids, with optional
 * service key and goods link.
 */
package com.calnetor.irr.rrp_api.feed.column

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 跳转去专栏
 */
interface ColumnService : IProvider {

    fun onColumnJump(lecturerId: Long?, columnId: Long?, goodsLink: String? = null)

    fun onColumnJumpWithService(lecturerId: Long?, columnId: Long?, serviceKey: String?, goodsLink: String? = null)
}
