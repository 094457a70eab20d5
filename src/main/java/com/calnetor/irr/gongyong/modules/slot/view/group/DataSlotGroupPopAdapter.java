/*
 * Lists data groups in a popup, showing each group's name in a row inflated from
 * item_list_stockgroup_pop. The "already in group" label is always hidden. The type given at
 * construction and the id set through setIndicId are kept as fields. TYPE_OF_CREATE_COPY and
 * TYPE_OF_ADD_INDICATOR are the values for that type, and the adapter defaults to
 * TYPE_OF_ADD_INDICATOR until the constructor sets it.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;

/**
 * 各种类型公共指标组合
 */
public class DataSlotGroupPopAdapter extends ArrayListAdapter<DataGroupBean, DataSlotGroupPopAdapter.ViewHolder> {
    public  static final int TYPE_OF_CREATE_COPY    = 1;
    public  static final int TYPE_OF_ADD_INDICATOR  = 2;

    private int          mType      = TYPE_OF_ADD_INDICATOR;
    private long         mIndicId   = -1L;

    public DataSlotGroupPopAdapter(Context context, int type){
        super(context);
        mType = type;
    }

    public void setIndicId(long id){
        mIndicId = id;
    }

    @Override
    protected void getView(final int position, View convertView, DataSlotGroupPopAdapter.ViewHolder mViewHolder, ViewGroup parent) {
        // A position past the end of the list leaves the row as it is instead of throwing.
        if (mList.size() <= position) {
            return;
        }
        DataGroupBean dataGroupBean = mList.get(position);
        mViewHolder.mGroupName.setText(dataGroupBean.getName());
        mViewHolder.tvAlreadyInGroup.setVisibility(View.GONE);
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated with no parent; the base adapter attaches it to the list.
        return View.inflate(mContext, R.layout.item_list_stockgroup_pop, null);
    }

    @Override
    protected ViewHolder holderChildView(View v) {
        return new ViewHolder(v);
    }

    /**
     * Holds the row's views, filled by ButterKnife from the row passed in.
     */
    static class ViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_stockgroup_pop_title)
        TextView mGroupName;
        @BindView(com.calnetor.irr.R.id.line_item)
        View mLine;
        @BindView(com.calnetor.irr.R.id.tv_already_in_group)
        TextView tvAlreadyInGroup;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
