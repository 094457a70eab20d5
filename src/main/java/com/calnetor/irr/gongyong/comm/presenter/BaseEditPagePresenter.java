/*
 * Adds an edit mode to the paged list presenter. A long click flips every cell in or out of edit
 * mode, and a click on a cell in edit mode toggles its selection instead of opening it. Select-all
 * and delete completion reset the selection. mSelectCellDatas mirrors which cells have their
 * select flag set, and each change is reported through onEditSelectChanged.
 */
package com.calnetor.irr.gongyong.comm.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.baseapp.contract.IEditStringBeanListContract;
import com.calnetor.baseapp.view.holder.bean.EditCellBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表可编辑Presenter的基类
 */

@Deprecated
public abstract class BaseEditPagePresenter<DATA extends EditCellBean> extends BasePagePresenter<DATA>
        implements AdapterView.OnItemLongClickListener, IEditStringBeanListContract.IEditPresenter<DATA> {

    /**
     * Holds the selected cells in the order they were picked, kept in step with each cell's select
     * flag.
     */
    protected List<DATA> mSelectCellDatas = new ArrayList<>();

    protected IEditStringBeanListContract.IEditListView<DATA> mEditView;

    public BaseEditPagePresenter(Context context, IEditStringBeanListContract.IEditListView<DATA> view) {
        super(context, view);
        mEditView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mEditView == null || mEditView.getList() == null) return;
        // Adapter positions are one ahead of list indexes, so position 1 maps to the first item.
        int index = position - 1;
        if (mEditView.getList().size() > index) {
            DATA cellBean = mEditView.getList().get(index);
            if (cellBean != null) {
                if (cellBean.isOnEdit()) {
                    if (cellBean.isSelect()) {
                        // The list is updated from the old select flag before the flag is flipped,
                        // so the list and the flag stay matched.
                        mSelectCellDatas.remove(cellBean);
                    } else {
                        mSelectCellDatas.add(cellBean);
                    }
                    cellBean.setSelect(!cellBean.isSelect());
                    mEditView.refreshCell(index);
                    mEditView.onEditSelectChanged(mSelectCellDatas);
                } else {
                    // A cell that isn't in edit mode falls back to the normal click handling,
                    // which calls onCellClicked.
                    super.onItemClick(parent, view, position, id);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mEditView == null || mEditView.getList() == null) {
            return true;
        }
        List<DATA> selectList = mEditView.getList();
        for (DATA selectBean : selectList) {
            // Each cell's edit flag is flipped on its own; the select flags and mSelectCellDatas
            // are left as they are.
            selectBean.setOnEdit(!selectBean.isOnEdit());
        }
        mEditView.notifyDataSetChanged();
        return true;
    }


    @Override
    public void onEditSelectAll(boolean isAllSelect) {
        if (mEditView == null) return;
        // Clearing first means a deselect-all reports an empty list and a select-all holds each
        // item once.
        mSelectCellDatas.clear();
        List<DATA> list = mEditView.getList();
        if (list != null) {
            for (DATA cellBean : list) {
                cellBean.setSelect(isAllSelect);
            }
            if (isAllSelect) {
                mSelectCellDatas.addAll(list);
            }
        }
        mEditView.onEditSelectChanged(mSelectCellDatas);
        mEditView.notifyDataSetChanged();
    }

    public void onDeleteComplete() {
        // The selection is emptied, then the view shows the no-data state if its list is now empty
        // or is redrawn otherwise.
        mSelectCellDatas.clear();
        List<DATA> list = mEditView.getList();
        if (list != null) {
            if (list.isEmpty()) {
                mEditView.onNoDataFail();
            } else {
                mEditView.notifyDataSetChanged();
            }
            mEditView.onEditSelectChanged(mSelectCellDatas);
            mEditView.onDeleteComplete();
        }
    }
}
