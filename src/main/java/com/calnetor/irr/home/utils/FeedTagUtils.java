/*
 * Strips HTML tags from text and builds feed titles that can carry a rounded, colored label in
 * front. The bean overload picks the label text and hands off to the string overload, which builds
 * the spans through SpanUtils.
 */
package com.calnetor.irr.home.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpan;
import com.calnetor.iia.module_common.utils.SpanUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;

import java.util.regex.Pattern;

public class FeedTagUtils {

    private static final Pattern mPHtml = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);

    /**
     * htmlStr must not be null, since contains is called on it. Tags are removed only when the
     * text has a closing tag or a literal "<div>"; otherwise it comes back unchanged, so "a<br>b"
     * stays as is.
     */
    public static String delHtmlTag(String htmlStr) {
        if (htmlStr.contains("</") || htmlStr.contains("<div>")) {
            return mPHtml.matcher(htmlStr).replaceAll("");  // 过滤html标签
        }
        return htmlStr;
    }

    public static CharSequence fillTag(FeedListBean.DataBean.ListBean bean) {
        if (bean != null) {
            if (bean.isNeedsToOrder()) {
                // Example: referPrice 30 with price 0 gives "限免"; a referPrice of 0, or any
                // nonzero price, gives "VIP".
                String tag = (bean.getReferPrice() == 0 || bean.getPrice() != 0) ? "VIP" : "限免";
                return fillTag(tag, bean.getTitle());
            }
            return bean.getTitle();
        } else {
            return null;
        }
    }

    public static SpannableStringBuilder fillTag(String tag, String title) {
        SpanUtils spanUtils = new SpanUtils();
        if (!TextUtils.isEmpty(tag)) {
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(R.color.color_R5, R.color.color_W1);
            spanUtils = spanUtils.append(tag).setSpans(roundBackgroundColorSpan);
        }
        spanUtils = spanUtils.append(title);
        return spanUtils.create();
    }
}
