/*
 * List adapter for the add-to-group dialog. It shows each group's name and, when a ticker is set,
 * an "already in group" label for groups that the synced ticker store reports as containing it.
 * Rows reuse a ViewHolder kept in the view's tag.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class StockGroupPopAdapter extends BaseAdapter {

    private List<StockGroupBean> mGroupData = new ArrayList<>();
    private SelfSelectStockDataManager mDataManager;
    private String mTicker;

    public StockGroupPopAdapter() {
        mDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
    }

    public void setTicker(String ticker) {
        mTicker = ticker;
    }

    /**
     * Null input is ignored, leaving the current rows in place. Otherwise the contents are copied
     * into the adapter's own list and the view is told to refresh.
     */
    public void setAdapterList(List<StockGroupBean> groupData) {
        if (groupData != null) {
            if (mGroupData != null) {
                mGroupData.clear();
                mGroupData.addAll(groupData);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mGroupData.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_list_stockgroup_pop, null);

            //编辑栏收藏的组名称
            viewHolder.mGroupName = (TextView) convertView.findViewById(R.id.tv_stockgroup_pop_title);
            //提示 已收藏
            viewHolder.mAlreadyHas = (TextView) convertView.findViewById(R.id.tv_already_in_group);
            viewHolder.mLine = convertView.findViewById(R.id.line_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mGroupData.size()> position) {
            //设置组名
            viewHolder.mGroupName.setText(mGroupData.get(position).groupName);
            //没有股票代码时不显示已收藏
            if (!GlobalUtil.checkStringEmpty(mTicker)&& mDataManager.contains(mGroupData.get(position).groupId, mTicker)) {
                viewHolder.mAlreadyHas.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mAlreadyHas.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mGroupName;
        public TextView mAlreadyHas;
        public View mLine;
    }
}
