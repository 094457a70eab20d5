/*
 * Defines the home box contracts in three layers: IBoxView yields the root view and a visibility
 * hook, IBoxTitleView adds the title, the "more" control, folding and access to the list body, and
 * IBoxClickListView adds a typed item list and a cell click listener. BaseView,
 * BaseSimpleTitleView and BaseClickListView implement them in that order.
 */
package com.calnetor.irr.gongyong.modules.home.base.view;

import android.view.View;

import com.calnetor.baseapp.view.LinearLayoutListView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

import java.util.List;

/**
 * 首页下的自选股、新上任高管、最近公告事件的模版界面接口
 */
public interface IBoxViewInterfaces {

    /**
     * 界面基础接口
     */
    interface IBoxView {
        //获取View对象
        View getBoxView();

        //可见
        void onVisible();
    }

    /**
     * 带标题栏的接口
     */
    interface IBoxTitleView extends IBoxView {

        //折叠或去掉折叠功能
        void doBodyFoldDownOrUp();

        //设置标题
        void setTitle(String title);

        //设置标题点击监听器
        void setTitleClickListener(View.OnClickListener listener);

        /**
         * Sets the listener for the "more" control at the right of the title bar.
         */
        void setMoreClickListener(View.OnClickListener listener);

        //设置更多图标是否显示
        void setMoreEnable(boolean enable);

        //获取LinearLayoutListView
        LinearLayoutListView getBody();

    }

    /**
     * 带标题栏且有列表的接口
     */
    interface IBoxClickListView<DATA extends IBoxModelInterfaces.IBoxClickCellBean>
            extends IBoxTitleView {

        //设置列表Item内容
        void setList(List<DATA> list);

        //Cell项点击监听器
        void setCellClickListener(OnItemClickListener<DATA> listener);

    }

}
