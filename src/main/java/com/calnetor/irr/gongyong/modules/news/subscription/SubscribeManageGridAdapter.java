/*
 * Backs a reorderable grid of the user's subscriptions, using the list it gets from the shared
 * NewsSubscriptionDataManager at construction. Drag moves arrive through onItemMove, which
 * reorders that list in place and sets mIsMoved. Swipes and taps on a row's delete icon both go
 * through onItemDismiss, which asks the manager to drop the keyword and then notifies the
 * RecyclerView. Each SimpleViewHolder shows its keyword with the delete icon visible.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.recyclerview.SimpleItemTouchHelper;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager.NewsSubscriptionDataBean;

import java.util.List;

public class SubscribeManageGridAdapter extends RecyclerView.Adapter<SubscribeManageGridAdapter.SimpleViewHolder> implements SimpleItemTouchHelper.onMoveAndSwipedListener {

    private NewsSubscriptionDataManager mDataManager;
    private Context mContext;
    private List<NewsSubscriptionDataBean> mDataList;
    /**
     * Set by every drag move and never cleared inside the adapter; only setIsMoved resets it.
     */
    private boolean mIsMoved;

    public boolean isMoved() {
        return mIsMoved;
    }

    public void setIsMoved(boolean mIsMoved) {
        this.mIsMoved = mIsMoved;
    }


    public SubscribeManageGridAdapter(Context ctx){
        mContext = ctx;
        mDataManager = NewsSubscriptionDataManager.INSTANCE;
        mDataList = mDataManager.getDataList();
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        NewsSubscriptionDataBean dataBean = mDataList.get(position);
        if (null == dataBean){
            return;
        }
        holder.bindData(dataBean);

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because moves
                // and removals shift rows without rebinding them. A value of -1 means the row is
                // no longer in the adapter.
                int deletePosition = holder.getAdapterPosition();
                if(deletePosition >= 0){
                    onItemDismiss(deletePosition);
                }
            }
        });
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (mDataList != null) {
            // Remove-then-insert shifts the items in between. Moving index 0 to 2 in [A, B, C]
            // gives [B, C, A].
            NewsSubscriptionDataBean item = mDataList.remove(fromPosition);
            mDataList.add(toPosition, item);
        }
        // The move is notified even when the list is null, and true is always returned.
        notifyItemMoved(fromPosition, toPosition);
        mIsMoved = true;
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The bean is read first so its keyword can be passed to the manager. The adapter itself
        // only sends notifications.
        NewsSubscriptionDataBean bean = mDataList.get(position);

        mDataManager.remove(bean.getKeywords());
        notifyItemRemoved(position);
        // When the list size is 1, the first row is rebound as well as the removal being notified.
        if(mDataList.size() == 1){
            notifyItemChanged(0);
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(mContext, R.layout.inquity_subscription_sort_item,null));
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content) TextView mTvContent;
        @BindView(R.id.iv_delete_) ImageView mIvDelete;

        private NewsSubscriptionDataBean mDataBean;

        public SimpleViewHolder(View view) {
            super(view);
            // Fills the annotated fields through
            // SubscribeManageGridAdapter$SimpleViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        private void bindData(NewsSubscriptionDataBean dataBean){
            mDataBean = dataBean;
            mTvContent.setText(mDataBean.getKeywords());
            mIvDelete.setVisibility(View.VISIBLE);
        }
    }
}
