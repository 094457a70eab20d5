/*
 * Runs a global search query and builds a vertical list of result boxes, one for each recognised
 * block type the server returns. startSearch or the refresh button calls doSearchHandler, which
 * shows a wait dialog and asks the request manager for the block list, with this fragment as the
 * callback. mIsOnRequest blocks overlapping requests until networkFinished or onErrorResponse
 * clears it. networkFinished reads the block info from the data service, replaces the old boxes
 * and starts one box per type. Boxes report back through onTypeCastBoxCompleted, which hides the
 * dialog once one has content, or shows a no-data state when all finish empty.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;
import com.calnetor.irr.gongyong.modules.globalsearch.EGlobalSearchTypeCast;
import com.calnetor.irr.gongyong.modules.globalsearch.GlobalSearchTypeCastBox;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxPresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class GlobalSearchTypeCastFragment extends GlobalSearchBaseFragment implements ITypeCastFragment, View.OnClickListener{
    @BindView(R.id.ll_content)
    LinearLayout mllContener;
    @BindView(R.id.noInquiryContainer)
    NetworkAbnormalStateView mNetworkAbnormalStateView;

    private KMapBasicInfoProto.KMapBasicInfo mKMapBasicInfo;

    /**
     * Starts empty, so the first non-empty query always counts as new.
     */
    private String mSearchInput = "";
    /**
     * True while a request is outstanding; startSearch and refresh clicks are ignored until a
     * response or error clears it.
     */
    private boolean mIsOnRequest = false;
    private List<GlobalSearchTypeCastBox> mBoxs = new ArrayList<>();

    public GlobalSearchTypeCastFragment() {
    }

    public static GlobalSearchTypeCastFragment newInstance(boolean enterByLink) {
        GlobalSearchTypeCastFragment fragment = new GlobalSearchTypeCastFragment();
        Bundle args = new Bundle();
        // The enter state travels under the "param" key, which onCreate reads back.
        args.putBoolean("param", enterByLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean enterState = getArguments().getBoolean("param");
        setEnterState(enterState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mNetworkAbnormalStateView.setBtnRefreshClickListener(this);
        // Runs a query that startSearch stored before the fragment was added, now that the views
        // are bound.
        if (mSearchInput != null && !mSearchInput.isEmpty()) {
            doSearchHandler();
        }
    }

    @Override
    public void onClick(View view) {
        if (mSearchInput != null && !mSearchInput.isEmpty() && !mIsOnRequest) {
            doSearchHandler();
        }
    }

    @Override
    public void startSearch(String searchInput) {
        // Ignores empty input, a repeat of the current query, and calls made during a request;
        // searching "abc" twice runs one request. The query is stored even when the fragment is
        // not yet added, so onActivityCreated can run it later.
        if (searchInput != null && !searchInput.isEmpty() && !searchInput.equals(mSearchInput) && !mIsOnRequest) {
            mSearchInput = searchInput;
            if (isAdded()) {
                doSearchHandler();
            }
        }
    }

    @Override
    public void setEnterState(boolean enterByLink) {
        mEnterByLink = enterByLink;
    }


    private void doSearchHandler() {
        showWaitDialog();
        // Results come back through networkFinished or onErrorResponse on this fragment; the last
        // argument passes the inverse of the enter-by-link flag.
        getRequestManager().getTypCastType(this, this, this, mSearchInput, !mEnterByLink);
        mIsOnRequest = true;
        if (mNetworkAbnormalStateView != null) {
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DEFAULT);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.global_search_type_cast_fragment;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser){
        super.onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility is passed to the boxes only when the tab becomes visible; hiding is not
            // passed on.
            if (!mBoxs.isEmpty()) {
                for (GlobalSearchTypeCastBox box : mBoxs) {
                    box.onVisible();
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        destroyBoxs();
        super.onDestroy();
    }

    private void destroyBoxs(){
        if (!mBoxs.isEmpty()) {
            for (GlobalSearchTypeCastBox box : mBoxs) {
                box.destroy();
            }
            mBoxs.clear();
        }
        // The container is cleared even when there are no boxes.
        mllContener.removeAllViews();
    }

    @Override
    public void networkFinished(String operation, BaseBusinessProcess dataProcess, int businessType, String msg) {

        // A negative business type or a missing data service counts as failure and shows the fail
        // state.
        if (businessType >= 0 && getDataDetailService() != null) {
            mKMapBasicInfo = getDataDetailService().getKMapBasicInfo();
            if (mKMapBasicInfo != null) {
                if(mKMapBasicInfo.getBlockListCount() > 0){
                    // Old boxes are replaced only when the response has at least one block; a
                    // missing or empty block list leaves the previous boxes in place.
                    destroyBoxs();
                    List<KMapBasicInfoProto.kMapBlockItem> blockItemList = mKMapBasicInfo.getBlockListList();
                    for (KMapBasicInfoProto.kMapBlockItem blockItem : blockItemList) {
                        if(!TextUtils.isEmpty(blockItem.getType())) {
                            try {
                                // The type string must match an enum constant name exactly; an
                                // unknown type throws IllegalArgumentException and is logged and
                                // skipped, while an empty type is skipped silently.
                                directCreateTypeCastBox(EGlobalSearchTypeCast.valueOf(blockItem.getType()), blockItem);
                            }catch (IllegalArgumentException exp){
                                DYLog.e("综合搜索", "找不到特型:"+blockItem.getTitle()+" "+blockItem.getType());
                            }
                        }
                    }
                }
            }
        } else {
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
        // Cleared on every path, so a later search or refresh can run.
        mIsOnRequest = false;
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(String operation, String dataProcess, String businessType, Throwable throwable) {
        mIsOnRequest = false;
        hideWaitDialog();
        // An unknown host or a socket timeout shows the disconnected state; any other error shows
        // the general failure.
        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_DISCONNECT);
        } else {
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NETWORK_FAIL);
        }
    }

    private void directCreateTypeCastBox(EGlobalSearchTypeCast typeCast, KMapBasicInfoProto.kMapBlockItem blockType) {
        if (mllContener != null && typeCast != null) {
            // The enum picks the box to build and may return null, in which case nothing is added.
            // The box is attached and recorded before start, so onTypeCastBoxCompleted can already
            // find it in mBoxs.
            GlobalSearchTypeCastBox box = typeCast.directCreateBox(this, mSearchInput, blockType);
            if (box != null) {
                mllContener.addView(box.getBoxView());
                mBoxs.add(box);
                box.start(this);
            }
        }
    }

    @Override
    public Context getBoxContext() {
        return getActivity();
    }

    @Override
    public KMapBasicInfoProto.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }

    @Override
    public KMapBasicInfoProto.KMapBasicInfo getExternalKMapBasicInfo(){
        return mExternalKMapBasicInfo;
    }

    @Override
    public void goToGlobalSearchTab(int tabType) {
        // Switches the pager with animation only when it is not already on that tab.
        if (getViewPage() != null && getViewPage().getCurrentItem() != tabType) {
            getViewPage().setCurrentItem(tabType, true);
        }
    }
    @Override
    public void onTypeCastBoxCompleted(BaseBoxPresenter box){
        if(box == null || mBoxs == null ){
            return;
        }
        // A finished box with content hides the dialog at once, even while others are still
        // pending: for boxes [pending, done-with-content] the dialog hides; for [pending,
        // done-empty] nothing happens yet.
        boolean isAllCompleted = true;
        for(GlobalSearchTypeCastBox boxItem:mBoxs){
            if(!boxItem.isCompleted()) {//在等待
                isAllCompleted = false;
                continue;
            }else if(boxItem.isVisible()) { //有条目 显示条目
                hideWaitDialog();
                return;
            }
        }
        // Once every box has finished and none has content, the no-data state is shown; an empty
        // box list also takes this path.
        if(isAllCompleted){ //全部返回
            for(GlobalSearchTypeCastBox boxItem:mBoxs){
                if(boxItem.isVisible()) { //有条目 显示条目
                    return;
                }
            }
            mNetworkAbnormalStateView.setCurState(NetworkAbnormalStateView.ENetWorkAbnormalState.NO_SEARCH_DATA);
            hideWaitDialog();
        }
    }
}
