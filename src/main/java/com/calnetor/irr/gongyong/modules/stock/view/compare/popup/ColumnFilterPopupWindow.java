/*
 * Multi-select popup of type 3 whose checked items are stored through StockComparingFilterManager
 * only when ll_ensure is tapped with at least one item checked.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.view.compare.StockComparingFilterManager;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class ColumnFilterPopupWindow extends BaseFilterPopupWindow implements View.OnClickListener {
    public ColumnFilterPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void setExtraContentView(View contentView) {
        super.setExtraContentView(contentView);
        LinearLayout ensure = contentView.findViewById(R.id.ll_ensure);
        ensure.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_comparing_column;
    }

    @Override
    protected boolean setMultipleSelection() {
        return true;
    }

    @Override
    protected int getPopupType() {
        return 3;
    }

    /**
     * Marks each bean selected when its key equals any saved column code. For codes [a, b] and key
     * b, the inner loop sets false at a, then true at b, and stops. With no saved codes the inner
     * loop never runs, so each bean keeps the flag it came with.
     */
    @Override
    public void setList() {
        List<KeyValueBean> beans = StockComparingFilterManager.INSTANCE.getFilterList(3);
        List<String> selectionCode = StockComparingFilterManager.INSTANCE.getColumnSelections();
        for (KeyValueBean bean : beans) {
            for (String code : selectionCode) {
                bean.setSelected(false);
                if (bean.getKey().equals(code)) {
                    bean.setSelected(true);
                    break;
                }
            }
        }
        getFilterList().setList(beans);
    }

    /**
     * Replaces the base handler for every view this popup registers, so the base onClick does not
     * run here. With nothing checked, both branches show a toast and keep the popup open.
     */
    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View v) {
        switch (v.getId()) {
            case com.calnetor.irr.R.id.ll_ensure:
                List<String> selectedItems = getSelectedItems();
                if (getSelectedItems().size() == 0) {
                    DYToast.makeText(mContext, "请至少选择一项指标！", Toast.LENGTH_SHORT).show();
                    return;
                }
                StockComparingFilterManager.INSTANCE.saveColumnSelection(selectedItems);
                dismiss();
                break;
            // Tabs and the outside area close the popup after notifying the listener, but nothing
            // is saved, so unconfirmed checks are not stored in the manager.
            default:
                if (getSelectedItems().size() == 0) {
                    DYToast.makeText(mContext, "请至少选择一项指标！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //弹框内筛选项的点击回调
                if (mFilterClickListener != null) {
                    mFilterClickListener.filterClick(v.getId());
                }
                dismiss();
                break;
        }

    }

    /**
     * Collects the keys of checked beans in list order.
     */
    @NonNull
    private List<String> getSelectedItems() {
        List<String> selectedItems = new ArrayList<>();
        for (KeyValueBean bean : getFilterList().getList()) {
            if (bean.isSelected()) {
                selectedItems.add(bean.getKey());
            }
        }
        return selectedItems;
    }
}
