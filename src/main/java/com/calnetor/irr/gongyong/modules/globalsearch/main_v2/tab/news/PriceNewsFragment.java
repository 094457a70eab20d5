/*
 * Reuses the news result list with the price genre, which sends the news search request instead.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.news;

public class PriceNewsFragment extends NormalNewsFragment {
    @Override
    public String getNewsGenre() {
        return "价格动态";
    }
}
