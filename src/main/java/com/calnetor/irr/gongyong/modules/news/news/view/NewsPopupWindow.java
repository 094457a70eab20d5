/*
 * Shows a full-size list of fixed strings, read once from an array resource, and reports the
 * chosen entry to a listener. The constructor inflates the layout and fills the list. show records
 * a type and a parameter and opens the window below an anchor view. Picking a row sends the row's
 * text, the stored type and a parameter to the listener, then closes the window. Tapping the
 * background also closes it, without a callback.
 */
package com.calnetor.irr.gongyong.modules.news.news.view;

import android.content.Context;
import android.support.annotation.ArrayRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯二级页面的全部的弹出窗口
 */
public class NewsPopupWindow extends PositionFixPopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
    private SimpleStringListView_0 mListView;
    private IChooseListener mListener;
    /**
     * Set by show and handed back unchanged in each callback, so a caller can tell which request a
     * choice answers.
     */
    private int mType;
    private String mParam;

    /**
     * 选择监听
     */
    public interface IChooseListener {
        void callBack(String title, int type, String param);
    }

    private String[] mContents;

    public NewsPopupWindow(Context context, @ArrayRes int arrayId) {
        super(context);
        // Must be read before createPopupView runs, because that method builds one row per entry.
        mContents = context.getResources().getStringArray(arrayId);

        createPopupView(context);
    }

    /**
     * 布局popupwindow
     * @param context
     */
    private void createPopupView(Context context) {
        setPopupParams(context, R.layout.popwindow_news_all);
        View popupContent = getContentView();

        List<SimpleStringListViewBean> list = new ArrayList<>();

        // Rows are built in array order, so row index i matches array index i; onItemClick relies
        // on this for its index 0 check.
        for (String content : mContents) {
            SimpleStringListViewBean simpleStringListViewBean = new SimpleStringListViewBean();
            simpleStringListViewBean.setContent(content);
            list.add(simpleStringListViewBean);
        }

        mListView = (SimpleStringListView_0) popupContent.findViewById(R.id.lv_page1_all);
        LinearLayout bgView = (LinearLayout) popupContent.findViewById(R.id.ll_bgview);
        bgView.setOnClickListener(NewsPopupWindow.this);
        ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mListView.getSingleSelectAdapter()).setList(list, 0);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 配置popupwindow具体属性
     * @param context
     * @param contentId
     */
    private void setPopupParams(Context context, int contentId) {
        // Match-parent size with a translucent black background makes the popup fill the space it
        // is shown in; focusable lets it take touch and key input.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black_transparent));
        View view = LayoutInflater.from(context).inflate(contentId, null);
        setFocusable(true);
        setOutsideTouchable(true); // can dismiss while touch outside
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SimpleStringListViewBean bean = (SimpleStringListViewBean) mListView.getSingleSelectAdapter().getItem(i);
        //如果选择的是全部，订阅标签为空字符串
        if(i == 0) {
            mParam = "";
        }else {
            mParam = bean.getContent();
        }
        // Without a listener the choice is dropped, but the window still closes.
        if (mListener != null) {
            mListener.callBack(bean.getContent(), mType, mParam);
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
      dismiss();
    }

    /**
     * 设置选择监听
     * @param listener
     */
    public void setListener(IChooseListener listener) {
        mListener = listener;
    }

    /**
     * 显示popupwindow
     * @param parent    参考view
     * @param type      显示的类别
     * @param param     显示所需要的参数
     */
    public void show(View parent, int type, String param) {
        // Each row click replaces mParam before the callback fires, so the listener is given the
        // row-derived value rather than the one passed here.
        mType = type;
        mParam = param;
        showAsDropDown(parent);
    }
}
