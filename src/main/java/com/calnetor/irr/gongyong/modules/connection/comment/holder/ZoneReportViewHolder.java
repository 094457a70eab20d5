/*
 * Fills one timeline row of a research-report list from a ZoneReportBean and opens the report or
 * its stock through ARouter when tapped. After ButterKnife binding in the constructor, setContent
 * stores the bean and sets the timeline connector, date and year header, title, comment line,
 * optional stock summary, author line and star rating. onClick uses the stored bean: a stock tap
 * opens the stock detail page, and any content tap opens the morning report detail page by report
 * id. The caller controls the bottom connector through setBottomLineVisible.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneReportBean;
import com.calnetor.irr.gongyong.modules.connection.widget.DYRatingBar;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class ZoneReportViewHolder implements IBaseViewHold<ZoneReportBean> {
    private Context mContext;
    private View mRootView;
    /**
     * Last bean given to setContent; onClick reads its rid and stock info.
     */
    private ZoneReportBean mReportBean;

    @BindView(R.id.iv_line_top)
    ImageView mIvLineTop;
    @BindView(R.id.iv_gary_dot)
    ImageView mIvGrayDot;
    @BindView(R.id.tv_updateTime)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.iv_line_bottom)
    ImageView mIvLineBottom;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_tickerName)
    TextView mTvTickerName;
    @BindView(R.id.tv_marketValue)
    TextView mTvMarketValue;
    @BindView(R.id.tv_PE)
    TextView mTvPE;
    @BindView(R.id.ll_stockInfo_container)
    LinearLayout mLlStockInfoContainer;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.rb_ratingBar)
    DYRatingBar mRbRatingBar;


    public ZoneReportViewHolder(Context context, View contentView) {
        // Either argument being null skips binding, leaving the context, root view and all bound
        // views null.
        if (context == null || contentView == null) {
            return;
        }
        mContext = context;
        mRootView = contentView;
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void setContent(int position, ZoneReportBean zoneReportBean) {
        // A null bean leaves the previous content and the previous mReportBean in place.
        if (zoneReportBean == null) {
            return;
        }
        mReportBean = zoneReportBean;

        // The top connector is hidden only at position 0 when the bean is not flagged as the first
        // item.
        if (position == 0 && !zoneReportBean.isFirstItem()) {
            mIvLineTop.setVisibility(View.INVISIBLE);
        } else {
            mIvLineTop.setVisibility(View.VISIBLE);
        }

        if (zoneReportBean.isHideDate()) {
            mTvUpdateTime.setText("");
        } else {
            mTvUpdateTime.setText(zoneReportBean.getPublishDate());
        }

        // The cast assumes a LinearLayout parent. The date gets no top margin under a visible year
        // header and a 12dp margin, converted by dip2px, when the header is gone.
        if (zoneReportBean.isShowYear()) {
            mIvGrayDot.setVisibility(View.VISIBLE);
            mTvYear.setVisibility(View.VISIBLE);
            mTvYear.setText(zoneReportBean.getYear());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvUpdateTime.getLayoutParams();
            params.topMargin = 0;
            mTvUpdateTime.setLayoutParams(params);
        } else {
            mIvGrayDot.setVisibility(View.GONE);
            mTvYear.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvUpdateTime.getLayoutParams();
            params.topMargin = BaseApp.getInstance().dip2px(12f);
            mTvUpdateTime.setLayoutParams(params);
        }

        mTvReportTitle.setText(TextUtils.isEmpty(zoneReportBean.getTitle()) ? "" : zoneReportBean.getTitle());
        // An empty comment shows the no_comment text. Otherwise format_comment is used as a format
        // pattern with the comment as its only argument, so the comment appears only if that
        // resource holds a placeholder.
        mTvComment.setText(TextUtils.isEmpty(zoneReportBean.getComment())
                ? getString(com.calnetor.irr.gongyong.R.string.no_comment)
                : String.format(getString(com.calnetor.irr.gongyong.R.string.format_comment), zoneReportBean.getComment()));

        // The stock summary shows only for non-null info with a non-empty name and sec type "E".
        // Unlike the meeting row there is no source fallback here, because the source goes to the
        // author line.
        PublishStockBean stockInfo = zoneReportBean.getStockInfo();
        if (stockInfo != null) {
            if (TextUtils.isEmpty(stockInfo.getStockName())
                    || !TextUtils.equals(stockInfo.getSecType(), "E")) {
                mLlStockInfoContainer.setVisibility(View.GONE);
            } else {
                mLlStockInfoContainer.setVisibility(View.VISIBLE);
                mTvTickerName.setText(stockInfo.getStockName());
                // No market data, or a NaN PE, shows the no_data text instead of a number.
                mTvMarketValue.setText(stockInfo.isHasMarketData() ? NumberFormatUtils.number2StringWithUnit(stockInfo.getMarketValue()) : getString(com.calnetor.irr.gongyong.R.string.no_data));
                mTvPE.setText(Double.isNaN(stockInfo.getPe()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : NumberFormatUtils.number2Round(stockInfo.getPe()));
            }
        }else {
            mLlStockInfoContainer.setVisibility(View.GONE);
        }

        // An empty source shows the no_data text in the author line.
        mTvAuthor.setText(TextUtils.isEmpty(zoneReportBean.getSource()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : zoneReportBean.getSource());

        // A priority of -1 means the report has no rating
        if (zoneReportBean.getPriority() == -1) {
            mRbRatingBar.setVisibility(View.GONE);
        } else {
            mRbRatingBar.setVisibility(View.VISIBLE);
            // Any other priority is used directly as the checked star count; for example, priority
            // 3 checks three stars.
            mRbRatingBar.setCheckedStarCount(zoneReportBean.getPriority());
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.ll_stockInfo_container,
            R.id.ll_content_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stockInfo_container:
                // The tap rechecks sec type "E" and a non-empty stock id, the same rule that made
                // the container visible.
                if (mContext != null && mReportBean != null && mReportBean.getStockInfo() != null && TextUtils.equals(mReportBean.getStockInfo().getSecType(), "E")
                        && !TextUtils.isEmpty(mReportBean.getStockInfo().getStockId())) {
                    ARouter.getInstance()
                            .build("/home/stock/detail")
                            .withString("stockCode", mReportBean.getStockInfo().getStockId())
                            .navigation();
                }
                break;
            case R.id.ll_content_container:
                // Every content tap opens the morning report page by rid, with no branching on
                // report type.
                if (mContext != null && mReportBean != null) {
                    ARouter.getInstance()
                            .build("/morning/report/detail")
                            .withString("bundle_info_id", mReportBean.getRid())
                            .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // Passed straight to setVisibility, so callers supply one of View's visibility constants.
        mIvLineBottom.setVisibility(visible);
    }

    private String getString(@StringRes int resId) {
        // Needs mContext from a successful constructor call.
        return mContext.getString(resId);
    }
}
