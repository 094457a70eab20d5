/*
 * Shows one year's main operations items in a dialog list, one row for each item with its name,
 * revenue and ratio. Data can arrive before or after the view exists. setData stores the year and
 * list and rebinds only when views are already bound, while onCreateView binds whatever was
 * stored. bind sets the title and installs a fresh adapter over mList. show adds the dialog under
 * a fixed tag only when it is not yet added.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.reports.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;
import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean.MainOperIncomeListBean.MainOperListBean.MainOperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主营构成明细: every item of a year's main operations with its revenue and share.
 */
public class FinanceDetailDialog extends DialogFragment {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;

    private String mYear;
    /**
     * Never null: it starts empty and setData replaces a null list with an empty one. The caller's
     * list is kept by reference, not copied.
     */
    private List<MainOperBean> mList = new ArrayList<>();

    public static FinanceDetailDialog newInstance() {
        return new FinanceDetailDialog();
    }

    public void setData(String year, ArrayList<MainOperBean> list) {
        mYear = year;
        mList = list == null ? new ArrayList<>() : list;
        // mRecyclerView is set only by ButterKnife in onCreateView, so before that the data is
        // just stored and bound later.
        if (mRecyclerView != null) {
            bind();
        }
    }

    public void show(FragmentManager fragmentManager) {
        // Stops the same fragment instance from being added twice, for example on a double tap.
        if (!isAdded()) {
            show(fragmentManager, "FinanceDetailDialog");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stockmarket_dialog_finance_detail, container, false);
        // Must run before any bound field is used; the lines below depend on it.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // dismissAllowingStateLoss still dismisses after the host has saved its state, instead of
        // throwing.
        mIvClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Binds data that setData stored before the view existed.
        bind();
        return view;
    }

    private void bind() {
        // The year fills the placeholder, so a year string N gives "N年主营构成".
        mTvTitle.setText(String.format("%s年主营构成", mYear));
        // A new adapter on every bind, so a later setData replaces the rows wholesale.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.stockmarket_item_finance_main_oper_text, parent, false);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The position indexes mList directly, and getItemCount reports its size, so the
                // two stay in step.
                MainOperBean bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_label)).setText(String.format("%s:", bean.getItemName()));
                ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(
                        NumberFormatUtils.number2StringWithUnit(bean.getRevenue()) + "  " + NumberFormatUtils.number2StringWithPercent(bean.getRatio()));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }
}
