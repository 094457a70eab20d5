package com.calnetor.iia.search.main.typecast.common.view.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

/**
 * A box with a title bar (title, and a "more" link unless disabled), an optional head view from
 * {@link #createHeadView(ViewGroup)} under it, and a list body.
 */
public abstract class BaseSimpleTitleView extends BaseView {

    private final TextView mTvTitle;
    private final TextView mTvMore;
    private final LinearLayoutListView mBody;

    public BaseSimpleTitleView(Context context) {
        super(context);
        setContentView(R.layout.global_search_simple_head_box);
        LinearLayout root = (LinearLayout) getLayoutView();
        mTvTitle = root.findViewById(R.id.tv_left);
        mTvMore = root.findViewById(R.id.tv_right);
        mBody = root.findViewById(R.id.ll_body);
        View head = createHeadView(root);
        if (head != null) {
            // Between the title bar and the list.
            root.addView(head, root.indexOfChild(mBody));
        }
    }

    /** The view shown between the title and the list; none by default. */
    protected View createHeadView(ViewGroup root) {
        return null;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setMoreEnable(boolean enable) {
        mTvMore.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        mTvMore.setOnClickListener(listener);
    }

    public TextView getMoreTextView() {
        return mTvMore;
    }

    public LinearLayoutListView getBody() {
        return mBody;
    }
}
