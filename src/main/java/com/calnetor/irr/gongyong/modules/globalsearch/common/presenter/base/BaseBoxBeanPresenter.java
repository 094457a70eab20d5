package com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base;

import android.content.Context;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

/**
 * A box that shows one bean, fetched for the properties of its search block (a ticker, an
 * author); the box stays hidden until the bean has come.
 *
 * @param <BEAN> the bean the box shows
 */
public abstract class BaseBoxBeanPresenter<BEAN>
        extends BaseBoxPresenter<IBoxViewInterfaces.IBoxBeanView<BEAN>, BaseBoxBeanPresenter.IBeanModel<BEAN>> {

    /** The model of a bean box: its search block, and the bean once it has come. */
    public interface IBeanModel<BEAN> extends IBoxModelInterfaces.IBoxBeanModel<BEAN> {
        ComplexSearchBean.KMapBasicInfo.BlockBean getBlockItem();
    }

    public BaseBoxBeanPresenter(Context context, Class<? extends IRequestManager> requestManagerClass) {
        super(context, requestManagerClass);
    }
}
