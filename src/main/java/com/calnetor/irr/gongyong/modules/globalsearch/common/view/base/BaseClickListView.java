package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import android.content.Context;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

/**
 * A search result box of clickable cells: the home page's click list view, as the search box view
 * that the search presenters drive.
 */
public abstract class BaseClickListView<DATA extends IBoxModelInterfaces.IBoxClickCellBean, VIEW_HOLD extends IBaseViewHold<DATA>>
        extends com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView<DATA, VIEW_HOLD>
        implements IBoxViewInterfaces.IBoxClickListView<DATA> {

    public BaseClickListView(Context context) {
        super(context);
    }
}
