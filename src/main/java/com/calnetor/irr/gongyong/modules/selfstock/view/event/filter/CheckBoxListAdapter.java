/*
 * Shows a list of checkable filter options, each row with the bean's title, a checked or unchecked
 * icon and a bottom divider. The view holder loads both icons once when a row view is created, so
 * binding only swaps drawables. The checked state lives in the CheckBoxBean, not in the row.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;

public class CheckBoxListAdapter extends ArrayListAdapter<CheckBoxBean, CheckBoxListAdapter.CheckBoxViewHolder> {

    public CheckBoxListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, CheckBoxViewHolder holder, ViewGroup parent) {
        // A null item skips binding, leaving the recycled row as it was.
        CheckBoxBean itemBean = mList.get(position);
        if (itemBean != null) {
            // The divider is hidden only on the last row: with 4 items, rows 0 to 2 show it and
            // row 3 does not.
            holder.bindData(itemBean);
            //是否显示底部横线
            holder.setBottomLineVisible(position != mList.size() -1);
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached; the list attaches
        // it.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox_layout, parent, false);
    }

    @Override
    protected CheckBoxViewHolder holderChildView(View convertView) {
        return new CheckBoxViewHolder(convertView);
    }

    static class CheckBoxViewHolder {
        TextView mTvTitle;
        ImageView mIvCheckView;
        View mLineView;

        Drawable mUncheckedDraw;
        Drawable mCheckedDraw;

        private CheckBoxViewHolder(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mIvCheckView = view.findViewById(R.id.iv_checkImage);
            mLineView = view.findViewById(R.id.view_line);
            mUncheckedDraw = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_checkbox);
            mCheckedDraw = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_checkbox_selected);
        }

        public void bindData(CheckBoxBean bean) {
            mTvTitle.setText(bean.getTitle());
            mIvCheckView.setImageDrawable(bean.isChecked() ? mCheckedDraw : mUncheckedDraw);
        }

        private void setBottomLineVisible(boolean isVisible) {
            mLineView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
