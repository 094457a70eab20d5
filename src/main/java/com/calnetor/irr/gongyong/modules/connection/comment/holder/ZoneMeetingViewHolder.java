/*
 * Fills one timeline row of a meeting list from a ZoneMeetingBean and turns taps on that row into
 * ARouter navigation. The constructor binds the views through ButterKnife. setContent stores the
 * bean and sets the timeline connector, date and year header, title, and either a stock summary or
 * a source line. onViewClick later reads that stored bean, so a tap only navigates after
 * setContent has run with a non-null bean. The caller controls the bottom connector through
 * setBottomLineVisible, and getRootView returns the row view.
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
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class ZoneMeetingViewHolder implements IBaseViewHold<ZoneMeetingBean> {
    /**
     * Used for string lookups and as a guard in onViewClick; it stays null if the constructor
     * received a null argument.
     */
    private Context mContext;
    private View mRootView;
    /**
     * Last bean passed to setContent; onViewClick reads its type, id, title and stock info from
     * here to pick a destination.
     */
    private ZoneMeetingBean mMeetingBean;
    /**
     * These fields are assigned by ButterKnife.bind from the row layout, so they stay
     * package-visible for the binding class to set them.
     */
    @BindView(R.id.tv_updateTime)
    TextView mTvUpdateTime;
    @BindView(R.id.iv_line_top)
    ImageView mIvLineTop;
    @BindView(R.id.iv_line_bottom)
    ImageView mIvLineBottom;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.tv_tickerName)
    TextView mTvTickerName;
    @BindView(R.id.tv_marketValue)
    TextView mTvMarketValue;
    @BindView(R.id.tv_PE)
    TextView mTvPE;
    @BindView(R.id.ll_stockInfo_container)
    LinearLayout mLlStockInfoContainer;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.ll_content_container)
    LinearLayout mLlContentContainer;
    @BindView(R.id.iv_gary_dot)
    ImageView mIvGrayDot;
    @BindView(R.id.tv_year)
    TextView mTvYear;

    public ZoneMeetingViewHolder(Context context, View contentView) {
        // With either argument null the constructor returns before binding, leaving mContext,
        // mRootView and every bound view null.
        if (context == null || contentView == null) {
            return;
        }

        mContext = context;
        mRootView = contentView;
        // Binding has to happen before any setContent call, because every branch there writes to
        // bound views.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void setContent(int position, ZoneMeetingBean bean) {
        // A null bean leaves the row showing the previous content, and mMeetingBean keeps the
        // previous bean for clicks.
        if (bean == null) {
            return;
        }

        mMeetingBean = bean;
        // The top connector is hidden only at adapter position 0 when the bean is not flagged as
        // the first item; position 0 with isFirstItem true, or any other position, shows it.
        if (position == 0 && !bean.isFirstItem()) {
            mIvLineTop.setVisibility(View.INVISIBLE);
        } else {
            mIvLineTop.setVisibility(View.VISIBLE);
        }

        // Clearing the text instead of hiding the view keeps the date's slot in the layout, so
        // rows stay aligned.
        if (bean.isHideDate()) {
            mTvUpdateTime.setText("");
        } else {
            mTvUpdateTime.setText(bean.getPublishDate());
        }

        // The cast requires the date view's parent to be a LinearLayout. With the year header
        // shown, the date sits right under it with no top margin; without it, a 12dp margin
        // converted to pixels by dip2px replaces the header's space.
        if (bean.isShowYear()) {
            mIvGrayDot.setVisibility(View.VISIBLE);
            mTvYear.setVisibility(View.VISIBLE);
            mTvYear.setText(bean.getYear());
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
        mTvReportTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

        // The stock summary shows only when stock info exists, has a name and its sec type equals
        // "E"; otherwise the source line is used. For example, a named stock with sec type "B"
        // falls to the source branch, which hides that line too when the source is empty.
        PublishStockBean stockInfo = bean.getStockInfo();
        if (stockInfo == null || TextUtils.isEmpty(stockInfo.getStockName())
                || !TextUtils.equals(stockInfo.getSecType(), "E")) {
            mTvSource.setVisibility(View.VISIBLE);
            mLlStockInfoContainer.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getSource())) {
                mTvSource.setVisibility(View.GONE);
            } else {
                mTvSource.setVisibility(View.VISIBLE);
                mTvSource.setText(bean.getSource());
            }
        } else {
            mTvSource.setVisibility(View.GONE);
            mLlStockInfoContainer.setVisibility(View.VISIBLE);
            mTvTickerName.setText(stockInfo.getStockName());
            // Market value falls back to the no_data text when isHasMarketData is false, and PE
            // falls back when it is NaN, so NaN is how a missing PE arrives here.
            mTvMarketValue.setText(stockInfo.isHasMarketData() ? NumberFormatUtils.number2StringWithUnit(stockInfo.getMarketValue()) : getString(com.calnetor.irr.gongyong.R.string.no_data));
            mTvPE.setText(Double.isNaN(stockInfo.getPe()) ? getString(com.calnetor.irr.gongyong.R.string.no_data) : NumberFormatUtils.number2Round(stockInfo.getPe()));
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        mIvLineBottom.setVisibility(visible);
    }

    private String getString(@StringRes int resId) {
        // Depends on mContext, which is set only when the constructor binds successfully.
        return mContext.getString(resId);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.ll_stockInfo_container, R.id.ll_content_container})
    public void onViewClick(View view) {
        // Both containers share this handler, so the view id decides whether the tap opens the
        // stock page or the content page.
        switch (view.getId()) {
            case R.id.ll_stockInfo_container:
                // The stock page opens only with a non-empty stock id; otherwise the tap does
                // nothing.
                if (mContext != null && mMeetingBean != null && mMeetingBean.getStockInfo() != null
                        && !TextUtils.isEmpty(mMeetingBean.getStockInfo().getStockId())) {
                    ARouter.getInstance()
                            .build("/home/stock/detail")
                            .withString("stockCode", mMeetingBean.getStockInfo().getStockId())
                            .navigation();
                }
                break;
            case R.id.ll_content_container:
                if (mContext == null || mMeetingBean == null) {
                    return;
                }
                // A string switch on a null type throws NullPointerException, so getType must be
                // non-null here; unknown types fall to default and do nothing.
                switch (mMeetingBean.getType()) {
                    case "news":
                        InformationBean newsBean = new InformationBean();
                        newsBean.infoId = mMeetingBean.getMid();
                        // The three information cases differ only in infoType (0 news, 1
                        // announcement, 2 external report) and the EInfoType and EFromType they
                        // pass; externalReport reuses INFORMATION_NEWS as its form type.
                        newsBean.infoType = 0;
                        newsBean.title = mMeetingBean.getTitle();
                        ARouter.getInstance()
                                .build("/information/detail")
                                .withSerializable("bundle_info_type", EInfoType.NEWS)
                                .withParcelable("bundle_information_bean", newsBean)
                                .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                                .navigation();
                        break;
                    case "announcement":
                        InformationBean announceBean = new InformationBean();
                        announceBean.infoId = mMeetingBean.getMid();
                        announceBean.infoType = 1;
                        announceBean.title = mMeetingBean.getTitle();
                        ARouter.getInstance()
                                .build("/information/detail")
                                .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                                .withParcelable("bundle_information_bean", announceBean)
                                .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                                .navigation();
                        break;
                    case "externalReport":
                        InformationBean bean = new InformationBean();
                        bean.infoId = mMeetingBean.getMid();
                        bean.infoType = 2;
                        bean.title = mMeetingBean.getTitle();
                        ARouter.getInstance()
                                .build("/information/detail")
                                .withSerializable("bundle_info_type", EInfoType.OUTER_RESEARCH_REPORT)
                                .withParcelable("bundle_information_bean", bean)
                                .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                                .navigation();
                        break;
                    case "report":
                        // Reports go to the morning report page with the mid passed as a plain
                        // string and the INNER_RESEARCH_REPORT type from the zhuhu EInfoType.
                        ARouter.getInstance()
                                .build("/morning/report/detail")
                                .withString("bundle_info_id", mMeetingBean.getMid())
                                .withSerializable("bundle_info_type", com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType.INNER_RESEARCH_REPORT)
                                .navigation();
                        break;
                    case "note":
                        // Long.parseLong throws NumberFormatException unless mid is a decimal
                        // number, so note ids must be numeric. The two flags open the editor
                        // without a share option and mark it as coming from the morning meeting.
                        ARouter.getInstance()
                                .build("/user/note/edit")
                                .withLong("bundle_note_id", Long.parseLong(mMeetingBean.getMid()))
                                .withBoolean("bundle_note_show_share", false)
                                .withBoolean("note_from_morning_meet", true)
                                .navigation();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
