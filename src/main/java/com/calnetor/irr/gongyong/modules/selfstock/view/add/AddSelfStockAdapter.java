/*
 * Binds stock search results to list rows and handles the clicks on them. Each row shows the name,
 * ticker, optional group names and either a single add/delete toggle or a multi-group control. Row
 * state comes from the saved-stock data manager, fetched once in the constructor, and from the
 * current user's login and isZuHu flags. Logged-out users toggle the stock directly in the saved
 * data, logged-in non-isZuHu users add it to the current and super groups or remove it from all
 * groups, and isZuHu users pick groups in a shared popup. Both controls carry their row position
 * as a tag and use this adapter as listener, so onClick finds the stock through mList.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.add;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.view.ImageToast;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.StockGroupAddPopWindow;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.ArrayList;
import java.util.List;

public class AddSelfStockAdapter extends ArrayListAdapter<StocksBean, AddSelfStockAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Set true on delete and false on add just before isExist runs, so the success toast appears
     * only after an add.
     */
    private boolean mIsExist = false;
    private final SelfSelectStockDataManager mDataManager;
    /**
     * Created on first use and then reused for every row; setTickerCode points it at the clicked
     * stock before each show.
     */
    private StockGroupAddPopWindow mPopWindow;

    public AddSelfStockAdapter(Context context) {
        super(context);
        // The cast assumes the TICKER sync data is a SelfSelectStockDataManager; any other type
        // throws here.
        mDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
    }

    @Override
    protected void getView(final int position, View convertView, ViewHolder viewHolder, ViewGroup parent) {
        final StocksBean bean = mList.get(position);
        viewHolder.nameTextView.setText(bean.shortNM);
        viewHolder.codTextView.setText(bean.ticker);
        // Positions are stored as tags so the single onClick can find the row's stock; they are
        // reset on every bind because row views are recycled.
        viewHolder.button.setTag(position);
        viewHolder.multipleGroupAddButton.setTag(position);
        // Logged-in isZuHu users get the multi-group control; everyone else gets the single
        // toggle.
        if (CurrentUser.getInstance().isLogin() && CurrentUser.getInstance().isZuHu()) {
            viewHolder.multipleGroupAddButton.setVisibility(View.VISIBLE);
            viewHolder.button.setVisibility(View.GONE);
        } else {
            viewHolder.multipleGroupAddButton.setVisibility(View.GONE);
            viewHolder.button.setVisibility(View.VISIBLE);
        }
        if (CurrentUser.getInstance().isLogin()) {
            viewHolder.groupTextView.setVisibility(View.VISIBLE);
            // Group names for this ticker are shown only to logged-in users.
            viewHolder.groupTextView.setText(StockGroupManager.getInstance().getNamesInGroupByTicker(bean.ticker, true));
        } else viewHolder.groupTextView.setVisibility(View.GONE);
        // The toggle is restyled on every bind. With no saved stock, every row shows the add state.
        if (!mDataManager.isEmpty()) {
            // Follows the same split as the visibility choice above: only logged-in isZuHu users
            // skip the toggle styling.
            if (!CurrentUser.getInstance().isLogin()) {
                showButton(viewHolder, bean);
            } else {
                if (CurrentUser.getInstance().isZuHu()) {
                    showCheckBox(viewHolder);
                } else {
                    showButton(viewHolder, bean);
                }
            }
        } else {
            showButton(viewHolder, bean);
        }

        // A new listener is made on each bind and captures this row's bean, so a recycled view
        // opens the stock it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                gotoStockDetail(bean.ticker);
            }
        });
        // Both controls share the adapter as listener instead of a closure, so they depend on the
        // position tags set above.
        viewHolder.button.setOnClickListener(this);
        viewHolder.multipleGroupAddButton.setOnClickListener(this);
    }

    private void showButton(ViewHolder viewHolder, StocksBean bean) {
        // Selected means the stock is already saved and the button shows delete. onClick reads
        // isSelected to choose between remove and add, so this styling must match the saved data.
        if (mDataManager.contains(bean.ticker)) {
            viewHolder.button.setSelected(true);
            viewHolder.button.setEnabled(true);
            viewHolder.button.setText(mContext.getString(R.string.delete));
            viewHolder.button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid_w1_stroke_h2_corner_4));
            viewHolder.button.setTextColor(ContextCompat.getColor(mContext, R.color.color_H3));
        } else {
            viewHolder.button.setEnabled(true);
            viewHolder.button.setSelected(false);
            viewHolder.button.setText(mContext.getString(R.string.add_));
            viewHolder.button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid_w1_stroke_b1_corner_4));
            viewHolder.button.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
        }
    }

    /**
     * Only switches visibility; the groups themselves are chosen later in the popup.
     */
    private void showCheckBox(ViewHolder viewHolder) {
        viewHolder.multipleGroupAddButton.setVisibility(View.VISIBLE);
        viewHolder.button.setVisibility(View.GONE);
    }

    /**
     * Shows the success toast only when the last toggle was an add (mIsExist false); a delete
     * shows nothing.
     */
    private void isExist() {
        if (!mIsExist) {
            ImageToast.createToast(mContext, "添加成功", ImageToast.SUCCESS_IMAGE).show();
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.item_add_self_stock, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        // Looks up the row's child views once and keeps them in the holder.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.tv_stockname);
        viewHolder.codTextView = (TextView) convertView.findViewById(R.id.tv_stockcode);
        viewHolder.groupTextView = (TextView) convertView.findViewById(R.id.tv_groups);
        viewHolder.button = (TextView) convertView.findViewById(R.id.button);
        viewHolder.multipleGroupAddButton = (LinearLayout) convertView.findViewById(R.id.mult_group_add);
        return viewHolder;
    }

    private void gotoStockDetail(String ticker) {
        // Null or empty tickers do nothing; otherwise it routes to the detail screen and passes
        // the ticker as stockCode.
        if (!TextUtils.isEmpty(ticker)) {
            ARouter.getInstance().build("/home/stock/detail")
                    .withString("stockCode", ticker)
                    .navigation();
        }
    }

    class ViewHolder {
        TextView nameTextView;
        TextView codTextView;
        TextView groupTextView;
        public TextView button;
        private LinearLayout multipleGroupAddButton;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // Unboxes the Integer position tag set in getView.
            int position = (int) v.getTag();
            StocksBean stocksBean = mList.get(position);
            if (!CurrentUser.getInstance().isLogin()) {
                // The logged-out path saves only ticker and secID with no group, and inserts at
                // index 0.
                SelfStockBean bean = new SelfStockBean();
                bean.name = stocksBean.ticker;
                bean.secID = stocksBean.secID;
                TextView tv = (TextView) v;
                // The selected state, set by showButton or by the previous click, decides the
                // action; the button is restyled here at once because this branch does not call
                // notifyDataSetChanged.
                if (v.isSelected()) {
                    mIsExist = true;
                    mDataManager.remove(bean, true);
                    tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid_w1_stroke_b1_corner_4));
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                    tv.setText(mContext.getString(R.string.add_));
                    tv.setSelected(false);
                    tv.setEnabled(true);
                } else {
                    mDataManager.add(0, bean, true);
                    mIsExist = false;
                    tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid_w1_stroke_h2_corner_4));
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_H3));
                    tv.setText(mContext.getString(R.string.delete));
                    tv.setSelected(true);
                    tv.setEnabled(true);
                }
                isExist();
            } else {
                // Logged-in isZuHu users choose groups in the popup; other logged-in users save to
                // groups without a prompt.
                if (CurrentUser.getInstance().isZuHu()) {
                    if (mPopWindow == null) {
                        mPopWindow = new StockGroupAddPopWindow(mContext);
                    }
                    mPopWindow.setTickerCode(stocksBean.ticker, stocksBean.secID);
                    // The popup is shown only when the context is a BaseActivity; otherwise the
                    // click has no visible effect.
                    if (mContext instanceof BaseActivity) {
                        mPopWindow.showPopupWindow((BaseActivity) mContext);
                    }
                } else {
                    // The stock is saved to the current group and, when that differs from the
                    // super group, to the super group as well. Example: current "a", super "s"
                    // gives [s, a]; current "s" gives only [s].
                    String groupId = StockGroupManager.getInstance().getCurrentGroupId();
                    StockGroupBean superGroupBean = StockGroupManager.getInstance().getStockGroupIsSuper();
                    // With no super group, nothing is added or removed and no toast appears.
                    if (superGroupBean != null) {
                        String superGroupId = superGroupBean.groupId;
                        SelfStockBean bean = new SelfStockBean();
                        bean.name = stocksBean.ticker;
                        bean.secID = stocksBean.secID;
                        bean.groupId = groupId;
                        SelfStockBean superBean = new SelfStockBean();
                        superBean.name = stocksBean.ticker;
                        superBean.secID = stocksBean.secID;
                        superBean.groupId = superGroupId;
                        List<SelfStockBean> beanList = new ArrayList<>();
                        if (superBean.groupId.equals(bean.groupId)) {
                            beanList.add(bean);
                        } else {
                            beanList.add(superBean);
                            beanList.add(bean);
                        }
                        TextView tv = (TextView) v;
                        if (v.isSelected()) {
                            mIsExist = true;
                            // Delete removes the ticker from every group, not only from the groups
                            // it was added to.
                            mDataManager.removeAllByTicker(stocksBean.ticker);
                            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid_w1_stroke_b1_corner_4));
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                            tv.setText(mContext.getString(R.string.add_));
                            tv.setSelected(false);
                        } else {
                            mDataManager.addByList(beanList, true);
                            mIsExist = false;
                            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rectangle_solid_w1_stroke_h2_corner_4));
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_H3));
                            tv.setText(mContext.getString(R.string.delete));
                            tv.setSelected(true);
                        }
                        isExist();
                    }
                }
                // Rebinds all rows so that group names and button states refresh after the change.
                notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.mult_group_add) {
            int position = (int) v.getTag();
            final StocksBean stocksBean = mList.get(position);
            if (mPopWindow == null) {
                mPopWindow = new StockGroupAddPopWindow(mContext);
            }
            mPopWindow.setTickerCode(stocksBean.ticker,stocksBean.secID);
            // Shows the popup after a 150 ms delay, posted on a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (mContext instanceof BaseActivity) {
                        mPopWindow.showPopupWindow((BaseActivity) mContext);
                    }
                }
            }, 150);
        }
    }
}
