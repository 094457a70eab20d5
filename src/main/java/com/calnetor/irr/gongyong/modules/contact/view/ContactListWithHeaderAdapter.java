/*
 * Draws contact rows in one layout and groups them under sticky letter headers from the
 * sticky-headers RecyclerView library, with the letter taken from each bean's getFirstLetter. Taps
 * are handled in the row's view holder, which flips the bean's check state on checkable rows
 * before calling the listener set with setItemClickListener.
 */
package com.calnetor.irr.gongyong.modules.contact.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.bean.BaseBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * The contact list: one row a contact (avatar, name, organisation, a check box when the list is
 * selectable) under sticky headers of their index letter. A tap toggles a selectable row and is
 * handed on to the item click listener.
 */
public class ContactListWithHeaderAdapter extends BaseContactListAdapter<BaseBean, RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * The kind of row that was tapped.
     */
    public enum CONTACT_TYPE {
        /**
         * The only kind, so every click carries CONTACT.
         */
        CONTACT
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, CONTACT_TYPE type);
    }

    /**
     * Used to start the Glide image loads for row avatars.
     */
    private final Context mContext;
    private ItemClickListener mItemClickListener;

    public ContactListWithHeaderAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row, whatever its bean, uses the same item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_contact_item, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContactViewHolder) holder).bind(getItem(position));
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the character code of the upper-case index letter, so 'A' gives 65 and '#'
        // gives 35. The sticky-headers library draws one header per run of equal ids, so items
        // must be sorted by letter to get one header per letter.
        return getItem(position).getFirstLetter(false).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(parent.getContext());
        // 4dp in pixels; with density 2.0 this is 8 px on top, right and bottom and 32 px on the
        // left.
        int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
        header.setPadding(padding * 4, padding, padding, padding);
        header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        header.setTextColor(Color.DKGRAY);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position).getFirstLetter(false));
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CheckBox mCheck;
        private final ImageView mIcon;
        private final TextView mText;
        private final TextView mSubText;

        ContactViewHolder(View view) {
            super(view);
            mCheck = view.findViewById(R.id.chk);
            mIcon = view.findViewById(R.id.icon);
            mText = view.findViewById(R.id.text);
            mSubText = view.findViewById(R.id.sub_text);
            view.findViewById(R.id.addAttention).setVisibility(View.GONE);
            // The box only shows state; taps reach the row's own listener instead.
            mCheck.setClickable(false);
            view.setOnClickListener(this);
        }

        void bind(BaseBean bean) {
            mText.setText(bean.getName());
            // Only ContactBean carries an organisation; for other beans the subline is null and
            // hidden.
            String sub = bean instanceof ContactBean ? ((ContactBean) bean).getOrgName() : null;
            mSubText.setText(sub);
            mSubText.setVisibility(TextUtils.isEmpty(sub) ? View.GONE : View.VISIBLE);
            mCheck.setVisibility(bean.isCheckable() ? View.VISIBLE : View.GONE);
            mCheck.setChecked(bean.isChecked());
            // ic_header shows while loading and when the avatar is null or fails to load.
            Glide.with(mContext).load(bean.getAvatar()).placeholder(R.drawable.ic_header)
                    .error(R.drawable.ic_header).into(mIcon);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION when the holder was removed or its change is not laid out yet, so there
            // is no bean to act on.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BaseBean bean = getItem(position);
            if (bean.isCheckable()) {
                // The bean is changed in place and only this check box is refreshed, without
                // notifying the adapter; the listener then sees the new state.
                bean.setChecked(!bean.isChecked());
                mCheck.setChecked(bean.isChecked());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position, CONTACT_TYPE.CONTACT);
            }
        }
    }
}
