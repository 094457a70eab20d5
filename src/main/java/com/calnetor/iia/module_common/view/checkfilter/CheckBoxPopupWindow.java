package com.calnetor.iia.module_common.view.checkfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.databinding.CommonPopupCheckfilterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter popup listing {@link CheckBoxBean}s of which one is chosen: a tap checks that item
 * alone and is then handed to the item click listener (which usually applies it and dismisses).
 * The OK button, shown only by subclasses that ask for the bottom bar, calls its listener and
 * dismisses; a tap on the dimmed area below the list dismisses.
 */
public class CheckBoxPopupWindow extends BasePopupWindow {

    protected final CommonPopupCheckfilterBinding mBinding;
    protected List<CheckBoxBean> mList = new ArrayList<>();
    private final Adapter mAdapter = new Adapter();
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private View.OnClickListener mOkClickListener;

    public CheckBoxPopupWindow(Context context) {
        this(context, false);
    }

    protected CheckBoxPopupWindow(Context context, boolean showBottomLayout) {
        super(context);
        mBinding = CommonPopupCheckfilterBinding.bind(mRootView);
        mBinding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mBinding.commonRecyclerview.setAdapter(mAdapter);
        int bottomVisibility = showBottomLayout ? View.VISIBLE : View.GONE;
        mBinding.llBottomLayout.setVisibility(bottomVisibility);
        mBinding.btnOk.setVisibility(bottomVisibility);
        mBinding.btnCancel.setVisibility(bottomVisibility);
        mBinding.viewOutside.setOnClickListener(v -> dismiss());
        mBinding.btnOk.setOnClickListener(v -> {
            if (mOkClickListener != null) {
                mOkClickListener.onClick(v);
            }
            dismiss();
        });
        mBinding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.common_popup_checkfilter;
    }

    /** The popup shows and edits this list itself; null shows an empty list. */
    public void setList(List<CheckBoxBean> list) {
        mList = list == null ? new ArrayList<>() : list;
        mAdapter.notifyDataSetChanged();
    }

    public List<CheckBoxBean> getList() {
        return mList;
    }

    /** The checked item, or an item with an empty title when none is checked. */
    public CheckBoxBean getSelection() {
        for (CheckBoxBean bean : mList) {
            if (bean != null && bean.isChecked()) {
                return bean;
            }
        }
        return new CheckBoxBean("", false, null);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        mOkClickListener = listener;
    }

    protected void onCancelClick(View view) {
        dismiss();
    }

    /** Checks the tapped item alone. */
    protected void onItemChecked(int position) {
        for (int i = 0; i < mList.size(); i++) {
            CheckBoxBean bean = mList.get(i);
            if (bean != null) {
                bean.setChecked(i == position);
            }
        }
    }

    protected int getItemLayoutId() {
        return R.layout.common_item_checkbox;
    }

    /** Single choice marks the checked item only; subclasses may show an empty box too. */
    protected void bindCheckImage(ImageView imageView, boolean checked) {
        imageView.setImageResource(R.drawable.common_ic_checkbox_selected);
        imageView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBoxBean bean = mList.get(position);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            ImageView check = holder.itemView.findViewById(R.id.iv_checkImage);
            title.setText(bean == null ? "" : bean.getTitle());
            bindCheckImage(check, bean != null && bean.isChecked());
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                onItemChecked(pos);
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, v, pos, pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
