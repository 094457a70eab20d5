/*
 * Lists stock search results as rows showing a stock's short name and ticker, with a toggle that
 * links or unlinks that stock to the slot given at construction. The tickers already linked are
 * read once from DataGroupManager.INSTANCE into hasAddedStocks, and each bind checks that list to
 * choose the toggle's look. Tapping the toggle shows the host activity's wait dialog and calls the
 * manager's delete or add method with the slot id and ticker. Its callback hides the dialog and
 * then either updates hasAddedStocks, the activity result and the button, or shows a failure
 * toast. Tapping elsewhere on the row opens the stock detail route.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataRelateStockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is built in three steps: getConvertView inflates it, holderChildView caches its views
 * in a Mode, and getView binds the item at the given position from getList().
 */
class DataStockSearchAdapter extends ArrayListAdapter<StocksBean, DataStockSearchAdapter.Mode> {

    /**
     * Stays at its empty default when the constructor gets null, so the add and delete calls never
     * receive a null slot id.
     */
    private String mSlotId = "";

    /**
     * Tickers shown as linked; rows test it with contains(), so repeated entries do not change
     * what is displayed.
     */
    private List<String> hasAddedStocks = new ArrayList<>();

    DataStockSearchAdapter(Context context, String slotId) {
        super(context);
        if (null != slotId) {
            this.mSlotId = slotId;
        }
        // The list is read only here, so later changes reach this adapter only through the add and
        // delete callbacks below.
        List<DataRelateStockBean> stockList = DataGroupManager.INSTANCE.getRelateStocksList();
        hasAddedStocksList(stockList);
    }

    /**
     * Appends each bean.stock without clearing first, so calls merge into the existing entries; a
     * null list is ignored. Rows match against bean.ticker, so both fields must use the same code
     * form.
     */
    private void hasAddedStocksList(final List<DataRelateStockBean> stockList) {
        if (stockList != null) {
            for (DataRelateStockBean bean : stockList) {
                hasAddedStocks.add(bean.stock);
            }
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_data_detail_add_stock, null);
    }

    @Override
    protected void getView(final int position, View convertView, Mode viewHolder, ViewGroup parent) {

        // Captured by both listeners below; they are set again on every bind, so a recycled row
        // acts on the bean it was bound to last.
        final StocksBean bean = getList().get(position);
        viewHolder.nameTextView.setText(bean.shortNM);
        viewHolder.codTextView.setText(bean.ticker);
        if (hasAddedStocks != null) {
            // Both branches set the selected flag, label, background and text colour, because a
            // recycled row may still carry the other state.
            if (hasAddedStocks.contains(bean.ticker)) {
                viewHolder.addTextView.setSelected(true);
                viewHolder.addTextView.setText("\u5df2\u6dfb\u52a0");
                viewHolder.addTextView.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_bgw));
                viewHolder.addTextView.setTextColor(mContext.getResources().getColor(R.color.color_H3));
            } else {
                viewHolder.addTextView.setSelected(false);
                viewHolder.addTextView.setText("+\u6dfb\u52a0");
                viewHolder.addTextView.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_bgw));
                viewHolder.addTextView.setTextColor(mContext.getResources().getColor(R.color.color_B1));
            }
        }

        // The button's own selected flag picks delete or add, so every state change must keep
        // setSelected in step with the label.
        viewHolder.addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached only to addTextView, so v is always that TextView.
                final TextView textView = (TextView) v;
                if (v.isSelected()) {
                    ((DataStockSearchActivity) mContext).showWaitDialog("");
                    // The wait dialog is hidden before the result is checked, so it closes on
                    // success and on failure; mContext must be a DataStockSearchActivity, and also
                    // a BaseActivity for setResult.
                    DataGroupManager.INSTANCE.deleteSlotRelateStocks(new CallBackListener() {
                        @Override
                        public void callbackMethod(Object o) {
                            ((DataStockSearchActivity) mContext).hideWaitDialog();
                            if (null != o) {
                                // The returned list is merged into hasAddedStocks so that later
                                // rebinds of this row agree with the new state, and the deleted
                                // ticker is removed from it.
                                hasAddedStocksList((List<DataRelateStockBean>) o);
                                while (hasAddedStocks.remove(bean.ticker)) {
                                    // drop every copy of the deleted ticker
                                }

                                //通知主界面数据发生改变
                                ((BaseActivity) mContext).setResult(10001, new Intent());

                                textView.setSelected(false);
                                textView.setText("+\u6dfb\u52a0");
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.blue_border_bgw));
                                textView.setTextColor(mContext.getResources().getColor(R.color.color_B1));
                                textView.setSelected(false);

                            } else {
                                // On failure neither hasAddedStocks nor the button changes, so
                                // tapping again retries the same delete.
                                DYToast.makeText(BaseApp.getInstance().getApplicationContext(), mContext.getString(R.string.delete_relate_stock_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, mSlotId, bean.ticker);
                } else {
                    //调取添加标的接口
                    ((DataStockSearchActivity) mContext).showWaitDialog("");
                    // On success the button switches to the added look whatever the returned list
                    // holds; later rebinds of this row show it as added only if that list includes
                    // this ticker.
                    DataGroupManager.INSTANCE.addSlotRelateStocks(new CallBackListener() {
                        @Override
                        public void callbackMethod(Object o) {
                            ((DataStockSearchActivity) mContext).hideWaitDialog();
                            if (null != o) {
                                hasAddedStocksList((List<DataRelateStockBean>) o);
                                //通知主界面数据发生改变
                                ((BaseActivity) mContext).setResult(10001, new Intent());

                                textView.setSelected(true);
                                textView.setText("\u5df2\u6dfb\u52a0");
                                textView.setBackground(mContext.getResources().getDrawable(R.drawable.gray_border_bgw));
                                textView.setTextColor(mContext.getResources().getColor(R.color.color_H3));
                                textView.setSelected(true);

                            } else {
                                // Failure leaves the button unselected, so tapping again retries
                                // the add.
                                DYToast.makeText(BaseApp.getInstance().getApplicationContext(), mContext.getString(R.string.add_relate_stock_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, mSlotId, bean.ticker);
                }
            }
        });

        // The toggle has its own listener and handles its own taps, so only the rest of the row
        // opens the detail page, with the ticker passed as stockCode.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/home/stock/detail")
                        .withString("stockCode", bean.ticker)
                        .navigation();
            }
        });
    }

    @Override
    protected Mode holderChildView(View convertView) {
        // Looks up the three text views once per inflated row, so getView does no id lookups.
        Mode viewHolder = new Mode();
        viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.tv_stockname);
        viewHolder.codTextView = (TextView) convertView.findViewById(R.id.tv_stockcode);
        viewHolder.addTextView = (TextView) convertView.findViewById(R.id.tv_add_stock);
        return viewHolder;
    }

    /**
     * Filled only by holderChildView; getView reads all three fields.
     */
    static class Mode {
        public TextView nameTextView;
        public TextView codTextView;
        public TextView addTextView;
    }

}
