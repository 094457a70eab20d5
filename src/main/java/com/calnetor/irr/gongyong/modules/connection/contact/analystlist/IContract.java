/*
 * Defines the contract for the analyst list screen. The model supplies analyst info, and the view
 * shows sorted lists, an empty state, a letter index and follow results. The presenter declares
 * start, sort, follow and list grouping calls.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;

import java.util.HashMap;
import java.util.List;

public interface IContract {

    interface IModel {

        AnalystInfoProto.AnalystInfo getAnalystInfo();
    }

    interface IView extends ILoadingView {

        void showListView(List<AnalystEntity> list, boolean isAscSort);

        void showEmptyView();

        void showLetterView(List<String> list);

        void onAttentionResult(int position, boolean isCancel);
    }

    interface IPresenter {

        void start(int sortType, ESort order);

        void addAnalystAttention(AnalystEntity entity, int position);

        void doSort(int mode, ESort sort);

        void handleListData(List<AnalystEntity> list, HashMap<String, Integer> map);

    }

}
