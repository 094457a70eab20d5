package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base.BaseTitleListViewHold;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;

/**
 * The views of the search result boxes: the home page's box views, plus a box that shows one bean
 * and a box of titled cells whose cells have their own "more" and inner clicks.
 */
public interface IBoxViewInterfaces {

    interface IBoxView extends com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces.IBoxView {
    }

    interface IBoxTitleView extends IBoxView, com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces.IBoxTitleView {
    }

    interface IBoxClickListView<DATA extends IBoxModelInterfaces.IBoxClickCellBean>
            extends IBoxTitleView, com.calnetor.irr.gongyong.modules.home.base.view.IBoxViewInterfaces.IBoxClickListView<DATA> {
    }

    /** A box that shows one bean. */
    interface IBoxBeanView<BEAN> extends IBoxView {
        void setBoxBean(BEAN bean);
    }

    /** A box of titled cells; a cell's "more" and its inner rows report their clicks here. */
    interface IBoxCellTitleAndListView<DATA extends IBoxModelInterfaces.IBoxCellTitleAndListBean> extends IBoxClickListView<DATA>,
            IBaseViewHold<DATA>, BaseTitleListViewHold.OnCellMoreClickLisenter {

        void setCellMoreClickListener(BaseTitleListViewHold.OnCellMoreClickLisenter listener);

        void setCellCellMoreClickListener(OnItemClickListener listener);
    }
}
