/*
 * Declares host callbacks: supplying basic info, receiving a presenter on completion, and
 * switching to a global search tab by index.
 */
package com.calnetor.irr.gongyong.modules.home.base;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.modules.home.base.presenter.BaseBoxPresenter;

public interface IFragmentBase {

    KMapBasicInfoProto.KMapBasicInfo getKMapBasicInfo();

    void onTypeCastBoxCompleted(final BaseBoxPresenter presenter);

    void goToGlobalSearchTab(final int tabIndex);
}
