package com.calnetor.iia.news.custom;

/**
 * A row of the subscription lists; typeOf() is its view type: 0 divider, 1 header, 2 title,
 * 3 search button, 4 subscribe item, 5 spacer.
 */
public interface IMultiBean {
    int typeOf();
}
