/*
 * Popup for choosing event filters: a list of checkable options with OK and Cancel buttons and an
 * outside area. It keeps its own copy of the options, filled by setList. A tap replaces the tapped
 * bean with a new one holding the flipped state, and the entry titled 全部 works as select-all, kept
 * in step with the others. Clicking OK, Cancel or the outside area calls the matching listener if
 * one is set and then dismisses. Callers read the result with fetchData, which copies the current
 * state into a list of equal size.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnetor.iia.module_common.view.checkfilter.BasePopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxPopupWindow extends BasePopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener{

    private final Context mContext;
    private ListView mListView;
    private TextView mBtnCancel;
    private TextView mBtnOk;
    /**
     * Options shown by the adapter; setList refills this list and fetchData copies it out.
     */
    private final List<CheckBoxBean> mDataList;
    private View mOutsideView;

    private View.OnClickListener mCancelClickListener;
    private View.OnClickListener mOkClickListener;

    private CheckBoxListAdapter mAdapter;

    public CheckBoxPopupWindow(Context context) {
        super(context);
        mContext = context;
        mDataList = new ArrayList<>();
        initContentView();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.pop_self_stock_filter_layout;
    }

    /**
     * Runs from the constructor after super(context) and finds its views in mRootView from the
     * base class.
     */
    private void initContentView() {
        mListView = mRootView.findViewById(R.id.lv_content_listView);
        mBtnCancel = mRootView.findViewById(R.id.btn_cancel);
        mBtnOk = mRootView.findViewById(R.id.btn_ok);
        mOutsideView = mRootView.findViewById(R.id.view_outside);

        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mOutsideView.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        if (mAdapter == null) {
            mAdapter = new CheckBoxListAdapter(mContext);
            mListView.setAdapter(mAdapter);
        }
    }


    public void setList(List<CheckBoxBean> list) {
        // A null or empty list is ignored, so the previous options stay shown.
        if (GlobalUtil.checkListEmpty(list)) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(list);
        mAdapter.setList(mDataList);
    }

    public void setOnOkClickListener(View.OnClickListener clickListener) {
        this.mOkClickListener = clickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener clickListener) {
        this.mCancelClickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // The outside view matches neither id, so a click on it only dismisses.
        int id = view.getId();
        if (id == R.id.btn_ok) {
            if (mOkClickListener != null) {
                mOkClickListener.onClick(view);
            }
        } else if (id == R.id.btn_cancel) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(view);
            }
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // The tapped item is replaced rather than changed in place, then only its row is redrawn.
        CheckBoxBean bean = mDataList.get(pos);
        if (bean == null) {
            return;
        }
        CheckBoxBean newBean = new CheckBoxBean();
        newBean.setTitle(bean.getTitle());
        newBean.setChecked(!bean.isChecked());
        mDataList.set(pos, newBean);
        mAdapter.updateItem(pos, mListView);

        // Tapping 全部 sets every other entry to the new state of 全部, so checking it checks all of
        // them, and then the whole list is redrawn.
        if (TextUtils.equals("全部", bean.getTitle())) {
            for (int index = 0; index < mDataList.size(); index++) {
                CheckBoxBean item = mDataList.get(index);
                if (!TextUtils.equals("全部", item.getTitle())) {
                    CheckBoxBean newItem = new CheckBoxBean();
                    newItem.setTitle(item.getTitle());
                    newItem.setChecked(!bean.isChecked());
                    mDataList.set(index, newItem);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            CheckBoxBean firstBean;
            boolean hasNotChecked = false;
            // Any other tap recomputes index 0, treated as the 全部 entry. It ends up checked only
            // if every entry from index 1 on is checked, including the one just replaced above.
            // With [全部, A, B] and A checked, checking B checks 全部, and unchecking either one
            // unchecks it.
            for (int index = 1; index < mDataList.size(); index++) {
                CheckBoxBean item = mDataList.get(index);
                if (!item.isChecked()) {
                    hasNotChecked = true;
                    break;
                }
            }
            firstBean = mDataList.get(0);
            CheckBoxBean newFirstBean = new CheckBoxBean();
            newFirstBean.setTitle(firstBean.getTitle());
            newFirstBean.setChecked(!hasNotChecked);
            mDataList.set(0, newFirstBean);
            mAdapter.updateItem(0, mListView);
        }
    }

    private void checkAllItem() {
    }

    public void fetchData(List<CheckBoxBean> filterList) {
        if (GlobalUtil.checkListEmpty(filterList)) {
            return;
        }
        // Nothing is copied if either list is empty or their sizes differ, leaving filterList as
        // it was passed.
        if (GlobalUtil.checkListEmpty( this.mDataList)) {
            return;
        }
        if (this.mDataList.size() != filterList.size()) {
            return;
        }
        // filterList is refilled with the same bean objects held here.
        filterList.clear();
        filterList.addAll(this.mDataList);
    }
}
