/*
 * Draws the rows of one settings block, each with a label, a switch that enables an input field, a
 * unit, a hint, and a "+" or "-" sign on some rows. Row position decides behaviour: rows 0 and 1
 * take plain text and are checked against the bean's current value. Rows 2 and 3 take decimals and
 * show a sign. The switch listener and the text watcher write the checked state and the accepted
 * input back into the bound RemindSettingCellBean. Callers read these results through getDataList.
 * bindData must set the bean before it changes the switch and text, because both listeners act on
 * the bean held at that moment.
 */
package com.calnetor.irr.gongyong.modules.remind.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.remind.model.RemindSettingCellBean;
import com.calnetor.baseapp.utils.KeyBoardUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒设置每一个区块中的一条设置
 */
public class RemindSettingCellAdapter extends RecyclerView.Adapter<RemindSettingCellAdapter.RemindSettingCellViewHolder> {

    private final List<RemindSettingCellBean> mDataList = new ArrayList<>();

    RemindSettingCellAdapter() {
    }

    public void setDataList(List<RemindSettingCellBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<RemindSettingCellBean> getDataList() {
        return mDataList;
    }

    @Override
    public RemindSettingCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_remind_layout, parent, false);
        return new RemindSettingCellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RemindSettingCellViewHolder holder, int position) {
        // The list size is passed so the holder can hide the divider on the last row.
        holder.bindData(mDataList.get(position), mDataList.size());
    }

    @Override
    public int getItemCount() {
        return this.mDataList == null ? 0 : mDataList.size();
    }

    static class RemindSettingCellViewHolder extends RecyclerView.ViewHolder {

        TextView mTvItemLabel;
        EditText mEtEditText;
        TextView mTvHintText;
        TextView mTvUnitText;
        SwitchCompat mSwitchView;
        TextView mTvMathChar;

        View mDividerLine;

        /**
         * Bean of the row now bound; both listeners update it in place.
         */
        private RemindSettingCellBean mSettingCellBean;
        /**
         * Set only when rows 0 and 1 bind. Other rows keep the value from the last such bind, but
         * only rows 0 and 1 read it.
         */
        private double mCurrValue = 0.00;

        RemindSettingCellViewHolder(View itemView) {
            super(itemView);
            mTvItemLabel = itemView.findViewById(R.id.tv_itemLabel);
            mEtEditText = itemView.findViewById(R.id.et_editText);
            mTvHintText = itemView.findViewById(R.id.tv_hintText);
            mTvUnitText = itemView.findViewById(R.id.tv_unitText);
            mSwitchView = itemView.findViewById(R.id.switchView);
            mTvMathChar = itemView.findViewById(R.id.tv_mathChar);
            mDividerLine = itemView.findViewById(R.id.dividerLine);

            // This also fires when bindData calls setChecked and the state changes. Such calls
            // match the bound bean's state and are skipped.
            mSwitchView.setOnCheckedChangeListener((view, isChecked) -> {
                if (mSettingCellBean != null && mSettingCellBean.isChecked() == isChecked) {
                    return;
                }
                onChecked(isChecked);
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mEtEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onAfterChanged(s);
                }
            });

        }

        /**
         * The bean is stored before setChecked and setText because those calls fire the listeners.
         * setText runs onAfterChanged, which re-parses the shown text into the bean, so a checked
         * row bound with "12" stores "12.0".
         */
        public void bindData(RemindSettingCellBean data, int size) {
            mSettingCellBean = data;
            if (data == null) {
                return;
            }
            mTvItemLabel.setText(data.getLabel());
            mTvUnitText.setText(data.getUnit());
            mTvHintText.setText(data.getHintText());
            // When the bean has a hint, the hint keeps its space but stays hidden (INVISIBLE). It
            // becomes VISIBLE only through onAfterChanged on rows 0 and 1.
            mTvHintText.setVisibility(data.isHasHint() ? View.INVISIBLE : View.GONE);
            // Hides the divider on the last row; for example, with 4 rows that is position 3.
            mDividerLine.setVisibility(getAdapterPosition() == (size - 1) ? View.GONE : View.VISIBLE);
            if (getAdapterPosition() == 0 || getAdapterPosition() == 1) {
                mCurrValue = data.getCurValue();
                //edittext的输入框属性，前两项使用纯文本，后面的价格变化涨幅变化使用小数点的数字
                mEtEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mEtEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            if (getAdapterPosition() == 2) {
                mTvMathChar.setVisibility(View.VISIBLE);
                mTvMathChar.setText("+");
            } else if (getAdapterPosition() == 3) {
                mTvMathChar.setVisibility(View.VISIBLE);
                mTvMathChar.setText("-");
            } else {
                mTvMathChar.setVisibility(View.GONE);
                mTvMathChar.setText("");
            }

            mSwitchView.setChecked(data.isChecked());
            mEtEditText.setEnabled(data.isChecked());
            // Unchecked rows show empty text. onAfterChanged does not change the stored input of
            // an unchecked bean, so the stored text stays.
            mEtEditText.setText(data.isChecked() ? data.getInputText() : "");

            // The dp values become pixels: 5 on top and bottom, 10 at the sides, and a 25 start
            // padding when a sign is shown so the text does not overlap it.
            int radius = 5;
            int startPaddingItem = 10;
            int endPaddingMathSymbol = 25;
            radius = ScreenUtils.dp2px(radius);
            startPaddingItem = ScreenUtils.dp2px(startPaddingItem);
            endPaddingMathSymbol = ScreenUtils.dp2px(endPaddingMathSymbol);

            if (mTvMathChar.getVisibility() != View.VISIBLE) {
                mEtEditText.setPadding(startPaddingItem, radius, startPaddingItem, radius);
            } else {
                mEtEditText.setPadding(endPaddingMathSymbol, radius, startPaddingItem, radius);
            }

            // Puts the cursor after the restored text.
            if (data.isChecked()) {
                mEtEditText.setSelection(mEtEditText.length());
            }
        }

        /**
         * Runs only for switch changes that differ from the bean's state. Checking focuses the
         * field and opens the keyboard. Unchecking clears the field, and because the bean is
         * already unchecked by then, the resulting onAfterChanged leaves the stored input as it
         * was.
         */
        void onChecked(boolean isChecked) {
            if (mSettingCellBean != null) {
                mSettingCellBean.setChecked(isChecked);
            }

            mEtEditText.setEnabled(isChecked);
            if (isChecked) {
                mEtEditText.requestFocus();
                KeyBoardUtils.openKeybord(mEtEditText, mEtEditText.getContext());
            } else {
                mTvHintText.setVisibility(View.INVISIBLE);
                mEtEditText.setText("");
            }
        }

        /**
         * Runs after each edit. It cleans the text, sometimes editing it, and then stores the
         * parsed value, or null, in the bean.
         */
        void onAfterChanged(Editable s) {
            String input = "";
            try {
                input = s.toString().trim();
                if (TextUtils.isEmpty(input)) {
                    if (mSettingCellBean != null && mSettingCellBean.isChecked()) {
                        mSettingCellBean.setInputText(null);
                    }
                    return;
                }
                double d = 0;

                int length = input.length();
                // Drops one leading zero before a digit or a second zero: "05" becomes "5" and
                // "00" becomes "0", while "0.5" is kept. The replace runs this method again with
                // the new text; this pass then goes on with the old string.
                if (length > 1) {
                    // 第一个数字如果是0，第二个不能为数字，去掉开头的0
                    if ((input.charAt(0) == '0' && input.charAt(1) == '0')
                            || (input.charAt(0) == '0' && input.charAt(1) != '.')) {
                        s.replace(0, 1, "");
                    }
                }

                // Text starting with a dot gets a zero in front: ".5" becomes "0.5". setText runs
                // this method again, and the cursor is moved back to the end.
                int indexDot = input.indexOf('.');
                if (indexDot == 0) {
                    input = "0" + input;
                    mEtEditText.setText(input);
                    mEtEditText.setSelection(input.length());
                }
                // Keeps at most two decimals. For "1.234", the dot is at index 1 and the last
                // index is 4, so 3 digits follow the dot. The delete from index 4 leaves "1.23",
                // and the nested call it triggers stores that value, so this pass returns.
                int tailLength = input.length() - 1;
                if (indexDot > -1) {
                    int len = tailLength - indexDot;
                    if (len > 2) {
                        //拉下标指向小数点后第三位
                        int lastPointIndex = input.indexOf('.') + 3;
                        s.delete(lastPointIndex, input.length());
                        return;
                    }
                }

                // Text that does not parse, such as letters in the plain-text rows, clears the
                // stored input.
                try {
                    d = Double.parseDouble(input);
                } catch (NumberFormatException e) {
                    mSettingCellBean.setInputText(null);
                    return;
                }
                // Row 0 accepts only values above the current value. With a current value of 10,
                // "12" stores "12.0" and hides the hint, while "8" stores null and shows the hint.
                if (getAdapterPosition() == 0) {
                    mTvHintText.setVisibility(d <= mCurrValue ? View.VISIBLE : View.GONE);
                    if (d > mCurrValue) {
                        mSettingCellBean.setInputText(String.valueOf(d));
                    } else {
                        mSettingCellBean.setInputText(null);
                    }
                } else if (getAdapterPosition() == 1) {
                    mTvHintText.setVisibility(d >= mCurrValue ? View.VISIBLE : View.GONE);
                    if (d < mCurrValue) {
                        mSettingCellBean.setInputText(String.valueOf(d));
                    } else {
                        mSettingCellBean.setInputText(null);
                    }
                } else {
                    // Rows 2 and up store any number that parses, with no bound.
                    mSettingCellBean.setInputText(String.valueOf(d));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
