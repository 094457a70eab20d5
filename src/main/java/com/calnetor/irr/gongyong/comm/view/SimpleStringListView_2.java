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
 * Single-select list of SimpleStringListViewBean. Rows of text with a light background on the selected row.
 */
public class SimpleStringListView_2 extends BaseSingleSelectListView<SimpleStringListView_2.SimpleStringListViewAdapter_2> {

    public SimpleStringListView_2(Context context) {
        super(context);
    }

    public SimpleStringListView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleStringListView_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SimpleStringListViewAdapter_2 createSingleSelectAdpter() {
        return new SimpleStringListViewAdapter_2();
    }

    public static class SimpleStringListViewAdapter_2 extends BaseSingleSelectListAdapter<SimpleStringListViewBean> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                Context context = parent.getContext();
                tv = new TextView(context);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            boolean selected = position == getCurSelect();
            tv.setText(getItem(position).getContent());
            tv.setTextColor(selected ? 0xFF1F6FE5 : 0xFF333333);
            tv.setBackgroundColor(selected ? 0xFFF2F4F7 : Color.TRANSPARENT);
            return tv;
        }
    }
}
