/*
 * Renders one ZoneCommentBean as a timeline entry and, when its source title is tapped, opens the
 * item the comment belongs to. The constructor keeps the context and root view and binds the
 * connector, dot, year, date, comment and title views. setContent sets the connectors, date and
 * year header, changes the date's top margin, and fills the text with fallbacks. onViewClick reads
 * the bean saved by setContent, picks a destination from its type string, opens it through ARouter
 * or the outer news service, and then reports the click to two analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder;

import android.content.Context;
import android.text.Html;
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
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ZoneCommentViewHolder implements IBaseViewHold<ZoneCommentBean> {

    TextView mTvUpdateTime;
    ImageView mIvLineTop;
    ImageView mIvLineBottom;
    TextView mTvComment;
    TextView mTvSourceTitle;
    ImageView mIvGrayDot;
    TextView mTvYear;
    private Context mContext;
    private View mRootView;
    private ZoneCommentBean mZoneCommentBean;

    public ZoneCommentViewHolder(final Context context, View contentView) {
        // An early return leaves mContext null, and onViewClick checks for that before it
        // navigates.
        if (context == null || contentView == null) {
            return;
        }
        mContext = context;
        mRootView = contentView;

        mTvUpdateTime = mRootView.findViewById(R.id.tv_updateTime);
        mIvLineTop = mRootView.findViewById(R.id.iv_line_top);
        mIvLineBottom = mRootView.findViewById(R.id.iv_line_bottom);
        mTvComment = mRootView.findViewById(R.id.tv_comment);
        mTvSourceTitle = mRootView.findViewById(R.id.tv_sourceTitle);
        mIvGrayDot = mRootView.findViewById(R.id.iv_gary_dot);
        mTvYear = mRootView.findViewById(R.id.tv_year);

        // Only the source title responds to taps; the rest of the row does not.
        mTvSourceTitle.setOnClickListener(this::onViewClick);
    }

    @Override
    public void setContent(int position, ZoneCommentBean zoneCommentBean) {
        // A null bean returns early, so the views and the saved bean keep their earlier values.
        if (zoneCommentBean == null) {
            return;
        }
        mZoneCommentBean = zoneCommentBean;
        // The top connector is hidden only at position 0 when the bean is not flagged as first.
        // Position 0 with isFirstItem false gives INVISIBLE, which keeps the space. Position 0
        // with the flag set, or any later position, gives VISIBLE.
        if (position == 0 && !zoneCommentBean.isFirstItem()) {
            mIvLineTop.setVisibility(View.INVISIBLE);
        } else {
            mIvLineTop.setVisibility(View.VISIBLE);
        }
        if (zoneCommentBean.isHideDate()) {
            // A hidden date is cleared rather than hidden, so the date view still takes up its
            // space in the layout.
            mTvUpdateTime.setText("");
        } else {
            mTvUpdateTime.setText(zoneCommentBean.getInsertTime());
        }

        // With a year header, the date sits right under it with a top margin of 0. Without one, it
        // gets a 12dp margin that ScreenUtils.dp2px turns into pixels. The cast requires the date
        // view's parent to be a LinearLayout.
        if (mZoneCommentBean.isShowYear()) {
            mIvGrayDot.setVisibility(View.VISIBLE);
            mTvYear.setVisibility(View.VISIBLE);
            mTvYear.setText(mZoneCommentBean.getYear());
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

        // The comment is parsed as HTML, turned into plain text and trimmed; for example "<p> Good
        // </p>" shows as "Good". A null or empty comment shows the no_data string.
        String comment = zoneCommentBean.getComment();
        mTvComment.setText(
                TextUtils.isEmpty(zoneCommentBean.getComment()) ? mContext
                        .getString(R.string.no_data) : Html
                        .fromHtml(comment).toString().trim());

        // A non-empty title is placed into the source_article format string; a missing one shows
        // no_data.
        mTvSourceTitle.setText(
                TextUtils.isEmpty(zoneCommentBean.getTitle()) ? mContext
                        .getString(R.string.no_data) : String.format(mContext
                        .getString(R.string.source_article), zoneCommentBean.getTitle())
        );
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
        // These checks stop navigation when the holder was built with a null context or has not
        // been bound yet. The tracking calls below still run.
        if (mContext != null && mZoneCommentBean != null) {
            String zoneBeanType = mZoneCommentBean.getType();
            // getType must be non-null, because switching on a null String throws. An unlisted
            // type falls to default, so only the tracking runs.
            switch (zoneBeanType) {
                case "report": // 内部报告
                    ARouter.getInstance().build("/morning/report/detail")
                            .withString("bundle_info_id",
                                    mZoneCommentBean.getCid())
                            .withSerializable("bundle_info_type",
                                    EInfoType.INNER_RESEARCH_REPORT).navigation();
                    break;
                case "externalReport": // 外部报告
                    // External reports and announcements open the same detail path. They differ in
                    // infoType (2 here, 1 for announcements) and in the two enum extras.
                    InformationBean informationBean = new InformationBean();
                    informationBean.infoId = mZoneCommentBean.getCid();
                    informationBean.infoType = 2;
                    informationBean.title = mZoneCommentBean.getTitle();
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
                    // The news service is looked up through ARouter. If none is found, the click
                    // opens nothing. Otherwise it gets the content id, an empty second argument
                    // and false.
                    OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                    if (service != null) {
                        service.adaptNewsJump(mZoneCommentBean.getCid(), "", false);
                    }
                    break;
                case "announcement": // 公司公告
                    // This reuses the informationBean variable declared in the externalReport
                    // case, which Java allows because the switch shares one scope.
                    informationBean = new InformationBean();
                    informationBean.infoId = mZoneCommentBean.getCid();
                    informationBean.infoType = 1;
                    informationBean.title = mZoneCommentBean.getTitle();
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
        // Both trackers record every click, whether or not a navigation happened.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
