package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo;

import android.content.Context;
import android.content.Intent;

import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

/**
 * Contract of an executive's profile: the box in the search result and the detail screen show the
 * same fields, and their presenters answer the same two clicks.
 */
public interface IContract {

    interface IPersonInfoView {
        void setPersonInfo(String name, String companyName, String sex, String birthday, String education, String position, String term);

        void setPersonDetail(String detail);

        void setHoldSharesInfo(String rank, String shareCount, String shareRate, String shareValue, String reportDate, String shareEvent);

        /** Hides the row of the executive's trade events when true. */
        void setHideEvetSail(boolean isHide);
    }

    interface IPersonInfoPresenter extends NetCallBack {
        void onStart(Context context, Intent intent);

        void handIntent(Intent intent);

        /** The executive's company was tapped. */
        void companyButtonClick(String company);

        /** The row of the executive's trade events was tapped. */
        void handEventButtonClick();
    }
}
