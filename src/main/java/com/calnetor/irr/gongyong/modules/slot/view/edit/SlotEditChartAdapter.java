/*
 * Backs a list of data indicators being edited. Each row shows an item's name, a lock icon when
 * the item lacks privilege, and a delete icon. Taps on the title or the delete icon are reported
 * through a java.util.Observable whose one observer is the context passed in. That observer reads
 * the click type and row position back from it.
 */
package com.calnetor.irr.gongyong.modules.slot.view.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

class SlotEditChartAdapter extends BaseAdapter{

    private List<DataDetailBean> mList;
    private SlotObservable mObservable = new SlotObservable();

    private Context mContext;

    SlotEditChartAdapter(Context context){
        mContext = context;
        mList = new ArrayList<>();
        // The context must implement Observer or this cast throws ClassCastException; that
        // observer then receives every title and delete tap.
        mObservable.addObserver((Observer) mContext);
    }

    /**
     * A null list is accepted and yields an empty adapter through getCount, but no refresh is
     * requested for it.
     */
    public void setList(List<DataDetailBean> list) {
        this.mList = list;
        if(mList != null){
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size() ;
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Rows are recycled: a new row is inflated and its holder stored as the tag, otherwise the
        // holder is read back from the recycled view's tag.
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slot_of_edit_chart, viewGroup ,false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        if(null != mList){
            DataDetailBean item = mList.get(position);
            if (item != null){
                holder.mTvDataTitle.setText(item.getIndicName());

                if(!item.hasPrivilege()){
                    holder.mTvDataTitle.setCompoundDrawables(holder.mIconDataLock, null, null, null);
                }else {
                    holder.mTvDataTitle.setCompoundDrawables(null, null, null, null);
                }
                // Listeners are replaced on every bind, so a recycled row reports its current
                // position rather than the one it was created for.
                holder.mTvDataTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type must be set first, because setPosition is what fires
                        // notifyObservers, and the observer reads both values at that moment.
                        mObservable.setType(EClickType.TYPE_TITLE);
                        mObservable.setPosition(position);
                    }
                });

                holder.mIvDeleteData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mObservable.setType(EClickType.TYPE_BUTTON);
                        mObservable.setPosition(position);
                    }
                });

                // With a single item the delete icon is hidden, so the last entry cannot be
                // removed from this row.
                if(getCount() == 1){
                    holder.mIvDeleteData.setVisibility(View.GONE);
                }else {
                    holder.mIvDeleteData.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_data_title)
        TextView mTvDataTitle;

        @BindView(com.calnetor.irr.R.id.iv_delete_data)
        ImageView mIvDeleteData;

        @BindDrawable(com.calnetor.irr.R.drawable.ic_data_lock_dark)
        Drawable mIconDataLock;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // setCompoundDrawables draws using the drawable's own bounds, so they are sized once
            // here to its minimum width and height.
            mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(), mIconDataLock.getMinimumHeight());
        }
    }

    public enum EClickType{
        TYPE_TITLE, TYPE_BUTTON;
    }

    /**
     * Holds the last click as a type and position pair; setChanged is required before
     * notifyObservers, or observers are not called.
     */
    class SlotObservable extends Observable {
        private int position;
        private EClickType type;

        public EClickType getType() {
            return type;
        }

        public void setType(EClickType type) {
            this.type = type;
        }

        public void setPosition(int position) {
            this.position = position;
            setChanged();
            notifyObservers();
        }

        public int getPosition() {
            return position;
        }
    }
}
