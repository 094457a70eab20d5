/*
 * Adapter for a popup list of data groups, where each row shows the group's name from its
 * DataGroupBean and keeps the already-in-group label hidden.
 */
package com.calnetor.irr.gongyong.modules.slot.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;

public class DataSlotGroupPopAdapter extends ArrayListAdapter<DataGroupBean, DataSlotGroupPopAdapter.ViewHolder> {

    public static final int TYPE_OF_CREATE_COPY = 1;

    public static final int TYPE_OF_ADD_INDICATOR = 2;


    private final int mType;
    private long mIndicId = -1;


    public DataSlotGroupPopAdapter(Context context, int type) {
        super(context);
        mType = type;
    }

    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        // Binds only positions inside mList; any other position leaves the row's views as they
        // are.
        if (mList.size() > position) {
            DataGroupBean groupData = mList.get(position);
            holder.mGroupName.setText(groupData.getName());
            // The label is hidden for every bound row, whatever the group.
            holder.tvAlreadyInGroup.setVisibility(View.GONE);
        }
    }

    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.item_list_stockgroup_pop, null);
    }

    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    public void setIndicId(long indicId) {
        mIndicId = indicId;
    }

    /**
     * Holds the row's title and already-in-group text views, found by id in the inflated item
     * layout.
     */
    static class ViewHolder {
        TextView mGroupName;
        TextView tvAlreadyInGroup;

        ViewHolder(View view) {
            mGroupName = view.findViewById(R.id.tv_stockgroup_pop_title);
            tvAlreadyInGroup = view.findViewById(R.id.tv_already_in_group);
        }
    }
}
