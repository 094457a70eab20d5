package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.comm.adapter.BaseSingleSelectListAdapter;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;

/**
 * Single-select list of SimpleStringListViewBean. Rows of text, centred; the selected row is highlighted.
 */
public class SimpleStringListView_1 extends BaseSingleSelectListView<SimpleStringListView_1.SimpleStringListViewAdapter_1> {

    public SimpleStringListView_1(Context context) {
        super(context);
    }

    public SimpleStringListView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleStringListView_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SimpleStringListViewAdapter_1 createSingleSelectAdpter() {
        return new SimpleStringListViewAdapter_1();
    }

    public static class SimpleStringListViewAdapter_1 extends BaseSingleSelectListAdapter<SimpleStringListViewBean> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                Context context = parent.getContext();
                tv = new TextView(context);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            boolean selected = position == getCurSelect();
            tv.setText(getItem(position).getContent());
            tv.setTextColor(selected ? 0xFF1F6FE5 : 0xFF333333);
            return tv;
        }
    }
}
