package com.calnetor.iia.robotmarket.setting.priceremind.search;

/**
 * What the stock picker lists: the search history, the self-selected stocks or the stocks found
 * for the typed words.
 */
public enum ESearchType {
    HISTROY,
    SELF_STOCK,
    SEARCH
}
