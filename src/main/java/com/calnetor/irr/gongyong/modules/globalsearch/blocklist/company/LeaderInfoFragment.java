/*
 * Shows a company's leaders as a list inside the company-info screen. onCreate reads the party ID
 * from the host activity and puts it in the query map. The first time the fragment becomes visible
 * with no data, it shows a wait dialog and requests the "leaders" resource. networkFinished then
 * turns the service's leader proto into SeniorManagerBean items and gives them to the adapter. On
 * failure or an empty result it hides the content and shows the no-data state. The adapter is
 * built once in onActivityCreated, after onCreateView has bound the views.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchRequestManager;
import com.calnetor.irr.gongyong.modules.globalsearch.model.GlobalSearchService;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderInfoFragment extends BaseFragment{
    CListView mListView;
    LinearLayout mLlContent;
    NetworkAbnormalStateView mNoDataView;

    private String mPartyID;
    private Map<String, String> mQueryMap;

    private LeaderInfoListAdapter mAdapter;

    private List<ManagerViewHolder.SeniorManagerBean> mDataList;

    private GlobalSearchRequestManager mRequestManager;
    private GlobalSearchService mService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be CompanyInfoActivity; any other host throws
        // ClassCastException here.
        mPartyID = ((CompanyInfoActivity)mContext).getPartyID();
        mQueryMap = new HashMap<>();
        mQueryMap.put("partyID", mPartyID);
        mDataList = new ArrayList<>();
    }

    @Override
    protected void onVisible(boolean visible) {
        super.onVisible(visible);
        // Loading only while the list is empty lets later visits reuse data that has loaded. A
        // failed or empty result leaves the list empty, so the request repeats each time the
        // fragment is shown again.
        if (visible && GlobalUtil.checkListEmpty(mDataList)) {
            showWaitDialog();
            sendRequest();
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Created once and kept, because networkFinished reads the leaders response back from
        // mService.
        if (mService == null) {
            mService = new GlobalSearchService();
        }
        return mService;
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess business, int code, String message) {
        hideWaitDialog();
        // A non-positive code or a missing business object counts as a failure. The user gets a
        // toast and the no-data state replaces the list.
        if (code <= 0 || business == null) {
            ToastUtils.showShortToastSafe(Utils.getContext(), R.string.operate_failed);
            //网络异常
            mLlContent.setVisibility(View.GONE);
            mNoDataView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The last path segment picks the parser, e.g. ".../company/leaders" gives "leaders". A
        // URL with no slash yields the whole string, because lastIndexOf returns -1. Any other
        // segment leaves mDataList unchanged.
        switch (url.substring(url.lastIndexOf("/") + 1)) {
            case "leaders":
                KMapCompanyInfoProto.KMapCompanyLeadersInfo leaderInfo = mService.getCompanyLeaders();
                mDataList = parseLeaderData(leaderInfo);
                break;
            default:
                break;
        }
        if (GlobalUtil.checkListEmpty(mDataList)) {
            //暂无数据
            mLlContent.setVisibility(View.GONE);
            mNoDataView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
            return;
        }
        // Needs mAdapter from onActivityCreated. The adapter's list is replaced with the parsed
        // result, not appended to.
        mAdapter.setList(mDataList);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh is switched off, so the list is filled only through sendRequest.
        if (mAdapter == null) {
            mAdapter = new LeaderInfoListAdapter(mContext);
            mListView.setRefreshEnable(false);
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mListView = view.findViewById(R.id.lv_listView);
        mLlContent = view.findViewById(R.id.ll_content);
        mNoDataView = view.findViewById(R.id.view_no_data);
        return view;
    }

    /**
     * Copies each leader proto into a bean field by field. It returns an empty list, never null,
     * when leaderInfo is null or has no leaders, and networkFinished treats that as no data.
     */
    private List<ManagerViewHolder.SeniorManagerBean> parseLeaderData(KMapCompanyInfoProto.KMapCompanyLeadersInfo leaderInfo) {
        List<ManagerViewHolder.SeniorManagerBean> dataList = new ArrayList<>();
        if (leaderInfo != null) {
            List<KMapCompanyInfoProto.KMapCompanyLeadersInfo.KMapCompanyLeaderInfo> leaderList = leaderInfo.getLeadersList();
            if (!GlobalUtil.checkListEmpty(leaderList)) {
                for (KMapCompanyInfoProto.KMapCompanyLeadersInfo.KMapCompanyLeaderInfo leader : leaderList) {
                    ManagerViewHolder.SeniorManagerBean bean = new ManagerViewHolder.SeniorManagerBean();
                    bean.setName(leader.getLeaderName());
                    bean.setJob(leader.getPosition());
                    bean.setDate(leader.getBeginningDate());
                    bean.setStockNum(leader.getHoldSumAfterAlter());
                    bean.setBackground(leader.getBackground());
                    dataList.add(bean);
                }
            }
        }
        return dataList;
    }


    private GlobalSearchRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new GlobalSearchRequestManager();
        }
        return mRequestManager;
    }

    /**
     * Asks the request manager for the "leaders" resource with the party-ID query, passing the
     * fragment for each of its owner and callback arguments. The reply comes back through
     * networkFinished.
     */
    public void sendRequest() {
        getRequestManager()
                .getCompanyCommonInfo(this, this, "leaders", mQueryMap, this);
    }
}
