package com.calnetor.iia.news.custom;

import java.util.Collections;
import java.util.List;

/**
 * The news tabs every user has and cannot remove: "推荐" always comes first.
 */
public class FixedNewsHelper {

    private static final List<String> FIXED_NEWS = Collections.singletonList("推荐");

    public static List<String> getFixedNewsList() {
        return FIXED_NEWS;
    }

    public static boolean isFixedNews(String name) {
        return FIXED_NEWS.contains(name);
    }
}
