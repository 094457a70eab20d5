package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.LinearLayoutListView;
import com.calnetor.baseapp.view.inter.ITitleView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.IBoxPresenterInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseView;

public abstract class BaseSimpleTitleView extends BaseView implements IBoxViewInterfaces.IBoxTitleView, ITitleView {
    protected LinearLayoutListView mLlBody;
    private IBoxPresenterInterfaces.IBoxPresenter mPresenter;
    private TextView mTvLeft, mTvRight;
    private View mHeadView, mTitleBar;

    protected abstract View createHeadView();

    public BaseSimpleTitleView(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.global_search_simple_head_box);

        ViewGroup layoutView = (ViewGroup) getLayoutView();
        if (layoutView != null) {
            mLlBody = (LinearLayoutListView) layoutView.findViewById(R.id.ll_body);
            mTitleBar = layoutView.findViewById(R.id.rl_title_bar);
            mTvLeft = (TextView) layoutView.findViewById(R.id.tv_left);
            mTvRight = (TextView) layoutView.findViewById(R.id.tv_right);

            // This runs inside the base constructor, so a subclass's own instance fields are not
            // yet initialized when createHeadView is called.
            mHeadView = createHeadView();
            if (mHeadView != null) {
                // Index 1 puts the head view right after the layout's first child. If the layout
                // has no children, addView throws IndexOutOfBoundsException.
                layoutView.addView(mHeadView, 1);
            }
        }
    }

    @Override
    public void setMoreClickListener(View.OnClickListener listener) {
        if (mTvRight != null) {
            mTvRight.setOnClickListener(listener);
        }
    }

    @Override
    public void setMoreEnable(boolean enable) {
        mTvRight.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    protected TextView getMoreTextView(){
        return mTvRight;
    }

    @Override
    public void setTitleClickListener(View.OnClickListener listener) {
        if (mTitleBar != null) {
            mTitleBar.setOnClickListener(listener);
        }
    }

    /** The presenter of the box, which it sets when it takes this view. */
    public IBoxPresenterInterfaces.IBoxPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(IBoxPresenterInterfaces.IBoxPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setTitle(String title) {
        // A null title keeps the previous text.
        if (mTvLeft != null && title != null) {
            mTvLeft.setText(title);
        }
    }

    @Override
    public LinearLayoutListView getBody() {
        return mLlBody;
    }

    /**
     * Folding shows or hides only the head view. Without a head view this does nothing.
     */
    @Override
    public void doBodyFoldDownOrUp() {
        if (mHeadView != null) {
            mHeadView.setVisibility(mHeadView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
