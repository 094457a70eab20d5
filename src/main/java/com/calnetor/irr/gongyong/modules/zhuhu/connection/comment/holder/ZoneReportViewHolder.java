/*
 * Binds one research-report row of a timeline list. The constructor looks up every child view and
 * routes taps on the stock block and the content block to onClick. setContent then fills the views
 * from a ZoneReportBean and keeps that bean, because onClick reads it, so a tap before the first
 * setContent does not navigate. The host list controls the connector lines through setContent's
 * index and setBottomLineVisible.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneReportBean;
import com.calnetor.irr.gongyong.modules.connection.widget.DYRatingBar;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 大本营里面的 研报列表
 */
public class ZoneReportViewHolder implements IBaseViewHold<ZoneReportBean> {

    TextView mTvUpdateTime;
    ImageView mIvLineTop;
    ImageView mIvLineBottom;
    TextView mTvReportTitle;
    TextView mTvComment;

    TextView mTvTickerName;
    TextView mTvMarketValue;
    TextView mTvPE;
    LinearLayout mLlStockInfoContainer;
    TextView mTvAuthor;
    DYRatingBar mRbRatingBar;

    TextView mTvYear;
    ImageView mIvGrayDot;

    private Context mContext;
    private View mRootView;
    /**
     * Last non-null bean passed to setContent, which the click handler reads to build navigation
     * targets.
     */
    private ZoneReportBean mReportBean;

    public ZoneReportViewHolder(Context context, View rootView) {
        // With a null context or root view nothing is stored or looked up, and no click listeners
        // are registered.
        if (context == null || rootView == null) {
            return;
        }
        this.mContext = context;
        mRootView = rootView;
        mTvUpdateTime = rootView.findViewById(R.id.tv_updateTime);
        mIvLineTop = rootView.findViewById(R.id.iv_line_top);
        mIvLineBottom = rootView.findViewById(R.id.iv_line_bottom);
        mTvReportTitle = rootView.findViewById(R.id.tv_report_title);
        mTvComment = rootView.findViewById(R.id.tv_comment);
        mTvTickerName = rootView.findViewById(R.id.tv_tickerName);
        mTvMarketValue = rootView.findViewById(R.id.tv_marketValue);
        mTvPE = rootView.findViewById(R.id.tv_PE);
        mLlStockInfoContainer = rootView.findViewById(R.id.ll_stockInfo_container);
        mTvAuthor = rootView.findViewById(R.id.tv_author);
        mRbRatingBar = rootView.findViewById(R.id.rb_ratingBar);
        mTvYear = rootView.findViewById(R.id.tv_year);
        mIvGrayDot = rootView.findViewById(R.id.iv_gary_dot);

        mLlStockInfoContainer.setOnClickListener(this::onClick);
        rootView.findViewById(R.id.ll_content_container).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_stockInfo_container) {
            if (mContext != null && mReportBean != null) {
                // Navigates only when the stock info exists, its sec type is exactly "E" and its
                // stock id is non-empty; otherwise the tap only reaches the trackers below.
                if (mReportBean.getStockInfo() != null && TextUtils.equals(mReportBean.getStockInfo().getSecType(), "E")
                        && !TextUtils.isEmpty(mReportBean.getStockInfo().getStockId())) {
                    ARouter.getInstance().build("/stock/detail")
                            .withString("ticker", mReportBean.getStockInfo().getStockId())
                            .navigation();
                }
            }
        } else if (id == R.id.ll_content_container) {
            if (mContext != null && mReportBean != null) {
                // Opens the report detail page keyed by the bean's rid and tagged with the inner
                // research report info type.
                ARouter.getInstance().build("/morning/report/detail")
                        .withString("bundle_info_id", mReportBean.getRid())
                        .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                        .navigation();
            }
        }
        // Tracking runs on every click, whether or not navigation happened.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setContent(int index, ZoneReportBean t) {
        if (t != null) {
            mReportBean = t;
            // The top connector is hidden only at index 0 when the bean is not flagged first:
            // index 0 with isFirstItem false gives INVISIBLE, which keeps its space, while any
            // later index shows it.
            if (index == 0 && !t.isFirstItem()) {
                mIvLineTop.setVisibility(View.INVISIBLE);
            } else {
                mIvLineTop.setVisibility(View.VISIBLE);
            }
            if (t.isHideDate()) {
                // Cleared rather than skipped, so a reused row never keeps the previous item's
                // date.
                mTvUpdateTime.setText("");
            } else {
                mTvUpdateTime.setText(t.getPublishDate());
            }

            if (t.isShowYear()) {
                mIvGrayDot.setVisibility(View.VISIBLE);
                mTvYear.setVisibility(View.VISIBLE);
                mTvYear.setText(t.getYear());
                // The cast assumes the date view sits in a LinearLayout; with the year shown the
                // date has no top margin, otherwise a 12 dp margin replaces the year's space.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvUpdateTime.getLayoutParams();
                layoutParams.topMargin = 0;
                mTvUpdateTime.setLayoutParams(layoutParams);
            } else {
                mIvGrayDot.setVisibility(View.GONE);
                mTvYear.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvUpdateTime.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.dp2px(12);
                mTvUpdateTime.setLayoutParams(layoutParams);
            }

            mTvReportTitle.setText(!TextUtils.isEmpty(t.getTitle()) ? t.getTitle() : "");
            // An empty comment shows the no-comment string; otherwise the text is substituted into
            // the comment format resource.
            mTvComment.setText(TextUtils.isEmpty(t.getComment()) ? getString(R.string.no_comment) :
                    String.format(getString(R.string.format_comment), t.getComment()));

            PublishStockBean stockInfo = t.getStockInfo();
            if (stockInfo == null) {
                mLlStockInfoContainer.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(stockInfo.getStockName()) || !TextUtils.equals(stockInfo.getSecType(), "E")) {
                mLlStockInfoContainer.setVisibility(View.GONE);
            } else {
                mLlStockInfoContainer.setVisibility(View.VISIBLE);
                mTvTickerName.setText(stockInfo.getStockName());
                // Market value is formatted with a unit only when market data is flagged present,
                // and a NaN PE shows the no-data string instead of being rounded.
                mTvMarketValue.setText(stockInfo.isHasMarketData() ? NumberFormatUtils.number2StringWithUnit(stockInfo.getMarketValue()) : getString(R.string.no_data));
                mTvPE.setText(Double.isNaN(stockInfo.getPe()) ? getString(R.string.no_data) : NumberFormatUtils.number2Round(stockInfo.getPe()));
            }

            mTvAuthor.setText(TextUtils.isEmpty(t.getSource()) ? getString(R.string.no_data) : t.getSource());
            // A priority of -1 hides the rating bar; any other value is passed straight through as
            // the checked star count.
            if (t.getPriority() == -1) {
                mRbRatingBar.setVisibility(View.GONE);
            } else {
                mRbRatingBar.setVisibility(View.VISIBLE);
                mRbRatingBar.setCheckedStarCount(t.getPriority());
            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int index) {
        // The argument is applied directly as a View visibility constant such as VISIBLE or GONE,
        // not as a position.
        mIvLineBottom.setVisibility(index);
    }

    private String getString(int id) {
        // Resolves through the context stored by the constructor.
        return mContext.getString(id);
    }
}
