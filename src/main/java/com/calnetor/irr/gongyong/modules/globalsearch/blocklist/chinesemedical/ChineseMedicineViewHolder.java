/*
 * Binds one ChineseMedicineBean to a list row that has a collapsed and an expanded layout, each
 * showing approval date, name, spec, agent type and an importance mark. setContent fills both
 * layouts from the same bean and shows the one that matches isShowAll. The activity can therefore
 * expand or collapse a row just by flipping that flag and redrawing. Tapping the drug name opens
 * global search for that name when the bean's entity id is positive, and the same test sets the
 * name's color.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.chinesemedical;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ChineseMedicineViewHolder implements IBaseViewHold<ChineseMedicineBean> {

    private Context mContext;
    private View mRootView;

    private ChineseMedicineBean mMedicineBean;

    LinearLayout mLlNormal;
    TextView mTvDate;
    TextView mTvName;
    TextView mTvRank;
    TextView mTvDose;

    View mViewDivider;
    TextView mViewImport;

    LinearLayout mLlShowAll;
    TextView mTvDateAll;
    TextView mViewImportAll;
    TextView mTvDoseAll;
    TextView mTvNameAll;
    TextView mTvRankAll;

    /**
     * Wraps an already inflated row, as the list activity does. With a null context no views are
     * looked up and every view field stays null.
     */
    public ChineseMedicineViewHolder(Context context, View rootView) {
        mContext = context;
        if (mContext == null) {
            return;
        }
        mRootView = rootView;
        initView();
    }

    /**
     * Inflates its own row from item_chinese_medicine; a null context likewise leaves every field
     * unset.
     */
    public ChineseMedicineViewHolder(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;
        mRootView = View.inflate(mContext, R.layout.item_chinese_medicine, null);
        initView();
    }

    private void initView() {
        mLlNormal = (LinearLayout) mRootView.findViewById(R.id.ll_normal);
        mTvDate = (TextView) mRootView.findViewById(R.id.tv_date);
        mTvName = (TextView) mRootView.findViewById(R.id.tv_name);
        mTvRank = (TextView) mRootView.findViewById(R.id.tv_rank);
        mTvDose = (TextView) mRootView.findViewById(R.id.tv_dose);

        mViewDivider = mRootView.findViewById(R.id.view_divider);
        mViewImport = (TextView) mRootView.findViewById(R.id.view_import);

        mLlShowAll = (LinearLayout) mRootView.findViewById(R.id.ll_show_all);
        mTvDateAll = (TextView) mRootView.findViewById(R.id.tv_date_all);
        mViewImportAll = (TextView) mRootView.findViewById(R.id.view_import_all);
        mTvDoseAll = (TextView) mRootView.findViewById(R.id.tv_dose_all);
        mTvNameAll = (TextView) mRootView.findViewById(R.id.tv_name_all);
        mTvRankAll = (TextView) mRootView.findViewById(R.id.tv_rank_all);

        // Only the name labels, in either layout, respond to taps.
        mTvName.setOnClickListener(this::onClick);
        mTvNameAll.setOnClickListener(this::onClick);
    }

    @Override
    public void setContent(int id, ChineseMedicineBean data) {
        if (data == null) {
            return ;
        }
        mMedicineBean = data;
        // Exactly one of the two layouts is visible at a time.
        if (mMedicineBean.isShowAll()) {
            mLlShowAll.setVisibility(View.VISIBLE);
            mLlNormal.setVisibility(View.GONE);
        } else {
            mLlShowAll.setVisibility(View.GONE);
            mLlNormal.setVisibility(View.VISIBLE);
        }

        mTvDate.setText(data.getApprDate());
        mTvName.setText(data.getDrugName());
        mTvRank.setText(data.getDrugSpec());
        mTvDose.setText(data.getAgentType());

        mTvDateAll.setText(data.getApprDate());
        mTvDoseAll.setText(data.getAgentType());
        mTvNameAll.setText(data.getDrugName());
        mTvRankAll.setText(data.getDrugSpec());
        // A positive entity id shows the name in color_B1, and onClick navigates only in that
        // case; otherwise the name uses color_H9.
        if (data.getEntityID() > 0) {
            mTvName.setTextColor(mContext.getResources().getColor(R.color.color_B1));
            mTvNameAll.setTextColor(mContext.getResources().getColor(R.color.color_B1));
        } else {
            mTvName.setTextColor(mContext.getResources().getColor(R.color.color_H9));
            mTvNameAll.setTextColor(mContext.getResources().getColor(R.color.color_H9));
        }

        if (data.isImportant()) {
            mViewImport.setVisibility(View.VISIBLE);
            mViewImportAll.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space in the layout when the item is not
            // important.
            mViewImport.setVisibility(View.INVISIBLE);
            mViewImportAll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visibility) {
        mViewDivider.setVisibility(visibility);
    }

    /**
     * Uses the bean from the last setContent, so setContent must have run first. Routes to global
     * search with the drug name as the search key and searchByLink set to true. Both analytics
     * trackers record the click even when no navigation happens.
     */
    public void onClick(View v) {
        if (mMedicineBean.getEntityID() > 0) {
            ARouter.getInstance()
                    .build("/rrphome/search/global_search")
                    .withBoolean("searchByLink", true)
                    .withString("searchkey", mMedicineBean.getDrugName())
                    .navigation();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
