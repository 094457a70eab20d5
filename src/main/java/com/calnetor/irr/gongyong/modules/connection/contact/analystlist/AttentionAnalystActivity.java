/*
 * Screen for the analysts the user follows. On creation it requests all contacts through
 * ContactManager, then reads the group for type "4". An empty group shows a hint, a button that
 * leads to the analyst list and 10 analysts from the local store, while a failed request only
 * shows a toast. The title bar actions open the full analyst list and the contacts screen.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

@Route(path = "/contact/analyst/attention")
public class AttentionAnalystActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.btn_go_attention)
    AppCompatButton mBtnGoAttention;
    @BindView(R.id.quickSideBarView)
    QuickSideBarView mQuickSideBarView;
    @BindView(R.id.quickSideBarTipsView)
    QuickSideBarTipsView mQuickSideBarTipsView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private AnalystListAdapter mListAdapter;
    private List<ContactBean> mContactList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout has to be set before ButterKnife binds, since the bound views live in
        // it.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_attention_analyst);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/contact/analyst/list")
                        .navigation(AttentionAnalystActivity.this);
            }
        });
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts screen with contact type "8" passed in the bundle.
                ARouter.getInstance().build("/user/contacts")
                        .withString("bundle_contact_type", "8")
                        .navigation();
            }
        });

        showWaitDialog("");
        requestContacts("4");
    }

    private void requestContacts(final String contactType) {
        showWaitDialog("");
        ContactManager.INSTANCE.requestContactAllByTimestamp(new CallBackListener() {
            @Override
            public void callbackMethod(Object model) {
                // The wait dialog is hidden before any outcome is handled, so it closes on success
                // and failure alike.
                hideWaitDialog();
                // A null model means the request failed; mContactList then keeps its earlier
                // value.
                if (model != null) {
                    mContactList = ContactManager.INSTANCE.getGroupData(contactType);
                    if (GlobalUtil.checkListEmpty(mContactList)) {
                        showEmptyView();
                    } else {
                        showListView();
                    }
                } else {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                            getString(com.calnetor.irr.gongyong.R.string.get_contact_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showEmptyView() {
        mTvHint.setVisibility(View.VISIBLE);
        mBtnGoAttention.setVisibility(View.VISIBLE);
        mQuickSideBarView.setVisibility(View.GONE);
        mQuickSideBarTipsView.setVisibility(View.GONE);

        // The adapter is made and attached once, with argument 103, so later calls only replace
        // its rows.
        if (mListAdapter == null) {
            mListAdapter = new AnalystListAdapter(103);
            mRecyclerView.setAdapter(mListAdapter);
        }

        // Rows come from the local analyst store, not from the contact reply, so they show
        // whatever the store holds at this point.
        List<AnalystEntity> dataList = AnalystManager.getInstance().findSome(10);
        mListAdapter.setList(dataList);
    }

    private void showListView() {
    }

    @OnClick(R.id.btn_go_attention)
    public void onViewClicked() {
        // Leads to the same analyst list route as the title bar's right button.
        ARouter.getInstance().build("/contact/analyst/list").navigation(this);
    }
}
