/*
 * Binds one comment to a row of the comment timeline and opens the commented item when its source
 * title is tapped. setContent draws the timeline parts from flags set on the bean: the top
 * connector line, the date, and a year label with its dot. onViewClick uses the stored bean's type
 * to choose a route. Unlike MineCommentViewHolder, this holder opens an external report in the
 * information detail screen with infoType 2.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.holder;

import android.content.Context;
import android.text.Html;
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
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;

public class ZoneCommentViewHolder implements IBaseViewHold<ZoneCommentBean> {

    @BindView(R.id.iv_gary_dot)
    ImageView mIvGrayDot;
    @BindView(R.id.iv_line_bottom)
    ImageView mIvLineBottom;
    @BindView(R.id.iv_line_top)
    ImageView mIvLineTop;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_sourceTitle)
    TextView mTvSourceTitle;
    @BindView(R.id.tv_updateTime)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_year)
    TextView mTvYear;

    private Context mContext;
    private View mRootView;
    private ZoneCommentBean mZoneCommentBean;

    /**
     * With a null context or view nothing is bound, and every view field stays null.
     */
    public ZoneCommentViewHolder(Context context, View rootView) {
        if (context != null && rootView != null) {
            mContext = context;
            mRootView = rootView;
            ButterKnife.bind(this, mRootView);
        }
    }

    /**
     * px is passed straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or GONE rather
     * than a size.
     */
    @Override
    public void setBottomLineVisible(int px) {
        mIvLineBottom.setVisibility(px);
    }

    @Override
    public void setContent(int position, ZoneCommentBean bean) {
        if (bean != null) {
            mZoneCommentBean = bean;
            //列表首行且不是首条数据时隐藏上部虚线
            if (position == 0 && !bean.isFirstItem()) {
                // INVISIBLE rather than GONE keeps the line's space, so the row keeps the same
                // height.
                mIvLineTop.setVisibility(View.INVISIBLE);
            } else {
                mIvLineTop.setVisibility(View.VISIBLE);
            }
            // A hidden date keeps the time view in place with empty text, so every row of a day
            // keeps the same timeline spacing.
            if (bean.isHideDate()) {
                mTvUpdateTime.setText("");
            } else {
                mTvUpdateTime.setText(bean.getInsertTime());
            }

            // The year label sits above the date, so when it shows, the date's top margin is 0;
            // without it, the margin is 12dp. Both branches set the margin because the params keep
            // whatever was last set on this view.
            if (bean.isShowYear()) {
                mIvGrayDot.setVisibility(View.VISIBLE);
                mTvYear.setVisibility(View.VISIBLE);
                mTvYear.setText(bean.getYear());
                // The cast requires the time view's params to be LinearLayout params; any other
                // kind throws ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvUpdateTime.getLayoutParams();
                params.topMargin = 0;
                mTvUpdateTime.setLayoutParams(params);
            } else {
                mIvGrayDot.setVisibility(View.GONE);
                mTvYear.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvUpdateTime.getLayoutParams();
                // dip2px converts 12dp into pixels for the screen density.
                params.topMargin = BaseApp.getInstance().dip2px(12);
                mTvUpdateTime.setLayoutParams(params);
            }
            String comment = bean.getComment();
            // The comment is parsed as HTML, and only its trimmed plain text is shown. An empty
            // comment or title shows the no-data string.
            mTvComment.setText(TextUtils.isEmpty(bean.getComment()) ? mContext.getString(com.calnetor.irr.gongyong.R.string.no_data) : Html.fromHtml(comment).toString().trim());
            mTvSourceTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? mContext.getString(com.calnetor.irr.gongyong.R.string.no_data) : String.format(mContext.getString(com.calnetor.irr.gongyong.R.string.source_article), bean.getTitle()));
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @OnClick(R.id.tv_sourceTitle)
    public void onViewClick(View view) {
        // Only these four type strings navigate; any other type does nothing.
        if (mContext != null && mZoneCommentBean != null) {
            switch (mZoneCommentBean.getType()) {
                case "news":
                    InformationBean news = new InformationBean();
                    news.infoId = mZoneCommentBean.getCid();
                    news.infoType = 0;
                    news.title = mZoneCommentBean.getTitle();
                    ARouter.getInstance()
                            .build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.NEWS)
                            .withParcelable("bundle_information_bean", news)
                            .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                            .navigation();
                    break;
                case "report":
                    ARouter.getInstance()
                            .build("/morning/report/detail")
                            .withString("bundle_info_id", mZoneCommentBean.getCid())
                            .withSerializable("bundle_info_type", com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType.INNER_RESEARCH_REPORT)
                            .navigation();
                    break;
                case "externalReport":
                    // External reports open the information detail screen with infoType 2 and the
                    // outer research report type, but keep the news source type.
                    InformationBean extreport = new InformationBean();
                    extreport.infoId = mZoneCommentBean.getCid();
                    extreport.infoType = 2;
                    extreport.title = mZoneCommentBean.getTitle();
                    ARouter.getInstance()
                            .build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.OUTER_RESEARCH_REPORT)
                            .withParcelable("bundle_information_bean", extreport)
                            .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                            .navigation();
                    break;
                case "announcement":
                    InformationBean anno = new InformationBean();
                    anno.infoId = mZoneCommentBean.getCid();
                    anno.infoType = 1;
                    anno.title = mZoneCommentBean.getTitle();
                    ARouter.getInstance()
                            .build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                            .withParcelable("bundle_information_bean", anno)
                            .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                            .navigation();
                    break;
            }
        }
    }
}
