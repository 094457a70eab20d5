/*
 * Saves a broker list received from the network. start first checks that mResearchOrgInfo has
 * items and a timestamp, and returns without work otherwise. It then stores the timestamp in
 * preferences and rewrites the local table on a background task. Only after that write finishes
 * does it record the current date under PARAMS_ORG_DATABASE.
 */
package com.calnetor.irr.gongyong.modules.quanshang.model;

import android.os.AsyncTask;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.ResearchReportProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

/**
 * 研报券商库网络处理
 */
public class ResearchOrgService extends BaseBusinessProcess {

    private ResearchOrgDao mOrgDao;
    private ResearchReportProto.ResearchReportOrgInfo mResearchOrgInfo;

    /**
     * Each call builds a new instance, so no DAO or response state carries over between calls.
     */
    public static ResearchOrgService getService() {
        return new ResearchOrgService();
    }

    @Override
    public void start() {
        if (mResearchOrgInfo == null ||
                mResearchOrgInfo.getOrgItemsList() == null
                || mResearchOrgInfo.getOrgItemsList().isEmpty()
                || !mResearchOrgInfo.hasTimestamp()) {
            return;
        }

        // The timestamp is written before the table rewrite starts, so it is stored even if the
        // background save later fails.
        String newTimeStamp = String.valueOf(mResearchOrgInfo.getTimestamp());
        SPUtils.put(BaseApp.getInstance().getApplicationContext(), "net_research_org_params", newTimeStamp);

        if (mOrgDao == null) {
            mOrgDao = new ResearchOrgDao();
        }
        final List<ResearchReportProto.ResearchReportOrgItem> itemsList = mResearchOrgInfo.getOrgItemsList();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread because saveAll deletes the table and inserts every
                // row.
                mOrgDao.saveAll(itemsList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                //保存当前日期，判断数据是否过期
                String dateFormat = GlobalUtil.nowDate();
                // onPostExecute runs on the main thread only after doInBackground returns.
                String date = GlobalUtil.yeartimeString(dateFormat, true);
                SPUtils.put(BaseApp.getInstance().getApplicationContext(), ConstantUtils.PARAMS_ORG_DATABASE, date);
            }
        }.execute();
    }
}
