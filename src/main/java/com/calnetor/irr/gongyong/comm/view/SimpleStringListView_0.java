package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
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
 * Single-select list of SimpleStringListViewBean. Rows of text; the selected row is highlighted and, with setRightcCircleIconFlag, marked with a check at the right.
 */
public class SimpleStringListView_0 extends BaseSingleSelectListView<SimpleStringListView_0.SimpleStringListViewAdapter_0> {

    public SimpleStringListView_0(Context context) {
        super(context);
    }

    public SimpleStringListView_0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleStringListView_0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SimpleStringListViewAdapter_0 createSingleSelectAdpter() {
        return new SimpleStringListViewAdapter_0();
    }

    public static class SimpleStringListViewAdapter_0 extends BaseSingleSelectListAdapter<SimpleStringListViewBean> {
        private boolean mRightCircleIconFlag;

        /** Marks the selected row with a check at the right. */
        public void setRightcCircleIconFlag(boolean flag) {
            mRightCircleIconFlag = flag;
            notifyDataSetChanged();
        }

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
            styleRow(tv, selected);
            return tv;
        }

        /** The row's look beyond its text colour: here the check of setRightcCircleIconFlag. */
        protected void styleRow(TextView tv, boolean selected) {
            if (selected && mRightCircleIconFlag) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.checkbox_on_background, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
