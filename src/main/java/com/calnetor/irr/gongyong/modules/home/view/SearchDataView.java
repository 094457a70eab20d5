/*
 * Shows SearchDataBean items as a clickable list, supplying BaseClickListView with a
 * SearchDataViewHolder for each cell. It supplies no header view and no post-creation setup.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.SearchDataBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.SearchDataViewHolder;

public class SearchDataView extends BaseClickListView<SearchDataBean, SearchDataViewHolder> {

    public SearchDataView(Context context) {
        super(context);
    }

    @Override
    protected SearchDataViewHolder createCellViewHold(int position, SearchDataBean searchDataBean) {
        // The position and bean are unused here, so every cell receives the same kind of holder.
        return new SearchDataViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(SearchDataViewHolder viewHold) {
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
