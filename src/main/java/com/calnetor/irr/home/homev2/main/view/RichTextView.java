/*
 * Shows a feed item's title and rich-text body, either as a card clipped to five lines with a
 * check-all control or in full. The first setContent styles the views by whether there is a title
 * and passes the bean's content to RichTextWrapper. It also wires taps on the body, on the
 * check-all control and on links in the text. A one-shot pre-draw listener then decides after
 * layout whether the check-all control is needed. The second setContent shows a bean's full
 * preview under its tagged title, with no click handling. Link taps go through urlConvert, which
 * routes stock and search links inside the app, opens any other link as an outside URI and records
 * a click event.
 */
package com.calnetor.irr.home.homev2.main.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.router.RouterHelper;
import com.calnetor.iia.module_common.view.richtext.wrapper.CheckAllView;
import com.calnetor.iia.module_common.view.richtext.wrapper.RichTextWrapper;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.utils.FeedTagUtils;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Description: 富文本显示
 */
public class RichTextView extends LinearLayout {
    /**
     * Read at bind time and inside the pre-draw callback, so setShowAllContent must be called
     * before setContent to take effect.
     */
    private boolean mShowAllContent = false;

    private TextView mTvTitle;
    private TextView mTvContent;
    private CheckAllView mCheckAllView;
    /**
     * Wraps mTvContent and renders rich content into it. It is created once in initView and reused
     * for every bind.
     */
    private RichTextWrapper mTextWrapper;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_card_richtext_view, this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mCheckAllView = findViewById(R.id.check_all);
        mTextWrapper = new RichTextWrapper(mTvContent);
    }

    /**
     * 是否显示全文
     */
    public void setShowAllContent(boolean show) {
        mShowAllContent = show;
    }

    /**
     * 是否是在 feed 列表分享页展示，默认是卡片
     *
     * @param isShare true 是分享页，false 不是
     */
    public void setFeedSharePage(boolean isShare) {
        // Only the share styling is applied; passing false leaves the current look unchanged
        // rather than restoring card defaults.
        if (isShare) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            int colorText1 = ContextCompat.getColor(getContext(), R.color.color_H20);
            mTvTitle.setTextColor(colorText1);
            mTvTitle.getPaint().setFakeBoldText(true);
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTvContent.setTextColor(colorText1);
            mTvContent.setLineSpacing(ScreenUtils.dp2px(10f), 1f);
            ViewGroup.LayoutParams params = mTvContent.getLayoutParams();
            // The top margin is only set when the content view's parent is a RelativeLayout; other
            // parent types keep their margin.
            if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).topMargin = ScreenUtils.dp2px(8f);
            }
        }
    }

    /**
     * 设置显示内容
     */
    public void setContent(String title, String tag, String content, FeedListBean.DataBean.ListBean bean) {
        // Without a title the body is shown at 15sp in color H20; under a title it is 14sp in H8.
        // The check-all label follows the same size.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(GONE);
            mTvContent.setTextSize(15);
            mTvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H20));
            mCheckAllView.setFontSize(15);
        } else {
            mTvTitle.setVisibility(VISIBLE);
            mTvContent.setTextSize(14);
            mTvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H8));
            mCheckAllView.setFontSize(14);
        }
        mTvTitle.setText(title);

        // Five lines is the card limit; the pre-draw check below uses the same number to decide
        // whether the text was cut.
        if (mShowAllContent) {
            mTvContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            mTvContent.setMaxLines(5);
        }
        // The listener is replaced on every bind, so it always opens the detail page of the latest
        // bean. The two tracking calls record the click for analytics.
        mCheckAllView.setOnClickListener(v -> {
            jumpToDetail(bean);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs once after the new text is laid out. More than five laid-out lines means
                // the five-line limit hides part of the text.
                if (mTvContent.getLineCount() > 5) {
                    if (mShowAllContent) {
                        mCheckAllView.setVisibility(GONE);
                    } else {
                        mCheckAllView.setVisibility(VISIBLE);
                    }
                } else {
                    mCheckAllView.setVisibility(GONE);
                }
                // Removing itself keeps the check from running on every frame. Returning false
                // cancels this drawing pass, and the visibility change asks for a new one.
                mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        // The text comes from bean.getContent(). View clicks reported by the wrapper open the same
        // detail page as the check-all control, and link clicks go to urlConvert.
        mTextWrapper.setContent(bean.getContent());
        mTextWrapper.setViewClickListener(view -> jumpToDetail(bean));
        mTextWrapper.setContentClickListener(url -> {
            urlConvert(url, bean);
        });
    }

    public void setContent(FeedListBean.DataBean.ListBean bean) {
        // A null bean is ignored, leaving the previous content on screen.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setVisibility(GONE);
            mTvContent.setTextSize(15);
            mTvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H20));
        } else {
            mTvTitle.setVisibility(VISIBLE);
            mTvContent.setTextSize(14);
            mTvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H8));
        }
        mTvTitle.setText(FeedTagUtils.fillTag(bean));
        // Full-content mode: no line limit and no check-all control, whatever mShowAllContent
        // holds.
        mCheckAllView.setVisibility(GONE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        // Only the literal <div> and </div> tags are removed before rendering; any other markup is
        // passed to the wrapper as it is.
        String content = bean.getContentPreview().replaceAll("<div>", "").replaceAll("</div>", "");
        mTextWrapper.setContent(content);
    }

    private void jumpToDetail(FeedListBean.DataBean.ListBean bean) {
        // Opens the detail screen with the feed id and its thumbs-up count as route extras.
        ARouter.getInstance().build("/feed/detail")
                .withLong("id", bean.getId())
                .withLong("count", bean.getThumbsUpCount())
                .navigation();
    }

    /**
     * 转换 url ,进行跳转
     */
    private void urlConvert(String url, FeedListBean.DataBean.ListBean bean) {
        String realUrl = null;
        try {
            // If decoding fails, realUrl stays null and the empty check below drops the tap.
            realUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(realUrl)) {
            return;
        }
        if (realUrl.startsWith("stock")) {
            // Example: "stock/600000/x" splits into ["stock", "600000", "x"], giving ticker
            // "600000". A bare "stock" has no second part, and nothing happens.
            String[] part = realUrl.split("/");
            String ticker = part.length > 1 ? part[1] : null;
            if (!TextUtils.isEmpty(ticker)) {
                ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", ticker)
                        .navigation();
                // Stock clicks are tracked with click id 33 and info "<trackId>_<ticker>"; search
                // and outside links share click id 29 with "<position>_<trackId>".
                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                        .setModuleId(3L)
                        .setPageId(1L)
                        .setClickId(33L)
                        .setName("feed流列表跳转至个股")
                        .setInfo(HomeTrackUtils.getTrackId(bean) + "_" + ticker)
                        .build());
            }
        } else if (realUrl.startsWith("search")) {
            // Prefixing an absolute http base lets Uri parse the relative link's query. For
            // example, "search?query=abc" yields searchKey "abc". A link without a query parameter
            // does nothing.
            String searchKey = Uri.parse("http://www.xxx.com/" + realUrl).getQueryParameter("query");
            if (!TextUtils.isEmpty(searchKey)) {
                ARouter.getInstance().build("/rrphome/search/global_search")
                        .withBoolean("searchByLink", true)
                        .withString("searchkey", searchKey)
                        .navigation();
                Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                        .setModuleId(3L)
                        .setPageId(1L)
                        .setClickId(29L)
                        .setName("feed流列表页点击")
                        .setInfo(bean.getPosition() + "_" + HomeTrackUtils.getTrackId(bean))
                        .build());
            }
        } else {
            // Any other decoded link goes to RouterHelper.launchOutUri. It is tracked every time,
            // while the stock and search branches track only after they navigate.
            RouterHelper.launchOutUri(Uri.parse(realUrl));
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3L)
                    .setPageId(1L)
                    .setClickId(29L)
                    .setName("feed流列表页点击")
                    .setInfo(bean.getPosition() + "_" + HomeTrackUtils.getTrackId(bean))
                    .build());
        }
    }
}
