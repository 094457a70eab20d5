/*
 * Shows a list of strings in a popup as wide as the screen, built from a layout whose list
 * container is filled by an inner adapter. Each row is a new Holder that centers its text and
 * colors it one way when it equals the current selection and another way otherwise. setList and
 * setSelectString both re-attach the same adapter to the list container. Re-attaching is what
 * rebuilds the rows, so colors only change after one of these calls. Item clicks are forwarded to
 * the list container's listener.
 */
package com.calnetor.irr.gongyong.comm.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.baseapp.view.BaseLayoutView;
import com.calnetor.irr.gongyong.comm.view.LinearLayoutListView;
import com.calnetor.baseapp.view.OnItemClickListener;

import java.util.List;

public class SimpleStringListPopupWindow extends PopupWindow {
    private final Activity mContext;
    LinearLayoutListView mLlList;
    private Adapter mAdapter;

    public SimpleStringListPopupWindow(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View layout = View.inflate(mContext, R.layout.dialog_simple_string_list, null);
        mLlList = layout.findViewById(R.id.ll_list);
        setContentView(layout);
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width comes from the default display's pixel width at construction time, so it does
        // not follow later rotation or window resizing.
        setWidth(metrics.widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a background drawable and is made focusable and outside-touchable, so a
        // touch outside it dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        mAdapter = new Adapter(mContext);
    }


    private String mCurSelectStr = null;

    /**
     * Calling this before setSelectString is fine, since each row reads mCurSelectStr when it is
     * built.
     */
    public void setList(List<String> list) {
        mAdapter.setList(list);
        mLlList.setAdapter(mAdapter);
    }

    /**
     * Re-attaching the unchanged adapter makes the container rebuild its rows, so the highlight
     * moves to the new string; null clears it.
     */
    public void setSelectString(String select) {
        mCurSelectStr = select;
        mLlList.setAdapter(mAdapter);
    }


    public void setOnItemClicked(OnItemClickListener onItemClicked) {
        mLlList.setOnItemClicked(onItemClicked);
    }

    class Adapter extends LinearLayoutBaseAdapter<String> {

        public Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int p, String bean) {
            Holder holder = new Holder(getContext());
            holder.setContent(bean);
            return holder.getLayoutView();
        }
    }

    class Holder extends BaseLayoutView {
        TextView mTvContent;


        Holder(Context context) {
            super(context);
            init();
        }

        private void init() {
            setContentView(R.layout.item_simple_string_listview_2);
            mTvContent = getLayoutView().findViewById(R.id.tv_content);
            mTvContent.setGravity(Gravity.CENTER);
        }

        void setContent(String str) {
            // A null or empty string leaves the layout's default text in place but still gets a
            // color below.
            if (!TextUtils.isEmpty(str)) {
                mTvContent.setText(str);
            }
            // The match is an exact equals, so "A" and "a " are different strings and neither row
            // is highlighted for the other.
            if (mCurSelectStr != null && mCurSelectStr.equals(str)) {
                mTvContent.setTextColor(mContext.getResources().getColor(R.color.color_B13));
            } else {
                mTvContent.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
        }

    }

}
