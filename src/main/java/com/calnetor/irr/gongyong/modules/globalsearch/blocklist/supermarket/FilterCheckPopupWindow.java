/*
 * Builds a filter popup in code: a white vertical panel of titled single-choice groups over a
 * confirm button. setViewData clears the panel and adds one title and RadioGroup per map entry, in
 * the map's iteration order. It records each key and group at the same index of two lists.
 * setCheckedView finds groups through those lists, so it only works after setViewData. Confirm
 * sends the key and checked text of groups 0 and 1 to the presenter, then closes the popup.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.supermarket;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Filter popup of the supermarket box: one single-choice group per filter key and a confirm
 * button that hands the choices of the first two groups to the presenter.
 */
class FilterCheckPopupWindow extends PopupWindow {

    private final Context mContext;
    private final IContract.ISuperMarketPresenter mPresenter;
    private final LinearLayout mGroupContainer;
    /**
     * mKeys and mGroups stay parallel: index i of each belongs to the same map entry.
     */
    private final List<String> mKeys = new ArrayList<>();
    private final List<RadioGroup> mGroups = new ArrayList<>();

    FilterCheckPopupWindow(Context context, IContract.ISuperMarketPresenter presenter, boolean isLand) {
        super(context);
        mContext = context;
        mPresenter = presenter;
        int padding = ScreenUtils.dp2px(12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        mGroupContainer = new LinearLayout(context);
        mGroupContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(mGroupContainer);
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> {
            // Only the first two groups are read. With one group this sends (key0, choice0, null,
            // null), and a group with nothing checked sends a null name.
            mPresenter.commitFilter(key(0), checked(0), key(1), checked(1));
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
        // In landscape the popup is 320dp wide; otherwise it spans the parent's width.
        setWidth(isLand ? ScreenUtils.dp2px(320) : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, so a touch outside the
        // popup closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Rebuilds the groups: each key with its choices, in the map's order. */
    void setViewData(Map<String, List<String>> data) {
        // Clears the views and both lists together so indexes keep matching. Null data leaves an
        // empty popup, and confirm then sends four nulls.
        mGroupContainer.removeAllViews();
        mKeys.clear();
        mGroups.clear();
        if (data == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : data.entrySet()) {
            TextView title = new TextView(mContext);
            title.setText(entry.getKey());
            mGroupContainer.addView(title);
            RadioGroup group = new RadioGroup(mContext);
            for (String name : entry.getValue()) {
                RadioButton button = new RadioButton(mContext);
                button.setText(name);
                group.addView(button);
            }
            mGroupContainer.addView(group);
            mKeys.add(entry.getKey());
            mGroups.add(group);
        }
    }

    /** Checks name1 in the group of keys1 and name2 in the group of keys2. */
    void setCheckedView(String keys1, String name1, String keys2, String name2) {
        check(keys1, name1);
        check(keys2, name2);
    }

    void show(View anchor) {
        showAsDropDown(anchor);
    }

    private void check(String key, String name) {
        // An unknown or null key is not among the groups, so nothing is checked.
        int index = mKeys.indexOf(key);
        if (index < 0) {
            return;
        }
        RadioGroup group = mGroups.get(index);
        // Every button whose text equals name is checked in turn, so with duplicate texts the last
        // one stays checked. A null name matches none.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(name)) {
                // RadioGroup.check selects by id, so a button without an id is given a generated
                // one first.
                group.check(button.getId() == View.NO_ID ? setId(button) : button.getId());
            }
        }
    }

    private int setId(RadioButton button) {
        button.setId(View.generateViewId());
        return button.getId();
    }

    /**
     * An index past the number of groups gives null instead of throwing.
     */
    private String key(int index) {
        return index < mKeys.size() ? mKeys.get(index) : null;
    }

    private String checked(int index) {
        if (index >= mGroups.size()) {
            return null;
        }
        RadioGroup group = mGroups.get(index);
        // When nothing is checked the id is -1 (View.NO_ID) and no RadioButton is found, so the
        // instanceof test yields null.
        View button = group.findViewById(group.getCheckedRadioButtonId());
        return button instanceof RadioButton ? ((RadioButton) button).getText().toString() : null;
    }
}
