/*
 * Adapter for the group-switch drop-down, built on the project's ArrayListAdapter. Each row shows
 * a group name: the checked group gets the B1 color and a check mark, and the others get the H9
 * color and no image. Row views come from getConvertView and their holder from holderChildView,
 * which binds the holder's fields through ButterKnife.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;

/**
 * 自选股切换的adapter
 */
public class StockGroupSwitchAdapter extends ArrayListAdapter<StockGroupBean, StockGroupSwitchAdapter.StockGroupSwitchHolder> {


    public StockGroupSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, StockGroupSwitchHolder holder, ViewGroup parent) {
        StockGroupBean groupBean = mList.get(position);
        // Null entries leave the row as it was. Each branch sets both the text color and the
        // image, so a row shown earlier for another group does not keep its checked look.
        if (groupBean != null) {
            holder.mTvGroupName.setText(groupBean.groupName);
            if (groupBean.isChecked) {
                holder.mTvGroupName.setTextColor(holder.mB1Color);
                holder.mIvCheck.setImageDrawable(holder.mCheckDraw);
            } else {
                holder.mTvGroupName.setTextColor(holder.mH9Color);
                holder.mIvCheck.setImageDrawable(null);
            }
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, because the list
        // adds the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_group, parent, false);
    }

    @Override
    protected StockGroupSwitchHolder holderChildView(View convertView) {
        return new StockGroupSwitchHolder(convertView);
    }


    /**
     * Fields are package-private so the binding class in this package can assign them;
     * constructing the holder binds them at once.
     */
    public static class StockGroupSwitchHolder {
        @BindView(com.calnetor.irr.R.id.groupName)
        TextView mTvGroupName;
        @BindView(com.calnetor.irr.R.id.groupCheckImage)
        ImageView mIvCheck;
        @BindColor(com.calnetor.irr.R.color.color_H9)
        int mH9Color;
        @BindColor(com.calnetor.irr.R.color.color_B1)
        int mB1Color;
        @BindDrawable(com.calnetor.irr.R.drawable.ic_checked)
        Drawable mCheckDraw;

        public StockGroupSwitchHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }
}
