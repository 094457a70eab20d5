package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing;

/**
 * The financing card's summary: its words, the month's times on the list and in the big data,
 * and the community's posts (written from the card's calls).
 */
public class FinancingBean {
    private String words;
    private int rankTimes;
    private int tradeTimes;
    private int postNum;

    public String getWords() {
        return words;
    }

    public int getRankTimes() {
        return rankTimes;
    }

    public int getTradeTimes() {
        return tradeTimes;
    }

    public int getPostNum() {
        return postNum;
    }
}
