/*
 * Wraps an Android Dialog that slides up from the bottom of the screen and shows a list of
 * strings, a create row and a cancel button. The constructor builds the views once and routes list
 * taps and button taps back into this object, which forwards them to the listeners the caller has
 * set and then dismisses the dialog. setContentList copies the strings into the adapter and
 * resizes the list so that at most four rows show before it scrolls. Both click paths also report
 * the tap to two analytics tracking helpers.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表弹窗
 */
public class CommonListDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private final Dialog mDialog;
    private final ListView mListView;
    private final CommonListAdapter mContentAdapter;
    private View.OnClickListener mOnClickListener;
    /**
     * This is the dialog's own copy of the caller's strings. It is created on the first
     * setContentList and reused after that, so later changes to the caller's list do not reach it.
     */
    private List<String> mContentList;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public CommonListDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(R.layout.layout_common_list_dialog);
        mListView = (ListView) mDialog.findViewById(R.id.content_listView);
        mContentAdapter = new CommonListAdapter(context);
        mListView.setAdapter(mContentAdapter);
        mListView.setOnItemClickListener(this);
        mDialog.findViewById(R.id.ll_create_container).setOnClickListener(this);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.share_menu_animation);
            // The window's attribute object is asked for full width, and gravity then pins the
            // sheet to the bottom edge.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Caps the list height so that at most four rows are visible, and sizes it to fit exactly when
     * there are fewer items. Each row counts as 48dp minus one pixel: if 48dp is 144px, six items
     * give 143 * 4 = 572px and two give 286px. Nothing changes when the adapter is empty or
     * returns no view for row 0. It must run after the adapter holds the new list, as it does in
     * setContentList.
     */
    private void measureHeight() {
        if (mContentAdapter.getCount() > 0) {
            View view = mContentAdapter.getView(0, null, mListView);
            if (view == null) {
                return;
            }
            // 最多显示4项的高度
            int shareItemHeight = ScreenUtils.dp2px(48);
            List<String> mData = mContentAdapter.getList();
            if (mData.size() >= 4) {
                ViewGroup.LayoutParams lp = mListView.getLayoutParams();
                lp.height = (shareItemHeight - 1) * 4;
            } else if (mData.size() > 0) {
                ViewGroup.LayoutParams lp = mListView.getLayoutParams();
                lp.height = (shareItemHeight - 1) * mData.size();
            }
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setContentList(List<String> list) {
        // A null list is ignored and the current rows stay. An empty list clears them, and
        // duplicates are kept as separate rows.
        if (list == null) {
            return;
        }
        if (mContentList == null) {
            mContentList = new ArrayList<>();
        } else {
            mContentList.clear();
        }
        mContentList.addAll(list);
        mContentAdapter.setList(mContentList);
        measureHeight();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The create row forwards the tap and dismisses only when a button listener is set;
        // otherwise the tap is only tracked. Cancel always dismisses.
        if (id == R.id.ll_create_container) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
                mDialog.dismiss();
            }
        } else if (id == R.id.tv_cancel) {
            mDialog.dismiss();
        }
        // Tracking runs after handling for every click, including clicks with ids that are not
        // matched.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without an item listener a tap is only tracked and the dialog stays open.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(parent, view, position, id);
            mDialog.dismiss();
        }
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    static class CommonListAdapter extends BaseListAdapter<String,
            CommonListAdapter.CommonItemViewHolder> {

        CommonListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(int position, View convertView, CommonItemViewHolder holder, ViewGroup parent) {
            String item = mList.get(position);
            // A null or empty item clears the text, so a reused row shows blank.
            if (!TextUtils.isEmpty(item)) {
                holder.mItemContent.setText(item);
            } else {
                holder.mItemContent.setText("");
            }
        }

        @Override
        protected View getConvertView() {
            // Rows are inflated with the application context and no parent. holderChildView then
            // caches each row's text view for reuse.
            return View.inflate(mContext.getApplicationContext(), R.layout.item_common_list_dialog, null);
        }

        @Override
        protected CommonItemViewHolder holderChildView(View convertView) {
            return new CommonItemViewHolder(convertView);
        }

        static class CommonItemViewHolder {

            TextView mItemContent;

            CommonItemViewHolder(View view) {
                mItemContent = (TextView) view.findViewById(R.id.item_content);
            }
        }
    }
}
