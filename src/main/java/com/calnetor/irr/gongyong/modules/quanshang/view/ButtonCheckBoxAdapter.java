/*
 * Shows a list of CheckBoxBean items as check boxes in a RecyclerView, in either multi-select or
 * single-select (radio) mode. The adapter keeps no state of its own: the checked flags live in the
 * beans, and these are changed in place in the caller's list. In multi-select mode, item 0 is the
 * "any" entry. Checking it clears all others, and toggling any other item unchecks it. In radio
 * mode exactly one item ends up checked, and the listener gets the tapped title and position. The
 * get and set methods read and restore selections by title.
 */
package com.calnetor.irr.gongyong.modules.quanshang.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;

import java.util.ArrayList;
import java.util.List;

public class ButtonCheckBoxAdapter extends RecyclerView.Adapter<ButtonCheckBoxAdapter.CheckBoxViewHolder> {
    private Context mContext;
    /**
     * Null until a list is supplied, and getItemCount then reports 0; most other methods expect it
     * to be set.
     */
    private List<CheckBoxBean> mDataList;

    private OnRadioCheckedListener mOnRadioCheckedListener;

    /**
     * 是否单选
     */
    private boolean mIsRadio = false; // false多选 true单选

    public ButtonCheckBoxAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ButtonCheckBoxAdapter(Context context, List<CheckBoxBean> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    /**
     * With isNotify false the list is swapped without a redraw; a null list is never notified.
     */
    public void setInitDataList(List<CheckBoxBean> dataList, boolean isNotify) {
        this.mDataList = dataList;
        if (mDataList != null && isNotify) {
            notifyDataSetChanged();
        }
    }

    public void setRadio(boolean isRadio) {
        this.mIsRadio = isRadio;
    }

    public void setOnRadioCheckedListener(OnRadioCheckedListener listener) {
        this.mOnRadioCheckedListener = listener;
    }

    /**
     * Returns the title of the last checked bean, or "" when none is checked.
     */
    public String getCheckedRadio() {
        String resultStr = "";
        for (int i = 0; i < mDataList.size(); i++) {
            CheckBoxBean bean = mDataList.get(i);
            if (bean.isChecked()) {
                resultStr = bean.getTitle();
            }
        }
        return resultStr;
    }

    public List<String> getCheckedList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            CheckBoxBean bean = mDataList.get(i);
            if (bean.isChecked()) {
                list.add(bean.getTitle());
            }
        }
        return list;
    }

    public void setCheckedList(List<String> resList) {
        // With a non-empty list, item 0 is unchecked and each bean whose title matches is checked.
        // Beans that are not named keep their current state. With a null or empty list, only item
        // 0 is set checked. Both branches need at least one item.
        if(resList != null && !resList.isEmpty()) {
            CheckBoxBean bean0 = mDataList.get(0);
            bean0.setChecked(false);

            for(String str : resList) {
                for(int i = 0; i < mDataList.size(); i++) {
                    CheckBoxBean bean = mDataList.get(i);
                    if(TextUtils.equals(str, bean.getTitle())) {
                        bean.setChecked(true);
                    }
                }
            }
        } else {
            CheckBoxBean bean0 = mDataList.get(0);
            bean0.setChecked(true);
        }

        notifyDataSetChanged();
    }

    public void setCheckedRadio(String resStr) {
        // Empty input checks only the first item. Otherwise only beans with an exactly matching
        // title are checked, so an unknown title leaves none checked.
        if(TextUtils.isEmpty(resStr)) {
            for(int i = 0; i < mDataList.size(); i++) {
                CheckBoxBean bean = mDataList.get(i);
                bean.setChecked(i == 0);
            }
        } else {
            for(CheckBoxBean bean : mDataList) {
                boolean isChecked = TextUtils.equals(bean.getTitle(), resStr);
                bean.setChecked(isChecked);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public CheckBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_check_box_view, null);
        return new CheckBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CheckBoxViewHolder holder, int position) {
        final CheckBoxBean boxBean = mDataList.get(position);

        holder.mCheckBox.setText(boxBean.getTitle());
        holder.mCheckBox.setChecked(boxBean.isChecked());

        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's live position instead of the bound position, which may be
                // stale once rows move.
                int position = holder.getAdapterPosition();
                if(!mIsRadio) {
                    // Tapping item 0 in multi-select mode checks it and clears all others, even if
                    // it was already checked.
                    if(position == 0) {
                        for(int i = 0; i < mDataList.size(); i++) {
                            CheckBoxBean bean = mDataList.get(i);
                            if(i == 0) {
                                bean.setChecked(true);
                            } else {
                                bean.setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Toggles the tapped bean and unchecks item 0. Only row 0 is redrawn,
                        // because the tapped check box has already flipped itself on click.
                        // Unchecking the last checked item leaves nothing checked, item 0
                        // included.
                        CheckBoxBean bean = mDataList.get(position);
                        boolean isChecked = bean.isChecked();
                        bean.setChecked(!isChecked);
                        CheckBoxBean bean0 = mDataList.get(0);
                        bean0.setChecked(false);
                        notifyItemChanged(0);
                    }
                } else {
                    // Radio mode checks only the tapped position, redraws everything, then reports
                    // the bean's title (a String) and its position.
                    for(int i = 0; i < mDataList.size(); i++) {
                        CheckBoxBean bean = mDataList.get(i);
                        bean.setChecked(i == position);
                    }
                    notifyDataSetChanged();

                    if(mOnRadioCheckedListener != null) {
                        CheckBoxBean bean = mDataList.get(position);
                        mOnRadioCheckedListener.onRadioChecked(bean.getTitle(), position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Resets to the state where only item 0 is checked.
     */
    public void reset() {
        for(int i = 0; i < mDataList.size(); i++) {
            CheckBoxBean checkBoxBean = mDataList.get(i);
            if(i == 0) {
                checkBoxBean.setChecked(true);
            } else {
                checkBoxBean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void checkRadio(int position) {
        // Ignored in multi-select mode or when the position is past the end. A negative position
        // passes this check and leaves every item unchecked.
        if (!mIsRadio || position >= getItemCount()) {
            return;
        }

        for(int i = 0; i < mDataList.size(); i++) {
            CheckBoxBean checkBoxBean = mDataList.get(i);
            checkBoxBean.setChecked(i == position);
        }

        notifyDataSetChanged();
    }

    static class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.calnetor.irr.R.id.cb_checkBox)
        AppCompatCheckBox mCheckBox;

        private CheckBoxViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
