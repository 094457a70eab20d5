/*
 * Binds ContactGroupBean items into a RecyclerView as tappable cells, each showing a name and a
 * circular icon. onCreateViewHolder inflates one GroupViewHolder per cell, and onBindViewHolder
 * passes that holder the item at its position. A tap on the holder sends its layout position to
 * the single listener set through setItemClickListener, then reports the click to both click
 * trackers. Item storage and getItem come from BaseContactListAdapter.
 */
package com.calnetor.irr.gongyong.modules.connection.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.view.BaseContactListAdapter;
import com.calnetor.irr.gongyong.modules.contact.model.bean.BaseBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 联系人分组Adapter
 */
class ContactGroupAdapter extends BaseContactListAdapter<ContactGroupBean, RecyclerView.ViewHolder> {

    /**
     * Every holder's Glide request uses this context, not the item view's own context.
     */
    private final Context mContext;

    ContactGroupAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Holds at most one listener. It stays null until setItemClickListener is called, and until
     * then clicks are only tracked.
     */
    private ItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_contact_group_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GroupViewHolder) holder).setView(getItem(position));
    }

    /**
     * Declared as an inner, non-static class so it can read mContext and itemClickListener from
     * the enclosing adapter.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final View mView;
        TextView mText;
        ImageView mIcon;
        ContactGroupBean mBean;

        GroupViewHolder(View view) {
            super(view);
            mText = view.findViewById(R.id.text);
            mIcon = view.findViewById(R.id.icon);
            mView = view;
            mView.setOnClickListener(this);
        }

        /**
         * The cast assumes every item is a ContactGroupBean; any other BaseBean throws
         * ClassCastException.
         */
        public void setView(BaseBean baseBean) {
            ContactGroupBean bean = (ContactGroupBean) baseBean;
            mBean = bean;
            mText.setText(bean.getFixedName(bean.getName(), mBean.getUserType()));
            // Glide treats an Integer passed to load as a drawable resource id. The placeholder
            // and error image are both ic_header, and dontAnimate turns off the transition when
            // recycled holders rebind.
            Glide.with(mContext)
                    .load(Integer.valueOf(mBean.getAvatar(mBean.getUserType())))
                    .transform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_header)
                    .error(R.drawable.ic_header)
                    .dontAnimate()
                    .into(mIcon);
        }

        /**
         * 点击事件
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is the one from the latest layout, and the activity passes it back
                // into getItem.
                itemClickListener.onItemClick(v, getLayoutPosition());
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding while tracking continues.
     */
    void setItemClickListener(ItemClickListener itemClickLinstener) {
        this.itemClickListener = itemClickLinstener;
    }

    /**
     * 回调接口
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
