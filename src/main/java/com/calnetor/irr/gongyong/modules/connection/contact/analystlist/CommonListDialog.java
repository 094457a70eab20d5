/*
 * Shows a dialog pinned to the bottom of the screen, with a scrolling list of strings, a create
 * container and a cancel button. The caller sets the listeners and the content, then calls show.
 * setContentList copies the strings into the adapter and sizes the list to show at most four rows.
 * Taps on a row or on the create container go to the caller's listeners and then close the dialog,
 * while cancel closes it directly.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.adapter.BaseListAdapter;
import com.calnetor.irr.gongyong.R;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog implements View.OnClickListener, AdapterView.OnItemClickListener{

    private View.OnClickListener     mOnClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private List<String>        mContentList;
    private Dialog              mDialog;
    private final ListView      mListView;
    private final CommonListAdapter mContentAdapter;

    /**
     * Builds the dialog and makes this object the click handler for the list rows and both
     * buttons. It also makes the window full width at the bottom of the screen, using the share
     * menu animation.
     */
    public CommonListDialog(Context context) {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(R.layout.layout_common_list_dialog);

        mListView = (ListView) mDialog.findViewById(R.id.content_listView);
        mContentAdapter = new CommonListAdapter(context);
        mListView.setAdapter(mContentAdapter);
        mListView.setOnItemClickListener(this);

        mDialog.findViewById(R.id.ll_create_container).setOnClickListener(this);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window dialogWindow = mDialog.getWindow();
        if(dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.share_menu_animation);
            dialogWindow.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Sets the list height so that at most four rows show, counting each row as 48 dp minus one
     * pixel. For example, if dip2px gives 96 px, six items give (96 - 1) * 4 = 380 px and two
     * items give 190 px. Nothing changes when the list is empty or the adapter gives no first row.
     */
    private void measureHeight() {
        if(mContentAdapter.getCount() > 0) {
            View childView = mContentAdapter.getView(0, null, mListView);
            if(childView == null) {
                return;
            }

            int divideHeight = 1;
            int itemHeight = BaseApp.getInstance().dip2px(48.0F);

            List<String> contentList = mContentAdapter.getList();
            if(contentList.size() >= 4) {
                mListView.getLayoutParams().height = (itemHeight  - divideHeight) * 4;
            } else if(contentList.size() > 0) {
                mListView.getLayoutParams().height = (itemHeight  - divideHeight) * contentList.size();
            }
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the strings are copied into the
     * dialog's own list, which is reused across calls, so later changes to the caller's list don't
     * reach the dialog.
     */
    public void setContentList(List<String> contentList) {
        if (contentList != null) {
            if (mContentList == null) {
                mContentList = new ArrayList<>();
            } else {
                mContentList.clear();
            }
            mContentList.addAll(contentList);

            mContentAdapter.setList(mContentList);

            measureHeight();
        }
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
        // With no create listener set, the tap is ignored and the dialog stays open.
        if (id == R.id.ll_create_container) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
                mDialog.dismiss();
            }
        } else if (id == R.id.tv_cancel) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes only after a listener has handled the tap, so with no listener set a
        // row tap does nothing.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(parent, view, position, id);
            mDialog.dismiss();
        }
    }

    static class CommonListAdapter extends BaseListAdapter<String, CommonListAdapter.CommonItemViewHolder> {

        CommonListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void getView(int position, View convertView, CommonItemViewHolder holder, ViewGroup parent) {
            String itemContent = mList.get(position);
            // A null or empty entry clears the text, so a reused row shows blank.
            if(!TextUtils.isEmpty(itemContent)) {
                holder.mItemContent.setText(itemContent);
            } else {
                holder.mItemContent.setText("");
            }
        }

        @Override
        protected View getConvertView() {
            // Rows are inflated with the application context and no parent view.
            return View.inflate(mContext.getApplicationContext(), R.layout.item_common_list_dialog, null);
        }

        @Override
        protected CommonItemViewHolder holderChildView(View convertView) {
            return new CommonItemViewHolder(convertView);
        }

        static class CommonItemViewHolder {
            @BindView(com.calnetor.irr.R.id.item_content)
            TextView mItemContent;

            CommonItemViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
