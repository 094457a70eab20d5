/*
 * Lists three search page states, each carrying a display label in mText.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

public enum ESearchPageState {

    SEARCH_RESULT_STATE("搜索结果列表"),
    HISTORY_STATE("无搜索历史"),
    RECOMMEND_STATE("推荐指标");

    private final String mText ;


    ESearchPageState(String text) {
        this.mText = text;
    }


}
