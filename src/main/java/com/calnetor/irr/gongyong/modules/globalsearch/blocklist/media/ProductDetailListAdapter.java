package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;

/**
 * List adapter of a media company's or person's productions: one row per production, a tap on a
 * row goes to the listener.
 */
public class ProductDetailListAdapter extends ArrayListAdapter<ProductDetailViewHolder.ProductCellBean, ProductDetailViewHolder> {

    /** Hears a tap on a production row. */
    public interface OnCellClickListener {
        void onCellClick(View view, ProductDetailViewHolder.ProductCellBean data);
    }

    private OnCellClickListener mOnCellClickListener;

    public ProductDetailListAdapter(Context context) {
        super(context);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        mOnCellClickListener = listener;
    }

    @Override
    protected void getView(int position, View convertView, ProductDetailViewHolder holder, ViewGroup parent) {
        holder.setData(mList.get(position));
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.global_search_item_midia_product, null);
    }

    @Override
    protected ProductDetailViewHolder holderChildView(View convertView) {
        ProductDetailViewHolder holder = new ProductDetailViewHolder(convertView);
        holder.setOnCellClickListener(mOnCellClickListener);
        return holder;
    }
}
