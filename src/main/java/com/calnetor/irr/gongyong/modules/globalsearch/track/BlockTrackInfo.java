/*
 * Immutable value object carrying a search keyword, a result block's card type and an item
 * position, set once in the constructor and read through getters.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.track;

public class BlockTrackInfo {
    /**
     * 搜索关键词
     */
    private final String keyword;
    /**
     * 搜索结果block的title
     */
    private final String cardType;
    /**
     * 搜索结果item的列表位置，从0开始，即第一个item为0，第二个item为1..
     */
    private final int position;

    /**
     * Values are stored as given, with no checks.
     */
    public BlockTrackInfo(String keyword, String cardType, int position) {
        this.keyword = keyword;
        this.cardType = cardType;
        this.position = position;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCardType() {
        return cardType;
    }

    public int getPosition() {
        return position;
    }
}
