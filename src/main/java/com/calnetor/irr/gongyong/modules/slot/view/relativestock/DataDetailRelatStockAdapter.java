/*
 * List adapter for the stocks related to one slot. It renders live snapshots from mList, or, when
 * mList is null, the stored DataRelateStockBean list, whose names it looks up through StockDao.
 * Edit mode swaps each row's price area for a delete button. Outside edit mode, a tap opens the
 * stock detail route and a long press shows DataDetailRelatePopWindow; its delete item calls back
 * into onClick, with the row position kept as its tag. Both delete paths end in deleteStock, which
 * confirms in a dialog and asks DataGroupManager to remove the ticker from the slot. It then
 * replaces the stored list with the returned one and tells the fragment when no rows are left.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataRelateStockBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * 数据详情  列表数据
 */
public class DataDetailRelatStockAdapter extends ArrayListAdapter<TickRTSnapshot, DataDetailRelatStockAdapter.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {

    /**
     * When true, getView shows the delete row instead of the price info, and long presses are left
     * unconsumed.
     */
    private boolean isEdit;
    /**
     * Stored related stocks. They supply the rows only while mList is null, and each successful
     * delete replaces them with the list the callback returns.
     */
    private List<DataRelateStockBean> mStocksData;
    private DataDetailStockFragment mStockFragment;
    private StockDao mStockDao;
    /**
     * Starts empty and is only overwritten by a non-null slotId, so it is never null.
     */
    private String mSlotId = "";
    /**
     * Created on the first long press and reused for later ones.
     */
    private DataDetailRelatePopWindow mPopWindow;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Redraws so every visible row switches between the delete layout and the info layout.
        notifyDataSetChanged();
    }

    public void setStocksData(List<DataRelateStockBean> stocksData) {
        mStocksData = stocksData;
        notifyDataSetChanged();
    }

    public DataDetailRelatStockAdapter(Context context, List<DataRelateStockBean> stockBeanList, DataDetailStockFragment fragment, String slotId) {
        super(context);
        mStockDao = new StockDao(context);
        mStocksData = stockBeanList;
        mStockFragment = fragment;
        if(slotId!=null) {
            mSlotId = slotId;
        }
    }

    @Override
    public Object getItem(int position) {
        // A non-null mList takes priority over mStocksData. If mList is null and the stored list
        // is empty, the result is null.
        return mList == null
                ? (GlobalUtil.checkListEmpty(mStocksData) ? null : mStocksData.get(position))
                : mList.get(position);
    }

    @Override
    public int getCount() {
        // Uses the same priority as getItem, so a non-null mList hides mStocksData even when it is
        // empty. For example, an empty mList with three stored stocks gives 0 rows.
        return mList != null ? mList.size() : (GlobalUtil.checkListEmpty(mStocksData) ? 0 : mStocksData.size());
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        // Every branch sets both visibilities, because a recycled row may arrive still laid out
        // for the other mode.
        if (isEdit) {
            //编辑状态
            if (mList != null) {
                // 实时数据
                final TickRTSnapshot bean = (TickRTSnapshot) getList().get(position);

                holder.mStockName.setText(bean.getShortNM());
                holder.mStockCode.setText(bean.getTicker());

                holder.mLlEdit.setVisibility(View.VISIBLE);
                holder.mLlInfo.setVisibility(View.GONE);

                // A new listener is attached on each bind and captures this row's snapshot, so a
                // recycled view deletes the stock it currently shows.
                holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteStock(bean, null);
                    }
                });
            } else {
                //非实时数据
                final DataRelateStockBean stocksBean = mStocksData.get(position);
                // The name comes from a StockDao lookup of the stored code, while the code column
                // shows the stored code itself.
                StocksBean bean = mStockDao.findBean(stocksBean.stock);
                holder.mStockName.setText(bean.shortNM);
                holder.mStockCode.setText(stocksBean.stock);

                holder.mLlEdit.setVisibility(View.VISIBLE);
                holder.mLlInfo.setVisibility(View.GONE);

                holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteStock(null, stocksBean);
                    }
                });
            }
        } else {
            holder.mLlEdit.setVisibility(View.GONE);
            holder.mLlInfo.setVisibility(View.VISIBLE);
            if (mList != null) {
                // 实时数据
                final TickRTSnapshot tickerRTBean = (TickRTSnapshot) getList().get(position);
                holder.mStockName.setText(tickerRTBean.getShortNM());
                holder.mStockCode.setText(tickerRTBean.getTicker());
                // The change is a ratio: 0.0123 becomes 1.23 before formatting. abs removes the
                // sign from the text, so only the colour shows the direction.
                double changePct = tickerRTBean.getChangePct();
                holder.mTxtPrice.setText(GlobalUtil.dF(tickerRTBean.getLastPrice()));
                holder.mTxtChange.setText(GlobalUtil.dF(Math.abs(changePct * 100)) + "%");
                if (changePct > 0) {
                    holder.mTxtChange.setTextColor(mContext.getResources().getColor(R.color.color_R1));
                } else if (changePct < 0) {
                    holder.mTxtChange.setTextColor(mContext.getResources().getColor(R.color.color_G2));
                } else {
                    holder.mTxtChange.setTextColor(mContext.getResources().getColor(R.color.color_H10));
                }
                // A suspension flag of 1 overrides the change text and colour set above, and shows
                // the previous close as the price.
                if (tickerRTBean.getSuspension() == 1) {
                    holder.mTxtChange.setText("停牌");
                    holder.mTxtChange.setTextColor(mContext.getResources().getColor(R.color.color_H10));
                    holder.mTxtPrice.setText(GlobalUtil.dF(tickerRTBean.getPrevClosePrice()));
                } else {
                    // A last price of zero or below falls back to the previous close.
                    if (tickerRTBean.getLastPrice() <= 0) {
                        holder.mTxtPrice.setText(GlobalUtil.dF(tickerRTBean.getPrevClosePrice()));
                    } else {
                        holder.mTxtPrice.setText(GlobalUtil.dF(tickerRTBean.getLastPrice()));
                    }
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/home/stock/detail")
                                .withString("stockCode", tickerRTBean.getTicker())
                                .navigation();
                    }
                });
                // Saved on the holder because onLongClick reads the holder back from the row's tag
                // to pass this position to the popup.
                holder.position = position;
                // The adapter itself handles long presses for every row it binds.
                convertView.setOnLongClickListener(this);
            } else {
                //非实时数据
                final DataRelateStockBean stocksBean = mStocksData.get(position);
                StocksBean bean = mStockDao.findBean(stocksBean.stock);
                holder.mStockName.setText(bean.shortNM);
                holder.mStockCode.setText(stocksBean.stock);
                // Stored rows carry no quote, so fixed zero values are shown in the neutral
                // colour.
                holder.mTxtPrice.setText("0.00");
                holder.mTxtChange.setText("0.00%");
                holder.mTxtChange.setTextColor(mContext.getResources().getColor(R.color.color_H10));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/home/stock/detail")
                                .withString("stockCode", stocksBean.stock)
                                .navigation();

                    }
                });
                holder.position = position;
                convertView.setOnLongClickListener(this);
            }
        }
    }

    /**
     * 弹出是否确认删除的弹窗,如果确认删除调用删除股票接口
     *
     * @param bean 实时数据bean
     */
    private void deleteStock(final TickRTSnapshot bean, final DataRelateStockBean stockBean) {
        //删除提示
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert);
        builder.setTitle(R.string.prompt_with_dot);
        builder.setMessage(BaseApp.getInstance().getString(R.string.is_sure_delete_stock));
        // Not cancelable, so the dialog closes only through delete or cancel.
        builder.setCancelable(false);
        builder.setPositiveButton(BaseApp.getInstance().getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // With no stored list to replace from the result, the delete request is not sent.
                if (mStocksData == null) {
                    return;
                }
                String ticker;

                // Each call site passes exactly one of bean and stockBean as non-null. The ticker
                // comes from whichever one is set.
                if (bean != null) {
                    ticker = bean.getTicker();
                } else {
                    ticker = stockBean.stock;
                }

                // A non-null result counts as success and is cast to the new related list. A null
                // result shows the failure toast and leaves the rows unchanged.
                DataGroupManager.INSTANCE.deleteSlotRelateStocks(new CallBackListener() {
                    @Override
                    public void callbackMethod(Object object) {
                        if (object != null) {
                            // For a stored row, the refreshed list alone drives the view. For a
                            // live row, the snapshot is also removed from mList. Emptiness is
                            // checked on whichever list supplies the rows.
                            if(bean==null){
                                mStocksData = (List<DataRelateStockBean>) object;
                                notifyDataSetChanged();
                                if (mStocksData.size() <= 0) {
                                    mStockFragment.setLlNodataState();
                                }
                            }else {
                                mStocksData = (List<DataRelateStockBean>) object;
                                mList.remove(bean);
                                notifyDataSetChanged();
                                if(mList.size()<=0){
                                    mStockFragment.setLlNodataState();
                                }
                            }
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), mContext.getString(R.string.delete_relate_stock), Toast.LENGTH_SHORT).show();
                        } else {
                            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), mContext.getString(R.string.delete_relate_stock_fail), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, mSlotId, ticker);

            }
        });
        // Cancel only closes the dialog.
        builder.setNegativeButton(BaseApp.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated without a parent view.
        return View.inflate(mContext, R.layout.item_data_detail_stock, null);
    }


    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }


    @Override
    public void onClick(View v) {
        // Only the popup's delete item is handled here. Its tag holds the position set by
        // onLongClick.
        if (mPopWindow != null && v.getId() == R.id.tv_delete) {
            mPopWindow.dismiss();
            int position = (int) v.getTag();
            // If mList is null or too short for the position, the stored list is tried instead.
            // That attempt is bounds-checked, so an out-of-range position does nothing.
            if (mList != null && mList.size() > position) {
                //实时股票
                final TickRTSnapshot bean = (TickRTSnapshot) getList().get(position);
                deleteStock(bean, null);

            } else {
                //非实时股票
                if (!GlobalUtil.checkListEmpty(mStocksData) && position < mStocksData.size()) {
                    final DataRelateStockBean bean = mStocksData.get(position);
                    deleteStock(null, bean);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (!isEdit) {
            // The row's tag holds its ViewHolder, whose position was saved in getView.
            ViewHolder holder = (ViewHolder) v.getTag();
            if (mPopWindow == null) {
                mPopWindow = new DataDetailRelatePopWindow(mContext, this);
            }
            mPopWindow.setPosition(holder.position);
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context for long presses to work.
            mPopWindow.show((Activity) mContext, v, 0);
            return true;
        }
        // In edit mode returning false leaves the long press unconsumed, so the row's click
        // listener may still run on release.
        return false;
    }

    static class ViewHolder   {
        @BindView(com.calnetor.irr.R.id.stockName)
        TextView mStockName;
        @BindView(com.calnetor.irr.R.id.stockCode)
        TextView mStockCode;
        @BindView(com.calnetor.irr.R.id.txtPrice)
        AutoFontSizeTextView mTxtPrice;
        @BindView(com.calnetor.irr.R.id.txtChange)
        AutoFontSizeTextView mTxtChange;
        @BindView(com.calnetor.irr.R.id.ll_info)
        LinearLayout mLlInfo;
        @BindView(com.calnetor.irr.R.id.v_line)
        View mVLine;
        @BindView(com.calnetor.irr.R.id.rl_Top)
        RelativeLayout mRlTop;
        @BindView(com.calnetor.irr.R.id.btn_delete)
        TextView mBtnDelete;
        @BindView(com.calnetor.irr.R.id.ll_edit)
        LinearLayout mLlEdit;

        /**
         * Row index written in getView for the long-press popup. Butter Knife does not bind it.
         */
        int position;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view.
            ButterKnife.bind(this, view);
        }

    }
}
