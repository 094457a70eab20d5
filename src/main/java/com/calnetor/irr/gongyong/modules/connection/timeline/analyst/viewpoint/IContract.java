/*
 * Ties the viewpoint list screen to its presenter: the view adds a readiness check to the
 * string-bean list contract.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.viewpoint;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.view.inter.IReadyView;

interface IContract {

    interface IView extends IStringBeanListContract.IStringBeanListView<Bean>, IReadyView {

    }

    interface IPresenter {

    }
}
