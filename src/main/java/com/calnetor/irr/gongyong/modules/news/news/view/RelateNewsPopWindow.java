/*
 * Shows a full-screen popup listing the given strings as single-choice rows for picking a
 * related-news category. The constructor stores the labels and callback, inflates the layout and
 * then calls initView, which wraps each label in a row bean, fills the list's single-select
 * adapter and preselects row 0. Picking a row reports its index through DataPopShowCall and closes
 * the popup. Tapping the background container only closes it. Both paths also pass the click to
 * the two analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.news.news.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_2;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关资讯分类选择的popwindow
 */

public class RelateNewsPopWindow extends PositionFixPopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Labels in display order; a row's position equals its index here. May be null or empty, which
     * leaves the list without rows.
     */
    private final List<String> mStringList;
    private final DataPopShowCall mShowCall;

    private final Context mContext;
    public RelateNewsPopWindow(Context context, List<String> stringList, DataPopShowCall showCall) {
        super(context);

        this.mContext = context;

        mStringList = stringList;

        mShowCall = showCall;

        // Filling the whole window with the translucent colour dims the screen, and the background
        // container can then catch taps away from the list.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black_transparent));
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_relate_news_choose, null);
        // Focusable plus outside-touchable lets the popup take focus and close on touches outside
        // its window.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
        initView();
    }

    private void initView() {
        View contentView = getContentView();
        LinearLayout llBgView = contentView.findViewById(R.id.ll_bgview);
        llBgView.setOnClickListener(this);

        SimpleStringListView_2 simpleStringListView2 = contentView.findViewById(R.id.lv_relate_news_class);
        List<SimpleStringListViewBean> stringList = new ArrayList<>();
        // Rows are added in list order with no filtering, so adapter positions stay aligned with
        // mStringList indices.
        if (!GlobalUtil.checkListEmpty(mStringList)) {

            for (String s : mStringList) {
                SimpleStringListViewBean bean = new SimpleStringListViewBean();
                bean.setContent(s);
                stringList.add(bean);
            }
        }

        SimpleStringListView_2.SimpleStringListViewAdapter_2 simpleStringListViewAdapter =
                (SimpleStringListView_2.SimpleStringListViewAdapter_2)simpleStringListView2.getSingleSelectAdapter();
        simpleStringListViewAdapter.setList(stringList);
        simpleStringListView2.setOnItemClickListener(this);

        // The first row starts out selected.
        simpleStringListView2.getSingleSelectAdapter().setCurSelect(0);

        //小于6个数据的话，内容充满，大于6的话, 固定高度，显示6个
        if (mStringList == null || mStringList.size() <= 6) return;

        // Six rows of 40dp each; at density 2.0, dip2px(40.0f) is 80px, so the list is capped at
        // 480px and the rest scrolls.
        int h = dip2px(40.0f) * 6;

        ViewGroup.LayoutParams params = simpleStringListView2.getLayoutParams();

        params.height = h;
        simpleStringListView2.setLayoutParams(params);

    }

    public void show(View view) {
        showAsDropDown(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The callback gets the adapter position, which is the index into the label list passed to
        // the constructor.
        if (null != mShowCall) {
            mShowCall.relateNewsClickCall(position);
        }

        // Closing happens after the callback whether or not one was supplied.
        this.dismiss();
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface DataPopShowCall {
        void relateNewsClickCall(int position);
    }

    /**
     * Converts dp to whole pixels using the stored context's display metrics; the int cast
     * truncates, so 40dp at density 1.5 gives 60.
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            mContext.getResources().getDisplayMetrics());
    }

}
