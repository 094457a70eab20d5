/*
 * Shows the news items that belong to one cluster, given a cluster id and classification passed in
 * the starting intent. onCreate sets the layout, binds the title bar and list view, and then runs
 * init and initEvent in that order, because both use the bound views. init puts an empty adapter
 * on the list and, when both ids are valid, shows a wait dialog and sends the cluster request
 * through InformationManager. The answer comes back in networkFinished, which fills the adapter
 * only when the response is the InformationService that initService created. The wait dialog is
 * then dismissed.
 */
package com.calnetor.irr.gongyong.modules.news.news.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CTitle;
import com.calnetor.irr.gongyong.modules.news.news.adapter.NewsBaseAdapter;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 相关资讯
 */

public class InformationClusterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Callers must put a long under the id key and an int under the classification key, because
     * init reads them with getLongExtra and getIntExtra.
     */
    public static String ACTIVITY_INTENT_KEY_INFORMATION_CLUSTER_ID = "activity_intent_key_information_cluster_id";
    public static String ACTIVITY_INTENT_KEY_INFORMATION_CLUSTER_CLASSIFICATION = "activity_intent_key_information_cluster_classification";

    /**
     * Created lazily by initService and compared by identity in networkFinished to recognise this
     * screen's own response.
     */
    private InformationService mService;

    @BindView(R.id.menu_my_setting_head)
    CTitle mTitle;
    @BindView(R.id.lv_cluster)
    ListView lvCluster;

    private NewsBaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_information_cluster);
        ButterKnife.bind(this);
        init();
        initEvent();

    }

    private void init() {
        long mClusterID = getIntent().getLongExtra(ACTIVITY_INTENT_KEY_INFORMATION_CLUSTER_ID, -1);
        int mClassification = getIntent().getIntExtra(ACTIVITY_INTENT_KEY_INFORMATION_CLUSTER_CLASSIFICATION, -1);
        InformationManager mRequestManager = new InformationManager();
        // The adapter starts without data and is filled later by networkFinished.
        mAdapter = new NewsBaseAdapter(this, null, -1);
        lvCluster.setAdapter(mAdapter);

        // A missing extra defaults to -1, so both values must be positive. Otherwise no request is
        // sent, no wait dialog is shown and the list stays empty.
        if (mClusterID > 0 && mClassification > 0) {
            showWaitDialog("");
            // The classification is sent as its decimal string, so 3 becomes "3". The date
            // argument is the current date from GlobalUtil.
            mRequestManager.sendGetClusterListRequest(String.valueOf(mClassification), mClusterID, "", GlobalUtil.nowDate(), this, this, this);
        }
    }

    private void initEvent() {
        if (mTitle != null) {
            mTitle.setLeftBtnClick(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click closes the screen, since the title's left button is the only view given this
        // listener.
        finish();
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess response, int code, String tag) {
        // A negative code is treated as failure and leaves the list unchanged.
        if (code >= 0) {
            if (response == mService) {
                // The items are copied so the adapter holds its own ArrayList rather than the list
                // belonging to the response message.
                List<InfoNewsProto.InfoNews> list = new ArrayList<>();
                list.addAll(mService.getInfoNewsList().getInfoNewsList());
                mAdapter.setList(list);
            }

        }
        // This runs on success and failure alike, so the dialog shown in init is always closed.
        hideWaitDialog();
    }

    @Override
    public void onNetworkStateChanged(NetworkState networkState) {

    }

    @Override
    public BaseBusinessProcess initService() {
        if (mService == null) {
            mService = new InformationService();
        }
        return mService;
    }
}
