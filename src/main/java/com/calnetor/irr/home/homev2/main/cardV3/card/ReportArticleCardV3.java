/*
 * Builds a home feed card for a report article. After the base card inflates home_card_v3_base,
 * the ll_container view receives a report content view and then a footer view. setBean fills both
 * from a feed list item, sets a fixed nickname for the footer, and makes content clicks open the
 * report detail route with the article's id. compose() has to run before setBean(), because
 * setBean uses the content and footer that compose created.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils;
import com.calnetor.irr.home.homev2.main.cardV3.ICardFactory;
import com.calnetor.irr.home.homev2.main.cardV3.content.feed.IFeedContent;
import com.calnetor.irr.home.homev2.main.cardV3.content.report.ReportArticleContent;
import com.calnetor.irr.home.homev2.main.cardV3.footer.IFooter;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.homev2.main.cardV3.header.IHeader;
import com.calnetor.irr.home.homev2.main.cardV3.header.V3Header;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ReportArticleCardV3 extends BaseHomeCard implements ICardFactory {

    private ReportArticleContent mContent;

    private IFooter mFooter;

    public ReportArticleCardV3(@NonNull Context context) {
        super(context);
    }

    public ReportArticleCardV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportArticleCardV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onViewCreated(View inflate) {
        // The cast assumes that ll_container is a LinearLayout in this layout.
        compose((LinearLayout) inflate.findViewById(R.id.ll_container));
    }

    @Override
    protected int getLayout() {
        return R.layout.home_card_v3_base;
    }

    @Override
    public IHeader getHeader() {
        // compose() adds no header; each call returns a new V3Header.
        return new V3Header(getContext());
    }

    @Override
    public IFeedContent getContent() {
        // Each call creates a new instance, and compose() keeps the one it gets in mContent.
        return new ReportArticleContent(getContext());
    }

    @Override
    public IFooter getFooter() {
        return new V3Footer(getContext());
    }

    @Override
    public void compose(ViewGroup vg) {
        // The cast holds because getContent() returns a ReportArticleContent.
        mContent = (ReportArticleContent) getContent();
        mFooter = getFooter();
        // The content view is added before the footer, so it comes first in the container's child
        // order.
        vg.addView(mContent.getContentView());
        vg.addView(mFooter.getFooterView());
    }

    @Override
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        mContent.setData(bean);
        // Set before CardUtils.getFooterModel reads the bean, so the footer model is built with
        // this nickname.
        bean.setNickName("小i读研报");
        mFooter.setData(CardUtils.getFooterModel(bean, true));
        if (mContent != null) {
            // A new listener is installed on every setBean call.
            mContent.setViewClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // The id is read when the click happens, from the article bean that mContent holds
                // at that moment.
                ARouter.getInstance().build("/outreport/ai/cluedetail")
                        .withLong("id", mContent.getReportArticleBean().getId())
                        .navigation();
            });
        }
    }
}
