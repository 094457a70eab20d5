package com.calnetor.irr.gongyong.modules.globalsearch;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxPresenter;

/**
 * The page that hosts the type-cast boxes of a search result: it gives the boxes their context and
 * the result's basic info (the protobuf {@link KMapBasicInfoProto.KMapBasicInfo} of the older
 * search page, the JSON {@code ComplexSearchBean.KMapBasicInfo} of the global search), switches
 * the search tabs for them, and learns when each box is done.
 */
public interface ITypeCastFragment {

    Context getBoxContext();

    /** The basic info of the current search result. */
    Object getKMapBasicInfo();

    /** The basic info handed in by the page that opened the search, if any. */
    Object getExternalKMapBasicInfo();

    /** Shows the search tab of this EGlobalSearchTab type. */
    void goToGlobalSearchTab(int tabType);

    /** Called once by each box when its request has finished, shown or not. */
    void onTypeCastBoxCompleted(BaseBoxPresenter box);
}
