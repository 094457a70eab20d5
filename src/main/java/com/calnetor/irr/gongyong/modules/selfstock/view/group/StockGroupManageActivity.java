/*
 * Lets the user reorder, rename, create and delete self-stock groups. Super groups are left out of
 * the list. onCreate injects mSelfStockService through ARouter and then calls init, which binds
 * the views, builds the adapter and loads the list from the service. Row buttons call back into
 * the activity, which opens the shared rename dialog or the delete confirmation. Each service call
 * is composed with RxJavaUtils.observableIoToMain and bindToLifecycle, and a success reloads or
 * patches the list. The order reaches the service only through updateGroups, from the title bar's
 * right text or from the save button of the back prompt, and mCompletePress guards both paths.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.InputMethodUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.CDragListView;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.selfstock.common.view.dialog.RenameDialog;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class StockGroupManageActivity extends BaseActivity {
    
    /**
     * Bound by findViewById in init. mContentContainer and mEmptyCreateBtn are shown in turn,
     * depending on whether there are any groups.
     */
    DYTitleBar mTitleBar;
    LinearLayout mContentContainer;
    CDragListView mListView;
    TextView mEmptyCreateBtn;

    /**
     * Set by ARouter.inject in onCreate and null before that. init, refreshPage and every request
     * handler depend on it.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    /**
     * Created on first use and reused for both creating and renaming. Its isRename flag and stored
     * group id decide which request the confirm button sends.
     */
    private RenameDialog mRenameDialog;
    private StockGroupManageAdapter mGroupAdapter;

    /**
     * True while an updateGroups request is running, so repeated taps or saves send one request.
     * Each failure path clears it so the user can try again. A success finishes the activity, so
     * it is not cleared there.
     */
    private boolean mCompletePress;
    /**
     * Both dialogs and the delete listener are built on first use and reused. The listener carries
     * the group chosen for the delete dialog currently shown.
     */
    private AlertDialog mExitPromptDialog;
    private AlertDialog mDeleteGroupDialog;
    private AbstractDeleteGroupListener mDeleteGroupListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateSkinStatusBar();
        getWindow().getDecorView().setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"));
        // Must run before init, because init ends in refreshPage, which reads mSelfStockService.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_stock_group_manage;
    }

    private void init() {
        mTitleBar = findViewById(R.id.titleBar);
        mContentContainer = findViewById(R.id.contentContainer);
        mListView = findViewById(R.id.listView);
        mEmptyCreateBtn = findViewById(R.id.createNewGroup);
        // Both create buttons share onClick, which opens the rename dialog in create mode.
        mEmptyCreateBtn.setOnClickListener(this::onClick);
        findViewById(R.id.createGroupBtn).setOnClickListener(this::onClick);
        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back);
        // The back arrow goes through onBackPressed, so an unsaved order still triggers the save
        // prompt.
        mTitleBar.getLeftButton().setOnClickListener(view -> {
            onBackPressed();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Uploads the order only when the adapter has seen a touch on a row; otherwise it just
        // closes. mCompletePress makes repeated taps send one update, and the screen closes only
        // when the update emits true.
        mTitleBar.getRightTextView().setOnClickListener(view -> {
            if (mGroupAdapter.isHasNeedUpLoadSort()){
                if (!mCompletePress) {
                    mCompletePress = true;
                    // Sends the adapter's whole list in its current order.
                    mSelfStockService.updateGroups(mGroupAdapter.getList())
                            .compose(RxJavaUtils.observableIoToMain())
                            .compose(bindToLifecycle())
                            .subscribe(new DisposableObserver<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // A false result is handled like an error: the guard is
                                    // cleared and a toast is shown, and the screen stays open.
                                    if (aBoolean) {
                                        finish();
                                    } else {
                                        mCompletePress = false;
                                        ToastUtils.showShortToastSafe(getApplicationContext(), "保存失败");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mCompletePress = false;
                                    ToastUtils.showShortToastSafe(getApplicationContext(), "保存失败");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            } else {
                finish();
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The adapter is given the list view so its row touch listeners can switch the list's
        // dragging state.
        mGroupAdapter = new StockGroupManageAdapter(this, mListView);
        // Turns off checkbox mode, which also clears any selection held by the adapter.
        mGroupAdapter.setCheckBoxMode(false);
        // Only rename and delete do anything here. Groups whose isImp is true are refused with a
        // toast, and a null type is ignored.
        mGroupAdapter.setOnItemButtonClickListener( (type, bean, position, view) -> {
            if (null == type){
                return;
            }

            switch (type){
                case CELL_TYPE:
                    break;
                case RENAME_TYPE:
                    if (bean.isImp()) {
                        ToastUtils.showShortToastSafe(StockGroupManageActivity.this, "此分组不可操作");
                    } else {
                        showRenameDialog(bean.getGroupName(), bean.getGroupId());
                    }
                    break;
                case DELETE_TYPE:
                    if (bean.isImp()) {
                        ToastUtils.showShortToastSafe(StockGroupManageActivity.this, "此分组不可操作");
                    } else {
                        showDeleteDialog(bean);
                    }
                    break;
                default:
                    break;
            }
        });
        mListView.setAdapter(mGroupAdapter);
        refreshPage();
    }

    /**
     * 刷新页面
     */
    private void refreshPage(){
        // Filters the service list without changing it. For example, four groups with one super
        // group give three rows.
        List<SelfStockGroupBean> mStockPoolGroups = new ArrayList<>();
        List<SelfStockGroupBean> list = mSelfStockService.getGroupList();
        // On a null list the adapter keeps its old rows. The local list stays empty, however, so
        // the empty state below is shown.
        if (list != null) {
            for (SelfStockGroupBean tmp : list) {
                if (!tmp.isSuper()) {
                    mStockPoolGroups.add(tmp);
                }
            }
            mGroupAdapter.setList(mStockPoolGroups);
        }
        // With no groups, the list and the Completed text are hidden and only the create button
        // remains.
        if (mStockPoolGroups.isEmpty()){
            mContentContainer.setVisibility(View.GONE);
            mEmptyCreateBtn.setVisibility(View.VISIBLE);
            mTitleBar.setRightTextVisible(false);
        } else {
            mContentContainer.setVisibility(View.VISIBLE);
            mEmptyCreateBtn.setVisibility(View.GONE);
            mTitleBar.setRightTextVisible(true);
            mTitleBar.setRightText(R.string.completed);
        }
    }

    @Override
    public void onBackPressed() {
        // The null checks let back work before init has finished. The prompt appears only after
        // the adapter has recorded a touch on a row.
        if (null != mGroupAdapter && null != mSelfStockService
                && mGroupAdapter.isHasNeedUpLoadSort()){
            // Built once with a listener that reads the live adapter list when tapped, so reusing
            // the dialog is correct.
            if (mExitPromptDialog == null) {
                mExitPromptDialog = new AlertDialog
                        .Builder(this, R.style.Irr_Theme_Dialog_Alert)
                        .setMessage("是否保存当前所做修改？")
                        .setPositiveButton(R.string.save, (dialog, which) -> {
                            mExitPromptDialog.dismiss();
                            // Unlike the title bar path, any emitted value finishes the screen
                            // here, false included. Only onError keeps it open.
                            if (!mCompletePress) {
                                mCompletePress = true;
                                mSelfStockService.updateGroups(mGroupAdapter.getList())
                                        .compose(RxJavaUtils.observableIoToMain())
                                        .compose(bindToLifecycle())
                                        .subscribe(new DisposableObserver<Boolean>() {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                finish();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                mCompletePress = false;
                                                ToastUtils.showShortToastSafe(getApplicationContext(), "保存失败");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }

                            ViewClickHookAop.trackDialog(dialog, which);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(false)
                        .create();
            }

            // Guards against showing the same dialog twice when back is pressed again.
            if (!mExitPromptDialog.isShowing()) {
                mExitPromptDialog.show();
            }
        } else {
            // With no pending order change, back behaves as usual.
            super.onBackPressed();
        }
    }

    //********************************************/BEGIN 点击事件/********************************************

    public void onClick(View v) {
        int id = v.getId();
        // Passing a null name puts the dialog in create mode with group id -1.
        if (id == R.id.createNewGroup || id == R.id.createGroupBtn) {
            showRenameDialog(null, -1L);
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A non-empty name fills the dialog with that name and id. A null or empty name clears the
     * text and sets the id to -1. isRename follows name != null, so an empty non-null name gives a
     * rename with id -1, which the confirm handler then skips.
     */
    private void showRenameDialog(String name, long groupId) {
        if (mRenameDialog == null) {
            mRenameDialog = new RenameDialog(this);
            // Set once. It reads the name, mode and id from the dialog when clicked, not from the
            // parameters of the first call, because the dialog is reused.
            mRenameDialog.setOnConfirmClickListener(view -> {
                String groupName = mRenameDialog.getInputText();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "分组名称不能为空");
                } else {
                    if (mRenameDialog.isRename()) {
                        // A negative id means no group is chosen, so no request is sent.
                        if (mRenameDialog.getGroupId() >= 0) {
                            sendRenameRequest(mRenameDialog.getGroupId(), groupName);
                        }
                    } else {
                        sendCreateGroupRequest(groupName);
                    }
                }
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        if (!TextUtils.isEmpty(name)) {
            mRenameDialog.setInputText(name);
            mRenameDialog.setGroupId(groupId);
        } else {
            mRenameDialog.setInputText("");
            mRenameDialog.setGroupId(-1);
        }
        mRenameDialog.setIsRename(name != null);
        mRenameDialog.show();
    }
    //********************************************/END 点击事件/********************************************



    /**
     * ***************DELETE GROUP*******************
     */
    private void showDeleteDialog(final SelfStockGroupBean bean) {
        // A null bean opens nothing.
        if(bean == null) {
            return;
        }
        if (mDeleteGroupListener == null) {
            // Created once and shared by every showing of the delete dialog. It reads the group
            // through getGroupBean when tapped, so it deletes whichever group was set last.
            mDeleteGroupListener = new AbstractDeleteGroupListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    final SelfStockGroupBean bean = getGroupBean();
                    if (bean != null) {
                        mSelfStockService.deleteGroup(bean.getGroupId())
                                .compose(RxJavaUtils.observableIoToMain())
                                .compose(bindToLifecycle())
                                .subscribe(new DisposableObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            // A successful delete reloads the whole list from the
                                            // service.
                                            refreshPage();
                                        } else {
                                            ToastUtils.showShortToastSafe(getApplicationContext(),
                                                    R.string.delete_failed);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showShortToastSafe(getApplicationContext(),
                                                R.string.delete_failed);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }
            };
        }

        if (mDeleteGroupDialog == null) {
            // Built once around the shared listener. The message is set each time the dialog is
            // shown.
            mDeleteGroupDialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                    .setPositiveButton(R.string.delete, mDeleteGroupListener)
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false)
                    .create();
        }

        // While the dialog is showing, a second request is dropped, and the stored bean and
        // message keep pointing at the first group.
        if (!mDeleteGroupDialog.isShowing()) {
            mDeleteGroupListener.setGroupBean(bean);
            // Fills the group's name into the prompt template.
            mDeleteGroupDialog.setMessage(String.format(getString(R.string.delete_group_prompt), bean.getGroupName()));
            mDeleteGroupDialog.show();
        }
    }

    /**
     * Stores the group set just before each showing, so that one listener instance can act on any
     * group.
     */
    private abstract class AbstractDeleteGroupListener implements DialogInterface.OnClickListener {
        private SelfStockGroupBean mGroupBean;

        public SelfStockGroupBean getGroupBean() {
            return mGroupBean;
        }

        public void setGroupBean(SelfStockGroupBean bean) {
            mGroupBean = bean;
        }
    }
    /**
     * ***************DELETE GROUP*******************
     */

    /**
     * 创建新的组
     */
    private void sendCreateGroupRequest(String groupName) {
        // Asks the service to create a group with the given name and emits the resulting bean.
        mSelfStockService.createGroup(groupName)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<SelfStockGroupBean>() {
                    @Override
                    public void onNext(SelfStockGroupBean selfStockGroupBean) {
                        // A negative group id in the returned bean counts as a failed create.
                        if (selfStockGroupBean.getGroupId() >= 0) {
                            InputMethodUtils.hideSoftInput(StockGroupManageActivity.this);
                            // Appends the new group to the adapter's list in place and redraws,
                            // instead of reloading from the service.
                            List<SelfStockGroupBean> list = mGroupAdapter.getList();
                            list.add(selfStockGroupBean);
                            mGroupAdapter.notifyDataSetChanged();
                            ToastUtils.showShortToastSafe(getApplicationContext(), "创建成功");
                            // After the add the list holds at least the new group, so the visible
                            // branch is the one taken.
                            if (list.isEmpty()) {
                                mContentContainer.setVisibility(View.GONE);
                                mEmptyCreateBtn.setVisibility(View.VISIBLE);
                                mTitleBar.setRightTextVisible(false);
                            } else {
                                mContentContainer.setVisibility(View.VISIBLE);
                                mEmptyCreateBtn.setVisibility(View.GONE);
                                mTitleBar.setRightTextVisible(true);
                                mTitleBar.setRightText(R.string.completed);
                            }
                        } else {
                            ToastUtils.showShortToastSafe(getApplicationContext(), "创建失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(getApplicationContext(), "创建失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 重命名
     */
    private void sendRenameRequest(long groupId, String groupName) {
        // Renames through resetGroup. On success the page is reloaded so the list shows the new
        // name.
        mSelfStockService.resetGroup(groupId, groupName)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The keyboard is hidden only on success, so after a failure the user
                            // can keep editing.
                            InputMethodUtils.hideSoftInput(StockGroupManageActivity.this);
                            ToastUtils.showShortToastSafe(getApplicationContext(), "重命名成功");
                            refreshPage();
                        } else {
                            ToastUtils.showShortToastSafe(getApplicationContext(), "重命名失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(getApplicationContext(), "重命名失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
