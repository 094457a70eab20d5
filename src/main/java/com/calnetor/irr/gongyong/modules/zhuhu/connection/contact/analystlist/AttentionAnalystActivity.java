/*
 * Landing screen for following analysts. It loads all contacts through ContactManager, takes one
 * group of them and shows either an empty prompt or a list. When the group is empty it shows a
 * hint, a button to the analyst list, and a sample of stored analysts fetched from AnalystManager
 * with findSome(10) as suggestions. The title bar's right button also opens the analyst list, and
 * its right text opens the contacts screen.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @description: 首次进入关注分析师的页面
 */
public class AttentionAnalystActivity extends BaseActivity {
    DYTitleBar mTitleBar;
    TextView mTvHint;
    AppCompatButton mBtnGoAttention;
    RecyclerView mRecyclerView;
    QuickSideBarTipsView mQuickSideBarTipsView;
    QuickSideBarView mQuickSideBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init, which looks up its views from it.
        setInnerContentView(R.layout.activity_attention_analyst);
        init();
    }

    private AnalystListAdapter mListAdapter;

    private void init() {
        mTitleBar = findViewById(R.id.titleBar);
        mTvHint = findViewById(R.id.tv_hint);
        mBtnGoAttention = findViewById(R.id.btn_go_attention);
        mRecyclerView = findViewById(R.id.recyclerView);
        mQuickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        mQuickSideBarView = findViewById(R.id.quickSideBarView);
        // Each click handler does its work and then passes the view to both analytics click
        // trackers.
        mBtnGoAttention.setOnClickListener(view -> {
            onViewClicked();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTitleBar.setRightButtonClickListener(v -> {
            ARouter.getInstance().build("/contact/analyst/list").navigation(AttentionAnalystActivity.this);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens the contacts screen with the type extra set to "8".
        mTitleBar.setRightTextClickListener(view -> {
            //去全部联系人
            ARouter.getInstance().build("/rrpuser/contacts")
                    .withString("bundle_contact_type", "8")
                    .navigation();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        showWaitDialog("");
        requestContacts("4");
    }

    /**
     * Contacts in the requested group, filled only when the load returns data.
     */
    private List<ContactBean> mContactList;

    /**
     * 加载联系人
     */
    private void requestContacts(String typeGroup) {
        showWaitDialog("");
        // The callback hides the wait dialog first in every case; null data means the load failed,
        // and only a toast is shown, leaving the view as it was.
        ContactManager.INSTANCE.requestContactAllByTimestamp(data -> {
            hideWaitDialog();
            if (data != null) {
                // The group key comes from init as "4", and GlobalUtil.checkListEmpty on the
                // result decides which view is shown.
                mContactList = ContactManager.INSTANCE.getGroupData(typeGroup);
                if (GlobalUtil.checkListEmpty(mContactList)) {
                    //没有分析师数据
                    showEmptyView();
                } else {
                    //有分析师数据
                    showListView();
                }
            } else {
                ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.get_contact_failed));
            }
        });
    }

    /**
     * 没有关注分析师
     */
    private void showEmptyView() {
        mTvHint.setVisibility(View.VISIBLE);
        mBtnGoAttention.setVisibility(View.VISIBLE);
        mQuickSideBarView.setVisibility(View.GONE);
        mQuickSideBarTipsView.setVisibility(View.GONE);
        // The adapter is built and attached once; later calls only refresh its data.
        if (mListAdapter == null) {
            mListAdapter = new AnalystListAdapter(103);
            mRecyclerView.setAdapter(mListAdapter);
        }
        // The suggestions come from the local store, so they depend on an earlier
        // requestAllAnalyst sync having stored analysts.
        mListAdapter.setList(AnalystManager.getInstance().findSome(10));
    }

    /**
     * 有关注分析师
     */
    private void showListView() {
    }

    /**
     * 点击事件
     */
    public void onViewClicked() {
        //跳转至分析师列表
        ARouter.getInstance().build("/contact/analyst/list").navigation(this);
    }
}
