/*
 * Persists a downloaded research organisation list. start() skips the whole update unless the info
 * holds items and a timestamp. Otherwise it stores the timestamp for the next request and writes
 * the items to the local table on a background thread. It records the local update date once that
 * write finishes.
 */
package com.calnetor.irr.gongyong.modules.report.model;

import android.os.AsyncTask;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.ResearchReportProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

public class ResearchOrgService extends BaseBusinessProcess {

    private ResearchReportProto.ResearchReportOrgInfo mResearchOrgInfo;
    private ResearchOrgDao mOrgDao;


    /**
     * Each call creates a new instance with no info and no DAO.
     */
    public static ResearchOrgService getService() {
        return new ResearchOrgService();
    }

    @Override
    public void start() {
        if (mResearchOrgInfo == null || mResearchOrgInfo.getOrgItemsList() == null || mResearchOrgInfo.getOrgItemsList().isEmpty() || !mResearchOrgInfo.hasTimestamp()) {
            return;
        }
        String timestamp = String.valueOf(mResearchOrgInfo.getTimestamp());
        // Saved before the table write, so the next request sends this timestamp even if that
        // write has not finished.
        SPUtils.put(BaseApp.getInstance().getApplicationContext(), "net_research_org_params", timestamp);

        if(mOrgDao == null) {
            mOrgDao = new ResearchOrgDao();
        }
        final List<ResearchReportProto.ResearchReportOrgItem> itemsList = mResearchOrgInfo.getOrgItemsList();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                mOrgDao.saveAll(itemsList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread after saveAll returns.
                String updateDate = GlobalUtil.yeartimeString(GlobalUtil.nowDate(),true);
                SPUtils.put(BaseApp.getInstance().getApplicationContext(), ConstantUtils.PARAMS_ORG_DATABASE, updateDate);
            }
        }.execute();
    }

}
