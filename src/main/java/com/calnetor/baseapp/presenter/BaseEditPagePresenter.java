/*
 * Adds a multi-select edit mode on top of the paged list presenter. A long press flips every
 * cell's edit flag. While a cell is in edit mode, a tap toggles its selection and keeps
 * mSelectCellDatas in step with the cells' select flags. Select-all and delete completion rebuild
 * or clear that list and report it to the view.
 */
package com.calnetor.baseapp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.calnetor.baseapp.contract.IEditStringBeanListContract;
import com.calnetor.baseapp.view.holder.bean.EditCellBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEditPagePresenter<DATA extends EditCellBean>
        extends BasePagePresenter<DATA>
        implements AdapterView.OnItemLongClickListener, IEditStringBeanListContract.IEditPresenter<DATA> {


    /**
     * Selected cells in tap order; the methods here change this list and each cell's select flag
     * together.
     */
    protected List<DATA> mSelectCellDatas = new ArrayList<>();
    protected IEditStringBeanListContract.IEditListView<DATA> mEditView;


    public BaseEditPagePresenter(Context context, IEditStringBeanListContract.IEditListView<DATA> v) {
        super(context, v);
        mEditView = v;
    }

    public BaseEditPagePresenter(Context context, IEditStringBeanListContract.IEditListView<DATA> v, int pageSize) {
        super(context, v, pageSize);
        mEditView = v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions run one ahead of list indexes, so position 3 maps to list element 2.
        if (mEditView != null
                && mEditView.getList() != null
                && mEditView.getList().size() > position - 1) {
            DATA cellBean = mEditView.getList().get(position - 1);

            if (cellBean != null) {
                if (cellBean.isOnEdit()) {
                    // The list is updated from the current flag before the flag is flipped, so a
                    // selected cell is removed and an unselected cell is added.
                    if (cellBean.isSelect()) {
                        mSelectCellDatas.remove(cellBean);
                    } else {
                        mSelectCellDatas.add(cellBean);
                    }
                    cellBean.setSelect(!cellBean.isSelect());

                    mEditView.refreshCell(position - 1);
                    mEditView.onEditSelectChanged(mSelectCellDatas);
                } else {
                    // Outside edit mode, the tap is treated as a normal cell click.
                    super.onItemClick(parent, view, position, id);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (mEditView != null && mEditView.getList() != null) {
            List<DATA> datas = mEditView.getList();
            // Each cell flips its own flag, and the selection list is left untouched.
            for (DATA cellBean : datas) {
                cellBean.setOnEdit(!cellBean.isOnEdit());
            }
            mEditView.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void onEditSelectAll(boolean select) {
        if (mEditView != null) {
            // The selection is rebuilt from scratch, so deselecting all leaves it empty.
            mSelectCellDatas.clear();

            List<DATA> list = mEditView.getList();
            if (list != null) {
                for (DATA cellBean : list) {
                    cellBean.setSelect(select);
                }
                if (select) {
                    mSelectCellDatas.addAll(list);
                }
            }
            mEditView.onEditSelectChanged(mSelectCellDatas);
            mEditView.notifyDataSetChanged();
        }
    }

    /**
     * Clears the selection and then shows the no-data state for an empty list or redraws a
     * non-empty one. Nothing else happens when the list is null, and mEditView must be non-null.
     */
    public void onDeleteComplete() {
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
