package com.calnetor.irr.gongyong.comm.model.inter;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;

import java.util.List;

/**
 * The models of the search result boxes: the home page's box model, title and click cell, a box
 * titled by its search block, a list of cells, titled cells, one bean.
 */
public interface IBoxModelInterfaces {

    interface IBoxModel extends com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces.IBoxModel {
    }

    interface IBoxTitleModel extends IBoxModel, com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces.IBoxTitleModel {
        /** The title of the box's search block. */
        String getCellTitle();
    }

    interface IBoxClickCellBean extends com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces.IBoxClickCellBean {
        /** A search cell whose clickEnable is fixed ignores this. */
        @Override
        default void setClickEnable(boolean enable) {
        }
    }

    /** Not clickable until setClickEnable(true). */
    class BaseClickCellBean extends com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces.BaseClickCellBean
            implements IBoxClickCellBean {
    }

    interface IBoxListModel<DATA extends IBoxClickCellBean> extends IBoxTitleModel {
        List<DATA> getInfoList();
    }

    /** A cell with a title of its own and rows. */
    interface IBoxCellTitleAndListBean extends IBoxClickCellBean {
    }

    class BaseBoxCellTitleAndListBean extends BaseTitleListViewHoldBean implements IBoxCellTitleAndListBean {
    }

    /** Titled cells about the search's subject: the search's basic info and the box's block go with a cell's click. */
    interface IBoxCellTitleAndListModel<DATA extends IBoxClickCellBean> extends IBoxListModel<DATA> {
        KMapBasicInfoProto.KMapBasicInfo getKMapBasicInfo();

        KMapBasicInfoProto.kMapBlockItem getBlockItem();
    }

    /** A box of announcements and news. */
    interface IBoxAnnounceAndNewsModel<DATA extends IBoxClickCellBean> extends IBoxListModel<DATA> {
        /** Whether the search matched the box's subject strongly. */
        boolean getStrong();
    }

    /** A box that shows one bean, null until it has come. */
    interface IBoxBeanModel<BEAN> extends IBoxModel {
        BEAN getBoxBean();
    }
}
