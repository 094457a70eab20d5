/*
 * Full-width popup, shown at the top of a view, that lists strings for single selection. Picking a
 * row dismisses the popup and reports the row position to a registered CallBackListener. Taps on
 * the background area or the close button only dismiss it. Every click and pick is also passed to
 * two analytics trackers, and callers fill the list with setList before calling showPopupWindow.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical.mainpriceland;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_2;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MainPriceSlotDataPopWindow extends PopupWindow implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Optional: when it is null, a pick only dismisses the popup.
     */
    private CallBackListener mBackListener;
    private final SimpleStringListView_2 mLvListView;

    interface CallBackListener {
        /**
         * The position is the row index in the list last passed to setList.
         */
        void callbackMethod(int position);// 此方法用于向外界传值
    }
    //该类内部自定义一个回调接口，用来在被Activity调用时，能够执行Activity中的方法

    MainPriceSlotDataPopWindow(Context context) {
        super();

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        View view = View.inflate(context,
                R.layout.popwindow_medical_main_price, null);

        view.findViewById(R.id.ll_bgview).setOnClickListener(this::onClick);

        view.findViewById(R.id.btn_close).setOnClickListener(this::onClick);


        mLvListView = (SimpleStringListView_2) view.findViewById(R.id.lv_list_view);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.ll_bgview).setOnClickListener(this);

        mLvListView.setOnItemClickListener(this);



        // A non-null background together with outside touchability lets a touch outside close the
        // popup; focusable lets it take the back key.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);

        this.setContentView(view);

        this.setOnDismissListener(() -> {

        });
    }


    public void setList(List<SimpleStringListViewBean> list, int defaultIndex){
        ((SimpleStringListView_2.SimpleStringListViewAdapter_2) mLvListView.getSingleSelectAdapter()).setList(list);
        // The highlight is applied only to a non-empty list; defaultIndex is the row to mark.
        if(!GlobalUtil.checkListEmpty(list)){
            mLvListView.getSingleSelectAdapter().setCurSelect(defaultIndex);
        }
    }


    public void showPopupWindow(View view) {
        // Gravity.TOP with zero offsets pins the popup to the top of the window holding the anchor
        // view.
        showAtLocation(view, Gravity.TOP, 0, 0);
    }


    void setBackListener(CallBackListener mCallBackListener) {
        this.mBackListener = mCallBackListener;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Dismisses before calling back, so the popup is already closing when the caller reacts.
        dismiss();
        if(mBackListener != null){
            mBackListener.callbackMethod(position);
        }
        ViewClickHookAop.trackListView(adapterView, view, position);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Other views that reach this method are only tracked, not dismissed.
        if (id == R.id.ll_bgview || id == R.id.btn_close) {
            dismiss();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
