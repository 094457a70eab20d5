/*
 * Pairs a boxed Long id with a title string, both null until set, through plain getters and
 * setters.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

public class StockAiPaperBean {
    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
