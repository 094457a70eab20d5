/*
 * Shows SearchNewsBean items as a clickable list built on BaseClickListView with a
 * SearchNewsViewHolder per cell. The only extra step is setting the inherited top divider's
 * visibility once, at construction time, from the current user.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchNewsBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.SearchNewsViewHolder;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

public class SearchNewsView extends BaseClickListView<SearchNewsBean, SearchNewsViewHolder> {
    public SearchNewsView(Context context) {
        super(context);
        // The divider shows only when isZuHu() is true. Otherwise GONE removes it from layout so
        // it takes no space. This is checked once, so a later change of user does not update it.
        if (CurrentUser.getInstance().isZuHu()) {
            mTopDividerView.setVisibility(View.VISIBLE);
        } else {
            mTopDividerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected SearchNewsViewHolder createCellViewHold(int position, SearchNewsBean bean) {
        // Position and bean are ignored, so each cell gets the same holder type.
        return new SearchNewsViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(SearchNewsViewHolder viewHold) {
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
