/*
 * Binds a list of strings to centred single-text rows for a popup. A row is highlighted when its
 * position equals mCurSelect. getConvertView inflates the row layout, holderChildView wraps it in
 * a ViewHolder that caches the text view, and getView fills that holder.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.iia.search.R;

public    class SingleStrDialogAdapter extends ArrayListAdapter<String,SingleStrDialogAdapter.ViewHolder> {
    /**
     * As an int field this starts at 0, so the first row is highlighted until setmCurSelect is
     * called.
     */
    private int mCurSelect;
    private String mCurSelectStr;
    public int getmCurSelect() {
        return mCurSelect;
    }

    public void setmCurSelect(int mCurSelect) {
        this.mCurSelect = mCurSelect;
    }

    public SingleStrDialogAdapter(Context context) {
        super(context);
    }

    public void setCurSelectStr(String curSelect) {
        mCurSelectStr = curSelect;
    }

    @Override
    protected void getView(final int position, final View convertView, final SingleStrDialogAdapter.ViewHolder holder, final ViewGroup parent) {
        // A position at or past the end of mList leaves the row as it was.
        if ( mList.size() > position) {
            final String text = mList.get(position);
            // Both branches set a colour, so a recycled row never keeps an old highlight; for
            // example, with mCurSelect 2, row 2 gets color_B1 and rows 0, 1 and 3 get color_H9.
            if(mCurSelect == position){
                holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.color_B1));
            }else {
                holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            }
            holder.mTvContent.setGravity(Gravity.CENTER);
            holder.mTvContent.setText(text);
        }
    }

    @Override
    protected ViewHolder holderChildView(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected View getConvertView(ViewGroup paramViewGroup) {
        // The row is inflated with no parent view group.
        return View.inflate(mContext, R.layout.global_search_item_simple_string_pop, null);
    }


    static class ViewHolder {
        TextView mTvContent;

        ViewHolder(View rootView) {
            mTvContent = rootView.findViewById(R.id.tv_content);
        }
    }
}
