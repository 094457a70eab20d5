/*
 * Lets the user edit the stock list of the current self-stock group. onCreate loads the group and
 * its stocks from the injected service, and the adapter shows them in checkbox mode. The adapter's
 * selection-change callback drives the bottom buttons: select all, delete with a confirmation
 * dialog, and add the selected stocks to groups. After a delete, refreshUiView clears the
 * selection and switches between the list and the empty-state view. onCreate calls getCurGroup()
 * and getGroupId() without null checks, so the service must be injected and a current group must
 * exist before this screen opens.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.edit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

@PageTracking(moduleId = 1L, pageId = 6L, pageName = "个股编辑页面")
@Skinable
public class StockPoolEditActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView mTvBack;
    private Button btnComplete_;
    private CDragListView listView_;
    private StockPoolEditAdapter mStockEditAdapter;
    private final List<SelfStockBean> mSelfStockBeanList = new ArrayList<>();
    private LinearLayout btnSelectAll_;
    private LinearLayout btnDelete_;
    private View titleBar_;
    private View bottomBar_;
    private View bottomLine_;
    private View noContainer_;
    private View btnAddStock_;
    private SelfStockGroupBean mCurStockGroup;

    @Autowired
    ISelfStockService mSelfStockService;

    private RelativeLayout mTitleContainer;
    private LinearLayout btnAdd_;
    private TextView mTvDelete;
    private TextView mTvAddTo;
    private ImageView mImgSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateSkinStatusBar();
        getWindow().getDecorView().setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"));
        // Injection must come first, because the next line reads mSelfStockService.
        ARouter.getInstance().inject(this);
        mCurStockGroup = mSelfStockService.getCurGroup();
        // The group's stocks are copied into this activity's own list, which is the list the
        // adapter receives in init().
        mSelfStockBeanList.addAll(mSelfStockService.getSelfStockList(mCurStockGroup.getGroupId()));
        init();
        initEvent();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.selfstock_data_stocks_edit;
    }

    @Override
    protected void onResume() {
        refreshUiView();
        super.onResume();
    }

    private void init() {
        TextView tvTitle = findViewById(R.id.titleTxt0);
        // Logged-out users see a fixed title string, while logged-in users see the group name.
        if (!User.INSTANCE.isLogin()) {
            tvTitle.setText(getString(R.string.my_self_select));
        } else {
            tvTitle.setText(mCurStockGroup.getGroupName());
        }
        titleBar_ = findViewById(R.id.title_bar);
        bottomBar_ = findViewById(R.id.rl_bottom_bar);
        noContainer_ = findViewById(R.id.toAddStockBackgroud);
        bottomLine_ = findViewById(R.id.bottomLine);
        btnAddStock_ = findViewById(R.id.toAddStock);

        mTitleContainer = findViewById(R.id.rl_title);
        mTvBack = findViewById(R.id.leftButton);
        btnComplete_ = findViewById(R.id.leftBtn);
        listView_ = findViewById(R.id.itemList);
        btnSelectAll_ = findViewById(R.id.ll_select_all);
        btnDelete_ = findViewById(R.id.ll_delete);
        mImgSelectAll = findViewById(R.id.img_select_all);
        mTvDelete = findViewById(R.id.tv_delete);
        btnAdd_ = findViewById(R.id.ll_add);
        mTvAddTo = findViewById(R.id.tv_add_to);
        // Only logged-in users get the "add to" button.
        btnAdd_.setVisibility(User.INSTANCE.isLogin() ? View.VISIBLE : View.GONE);

        mStockEditAdapter = new StockPoolEditAdapter(StockPoolEditActivity.this, listView_);
        // Checkbox mode is switched on before the list is set, so every row renders with a
        // checkbox.
        mStockEditAdapter.setCheckBoxMode(true);
        listView_.setAdapter(mStockEditAdapter);
        mStockEditAdapter.setList(mSelfStockBeanList);
    }

    private void initEvent() {
        mTvBack.setOnClickListener(this);
        btnComplete_.setOnClickListener(this);
        btnSelectAll_.setOnClickListener(this);
        btnDelete_.setOnClickListener(this);
        btnAddStock_.setOnClickListener(this);
        btnAdd_.setOnClickListener(this);
        // Every selection change in the adapter re-renders the select-all icon and the delete and
        // add labels.
        mStockEditAdapter.setSelectChanged(this::refreshBtnsView);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both back controls simply close the screen without saving anything.
        if (viewId == R.id.leftBtn) {
            finish();
        } else if (viewId == R.id.leftButton) {
            finish();
        } else if (viewId == R.id.ll_add) {
            changeGroup();
        } else if (viewId == R.id.toAddStock) {
            RouteHelper.launch("/rrphome/stock/search");
        } else if (viewId == R.id.ll_select_all) {
            // Select all works as a toggle: when everything is already selected, the tap clears
            // the selection. The click is tracked with click id 1.
            if (mStockEditAdapter != null) {
                if (mStockEditAdapter.isAllSelected()) {
                    mStockEditAdapter.unSelectAll();
                } else {
                    mStockEditAdapter.selectAll();
                }
                Tracking.INSTANCE.getHelper().clickTrack(
                        new ClickTrackInfo.Builder().setModuleId(1L).setPageId(6L).setName("全选").setClickId(1L).build()
                );
            }
        } else if (viewId == R.id.ll_delete) {
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose
            // delete or cancel.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert);
            dialog.setTitle(getString(R.string.prompt_with_dot));
            dialog.setMessage(getString(R.string.is_sure_delete_stock));
            dialog.setCancelable(false);
            dialog.setPositiveButton(getResources().getString(R.string.delete), (dialog1, which) -> {
                // With nothing selected, confirming removes nothing, but the dialog click is still
                // tracked.
                if(mStockEditAdapter != null &&  !mStockEditAdapter.getCurSelectInfos().isEmpty()) {
                    List<SelfStockBean> deleteList = mStockEditAdapter.getCurSelectInfos();
                    List<String> idList = new ArrayList<>();
                    // Only rows that carry a stock bean contribute a secid. For example, three
                    // selected rows where one has no stock bean send two ids.
                    for (SelfStockBean selfStockBean : deleteList) {
                        if (selfStockBean.getStockBean() != null) {
                            idList.add(selfStockBean.getStockBean().getSecid());
                        }
                    }
                    // The group id is read from the service again at confirm time, not taken from
                    // mCurStockGroup captured in onCreate.
                    long groupId = mSelfStockService.getCurGroup().getGroupId();
                    // The removal runs off the main thread and delivers its result on the main
                    // thread. It is bound to the activity lifecycle so callbacks stop once the
                    // screen ends.
                    mSelfStockService.removeSelfStock(this, idList, groupId)
                        .compose(RxJavaUtils.observableIoToMain())
                        .compose(bindToLifecycle())
                        .subscribe(new BaseNetObserver<Boolean>() {
                            @Override
                            public void doNext(Boolean aBoolean) {
                                // On success, the selected rows are dropped from the adapter
                                // locally. If that empties the list, the screen closes. On failure
                                // the list is left unchanged.
                                if(aBoolean) {
                                    ToastUtils.showShortToastSafe(getApplicationContext(), R.string.operate_succeed);
                                    mStockEditAdapter.deleteSelected();
                                    if (mStockEditAdapter.getList().isEmpty()) {
                                        finish();
                                    }
                                } else {
                                    ToastUtils.showShortToastSafe(getApplicationContext(), R.string.operate_failed);
                                }
                                // Runs on success and on failure alike, clearing the selection and
                                // re-evaluating the empty state.
                                refreshUiView();
                            }

                            @Override
                            public void doComplete() {

                            }

                            @Override
                            public void doError(Throwable throwable) {
                                // A stream error is treated like a false result: a failure toast
                                // and a UI refresh, with no local rows removed.
                                ToastUtils.showShortToastSafe(getApplicationContext(), R.string.operate_failed);
                                refreshUiView();
                            }
                        });
                }
                ViewClickHookAop.trackDialog(dialog1, which);
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            });
            dialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog1, which) -> {
                ViewClickHookAop.trackDialog(dialog1, which);
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
            // The delete tap is tracked with click id 2 as soon as the dialog opens, whatever the
            // user then chooses.
            Tracking.INSTANCE.getHelper().clickTrack(
                    new ClickTrackInfo.Builder().setModuleId(1L).setPageId(6L).setName("删除").setClickId(2L).build()
            );
        }

        // Every click routed through onClick is reported to both click trackers, including the
        // ones that finish the activity.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void changeGroup() {
        List<String> idList = new ArrayList<>();
        List<SelfStockBean> changeList = mStockEditAdapter.getCurSelectInfos();
        // With no selection, no request is made.
        if (changeList.isEmpty()) {
            return;
        }
        for (SelfStockBean selfStockBean : changeList) {
            if (selfStockBean.getStockBean() != null) {
                idList.add(selfStockBean.getStockBean().getSecid());
            }
        }
        // A zero-length group id array is passed. This method only toasts the result and leaves
        // the list and the selection as they are.
        long[] selGrpIds = new long[0];
        mSelfStockService.addSelfStockStock(this, idList, selGrpIds)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ToastUtils.showLongToast(getApplication(), aBoolean ? "修改成功" : "修改失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showLongToast(getApplication(), "修改失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void refreshUiView() {
        // The selection is cleared first, so the buttons start from the unselected state after
        // every resume or delete.
        mStockEditAdapter.unSelectAll();
        // A non-empty list shows the list with its title and bottom bars. An empty list hides them
        // and shows the container holding the add-stock entry.
        if (mStockEditAdapter.getCount() > 0) {
            titleBar_.setVisibility(View.VISIBLE);
            bottomBar_.setVisibility(View.VISIBLE);
            bottomLine_.setVisibility(View.VISIBLE);
            noContainer_.setVisibility(View.GONE);
            listView_.setVisibility(View.VISIBLE);
        } else {
            titleBar_.setVisibility(View.GONE);
            bottomBar_.setVisibility(View.GONE);
            bottomLine_.setVisibility(View.GONE);
            noContainer_.setVisibility(View.VISIBLE);
            listView_.setVisibility(View.GONE);
        }
    }

    private void refreshBtnsView() {
        // Returns early if the views or the adapter are not yet bound, so a callback that fires
        // before init() completes does nothing.
        if (btnSelectAll_ == null || btnDelete_ == null || btnAdd_ == null || mStockEditAdapter == null) {
            return;
        }
        // When not all rows are selected, the checkbox resource is immediately replaced by the
        // skin's unselect drawable.
        if (mStockEditAdapter.isAllSelected()) {
            mImgSelectAll.setImageResource(R.drawable.common_ic_rect_blue_select);
        } else {
            mImgSelectAll.setImageResource(R.drawable.ic_checkbox);
            Drawable dr = SkinColorUtils.getSkinDrawable(this, "common_ic_rect_blue_unselect");
            mImgSelectAll.setImageDrawable(dr);
        }
        // With no selection, both labels lose their count and turn grey, both buttons are
        // disabled, and the select-all icon is reset to unselected.
        if (mStockEditAdapter.getCurSelectInfos().isEmpty()) {
            mTvDelete.setText("删除");
            Drawable dr = SkinColorUtils.getSkinDrawable(this, "common_ic_rect_blue_unselect");
            mImgSelectAll.setImageDrawable(dr);
            btnDelete_.setEnabled(false);
            mTvDelete.setTextColor(SkinColorUtils.getSkinColor(this, "theme_color_90w1_7e7e7e"));
            mTvAddTo.setText("添加到");
            mTvAddTo.setTextColor(SkinColorUtils.getSkinColor(this, "theme_color_90w1_7e7e7e"));
            btnAdd_.setEnabled(false);
        } else {
            // The labels show the selection size. For example, three selected rows give "删除(3)"
            // and "添加到(3)", and both buttons are enabled in color_B13.
            String text = "删除" + "(" + mStockEditAdapter.getCurSelectInfos().size() + ")";
            mTvDelete.setText(text);
            mTvDelete.setTextColor(ContextCompat.getColor(this, R.color.color_B13));
            btnDelete_.setEnabled(true);
            String stockText = "添加到" + "(" + mStockEditAdapter.getCurSelectInfos().size() + ")";
            mTvAddTo.setTextColor(ContextCompat.getColor(this, R.color.color_B13));
            mTvAddTo.setText(stockText);
            btnAdd_.setEnabled(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the adapter count is the row just past the last stock. For example,
        // with five stocks, position 5 opens stock search.
        int item_count = mStockEditAdapter.getCount();
        if (position == item_count) {
            RouteHelper.launch("/rrphome/stock/search");
        }

        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
