/*
 * Shows search results as a dropdown of plain strings anchored under an EditText, and reports taps
 * to an OnItemClickedListener. setSelectorList replaces the adapter's contents. When there are no
 * results, it shows one hint string instead. onItemClick drops taps on that hint, so the listener
 * only receives real results.
 */
package com.calnetor.irr.gongyong.modules.report.view;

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
    /**
     * onItemClick recognises the hint by comparing against this text, which must match the string
     * setSelectorList inserts. A real result equal to the hint text is also swallowed.
     */
    private String hintText = BaseApp.getInstance().getString(R.string.check_input_);
    private ArrayAdapter<String> mAdapter;
    private Context mContext;
    private OnItemClickedListener mOnItemClickedListener;

    public SelectorPopupWindow(@NonNull Context context, EditText editText) {
        super(context);
        mEditText = editText;
        mContext = context.getApplicationContext();

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The popup is anchored only when an EditText is given.
        if (mEditText != null) {
            setAnchorView(mEditText);
        }
        // mAdapter has no initializer, so this check always passes in the constructor and a new
        // empty adapter is created every time.
        if (mAdapter == null) {
            mAdapter = new ArrayAdapter<>(mContext, R.layout.item_test_str, new ArrayList<String>());
        }
        setAdapter(mAdapter);
        setOnItemClickListener(this);
    }

    public void setSelectorList(List<String> searchList) {
        mAdapter.clear();
        // searchList must be non-null, because isEmpty is called on it directly.
        if(searchList.isEmpty()) {
            mAdapter.add(mContext.getString(R.string.check_input_));
        } else {
            mAdapter.addAll(searchList);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(mOnItemClickedListener != null) {
            // The position indexes the current adapter contents, so the listener gets the position
            // within the latest results.
            String selectorContent = mAdapter.getItem(position);
            // The hint entry is not selectable
            if(!TextUtils.equals(selectorContent, hintText)) {
                mOnItemClickedListener.onItemClicked(position, selectorContent);
            }
        }
    }
}
