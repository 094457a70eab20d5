/*
 * Feeds CheckBoxBean rows into a ListView through ArrayListAdapter, which holds the items in mList
 * and calls holderChildView, getConvertView and the four-argument getView. Each row shows a title
 * and a checked or unchecked icon. updateItem redraws one visible row after its bean's checked
 * state changes, without a full notifyDataSetChanged.
 */
package com.calnetor.irr.selfstock.common.view.dialog;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.selfstock.R;

public class CheckBoxListAdapter extends ArrayListAdapter<CheckBoxBean, CheckBoxListAdapter.CheckBoxViewHolder> {

    public CheckBoxListAdapter(Context context) {
        super(context);
    }

    @Override
    protected CheckBoxViewHolder holderChildView(View convertView) {
        return new CheckBoxViewHolder(convertView);
    }

    @Override
    protected void getView(final int position, View convertView, CheckBoxViewHolder holder, ViewGroup parent) {
        final CheckBoxBean bean = mList.get(position);
        if (bean != null) {
            holder.bindData(bean);
            // The separator shows on every row except the last; with three rows, positions 0 and 1
            // show it and position 2 hides it.
            holder.setBottomLineVisible(position != mList.size() - 1);
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.selfstock_rrp_item_group_with_checkbox, parent, false);
    }

    /** Rebinds one row, when it is on screen. */
    public void updateItem(int position, ListView listView) {
        // ListView children are only the on-screen rows, so the index is offset by the first
        // visible position: position 6 with row 4 at the top is child 2. Rows off screen give null
        // and are skipped; they are bound when scrolled into view.
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row != null) {
            // Passes the existing row as the convert view so it is rebound in place.
            getView(position, row, listView);
        }
    }

    /**
     * Both icons are loaded once per holder, so binding only swaps drawables.
     */
    static class CheckBoxViewHolder {
        TextView mTvTitle;
        ImageView mIvCheckView;
        View mLineView;
        Drawable mUncheckedDraw;
        Drawable mCheckedDraw;

        private CheckBoxViewHolder(View convertView) {
            mTvTitle = convertView.findViewById(R.id.tv_title);
            mIvCheckView = convertView.findViewById(R.id.iv_checkImage);
            mLineView = convertView.findViewById(R.id.view_line);
            mUncheckedDraw = ContextCompat.getDrawable(convertView.getContext(), R.drawable.common_ic_w_circle);
            mCheckedDraw = ContextCompat.getDrawable(convertView.getContext(), R.drawable.common_ic_ok_bg_blue);
        }

        public void bindData(CheckBoxBean item) {
            mTvTitle.setText(item.getTitle());
            mIvCheckView.setImageDrawable(item.isChecked() ? mCheckedDraw : mUncheckedDraw);
        }

        private void setBottomLineVisible(boolean visible) {
            mLineView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
