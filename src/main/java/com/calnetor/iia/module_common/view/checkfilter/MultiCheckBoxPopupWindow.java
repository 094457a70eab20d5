package com.calnetor.iia.module_common.view.checkfilter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calnetor.iia.module_common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter popup where each tap toggles its item and several may be checked; the choice is
 * applied with OK. With "must select one" (the default) the last checked item can't be unchecked.
 * The cancel button calls the reset listener when one is set and otherwise dismisses.
 */
public class MultiCheckBoxPopupWindow extends CheckBoxPopupWindow {

    private boolean mMustSelectOne = true;
    private List<CheckBoxBean> mResetList = new ArrayList<>();
    private View.OnClickListener mResetClickListener;

    /** showBottomLayout shows the OK and cancel buttons. */
    public MultiCheckBoxPopupWindow(Context context, boolean showBottomLayout) {
        super(context, showBottomLayout);
    }

    public void setMastSelectOne(boolean mustSelectOne) {
        mMustSelectOne = mustSelectOne;
    }

    /** The checked items, in list order. */
    public List<CheckBoxBean> getSelectedList() {
        List<CheckBoxBean> selected = new ArrayList<>();
        for (CheckBoxBean bean : mList) {
            if (bean != null && bean.isChecked()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /** The list to go back to when the popup closes without OK; kept for the caller. */
    public List<CheckBoxBean> getResetList() {
        return mResetList;
    }

    public void setResetList(List<CheckBoxBean> resetList) {
        mResetList = resetList == null ? new ArrayList<>() : resetList;
    }

    public void setResetClickListener(View.OnClickListener listener) {
        mResetClickListener = listener;
    }

    @Override
    protected void onCancelClick(View view) {
        if (mResetClickListener != null) {
            mResetClickListener.onClick(view);
        } else {
            dismiss();
        }
    }

    @Override
    protected void onItemChecked(int position) {
        CheckBoxBean bean = mList.get(position);
        if (bean == null) {
            return;
        }
        if (bean.isChecked() && mMustSelectOne && getSelectedList().size() <= 1) {
            return;
        }
        bean.setChecked(!bean.isChecked());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.common_item_multicheckbox;
    }

    @Override
    protected void bindCheckImage(ImageView imageView, boolean checked) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(checked ? R.drawable.common_ic_checkbox_selected : R.drawable.common_ic_checkbox);
    }
}
