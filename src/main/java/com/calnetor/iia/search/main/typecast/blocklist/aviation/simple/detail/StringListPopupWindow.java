/*
 * A full-width popup that lists CheckBoxBean titles in a RecyclerView, drawing checked titles in
 * blue and others in grey. setDataList stores a filter type with the rows, and a row click passes
 * that type and the row's title to the OnItemClickListener. The caller sets the height through
 * setContentHeight before showing it. When it closes through its own dismiss listener, it sets the
 * host activity window's alpha back to 1.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.search.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用String列表类型Popupwindow
 */
public class StringListPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    private RecyclerView mRecyclerView;
    private View mRootView;
    private StringListAdapter mAdapter;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    /**
     * Width fills the screen, and height wraps the list until setContentHeight replaces it.
     */
    public StringListPopupWindow(Context context) {
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootView = View.inflate(mContext, R.layout.global_search_popup_string_list, null);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        setContentView(mRootView);
        // Outside touches and focus let the popup close on a tap outside or on the back key.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.search_share_menu_animation);
        setOnDismissListener(this);
        mAdapter = new StringListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setDataList(int filterType, List<CheckBoxBean> dataList) {
        mAdapter.setDataList(filterType, dataList);
        // The listener is copied into the adapter here, so setOnItemClickListener must be called
        // before setDataList to take effect.
        mAdapter.setItemClickListener(mItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public void setContentHeight(int height) {
        // PopupWindow applies a new height only when it is next shown or updated, so call this
        // before showing.
        setHeight(height);
    }

    @Override
    public void onDismiss() {
        // restore the window's full opacity
        if (mContext instanceof Activity) {
            // Only an Activity context has a window to restore; other contexts skip this step.
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    static class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
        /**
         * The adapter holds its own list, and setDataList copies the caller's rows into it.
         */
        private List<CheckBoxBean> mDataList = new ArrayList<>();
        private OnItemClickListener mItemClickListener;
        private int mType;

        /**
         * The type is stored even for null or empty input. In that case the previous rows are
         * removed.
         */
        public void setDataList(int type, List<CheckBoxBean> list) {
            mType = type;
            mDataList.clear();
            // Null or empty input still notifies, so the old rows disappear.
            if (list == null || list.isEmpty()) {
                notifyDataSetChanged();
                return;
            }
            mDataList.addAll(list);
            if (!mDataList.isEmpty()) {
                notifyDataSetChanged();
            }
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }

        @Override
        public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = View.inflate(parent.getContext(), R.layout.global_search_item_simple_text, null);
            return new StringViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(StringViewHolder holder, int position) {
            CheckBoxBean bean = mDataList.get(position);
            holder.mTextView.setText(bean.getTitle());
            // Colors are set again on each bind because holders are reused.
            holder.mTextView.setTextColor(bean.isChecked() ? holder.mBlueColor : holder.mGrayColor);
            holder.mItemContainer.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    // mType is read when the row is clicked, so a row reports the latest type set.
                    mItemClickListener.onItemClick(mType, bean.getTitle());
                }
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        static class StringViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            View mItemContainer;
            int mBlueColor;
            int mGrayColor;

            StringViewHolder(View view) {
                super(view);
                mTextView = view.findViewById(R.id.textValue);
                mItemContainer = view.findViewById(R.id.itemContainer);
                // Colors are resolved once per holder from the view's context.
                mBlueColor = ContextCompat.getColor(view.getContext(), R.color.color_B1);
                mGrayColor = ContextCompat.getColor(view.getContext(), R.color.color_H9);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * type is the value passed to setDataList, and item is the clicked row's title.
         */
        void onItemClick(int type, String item);
    }
}
