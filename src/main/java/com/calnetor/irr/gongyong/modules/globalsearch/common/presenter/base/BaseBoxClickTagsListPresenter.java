package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

/**
 * A box listing rows of tags about the searched keyword (a person's or a work's facts), asked for
 * with the search's basic info, which the model keeps.
 *
 * @param <DATA> a row
 */
public abstract class BaseBoxClickTagsListPresenter<DATA extends IBoxModelInterfaces.IBoxClickCellBean>
        extends BaseBoxClickListPresenter<DATA, IBoxViewInterfaces.IBoxClickListView<DATA>, IBoxModelInterfaces.IBoxListModel<DATA>> {

    /** The box's model as the search model that holds the basic info; null for another model. */
    protected BaseModel mModel;

    public BaseBoxClickTagsListPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }

    @Override
    public void setModel(IBoxModelInterfaces.IBoxListModel<DATA> model) {
        super.setModel(model);
        mModel = model instanceof BaseModel ? (BaseModel) model : null;
    }
}
