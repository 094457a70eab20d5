/*
 * List fragment that shows an account's comments on the personal timeline. It supplies the page
 * and row layouts, builds a ZoneCommentViewHolder for each row, and creates a
 * CommentPersonalPresenter. It turns on pull-to-refresh, which the base disables, and load-more.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneCommentBean;
import com.calnetor.irr.gongyong.modules.connection.comment.holder.ZoneCommentViewHolder;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.base.BasePersonalFragment;

public class CommentPersonalFragment extends BasePersonalFragment<ZoneCommentBean, ZoneCommentViewHolder> implements IContract.IView{

    /**
     * Must run after onCreateView has created the presenter; the account is stored on it before
     * the first page is requested.
     */
    public void start(String account)
    {
        ((CommentPersonalPresenter) mPresenter).setAccount(account);
        mPresenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super, which disabled refresh while wiring the CListView; it has no effect
        // when the list is not a CListView.
        setRefreshEnable(true);

        setMoreEnable(true);
        return rootView;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(mContext, R.layout.item_personal_comment,null);
    }

    @Override
    protected ZoneCommentViewHolder createHolder(View view) {
        return new ZoneCommentViewHolder(getContext(),view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_comment;
    }

    @Override
    protected IPageContract.IPagePresenter<ZoneCommentBean> createPagePresenter() {
        // Also assigns mPresenter directly, and the base stores the same returned object. The
        // presenter's constructor, which registers item clicks on this view, runs here.
        mPresenter = new CommentPersonalPresenter(getContext(),this);
        return mPresenter;
    }

}
