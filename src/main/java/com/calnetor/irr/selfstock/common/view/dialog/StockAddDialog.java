/*
 * A bottom dialog that lists every non-super group as a checkbox row so stocks can be added to
 * groups or moved between them. setStockList must be given at least one stock before show, because
 * the rows are built from the first stock's code. In modify mode each row starts checked when the
 * service reports that stock in the group; otherwise all rows start unchecked. OK passes the
 * checked groups' beans to the listener. The create button opens a reused RenameDialog, and a
 * group created there is added as a new unchecked row.
 */
package com.calnetor.irr.selfstock.common.view.dialog;

import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class StockAddDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Row models in display order; onItemClick and createGroup use it by list position.
     */
    private final List<CheckBoxBean> mGroupList = new ArrayList<>();
    private final List<StockBean> mStockList = new ArrayList<>();
    private final ListView mListView;
    private final CheckBoxListAdapter mGroupAdapter;
    private OnConfirmClickListener mOnConfirmClickListener;
    private final boolean mIsModifyGroup;
    private RenameDialog mRenameDialog;

    /**
     * Filled by ARouter.inject in the constructor. show and setList depend on it.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    public interface OnConfirmClickListener {
        void onConfirmClick(List<SelfStockGroupBean> newList);
    }

    /**
     * @param isModifyGroup true：修改分组，回显股票当前所在分组
     *                      false：首次添加自选股，都不选中
     */
    public StockAddDialog(Context context, boolean isModifyGroup) {
        super(context, R.style.BottomDialogStyle);

        setContentView(R.layout.selfstock_rrp_dialog_add_stock);
        ARouter.getInstance().inject(this);

        this.mIsModifyGroup = isModifyGroup;

        mListView = findViewById(R.id.list);
        findViewById(R.id.tv_create).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        final Window window = getWindow();
        // Sizing and bottom placement are applied only when the context is an Activity; the width
        // is set to the full screen width.
        if (window != null && context instanceof Activity) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) ScreenUtils.getScreenWidth(context);
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.popupAnimation);
        }

        mGroupAdapter = new CheckBoxListAdapter(context);
        mListView.setAdapter(mGroupAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Only the first stock decides the initial checks, even when several stocks are set. A null
     * list keeps the previous rows.
     */
    private void setList(List<SelfStockGroupBean> groups) {
        if (groups == null) {
            return;
        }
        mGroupList.clear();
        // This get needs a non-empty stock list, which is why setStockList must come first.
        String code = mStockList.get(0).getCode();
        for (SelfStockGroupBean group : groups) {
            CheckBoxBean groupData = new CheckBoxBean();
            groupData.setTitle(group.getGroupName());
            if (mIsModifyGroup) {
                // 修改分组，需要回显股票当前是否在分组内
                boolean isContain = mSelfStockService.isContainsSelfStock(code, group.getGroupId());
                groupData.setChecked(isContain);
            } else {
                // 新建时都不选中
                groupData.setChecked(false);
            }
            groupData.setTag(group);
            mGroupList.add(groupData);
        }
        mGroupAdapter.setList(mGroupList);
    }

    @Override
    public void show() {
        // Rows are rebuilt from the service on every show, so checks made before a dismiss are not
        // kept.
        final List<SelfStockGroupBean> groups = new ArrayList<>();
        final List<SelfStockGroupBean> allBeans = mSelfStockService.getGroupList();
        for (SelfStockGroupBean bean : allBeans) {
            if (!bean.isSuper()) {
                groups.add(bean);
            }
        }
        setList(groups);
        remeasureDialogSize();
        super.show();
    }

    /**
     * 重新计算Dialog的高度,最多5个item
     */
    private void remeasureDialogSize() {
        // Each row counts as 50dp, up to five rows: three groups give 150dp, while eight give
        // 250dp and the list scrolls. No groups give a height of 0.
        int size = mGroupAdapter.getCount();
        if (size >= 5) {
            size = 5;
        }
        int listHeight = ScreenUtils.dp2px(50.0F) * size;
        final ViewGroup.LayoutParams layout = mListView.getLayoutParams();
        layout.height = listHeight;
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (R.id.tv_create == viewId) {
            createGroup();
        } else if (R.id.tv_ok == viewId) {
            // Selected groups keep row order. An empty selection still reaches the listener as an
            // empty list before the dialog closes.
            final List<CheckBoxBean> checkList = mGroupAdapter.getList();
            final List<SelfStockGroupBean> selectList = new ArrayList<>();
            if (checkList != null && !checkList.isEmpty()) {
                for (CheckBoxBean bean : checkList) {
                    if (bean.isChecked() && bean.getTag() instanceof SelfStockGroupBean) {
                        selectList.add((SelfStockGroupBean) bean.getTag());
                    }
                }
            }
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onConfirmClick(selectList);
            }
            dismiss();
        } else if (R.id.tv_cancel == viewId) {
            dismiss();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void createGroup() {
        // The rename dialog and its listener are created once and reused for every later create.
        if (mRenameDialog == null) {
            mRenameDialog = new RenameDialog(getContext());
            mRenameDialog.setOnConfirmClickListener(view -> {
                String newGroupName = mRenameDialog.getInputText();
                // An empty name only shows a toast. The rename dialog still closes itself after
                // this listener returns.
                if (TextUtils.isEmpty(newGroupName)) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "分组名称不能为空");
                } else if (!mRenameDialog.isRename()) {
                    // observableIoToMain lets onNext and onError touch views on the main thread.
                    mSelfStockService.createGroup(newGroupName)
                            .compose(RxJavaUtils.observableIoToMain())
                            .subscribe(new DisposableObserver<SelfStockGroupBean>() {
                                @Override
                                public void onNext(SelfStockGroupBean bean) {
                                    // The new group is appended unchecked. The list scrolls to it
                                    // and the height is recomputed for the extra row.
                                    CheckBoxBean allCheckBoxBean = new CheckBoxBean();
                                    allCheckBoxBean.setChecked(false);
                                    allCheckBoxBean.setTitle(bean.getGroupName());
                                    allCheckBoxBean.setTag(bean);
                                    mGroupList.add(allCheckBoxBean);
                                    mGroupAdapter.notifyDataSetChanged();
                                    mListView.smoothScrollToPosition(mGroupAdapter.getCount() - 1);
                                    remeasureDialogSize();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShortToastSafe(Utils.getContext(), "新建分组失败");

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // Each open resets the dialog to create mode with empty text and group id -1, unless it is
        // already showing.
        if (!mRenameDialog.isShowing()) {
            mRenameDialog.setIsRename(false);
            mRenameDialog.setInputText("");
            // 新建
            mRenameDialog.setGroupId(-1L);
            mRenameDialog.show();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mOnConfirmClickListener = listener;
    }

    /**
     * Copies the given stocks into the dialog's own list. Null or empty input leaves that list
     * empty.
     */
    public void setStockList(List<StockBean> beans) {
        this.mStockList.clear();
        if (beans != null && !beans.isEmpty()) {
            this.mStockList.addAll(beans);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CheckBoxBean item = mGroupList.get(position);
        // Flips the bean and redraws only that row through updateItem.
        item.setChecked(!item.isChecked());
        mGroupAdapter.updateItem(position, mListView);
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
