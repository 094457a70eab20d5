/*
 * Declares the calls between the important-announcement card and its presenter, beyond the page
 * list contract. The card view shows the stock count and the bottom link, and the presenter also
 * takes the paper date.
 */
package com.calnetor.iia.paper.morning.main.announcementevent.important;

import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.iia.announce.event.common.event.bean.CellBean;

/**
 * 早报-自选股重要公告：列表之外，卡片显示发布重要公告的自选股只数与底部的查看更多。
 */
public class IContract {

    public interface IView {
        void setBottomLayoutVisible(int visible);

        void setNumberText(String numberText);
    }

    public interface IPresenter extends IPageContract.IPagePresenter<CellBean> {
        /**
         * Must be called before start, because the request reads the stored date.
         */
        void setDate(String date);
    }
}
