/*
 * Binds one ZoneCommentBean to a comment row and opens the commented item when its source title is
 * tapped. setContent fills the date label, check box, comment text and source title from the bean.
 * It also keeps the bean for onViewClick, which maps the bean's type string to a route and passes
 * the bean's cid as the item id. The constructor binds the views with Butter Knife only when both
 * the context and the root view are non-null; otherwise nothing is bound.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;

public class MineCommentViewHolder implements IBaseViewHold<ZoneCommentBean> {

    @BindView(R.id.rb_checkImage)
    public RadioButton mCheckImage;
    @BindView(R.id.tv_publishTime)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_sourceTitle)
    TextView mTvSourceTitle;

    private Context mContext;
    private View mRootView;

    /**
     * The last bean given to setContent. onViewClick reads its type, cid and title, and opens
     * nothing while it is null.
     */
    private ZoneCommentBean mZoneCommentBean;

    public MineCommentViewHolder(Context mContext, View mRootView) {
        if (mContext != null && mRootView != null) {
            this.mContext = mContext;
            this.mRootView = mRootView;
            ButterKnife.bind(this, this.mRootView);
            // Hidden at first. setContent then shows or hides it according to the bean's
            // isShowCheckBox.
            mCheckImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContent(int position, ZoneCommentBean bean) {
        // A null bean leaves the row showing the previous bean's content and keeps the previous
        // bean for clicks.
        if (bean == null) return;
        this.mZoneCommentBean = bean;

        if (bean.isHideDate()) {
            mTvUpdateTime.setVisibility(View.GONE);
            // The text is cleared as well, so a reused row does not keep another item's date.
            mTvUpdateTime.setText("");
        } else {
            mTvUpdateTime.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getYear())) {
                mTvUpdateTime.setText(bean.getInsertTime());
            } else {
                // With a year set, the label reads the year, a space, then insertTime.
                mTvUpdateTime.setText(String.format("%1$s %2$s", bean.getYear(), bean.getInsertTime()));
            }
        }
        mCheckImage.setVisibility(bean.isShowCheckBox() ? View.VISIBLE : View.GONE);
        mCheckImage.setChecked(bean.isChecked());
        String html = bean.getComment();
        // Html.fromHtml removes the markup and the result is trimmed. An empty comment shows the
        // no_data string instead.
        mTvComment.setText(TextUtils.isEmpty(bean.getComment()) ? mContext.getString(R.string.no_data) : Html.fromHtml(html).toString().trim());
        // The source_article string is used as a format with the title as its only argument.
        mTvSourceTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? mContext.getString(R.string.no_data) : String.format(mContext.getString(R.string.source_article), bean.getTitle()));
    }

    public void setBottomLineVisible(int visible) {

    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    public ZoneCommentBean getItemData() {
        return mZoneCommentBean;
    }

    @OnClick(R.id.tv_sourceTitle)
    public void onViewClick(View v) {
        if (mContext != null && mZoneCommentBean != null) {
            int type = -1;
            // getType must not be null here, because a switch on a null String throws
            // NullPointerException. An unknown type leaves type at -1, so no page opens but the
            // click is still tracked.
            switch (mZoneCommentBean.getType()) {
                case "news"://资讯
                    type = 0;
                    break;
                case "announcement"://公告
                    type = 1;
                    break;
                case "externalReport"://外部研报
                    type = 2;
                    break;
                case "report"://内部研报
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                    // The news and internal-report pages take the cid as a string, while the
                    // outside-report page needs it parsed to a long.
                    ARouter.getInstance().build("/news/information/detail")
                            .withString("id", mZoneCommentBean.getCid())
                            .navigation();
                    break;
                case 1: {
                    InformationBean bean = new InformationBean();
                    // An announcement is opened through an InformationBean holding the cid, info
                    // type 1 and the title, with ANNOUNCEMENT as both the info type and the from
                    // type.
                    bean.infoId = mZoneCommentBean.getCid();
                    bean.infoType = 1;
                    bean.title = mZoneCommentBean.getTitle();
                    ARouter.getInstance().build("/information/detail")
                            .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                            .withParcelable("bundle_information_bean", bean)
                            .withSerializable("bundle_inquiry_form_type", EFromType.ANNOUNCEMENT)
                            .navigation();
                    break;
                }
                case 2: {
                    try {
                        ARouter.getInstance().build("/outreport/detail")
                                .withLong("id", Long.parseLong(mZoneCommentBean.getCid()))
                                .navigation();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3:
                    ARouter.getInstance().build("/morning/report/detail")
                            .withString("bundle_info_id", mZoneCommentBean.getCid())
                            .withSerializable("bundle_info_type", EInfoType.INNER_RESEARCH_REPORT)
                            .navigation();
                    break;
            }
        }
        // The click is tracked every time, even when no page opened because the context or the
        // bean was null.
        Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                .setModuleId(5)
                .setPageId(6)
                .setClickId(1)
                .setName("原文链接")
                .build());
    }
}
