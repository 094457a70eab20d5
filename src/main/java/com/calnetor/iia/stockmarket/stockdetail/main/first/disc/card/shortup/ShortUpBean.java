package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.shortup;

/** One short-term rise of a stock: its time as shown and what moved (written from the card's calls). */
public class ShortUpBean {
    private String formatTs;
    private String content;

    public String getFormatTs() {
        return formatTs;
    }

    public String getContent() {
        return content;
    }
}
