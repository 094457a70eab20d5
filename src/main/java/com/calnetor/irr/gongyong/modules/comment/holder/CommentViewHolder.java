/*
 * Binds one comment row. The constructor attaches ButterKnife views to the row, and setContent
 * fills the text and shows the delete icon only for the user's own comments. A tap on that icon
 * reaches the subclass's onDeleteClick with the last bound position and bean. Rows are reused, so
 * every view is reset on each setContent call.
 */
package com.calnetor.irr.gongyong.modules.comment.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.comment.bean.CommentBean;

public abstract class CommentViewHolder implements IBaseViewHold<CommentBean> {
    private View mContentView;
    private Context mContext;
    private CommentBean mCommentBean;
    private int mPosition;

    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_delete_)
    ImageView mIvDelete;

    /**
     * Views are bound only when both arguments are non-null, and setContent assumes they were.
     */
    public CommentViewHolder(Context context, View itemView) {
        if (context != null && itemView != null) {
            mContext = context;
            mContentView = itemView;
            ButterKnife.bind(this, mContentView);
        }
    }

    @Override
    public void setContent(int position, CommentBean commentBean) {
        // Kept so that a later delete tap reports the row this holder currently shows.
        mPosition = position;
        mCommentBean = commentBean;
        mTvComment.setText(commentBean.getComment());
        mTvAuthor.setText(commentBean.getRealName());

        // An empty insert time clears the time view, so a reused row shows no stale time.
        if (!TextUtils.isEmpty(commentBean.getInsertTime())) {
            mTvTime.setText(commentBean.getInsertTime());
        } else {
            mTvTime.setText("");
        }

        // GONE rather than INVISIBLE, so the icon takes no space on other users' rows.
        mIvDelete.setVisibility(commentBean.isMine() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRootView() {
        return mContentView;
    }

    @Override
    public void setBottomLineVisible(int margin) {

    }

    @OnClick(R.id.iv_delete_)
    public void onClick(View view) {
        // Until setContent runs the bean is null, so a tap is ignored.
        if (mPosition >= 0 && mCommentBean != null) {
            onDeleteClick(view, mPosition, mCommentBean);
        }
    }

    /**
     * 删除点击事件
     */
    public abstract void onDeleteClick(View view, int position, CommentBean commentBean);
}
