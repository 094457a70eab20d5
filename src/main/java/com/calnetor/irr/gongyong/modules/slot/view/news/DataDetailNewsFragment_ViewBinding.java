/*
 * Connects the fragment's list view and no-data text view to views looked up in the given root.
 * unbind clears both fields so the fragment holds no views after teardown.
 */
package com.calnetor.irr.gongyong.modules.slot.view.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class DataDetailNewsFragment_ViewBinding implements Unbinder {
    private DataDetailNewsFragment target;

    @UiThread
    public DataDetailNewsFragment_ViewBinding(DataDetailNewsFragment target, View source) {
        this.target = target;

        target.mLvDataDetailNews = Utils.findRequiredViewAsType(source, R.id.lv_data_detail_news, "field 'mLvDataDetailNews'", ListView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDetailNewsFragment target = this.target;
        // A second unbind call throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvDataDetailNews = null;
        target.mTvNoData = null;
    }
}
