/*
 * Fills mRows with a first page on create and shows it through an inline adapter that makes each
 * row a padded TextView. Another page is appended each time the refresh layout asks for more. The
 * adapter reads mRows directly, so every change is followed by notifyDataSetChanged.
 */
package com.calnetor.irr.gongyong.modules.laboratory.recycleview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.laboratory.recycleview.component.CanRefreshLayout;
import com.calnetor.irr.gongyong.modules.laboratory.recycleview.component.DYRefreshFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Laboratory list: a RecyclerView in a CanRefreshLayout that adds a page of rows at each load
 * at its end.
 */
public class LabRecycleViewActivity extends BaseTitleActivity {

    /**
     * Rows added per page: the first page holds rows 1 to 20, the next 21 to 40.
     */
    private static final int PAGE_SIZE = 20;

    DYRefreshFooter mFooter;
    RecyclerView mRecyclerView;
    CanRefreshLayout mRefreshContainer;

    private final List<String> mRows = new ArrayList<>();

    public static void launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, LabRecycleViewActivity.class));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_lab_recycle_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Padding is in pixels, so its size on screen depends on the density.
                row.setPadding(32, 32, 32, 32);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mRows.get(position));
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The page is added and shown synchronously, then loadMoreComplete clears the layout's
        // loading flag so the next scroll to the end can ask again.
        mRefreshContainer.setOnLoadMoreListener(() -> {
            addPage();
            adapter.notifyDataSetChanged();
            mRefreshContainer.loadMoreComplete();
        });
        // The first page is loaded here, since the listener only fires after a scroll to the end.
        addPage();
        adapter.notifyDataSetChanged();
    }

    private void addPage() {
        // Numbering continues from the current size: with 20 rows, i runs 20 to 39 and the labels
        // read 21 to 40.
        int start = mRows.size();
        for (int i = start; i < start + PAGE_SIZE; i++) {
            mRows.add("第" + (i + 1) + "行");
        }
    }
}
