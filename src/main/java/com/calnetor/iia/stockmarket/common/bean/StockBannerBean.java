/*
 * Holds one banner entry: a domain, a boxed id, a type, a title, a summary and a link. Each is a
 * plain stored field with its own getter and setter.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class StockBannerBean {
    private String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * id is a Long, so it is null when never set, and unboxing it then throws.
     */
    private Long id;
    private String type;
    private String title;
    private String summary;
    /**
     * Kept as a raw string; nothing here checks its form.
     */
    private String link;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
