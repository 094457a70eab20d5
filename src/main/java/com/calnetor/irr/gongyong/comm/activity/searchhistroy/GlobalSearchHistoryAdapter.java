/*
 * Lists past search queries for the history panel, holding at most the first ten entries of
 * SearchHistoryDataManager's cache. Deleting a row removes the entry from both the adapter and the
 * manager. A confirm dialog can clear both entirely. Three optional callbacks report events to the
 * owner: an item click (with its text), a single delete (with its text) and a full clear (with
 * null).
 */
package com.calnetor.irr.gongyong.comm.activity.searchhistroy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.modules.globalsearch.model.SearchHistoryDataManager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GlobalSearchHistoryAdapter extends ArrayListAdapter<String, AutoHolder> {
    private CallBackListener clickCallBack_;
    private CallBackListener clearCallBack_;
    private CallBackListener deleteCallBack_;
    private AlertDialog mClearHistoryDialog;

    public GlobalSearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, AutoHolder holder, ViewGroup parent) {
        // Each row captures its string, not its position, so its click and delete handlers act on
        // that text even after the list changes.
        final String content = mList.get(position);
        holder.content.setText(content);

        holder.mImageView_dele.setOnClickListener(v -> {
            // List.remove(Object) drops only the first equal entry, so with duplicates one copy
            // stays shown until the next refreshList.
            mList.remove(content);
            SearchHistoryDataManager.INSTANCE.remove(content);
            notifyDataSetChanged();

            if (deleteCallBack_ != null) {
                // The callback runs after the list is redrawn, so the owner sees the shortened
                // count.
                deleteCallBack_.callbackMethod(content);
            }
        });

        convertView.setOnClickListener(v -> {
            if (clickCallBack_ != null) {
                clickCallBack_.callbackMethod(content);
            }
        });
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //为view加载布局
        return inflater.inflate(R.layout.menu_search_searchcache_item, null);
    }

    @Override
    protected AutoHolder holderChildView(View convertView) {
        AutoHolder holder = new AutoHolder();
        holder.content = (TextView) convertView
                .findViewById(R.id.search_historydata);
        holder.mImageView_dele = (ImageView) convertView
                .findViewById(R.id.search_delete);


        return holder;
    }


    public void setSearchItemClickListener(CallBackListener listener) {
        clickCallBack_ = listener;
    }

    public void setSearchClearListener(CallBackListener listener) {
        clearCallBack_ = listener;
    }

    public void setSearchDeleteListener(CallBackListener listener) {
        deleteCallBack_ = listener;
    }

    /**
     * 显示删除所有历史记录的对话框
     */
    public void showClearAllDialog() {
        // The dialog is built once and reused; since it cannot be cancelled, only its buttons
        // close it, and the cancel button has no action beyond closing.
        if (mClearHistoryDialog == null) {
            mClearHistoryDialog = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                    .setMessage(R.string.is_clear_history_record)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        clear();
                        dialog.dismiss();

                        if (clearCallBack_ != null) {
                            clearCallBack_.callbackMethod(null);
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // Prevents calling show again while the dialog is already on screen.
        if(! mClearHistoryDialog.isShowing()) {
            mClearHistoryDialog.show();
        }
    }

    private void clear() {
        // Empties the shown list before removing every entry from the manager.
        mList.clear();
        notifyDataSetChanged();
        SearchHistoryDataManager.INSTANCE.removeAll();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }


    public void refreshList() {
        List<String> historyList = SearchHistoryDataManager.INSTANCE.getListCache();
        List<String> result = new ArrayList<>();

        // Takes the first ten cached entries into a new list; for example, 14 cached entries give
        // indices 0 to 9, while 4 give all 4.
        if(historyList.size() >= 10) {
            result.addAll(historyList.subList(0, 10));
        } else {
            result.addAll(historyList);
        }

        setList(result);
    }

}
