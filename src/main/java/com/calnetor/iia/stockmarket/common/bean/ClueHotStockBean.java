/*
 * A mutable holder filled field by field through setters, whose getters return exactly what was
 * set. Every field is a boxed or reference type, so each may be null.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * A hot stock of the clue feed: the clue, the stock and its change, its score, title, tags and time.
 */
public class ClueHotStockBean {
    private Long clueId;
    private String ticker;
    private String stockName;
    /**
     * A boxed Double, so a missing change reads as null, and unboxing it would throw.
     */
    private Double chgPct;
    private Double score;
    private String title;
    /**
     * The setter keeps the caller's list itself and the getter hands back the same list, so
     * changes to that list show through this bean.
     */
    private List<String> tags;
    private Long publishTime;

    public Long getClueId() {
        return clueId;
    }

    public void setClueId(Long clueId) {
        this.clueId = clueId;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public Double getChgPct() {
        return chgPct;
    }

    public void setChgPct(Double chgPct) {
        this.chgPct = chgPct;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

}
