package com.calnetor.iia.module_common.view.filter.multicheckfilter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.module_common.view.checkfilter.MultiCheckBoxPopupWindow;
import com.calnetor.iia.module_common.view.filter.FilterTextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter label that opens a multiple-choice popup over the data's list. OK asks the data to
 * refresh; cancel unchecks the reset list and shows it. The label shows the checked titles.
 */
public class MultiCheckFilterWrapper extends FilterTextWrapper {

    /** The items to choose from, the items a reset goes back to, and the reload after OK. */
    public interface IMultiCheckFilterData {
        List<CheckBoxBean> getDataList();

        List<CheckBoxBean> getResetList();

        void doRefresh();
    }

    private IMultiCheckFilterData mFilterData;
    private MultiCheckBoxPopupWindow mPopupWindow;

    public MultiCheckFilterWrapper(Context context, View rootView) {
        super(context, rootView);
        setListener(isOpen -> {
            if (isOpen) {
                showPopup();
            }
        });
    }

    /** The label is shown by refreshText, once the data can answer. */
    public MultiCheckFilterWrapper setFilterData(IMultiCheckFilterData filterData) {
        mFilterData = filterData;
        return this;
    }

    /** Shows the checked titles of the data's list. */
    public void refreshText() {
        List<CheckBoxBean> checked = new ArrayList<>();
        if (mFilterData != null && mFilterData.getDataList() != null) {
            for (CheckBoxBean bean : mFilterData.getDataList()) {
                if (bean != null && bean.isChecked()) {
                    checked.add(bean);
                }
            }
        }
        setText(getFilterStrByCheckBox(checked));
    }

    /** The checked titles joined by ","; empty when none is checked. */
    protected String getFilterStrByCheckBox(List<CheckBoxBean> items) {
        List<String> titles = new ArrayList<>();
        for (CheckBoxBean item : items) {
            titles.add(item.getTitle());
        }
        return TextUtils.join(",", titles);
    }

    private void showPopup() {
        if (mFilterData == null) {
            setOpen(false);
            return;
        }
        if (mPopupWindow == null) {
            mPopupWindow = new MultiCheckBoxPopupWindow(mContext, true);
            mPopupWindow.setMastSelectOne(false);
            mPopupWindow.setOnOkClickListener(v -> mFilterData.doRefresh());
            mPopupWindow.setResetClickListener(v -> {
                List<CheckBoxBean> reset = mFilterData.getResetList();
                if (reset != null) {
                    for (CheckBoxBean bean : reset) {
                        bean.setChecked(false);
                    }
                }
                mPopupWindow.setList(reset);
            });
            mPopupWindow.setOnDismissListener(() -> {
                setOpen(false);
                refreshText();
            });
        }
        mPopupWindow.setList(mFilterData.getDataList());
        mPopupWindow.showAsDropDown(getRootView());
    }
}
