/*
 * Renders one ZoneMeetingBean as a timeline entry with a title plus either a stock summary or a
 * source line, and handles taps on two areas. The connector, date, year header and margin handling
 * follow the same rules as the zone comment holder, with the date taken from the publish date.
 * setContent shows the stock block only for a named stock whose security type is "E", and formats
 * market value and PE with fallbacks; otherwise it shows the source text. onViewClick uses the
 * tapped view's id to choose between the stock detail page and a destination based on the type
 * string, keyed by the meeting id. Every click then goes to two analytics trackers.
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
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.PublishStockBean;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ZoneMeetingViewHolder implements IBaseViewHold<ZoneMeetingBean> {

    TextView mTvUpdateTime;
    ImageView mIvLineTop;
    ImageView mIvLineBottom;
    TextView mTvReportTitle;
    TextView mTvTickerName;
    TextView mTvMarketValue;
    TextView mTvPE;
    LinearLayout mLlStockInfoContainer;
    TextView mTvSource;
    LinearLayout mLlContentContainer;
    ImageView mIvGrayDot;
    TextView mTvYear;
    private Context mContext;
    private View mRootView;
    private ZoneMeetingBean mMeetingBean;


    public ZoneMeetingViewHolder(final Context context, View contentView) {
        // An early return leaves mContext null. Both branches of onViewClick check for that before
        // they navigate.
        if (context == null || contentView == null) {
            return;
        }
        mContext = context;
        mRootView = contentView;

        mTvUpdateTime = mRootView.findViewById(R.id.tv_updateTime);
        mIvLineTop = mRootView.findViewById(R.id.iv_line_top);
        mIvLineBottom = mRootView.findViewById(R.id.iv_line_bottom);
        mTvReportTitle = mRootView.findViewById(R.id.tv_report_title);
        mTvTickerName = mRootView.findViewById(R.id.tv_tickerName);
        mTvMarketValue = mRootView.findViewById(R.id.tv_marketValue);
        mTvPE = mRootView.findViewById(R.id.tv_PE);
        mLlStockInfoContainer = mRootView.findViewById(R.id.ll_stockInfo_container);
        mTvSource = mRootView.findViewById(R.id.tv_source);
        mLlContentContainer = mRootView.findViewById(R.id.ll_content_container);
        mIvGrayDot = mRootView.findViewById(R.id.iv_gary_dot);
        mTvYear = mRootView.findViewById(R.id.tv_year);

        // Both containers share one handler, and onViewClick tells them apart by view id.
        mLlStockInfoContainer.setOnClickListener(this::onViewClick);
        mLlContentContainer.setOnClickListener(this::onViewClick);

    }

    @Override
    public void setContent(int position, ZoneMeetingBean zoneMeetingBean) {
        if (zoneMeetingBean == null) {
            return;
        }
        mMeetingBean = zoneMeetingBean;

        // The top connector is INVISIBLE only at position 0 for a bean not flagged as first;
        // otherwise it is VISIBLE.
        if (position == 0 && !zoneMeetingBean.isFirstItem()) {
            mIvLineTop.setVisibility(View.INVISIBLE);
        } else {
            mIvLineTop.setVisibility(View.VISIBLE);
        }

        // A hidden date is cleared to an empty string, so the view keeps its space.
        if (zoneMeetingBean.isHideDate()) {
            mTvUpdateTime.setText("");
        } else {
            mTvUpdateTime.setText(zoneMeetingBean.getPublishDate());
        }

        // The date gets a top margin of 0 under a year header and 12dp otherwise. Its parent must
        // be a LinearLayout for the cast to hold.
        if (mMeetingBean.isShowYear()) {
            mIvGrayDot.setVisibility(View.VISIBLE);
            mTvYear.setVisibility(View.VISIBLE);
            mTvYear.setText(mMeetingBean.getYear());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvUpdateTime
                    .getLayoutParams();
            layoutParams.topMargin = 0;
            mTvUpdateTime.setLayoutParams(layoutParams);
        } else {
            mIvGrayDot.setVisibility(View.GONE);
            mTvYear.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvUpdateTime
                    .getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(12);
            mTvUpdateTime.setLayoutParams(layoutParams);
        }

        // A null or empty title becomes the empty string before it is shown.
        String reprotTitle = !TextUtils.isEmpty(zoneMeetingBean.getTitle()) ? zoneMeetingBean
                .getTitle() : "";
        mTvReportTitle.setText(reprotTitle);
        // 股票信息
        PublishStockBean publishStockBean = zoneMeetingBean.getStockInfo();
        // The stock block needs three things: stock info present, a non-empty name, and a security
        // type exactly "E" (TextUtils.equals also accepts null). For example, type "B" or a blank
        // name falls through to the source branch.
        if (publishStockBean != null && !TextUtils.isEmpty(publishStockBean.getStockName())
                && TextUtils.equals(publishStockBean.getSecType(), "E")) {
            mTvSource.setVisibility(View.GONE);
            mLlStockInfoContainer.setVisibility(View.VISIBLE);
            mTvTickerName.setText(publishStockBean.getStockName());
            // Market value is formatted with a unit only when isHasMarketData is true and shows
            // no_data otherwise. PE is checked on its own: NaN shows no_data and any other value
            // is rounded by number2Round.
            mTvMarketValue.setText(publishStockBean.isHasMarketData() ? NumberFormatUtils
                    .number2StringWithUnit(
                            publishStockBean.getMarketValue()) : getString(R.string.no_data));
            mTvPE.setText(Double.isNaN(publishStockBean.getPe()) ?
                    getString(R.string.no_data) : NumberFormatUtils
                    .number2Round(publishStockBean.getPe()));
        } else {
            mTvSource.setVisibility(View.VISIBLE);
            mLlStockInfoContainer.setVisibility(View.GONE);

            // An empty source hides the source line too, so the entry then shows only its title.
            if (TextUtils.isEmpty(zoneMeetingBean.getSource())) {
                mTvSource.setVisibility(View.GONE);
            } else {
                mTvSource.setVisibility(View.VISIBLE);
                mTvSource.setText(zoneMeetingBean.getSource());
            }
        }
    }

    /**
     * Reads from the context saved by the constructor, with no null check of its own.
     */
    private String getString(int stringId) {
        return mContext.getString(stringId);
    }

    @Override
    public void setBottomLineVisible(int visible) {
        mIvLineBottom.setVisibility(visible);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }


    public void onViewClick(View v) {

        // The tapped view's id decides the branch. Any other id skips navigation, but the click is
        // still tracked.
        int viewId = v.getId();
        if (viewId == R.id.ll_stockInfo_container) {
            // Opening stock detail needs context, bean, stock info and a non-empty stock id. The
            // id is passed as the "ticker" extra.
            if (mContext != null && mMeetingBean != null && mMeetingBean.getStockInfo() != null
                    && !TextUtils.isEmpty(mMeetingBean.getStockInfo().getStockId())) {
                ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker",
                                mMeetingBean.getStockInfo().getStockId()).navigation();
            }
        } else if (viewId == R.id.ll_content_container) {
            if (mContext != null && mMeetingBean != null) {
                // getType must be non-null here, because switching on a null String throws.
                // Unlisted types do nothing.
                String zoneBeanType = mMeetingBean.getType();
                switch (zoneBeanType) {
                    case "report": // 内部报告
                        // Every branch in this holder keys on getMid, where the comment holder
                        // uses getCid.
                        ARouter.getInstance()
                                .build("/morning/report/detail")
                                .withString("bundle_info_id",
                                        mMeetingBean.getMid())
                                .withSerializable("bundle_info_type",
                                        EInfoType.INNER_RESEARCH_REPORT).navigation();
                        break;
                    case "externalReport": // 外部报告
                        // External reports use infoType 2, and announcements use 1 on the same
                        // detail path.
                        InformationBean informationBean = new InformationBean();
                        informationBean.infoId = mMeetingBean.getMid();
                        informationBean.infoType = 2;
                        informationBean.title = mMeetingBean.getTitle();
                        ARouter.getInstance()
                                .build("/information/detail")
                                .withSerializable("bundle_info_type",
                                        EInfoType.OUTER_RESEARCH_REPORT)
                                .withParcelable("bundle_information_bean",
                                        informationBean)
                                .withSerializable("bundle_inquiry_form_type",
                                        EFromType.INFORMATION_NEWS)
                                .navigation();
                        break;
                    case "news": // 外部新闻
                        // If ARouter finds no news service, the tap opens nothing. Otherwise the
                        // service gets the meeting id, an empty string and false.
                        OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                        if (service != null) {
                            service.adaptNewsJump(mMeetingBean.getMid(), "", false);
                        }
                        break;
                    case "announcement": // 公司公告
                        // This reuses informationBean, which was declared in the externalReport
                        // case and is visible across the shared switch scope.
                        informationBean = new InformationBean();
                        informationBean.infoId = mMeetingBean.getMid();
                        informationBean.infoType = 1;
                        informationBean.title = mMeetingBean.getTitle();
                        ARouter.getInstance()
                                .build("/information/detail")
                                .withSerializable("bundle_info_type",
                                        EInfoType.ANNOUNCEMENT)
                                .withParcelable("bundle_information_bean",
                                        informationBean)
                                .withSerializable("bundle_inquiry_form_type",
                                        EFromType.ANNOUNCEMENT)
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        }
        // Both trackers run for every tap on either container, whether or not a navigation
        // happened.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
