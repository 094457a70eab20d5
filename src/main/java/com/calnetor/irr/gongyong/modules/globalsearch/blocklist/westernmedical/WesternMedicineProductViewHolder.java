/*
 * Holds a product row's root view and its four bound child views, and lets callers toggle the
 * row's bottom line. The constructor stores the context and root, then binds the annotated fields
 * through ButterKnife.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.irr.gongyong.R2;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WesternMedicineProductViewHolder implements IBaseViewHold<KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem> {

    public WesternMedicineProductViewHolder(final Context mContext, final View view) {

        // With a null context or view the holder stays unbound, so mRootView and every bound field
        // remain null.
        if (mContext == null || view == null) {
            return;
        }

        this.mContext = mContext;
        this.mRootView = view;

        ButterKnife.bind(this, mRootView);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setContent(int position, KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem itemData) {
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // Needs a bound holder. The same view and visibility value are also passed to VdsAgent
        // after the change.
        mViewLineBottom.setVisibility(visible);
        VdsAgent.onSetViewVisibility(mViewLineBottom, visible);
    }

    /**
     * The annotations use R2 ids, while at runtime the binding class resolves the same names
     * through R.
     */
    @BindView(R2.id.tv_content1)
    TagsTextView mTvContent1;
    @BindView(R2.id.tv_content2)
    TextView mTvContent2;
    @BindView(R2.id.tv_content3)
    TextView mTvContent3;
    @BindView(R2.id.view_line_bottom)
    View mViewLineBottom;

    private Context mContext;
    private View mRootView;
}
