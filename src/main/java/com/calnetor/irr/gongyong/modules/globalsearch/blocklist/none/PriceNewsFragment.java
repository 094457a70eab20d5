/*
 * Same search list as NormalNewsFragment, but requests a different genre.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

/**
 * @Description 行情新闻
 */

public class PriceNewsFragment extends NormalNewsFragment {
    @Override
    public String getNewsGenre() {
        return "价格动态";
    }
}
