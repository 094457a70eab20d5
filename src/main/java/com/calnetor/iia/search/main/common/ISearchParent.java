package com.calnetor.iia.search.main.common;

/**
 * The search screen as its parts see it: they hand it a term to search.
 */
public interface ISearchParent {
    void doSearch(String input);
}
