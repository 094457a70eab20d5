/*
 * Shows a full-screen drop-down with two choices, all announcements or important ones only, and
 * reports the choice. The constructor builds the list and preselects a row from the important flag
 * held by AnnounceDataManager: an empty flag selects row 0, anything else row 1. A tap maps row 0
 * to an empty flag and any other row to "1", then passes the row label and flag to
 * IImportChooseLister if one is set, and dismisses. A tap on the dim background only dismisses.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked") class ImportantPopupWindow extends PositionFixPopupWindow implements View
        .OnClickListener, AdapterView.OnItemClickListener {
    private SimpleStringListView_0 allListView;
    /**
     * Value sent with the callback: empty for all, "1" for important.
     */
    private String mImportantParam;
    private IImportChooseLister mImportChooseLister;

    public ImportantPopupWindow(Context context) {
        super(context);
        announceAllPopWindow(context);
    }

    /**
     * Shared window setup: fills the parent, uses a translucent background, and is focusable and
     * outside-touchable, so a touch outside the content closes it.
     */
    private void comparyPopWindow(Context context, int layoutId) {
        //外部点击要消失,设置宽高填充父容器
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black_transparent));
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
    }

    private void announceAllPopWindow(Context context) {
        comparyPopWindow(context, R.layout.popwindow_annouce_all);
        View view = getContentView();
        // Row order matters: onItemClick treats row 0 as all and every other row as important.
        String[] strings = new String[]{context.getString(R.string.announce_all),
                context.getString(R.string.announce_import)};
        List<SimpleStringListViewBean> pagelist = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            SimpleStringListViewBean bean = new SimpleStringListViewBean();
            bean.setContent(strings[i]);
            pagelist.add(bean);
        }
        allListView = view.findViewById(R.id.lv_page1_all);
        final LinearLayout llBgView = view.findViewById(R.id.ll_bgview);
        llBgView.setOnClickListener(this);
        ((SimpleStringListView_0.SimpleStringListViewAdapter_0) allListView.getSingleSelectAdapter()).setList(pagelist, 0);
        if ("".equals(AnnounceDataManager.INSTANCE.getImportantParam())) {
            allListView.getSingleSelectAdapter().setCurSelect(0);
        } else {
            allListView.getSingleSelectAdapter().setCurSelect(1);
        }
        allListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            mImportantParam = "";
        } else {
            mImportantParam = "1";

        }
        SimpleStringListViewBean simpleStringListViewBean = (SimpleStringListViewBean)
                allListView.getSingleSelectAdapter().getItem(position);
        if (mImportChooseLister != null) {
            mImportChooseLister.importCallBack(simpleStringListViewBean.getContent(),
                    mImportantParam);
        }
        dismiss();
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    void setImportChooseLister(IImportChooseLister lister) {
        mImportChooseLister = lister;
    }

    /**
     * The stored value is replaced by the next tap before any callback receives it.
     */
    public void show(View anchor, String possion) {
        mImportantParam = possion;
        this.showAsDropDown(anchor);
    }

    interface IImportChooseLister {
        void importCallBack(String chooseString, String param);
    }
}
