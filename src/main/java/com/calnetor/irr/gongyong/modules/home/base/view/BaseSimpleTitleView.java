/*
 * Inflates a shared box layout holding a title bar (title text on the left, a "more" text on the
 * right), a top divider and a list body, and inserts an optional subclass head view into the root.
 * The setters skip views the layout did not provide. doBodyFoldDownOrUp folds or unfolds the box
 * by flipping the body and the head view together.
 */
package com.calnetor.irr.gongyong.modules.home.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.view.LinearLayoutListView;
import com.calnetor.irr.gongyong.R;

/**
 * 自选股板块下，左上边为标题，右上角为“更多”，最下边是一个监听事件的样式布局基类
 */
public abstract class BaseSimpleTitleView
        extends BaseView
        implements IBoxViewInterfaces.IBoxTitleView {

    //标题栏
    private View mTitleBar;
    //标题名
    private TextView mTvLeft;
    //更多按钮
    private TextView mTvRight;
    //顶部分割线
    protected View mTopDividerView;
    //列表布局
    LinearLayoutListView mLlBody;

    //标题头部对象
    private View mHeadView;

    @Override
    public LinearLayoutListView getBody() {
        return mLlBody;
    }

    /**
     * 构造函数
     */
    public BaseSimpleTitleView(Context context) {
        super(context);
        // mContext is kept for subclasses; BaseClickListView builds its list adapter from it.
        mContext = context;
        setContentView(R.layout.home_search_simple_head_box);
        ViewGroup rootView = (ViewGroup) getLayoutView();
        if (rootView != null) {
            mLlBody = rootView.findViewById(R.id.ll_body);
            mTitleBar = rootView.findViewById(R.id.rl_title_bar);
            mTvLeft = rootView.findViewById(R.id.tv_left);
            mTvRight = rootView.findViewById(R.id.tv_right);
            mTopDividerView = rootView.findViewById(R.id.dividerView);
            // createHeadView is called inside this constructor, before any subclass constructor
            // body has run, so subclass fields are still unset there.
            mHeadView = createHeadView();
            if (mHeadView != null) {
                // Index 1 places the head view directly after the root's first child.
                rootView.addView(mHeadView, 1);
            }
        }
    }

    /**
     * 创建头部布局
     */
    protected abstract View createHeadView();

    @Override
    public void setTitle(String title) {
        // A null title leaves the existing text in place.
        if (mTvLeft != null && title != null) {
            mTvLeft.setText(title);
        }
    }

    @Override
    public void setTitleClickListener(View.OnClickListener listener) {
        if (mTitleBar != null) {
            mTitleBar.setOnClickListener(listener);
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

    @Override
    public void onVisible() {
    }

    @Override
    public void doBodyFoldDownOrUp() {
        if (mLlBody != null) {
            // Each view flips from its own current state; the head view treats INVISIBLE as hidden
            // and turns VISIBLE, while the body turns VISIBLE from either GONE or INVISIBLE.
            mLlBody.setVisibility(mLlBody.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
        }
        if (mHeadView != null) {
            mHeadView.setVisibility(mHeadView.getVisibility() != View.VISIBLE ?
                    View.VISIBLE : View.GONE);
        }
    }
}
