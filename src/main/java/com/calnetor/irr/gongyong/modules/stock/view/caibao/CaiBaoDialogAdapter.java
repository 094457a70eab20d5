/*
 * Shows each main-business entry as one list row. getView reads the entry at the row's position
 * from mList and writes its name, revenue and share into the three TextViews that ViewHolder found
 * for that row.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.MainOperIncomeListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.Locale;

/**
 * The rows of the main business dialog: each business of the year with its revenue (in 万/亿, as
 * the year's total on the chart card) and its share of the revenue.
 */
public class CaiBaoDialogAdapter extends ArrayListAdapter<MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper,
        CaiBaoDialogAdapter.ViewHolder> {

    public CaiBaoDialogAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        MainOperIncomeListProto.MainOperIncomeList.MainOperList.MainOper item = mList.get(position);
        holder.mTvName.setText(item.getItemName());
        holder.mTvRevenue.setText(GlobalUtil.yiWan(item.getRevenue()));
        // The ratio arrives as a fraction. For example, 0.1234 times 100 gives 12.34, which prints
        // as "12.34%". Here "%%" is the literal percent sign, and Locale.CHINA keeps the dot as
        // the decimal separator.
        holder.mTvRatio.setText(String.format(Locale.CHINA, "%.2f%%", item.getRatio() * 100));
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflating with a null parent means the row layout's root layout params are not resolved
        // against the list.
        return View.inflate(mContext, R.layout.item_dialog_zyyw, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Holds the three lookups made once per inflated row, so filling a row needs no further
     * findViewById calls.
     */
    static class ViewHolder {
        final TextView mTvName;
        final TextView mTvRevenue;
        final TextView mTvRatio;

        ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvRevenue = view.findViewById(R.id.tv_revenue);
            mTvRatio = view.findViewById(R.id.tv_ratio);
        }
    }
}
