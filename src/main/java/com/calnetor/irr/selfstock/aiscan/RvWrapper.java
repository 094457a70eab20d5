/*
 * A RecyclerView wrapper that lists CellBeans for import. It keeps the selection in its own list,
 * mSelectedBeans, apart from the displayed rows. Each setList resets the selection to every row.
 * Binding a row shows its name, its code and an already-exists marker. It draws the selection icon
 * from membership in mSelectedBeans and copies that state into the CellBean. A row click toggles
 * membership and reports isSelectAll to the listener. The select-all and unselect-all methods
 * rebuild the selection and rebind every row.
 */
package com.calnetor.irr.selfstock.aiscan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RvWrapper extends BaseRecyclerWrapper<CellBean> {
    /**
     * The selection is read from this list. CellBean.isSelected is synced from it on each bind and
     * each click. Its order is the order of selection, so rows reselected by a click are appended
     * at the end.
     */
    private final List<CellBean> mSelectedBeans;
    private OnSelectAllListener mListener;

    @Autowired
    ISelfStockService mSelfStockService;

    public RvWrapper(Context context, View rootView) {
        super(context, rootView, EThemeColor.DARK);
        ARouter.getInstance().inject(this);

        // Layout and divider are set only when the base class found a RecyclerView.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.color_H15))
                    .size(ScreenUtils.dp2px(0.5f))
                    .build());
        }

        mSelectedBeans = new ArrayList<>();
    }

    @Override
    public void setList(List<CellBean> cellBeans) {
        super.setList(cellBeans);
        mSelectedBeans.clear();
        mSelectedBeans.addAll(cellBeans);
    }

    @Override
    protected BaseHolder<CellBean> createItemHolder(Context context, View view, int i, RecyclerView.ViewHolder viewHolder) {
        return new Holder(context, view);
    }

    @Override
    protected View createItemView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selfstock_rrp_item_import, viewGroup, false);
    }

    class Holder extends BaseHolder<CellBean> implements View.OnClickListener{
        TextView mTvName;
        TextView mTvTicker;
        TextView mTvExist;
        ImageView mImgSelect;
        FrameLayout mFlSelect;

        private CellBean mCellBean;

        Holder(Context context, View itemView) {
            super(context, itemView);

            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTicker = itemView.findViewById(R.id.tv_ticker);
            mTvExist = itemView.findViewById(R.id.tv_exist);
            mImgSelect = itemView.findViewById(R.id.img_select);
            mFlSelect = itemView.findViewById(R.id.fl_select);
            RxJavaUtils.viewClick(mFlSelect, this);
       }

        @Override
        protected void setContent(Context context, CellBean cellBean) {
            mCellBean = cellBean;
            StockBean bean = cellBean.getStockBean();
            mTvName.setText(bean.getName());
            mTvTicker.setText(bean.getCode());

            // The exists marker is recomputed against the current group on every bind.
            if(mSelfStockService.isContainsSelfStock(bean.getSecid(), mSelfStockService.getCurGroup().getGroupId())) {
                mTvExist.setVisibility(View.VISIBLE);
            } else {
                mTvExist.setVisibility(View.GONE);
            }

            // CellBean does not override equals, so membership here is by object identity.
            if(mSelectedBeans.contains(cellBean)) {
                mImgSelect.setImageResource(R.drawable.common_ic_ok_bg_blue);
                // Writing the shown state back lets onClick toggle from what the user sees.
                cellBean.setSelected(true);
            } else {
                mImgSelect.setImageResource(R.drawable.common_ic_gray_circle);
                cellBean.setSelected(false);
            }
        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.fl_select) {
                // Deselecting removes the row from the selection. Selecting appends it to the end.
                if(mCellBean.isSelected()) {
                    mImgSelect.setImageResource(R.drawable.common_ic_gray_circle);
                    mCellBean.setSelected(false);
                    mSelectedBeans.remove(mCellBean);
                } else {
                    mImgSelect.setImageResource(R.drawable.common_ic_ok_bg_blue);
                    mCellBean.setSelected(true);
                    mSelectedBeans.add(mCellBean);
                }

                if(mListener != null) {
                    // Example: 4 rows, 3 selected, and a click on the fourth gives size 4 == 4, so
                    // the listener receives true.
                    mListener.onSelectAll(isSelectAll());
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The selection becomes a copy of the current rows. notifyDataSetChanged rebinds each row,
     * which updates both the icons and the CellBean flags.
     */
    public void onSelectAll() {
        if(mSelectedBeans != null) {
            mSelectedBeans.clear();
            if (getList() != null) {
                mSelectedBeans.addAll(getList());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This clears the selection and rebinds, so every row shows the gray circle and its flag is
     * set to false.
     */
    public void onUnSelectAll() {
        if(mSelectedBeans != null) {
            mSelectedBeans.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Only the sizes are compared. An empty list with an empty selection counts as all selected,
     * since 0 equals 0.
     */
    public boolean isSelectAll () {
        if(getList() == null) {
            return false;
        }
        return mSelectedBeans.size() == getList().size();
    }

    /**
     * Returns a fresh list in selection order. It is empty when nothing is selected, never null.
     */
    public List<StockBean> getSelectedBeans () {
        List<StockBean> beans = new ArrayList<>();
        if(mSelectedBeans != null) {
            for (CellBean cell : mSelectedBeans) {
                beans.add(cell.getStockBean());
            }
        }
        return beans;
    }

    public void setListener(OnSelectAllListener listener) {
        mListener = listener;
    }

    public interface OnSelectAllListener {
        void onSelectAll(boolean isSelectAll);
    }
}
