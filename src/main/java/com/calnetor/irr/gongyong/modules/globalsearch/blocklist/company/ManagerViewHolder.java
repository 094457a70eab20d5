/*
 * Binds one leader row (name, position, formatted start date and holding) and opens the leader
 * detail route on tap. SeniorManagerBean holds the values LeaderInfoFragment parses; its getDate
 * formats the stored timestamp on every read.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.BaseViewHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class ManagerViewHolder extends BaseViewHolder<ManagerViewHolder.SeniorManagerBean> {

    TextView mTvManagerName;
    TextView mTvManagerJob;
    TextView mTvManagerDate;
    TextView mTvManagerStocks;

    public ManagerViewHolder(View itemView) {
        super(itemView);
        mTvManagerName = (TextView) itemView.findViewById(R.id.tv_manager_name);
        mTvManagerJob = (TextView) itemView.findViewById(R.id.tv_manager_job);
        mTvManagerDate = (TextView) itemView.findViewById(R.id.tv_manager_date);
        mTvManagerStocks = (TextView) itemView.findViewById(R.id.tv_manager_stocks);

        // Only the ll_leader_ view inside the row gets the click listener.
        itemView.findViewById(R.id.ll_leader_).setOnClickListener(this::onClick);
    }

    @Override
    protected void setupData(SeniorManagerBean data) {
        // Reads mHolderBean rather than the data parameter, so it relies on the base class having
        // stored the bound item there before setupData runs.
        mTvManagerName.setText(mHolderBean.getName());
        mTvManagerJob.setText(mHolderBean.getJob());
        mTvManagerDate.setText(mHolderBean.getDate());
        // A zero holding shows the no-data string instead of "0".
        if (mHolderBean.getStockNum() == 0) {
            mTvManagerStocks.setText(getString(R.string.no_data));
        } else {
            // Division by 10000 gives the holding in units of ten thousand, e.g. 1,234,567 becomes
            // 123.4567 before number2Round formats it.
            mTvManagerStocks.setText(NumberFormatUtils.number2Round(mHolderBean.getStockNum() / 10000));
        }
    }

    public void onClick(View v) {
        // The detail route receives the leader's name as its title and the background text; the
        // two tracking calls run after navigation.
        ARouter.getInstance()
                .build("/search/company/leader/detail")
                .withString("bundleTitleName", mHolderBean.getName())
                .withString("bundle_leader_background", mHolderBean.getBackground())
                .navigation();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static class SeniorManagerBean{

        private String name;
        private String job;
        /**
         * Stored raw and turned into a yyyy-MM-dd string with the China locale only when getDate
         * is called.
         */
        private long date;
        private double stockNum;
        private String background;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getDate() {
            return IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy-MM-dd", date);
        }

        public void setDate(long date) {
            this.date = date;
        }

        public double getStockNum() {
            return stockNum;
        }

        public void setStockNum(double stockNum) {
            this.stockNum = stockNum;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }
    }
}
