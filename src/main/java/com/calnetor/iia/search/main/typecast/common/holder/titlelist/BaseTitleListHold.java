/*
 * Renders a TitleListBean as one list cell whose root view is a LinearLayout. The constructor
 * inflates the layout and finds the head, title, more and body views, and setContent fills them
 * for each bean. On every setContent the units row left by the previous bean is removed. If the
 * subclass's createTitleViewHold returns a holder and the bean has units, a new units row is
 * inserted just above the body. The body then gets a new adapter, which asks createListViewHold
 * for a new holder per row, while the more listener is read from its field only at click time.
 */
package com.calnetor.iia.search.main.typecast.common.holder.titlelist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

/**
 * A cell that shows a {@link TitleListBean}: a head (title, and "more" when a more listener is
 * set), the units row from {@link #createTitleViewHold(Context)} (none when it returns null), and
 * one row per data entry from {@link #createListViewHold(Context)}.
 */
public abstract class BaseTitleListHold<DATA extends TitleListBean> extends BaseHolder<DATA> {

    protected RelativeLayout rllHeadView;
    private final TextView mTvTitle;
    private final TextView mTvMore;
    private final LinearLayoutListView mBody;
    private View mUnitsView;
    private LinearLayoutListView.OnItemClickListener mMoreListener;

    public BaseTitleListHold(Context context) {
        super(context, View.inflate(context, R.layout.global_search_item_simple_title_list_hold, null));
        rllHeadView = getLayoutView().findViewById(R.id.rll_head_view);
        mTvTitle = getLayoutView().findViewById(R.id.tv_left);
        mTvMore = getLayoutView().findViewById(R.id.tv_right);
        mBody = getLayoutView().findViewById(R.id.lllv_body);
        // Stays hidden until setOnMoreClickListener receives a non-null listener.
        mTvMore.setVisibility(View.GONE);
        mTvMore.setOnClickListener(v -> {
            if (mMoreListener != null) {
                // Passes the bean the cell currently holds, not a row, with a fixed position of 0.
                mMoreListener.onItemClicked(v, getBean(), 0);
            }
        });
    }

    /**
     * Called once per data row on every bind; its result is used without a null check, so a null
     * holder would throw at setBean.
     */
    protected abstract BaseHolder<TitleListBean.Info[]> createListViewHold(Context context);

    /**
     * May return null to leave the units row out; it is called on every bind, so each bind builds
     * a new units holder.
     */
    protected abstract BaseHolder<String[]> createTitleViewHold(Context context);

    /** Called with the row's cells when a row is tapped. */
    public void setItemClickListener(LinearLayoutListView.OnItemClickListener listener) {
        mBody.setOnItemClicked(listener);
    }

    /** Shows "more" and calls the listener with the bean when it is tapped. */
    public void setOnMoreClickListener(LinearLayoutListView.OnItemClickListener listener) {
        mMoreListener = listener;
        mTvMore.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setContent(Context context, DATA data) {
        // A null bean leaves the previous title, units and rows on screen.
        if (data == null) {
            return;
        }
        mTvTitle.setText(data.getTitle());
        // Removing the units view from an earlier bind keeps a rebound cell from stacking two
        // units rows.
        if (mUnitsView != null) {
            ((LinearLayout) getLayoutView()).removeView(mUnitsView);
            mUnitsView = null;
        }
        BaseHolder<String[]> titleHold = createTitleViewHold(context);
        if (titleHold != null && data.getUnits() != null) {
            titleHold.setBean(data.getUnits());
            mUnitsView = titleHold.getLayoutView();
            LinearLayout root = (LinearLayout) getLayoutView();
            // Inserting at the body's index places the units row between the head and the rows.
            root.addView(mUnitsView, root.indexOfChild(mBody));
        }
        // A new adapter on every bind; each Info[] in data.getDatas() becomes one row with its own
        // holder.
        LinearLayoutBaseAdapter<TitleListBean.Info[]> adapter = new LinearLayoutBaseAdapter<TitleListBean.Info[]>(context) {
            @Override
            public View getView(int position, TitleListBean.Info[] row) {
                BaseHolder<TitleListBean.Info[]> hold = createListViewHold(context);
                hold.setBean(row);
                return hold.getLayoutView();
            }
        };
        adapter.setList(data.getDatas());
        mBody.setAdapter(adapter);
    }
}
