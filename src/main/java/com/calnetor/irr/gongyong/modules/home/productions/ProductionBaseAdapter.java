/*
 * Shows a list of EProduction values as rows. setList copies the list in, onCreateViewHolder
 * inflates the subclass's layout, and onBindViewHolder fills the icon and name and wires the tap.
 */
package com.calnetor.irr.gongyong.modules.home.productions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home shortcuts: each production's icon and name in the row layout a subclass names; a tap
 * records the production's record type and opens its route.
 */
public abstract class ProductionBaseAdapter extends RecyclerView.Adapter<ProductionBaseAdapter.Holder> {

    protected final Context mContext;
    /**
     * The adapter's own copy; later changes to a list passed to setList are not seen.
     */
    private final List<EProduction> mList = new ArrayList<>();

    public ProductionBaseAdapter(Context context) {
        mContext = context;
    }

    /** The row layout, with iv_production (the icon) and tv_production (the name). */
    protected abstract int getLayoutId();

    public void setList(List<EProduction> list) {
        mList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            mList.addAll(list);
        }
        // A full refresh, since the whole content may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final EProduction production = mList.get(position);
        holder.mIcon.setImageResource(production.getImgRes());
        holder.mName.setText(production.getName());
        // The listener is set again on every bind, so a recycled row opens the production it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> onProductionClick(production));
    }

    protected void onProductionClick(EProduction production) {
        // The use is recorded before navigation starts; subclasses may override this to change
        // what a tap does.
        AppOperationRecordManager.addRecordByType(production.getType());
        ARouter.getInstance().build(production.getPath()).navigation(mContext);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mIcon;
        final TextView mName;

        Holder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_production);
            mName = itemView.findViewById(R.id.tv_production);
        }
    }
}
