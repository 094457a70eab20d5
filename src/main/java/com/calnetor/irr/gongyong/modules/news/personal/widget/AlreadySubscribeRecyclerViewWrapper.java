/*
 * Wraps a RecyclerView of NewsRuleBean items that can be reordered by dragging, clicked and
 * long-clicked. An ItemTouchHelper attached in the constructor lets any item whose isTextBlue is
 * false be dragged in four directions. Each accepted move reorders the wrapper's list, notifies
 * the adapter and then the IMoveCallback. The page type decides whether long clicks are handled at
 * all.
 */
package com.calnetor.irr.gongyong.modules.news.personal.widget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsRuleBean;
import com.calnetor.irr.gongyong.modules.news.personal.holder.SubscribeViewHolder;


public class AlreadySubscribeRecyclerViewWrapper extends BaseListRecyclerView<NewsRuleBean>{

    /**
     * Only ADD_SUBSCRIPTION lets long clicks reach their listener; DELETE_SUBSCRIPTION leaves them
     * unhandled.
     */
    public enum EPageType {
        ADD_SUBSCRIPTION, DELETE_SUBSCRIPTION
    }

    /**
     * Called after the item has already been moved in the list and the adapter notified.
     */
    public interface IMoveCallback{
        void onMoved(int from, int to);
    }

    private OnItemClickListener<NewsRuleBean> mOnItemLongClickListener;
    private OnItemClickListener<NewsRuleBean> mOnItemClickListener;
    private IMoveCallback mMoveCallback;

    /**
     * Stays ADD_SUBSCRIPTION until setPageType changes it; it is read at click time, so a change
     * also applies to rows already built.
     */
    private EPageType mPageType = EPageType.ADD_SUBSCRIPTION;

    public AlreadySubscribeRecyclerViewWrapper(RecyclerView recyclerView, final IMoveCallback callback) {
        super(recyclerView);
        // May be null, in which case moves are only applied to the list.
        mMoveCallback = callback;

        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // pos is -1 when the holder has no adapter position, and the bounds check then
                // falls through to allowing a drag.
                final int pos = viewHolder.getAdapterPosition();
                if (pos >= 0 && getList().size() > pos && getList().get(pos).isTextBlue()) {
                    // No flags means this item cannot be picked up.
                    return 0;
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    // Only drag flags are set; with no swipe direction, swiping never starts.
                    return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                final int from = viewHolder.getAdapterPosition();
                if (getList().get(from).isTextBlue()) {
                    return false;
                }
                // A blue item cannot be a drop target either, so blue items keep their positions
                // while others move around them.
                final int to = target.getAdapterPosition();
                if (getList().get(to).isTextBlue()) {
                    return false;
                }

                // onMove runs once for each target the dragged item crosses, so a long drag
                // reports several moves. The list move and notifyItemMoved must stay paired, or
                // the adapter and the data drift apart.
                getList().add(to, getList().remove(from));
                // For example, moving from 0 to 2 on [A, B, C] turns the list into [B, C, A]
                // before the adapter is told.
                notifyItemMoved(from, to);
                if (mMoveCallback != null) {
                    mMoveCallback.onMoved(from, to);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected BaseHolder<NewsRuleBean> createItemHolder(Context context, View itemView, int item_id,
            RecyclerView.ViewHolder parent) {
        final SubscribeViewHolder holder =  new SubscribeViewHolder(context, itemView);

        holder.mItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press; returning false leaves it unconsumed.
                if (mPageType == EPageType.ADD_SUBSCRIPTION && mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemClicked(v, holder.getBean(), holder.getBean().getPosition());
                    return true;
                }
                return false;
            }
        });

        // Clicks go through RxJavaUtils.viewClick with the value 500. The position passed on is
        // the bean's own getPosition, not the adapter position.
        RxJavaUtils.viewClick(holder.mItemContainer, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(v, holder.getBean(), holder.getBean().getPosition());
                }
            }
        });

        return holder;
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int item_id) {
        // Uses the same row layout as GridRecyclerView; item_id is not used, so all rows look
        // alike.
        return LayoutInflater.from(context).inflate(R.layout.item_has_bg_text_view, parent, false);
    }

    public void setOnItemLongClickListener(OnItemClickListener<NewsRuleBean> listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<NewsRuleBean> listener) {
        mOnItemClickListener = listener;
    }

    public void setPageType(EPageType type) {
        mPageType = type;
    }

    public EPageType getPageType() {
        return mPageType;
    }

}
