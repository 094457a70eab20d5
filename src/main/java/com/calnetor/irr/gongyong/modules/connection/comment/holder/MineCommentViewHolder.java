/*
 * Binds one comment to a row in the user's own comment list and opens the commented item when its
 * source title is tapped. setContent stores the bean and fills the date, the checkbox and the two
 * text views. onViewClick later uses that stored bean to pick a router destination from its type.
 * getItemData returns the same stored bean, so code outside the holder can get the comment shown
 * in this row.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.holder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.comment.EInfoType;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;

public class MineCommentViewHolder implements IBaseViewHold<ZoneCommentBean> {

    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_sourceTitle)
    TextView mTvSourceTitle;
    @BindView(R.id.tv_publishTime)
    TextView mTvUpdateTime;
    /**
     * Public. It is hidden at construction, and setContent makes it visible per row when the bean
     * asks for a checkbox.
     */
    @BindView(R.id.rb_checkImage)
    public RadioButton mCheckImage;

    private Context mContext;
    private View mRootView;
    private ZoneCommentBean mZoneCommentBean;

    public MineCommentViewHolder(Context context, View rootView) {
        // With a null context or view nothing is bound, and every view field stays null.
        if (context != null && rootView != null) {
            mContext = context;
            mRootView = rootView;
            ButterKnife.bind(this, mRootView);
            mCheckImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBottomLineVisible(int px) {

    }

    @Override
    public void setContent(int position, ZoneCommentBean bean) {
        if (bean != null) {
            mZoneCommentBean = bean;
            // A hidden date takes the time view out of the layout, so later rows of the same day
            // leave no space for it.
            if (bean.isHideDate()) {
                mTvUpdateTime.setVisibility(View.GONE);
                mTvUpdateTime.setText("");
            } else {
                mTvUpdateTime.setVisibility(View.VISIBLE);
                mTvUpdateTime.setText(bean.getInsertTime());
            }

            // Visibility and checked state are set on every bind rather than only when true, so
            // the row shows only this bean's state.
            mCheckImage.setVisibility(bean.isShowCheckBox()?View.VISIBLE:View.GONE);
            mCheckImage.setChecked(bean.isChecked());
            String comment = bean.getComment();
            // The comment is parsed as HTML, and only its plain text is kept, trimmed. An empty
            // comment shows the no-data string.
            mTvComment.setText(TextUtils.isEmpty(bean.getComment()) ? mContext.getString(com.calnetor.irr.gongyong.R.string.no_data) : Html.fromHtml(comment).toString().trim());
            // The title is inserted into the source_article format string; an empty title shows
            // the no-data string instead.
            mTvSourceTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? mContext.getString(com.calnetor.irr.gongyong.R.string.no_data) : String.format(mContext.getString(com.calnetor.irr.gongyong.R.string.source_article), bean.getTitle()));
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    public ZoneCommentBean getItemData(){
        return mZoneCommentBean;
    }

    @OnClick(R.id.tv_sourceTitle)
    public void onViewClick(View view) {
        // Only these four type strings navigate; any other type does nothing.
        if (mContext != null && mZoneCommentBean != null) {
            switch (mZoneCommentBean.getType()) {
                // News and announcements open the same detail screen, told apart by infoType 0 or
                // 1 and by the info and source type extras.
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
                // External reports open a web page screen keyed by the comment's cid, started with
                // FLAG_ACTIVITY_NEW_TASK.
                case "externalReport":
                    ARouter.getInstance()
                            .build("/quanshang/research/abstract/webview")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withString("framework_uid", mZoneCommentBean.getCid())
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
