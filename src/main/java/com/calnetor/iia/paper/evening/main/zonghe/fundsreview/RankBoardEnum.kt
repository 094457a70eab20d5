/*
 * Row kinds of the dragon-tiger list. Items and adapter both use ordinal, so reordering entries
 * changes the numbers on both sides together.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview

import com.calnetor.iia.paper.R

/**
 * 龙虎榜列表的行类型（按 ordinal 作为 item type）与各自的布局。
 */
enum class RankBoardEnum(val itemResId: Int) {
    HEADER(R.layout.paper_item_rank_board_header),
    CONTENT(R.layout.paper_item_rank_board_content),
    MORE(R.layout.paper_item_rank_board_more)
}
