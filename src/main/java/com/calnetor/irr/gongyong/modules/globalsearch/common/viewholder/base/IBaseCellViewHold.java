package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

/**
 * A titled cell of a search result box: it reports taps on its "more" and on its inner rows.
 */
public interface IBaseCellViewHold<INFO, DATA> extends IBaseViewHold<DATA> {

    void setOnMoreClickLisenter(BaseTitleListViewHold.OnCellMoreClickLisenter lisenter);

    void setOnCellCellClickLisenter(OnItemClickListener<INFO> lisenter);
}
