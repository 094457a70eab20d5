/*
 * Shows a drop-down list of search results anchored under an EditText. setSelectorList replaces
 * the rows, and an empty result is shown as a single hint row. Taps on a result row are passed to
 * the OnItemClickedListener with the position and text. Taps on the hint row are dropped.
 */
package com.calnetor.irr.gongyong.modules.quanshang.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;

import java.util.ArrayList;
import java.util.List;

public class SelectorPopupWindow extends ListPopupWindow implements AdapterView.OnItemClickListener {
    private EditText mEditText;
    private Context mContext;
    private ArrayAdapter<String> mAdapter;

    private OnItemClickedListener mOnItemClickedListener;
    /**
     * Compared with tapped rows to recognise the placeholder row, which is built from the same
     * string resource.
     */
    private String hintText = BaseApp.getInstance().getString(R.string.check_input_);

    public SelectorPopupWindow(@NonNull Context context, EditText editText) {
        super(context);

        mEditText = editText;
        mContext = context.getApplicationContext();

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        if(mEditText != null) {
            setAnchorView(mEditText);
        }

        // mAdapter is always null at this point, so a new empty adapter is always created.
        if(mAdapter == null) {
            mAdapter = new ArrayAdapter<>(mContext, R.layout.item_test_str, new ArrayList<String>());
        }
        setAdapter(mAdapter);
        setOnItemClickListener(this);
    }

    public void setSelectorList(List<String> searchList) {
        // The old rows are cleared first, so each call fully replaces the list; searchList must
        // not be null.
        mAdapter.clear();
        if(searchList.isEmpty()) {
            mAdapter.add(mContext.getString(R.string.check_input_));
        } else {
            mAdapter.addAll(searchList);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.mOnItemClickedListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mOnItemClickedListener != null) {
            String item = mAdapter.getItem(position);
            // Skips the placeholder row, and so would also skip a real result whose text equals
            // the hint.
            if(!TextUtils.equals(item, hintText)) {
                mOnItemClickedListener.onItemClicked(position, item);
            }
        }
    }
}
