package com.calnetor.iia.news.search.common;

/**
 * A row of the news search list; typeOf() is its view type: 0 divider, 1 header, 2 subscribe tip,
 * 3 news, 4 big-V news, 5 more, 6 subscribe suggestion, 7 history.
 */
public interface ISearchBean {
    int typeOf();
}
