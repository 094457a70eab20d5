/*
 * Binds a CommentBean into a comment row and turns a tap on its delete icon into a call to the
 * subclass. The constructor finds four child views and routes delete clicks to onClick. setContent
 * stores the position and bean, then fills the views. onClick hands the stored values to
 * onDeleteClick, so setContent must run before a click can reach the callback.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.comment.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.comment.bean.CommentBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class CommentViewHolder implements IBaseViewHold<CommentBean> {

    TextView mTvComment;
    TextView mTvAuthor;
    TextView mTvTime;
    ImageView mIvDelete;
    private View mContentView;
    private int mPosition;
    private CommentBean mCommentBean;

    public CommentViewHolder(final Context context, View contentView) {
        // With a null context or view the holder returns early and binds no views, so every view
        // field stays null.
        if (context == null || contentView == null) {
            return;
        }
        mContentView = contentView;

        mTvComment = mContentView.findViewById(R.id.tv_comment);
        mTvAuthor = mContentView.findViewById(R.id.tv_author);
        mTvTime = mContentView.findViewById(R.id.tv_time);
        mIvDelete = mContentView.findViewById(R.id.iv_delete_);
        mIvDelete.setOnClickListener(this::onClick);
    }

    @Override
    public void setContent(int position, CommentBean commentBean) {
        mPosition = position;
        mCommentBean = commentBean;
        mTvComment.setText(commentBean.getComment());
        if (TextUtils.isEmpty(commentBean.getRealName())) {
            mTvAuthor.setVisibility(View.GONE);
        } else {
            mTvAuthor.setVisibility(View.VISIBLE);
            mTvAuthor.setText(commentBean.getRealName());
        }

        if (!TextUtils.isEmpty(commentBean.getInsertTime())) {
            mTvTime.setText(commentBean.getInsertTime());
        } else {
            // The time is set to an empty string rather than left alone, so a holder filled again
            // does not keep the earlier time.
            mTvTime.setText("");
        }
        mIvDelete.setVisibility(commentBean.isMine() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setBottomLineVisible(int visible) {}

    @Override
    public View getRootView() {
        return mContentView;
    }

    public abstract void onDeleteClick(View view, int postion, CommentBean commentBean);

    public void onClick(View v) {
        // mPosition is 0 by default, so the position test passes even before any bind; the bean
        // check is what stops the callback before setContent.
        if (mPosition >= 0 && mCommentBean != null) {
            onDeleteClick(v, mPosition, mCommentBean);
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
