/*
 * A bottom dialog that lists the user's non-super stock groups as checkboxes and either adds
 * stocks to the chosen groups or edits which groups one stock belongs to. The caller has to call
 * setStockList before show, because show builds the rows from mStockList and mIsModifyGroup.
 * Pressing OK collects the checked groups. In add mode it queues new entries, including
 * super-group entries where needed. In modify mode it compares the checked groups against
 * mExistGroupList and hands the added and removed groups to updateByList. It then passes the
 * checked groups to the listener and dismisses. Create group opens a RenameDialog and appends the
 * new group as an unchecked row.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.modules.selfstock.view.event.filter.CheckBoxListAdapter;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.RenameDialog;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自选股添加到分组
 */
public class StockAddDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final ListView mListView;
    private RenameDialog mRenameDialog;
    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * The row models, each tagged with its StockGroupBean. This same list is given to the adapter,
     * so onItemClick can index it by list position.
     */
    private List<CheckBoxBean> mGroupList = new ArrayList<>();
    private List<StocksBean> mStockList = new ArrayList<>();
    /**
     * Groups that held the first stock's ticker when setStockList ran in modify mode. OK compares
     * the checked groups against this baseline.
     */
    private List<StockGroupBean> mExistGroupList = new ArrayList<>();
    private CheckBoxListAdapter mGroupAdapter;
    private SelfSelectStockDataManager mStockDataManager;
    /**
     * Set by setStockList. It chooses between add behaviour and membership editing for both
     * building the rows and handling OK.
     */
    private boolean mIsModifyGroup;

    /**
     * The window is widened to the full display width and anchored at the bottom only when context
     * is an Activity. Any other context keeps the dialog's default size and position.
     */
    public StockAddDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);

        setContentView(R.layout.dialog_add_stock);

        mListView = (ListView) findViewById(R.id.listView);

        findViewById(R.id.createGroupBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);


        Window window = getWindow();
        if(null != window && context instanceof Activity){
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Point size = new Point();
            display.getSize(size);
            layoutParams.width = size.x;
            window.setAttributes(layoutParams);

            //底部显示
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_menu_animation);

        }

        mGroupAdapter = new CheckBoxListAdapter(context);
        mListView.setAdapter(mGroupAdapter);
        mListView.setOnItemClickListener(this);

        // The sync manager's TICKER data is cast to the stock data manager, which the dialog uses
        // for every membership check and update.
        mStockDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);
    }

    /**
     * A null list leaves the previous rows unchanged. In modify mode a row is checked when its
     * group already contains the first stock's ticker, and this needs mStockList to be non-empty.
     * In add mode every row starts unchecked.
     */
    private void setList(List<StockGroupBean> list) {
        if (null != list) {
            mGroupList.clear();
            if (mIsModifyGroup) {
                String ticker = mStockList.get(0).ticker;
                for (StockGroupBean bean : list) {
                    CheckBoxBean checkBoxBean = new CheckBoxBean();
                    checkBoxBean.setTitle(bean.groupName);
                    checkBoxBean.setChecked(mStockDataManager.contains(bean.groupId, ticker));
                    checkBoxBean.setTag(bean);
                    mGroupList.add(checkBoxBean);
                }
            } else {
                for (StockGroupBean bean : list) {
                    CheckBoxBean checkBoxBean = new CheckBoxBean();
                    checkBoxBean.setTitle(bean.groupName);
                    checkBoxBean.setChecked(false);
                    checkBoxBean.setTag(bean);
                    mGroupList.add(checkBoxBean);
                }
            }
            mGroupAdapter.setList(mGroupList);
        }
    }

    @Override
    public void show() {
        // The groups are fetched again on every show, so the rows reflect the groups as they are
        // at that moment.
        List<StockGroupBean> list = StockGroupManager.getInstance().getStockGroupBeansByIsSuper(false);
        setList(list);
        remeasureDialogSize();
        super.show();
    }

    /**
     * Each row is sized at 50dp and the list shows at most 5 rows. For example, 3 groups give
     * 150dp, 8 groups give 250dp with scrolling, and 0 groups give a height of 0.
     */
    private void remeasureDialogSize() {
        int count = mGroupAdapter.getCount();
        if (count >= 5) {
            count = 5;
        }
        ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
        layoutParams.height = dip2px(50) * count;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.createGroupBtn) {
            createGroup();
        } else if(id == R.id.okBtn) {
            // Only rows that are checked and tagged with a StockGroupBean count as chosen groups.
            List<CheckBoxBean> list = mGroupAdapter.getList();
            List<StockGroupBean> checkList = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (CheckBoxBean bean : list) {
                    if (bean.isChecked() && bean.getTag() instanceof StockGroupBean) {
                        checkList.add((StockGroupBean) bean.getTag());
                    }
                }
            }
            if (!mIsModifyGroup) {
                List<SelfStockBean> addList = new ArrayList<>();
                for (StockGroupBean groupBean : checkList) {
                    for (StocksBean stocksBean : mStockList) {
                        // contains is true when the ticker is already in some super group. It is
                        // read from the manager before addByList runs, so it does not change
                        // inside this loop.
                        boolean contains = !GlobalUtil.checkListEmpty(StockGroupManager.getInstance().getGroupsWhereExists(stocksBean.ticker,true));
                        SelfStockBean superStockBean = new SelfStockBean();
                        superStockBean.name = stocksBean.ticker;
                        superStockBean.secID = stocksBean.secID;
                        // When no super group exists the id falls back to an empty string, but the
                        // check below then skips the super entry anyway.
                        superStockBean.groupId = StockGroupManager.getInstance().getStockGroupIsSuper() == null ? "" : StockGroupManager.getInstance().getStockGroupIsSuper().groupId;

                        SelfStockBean selfStockBean = new SelfStockBean();
                        selfStockBean.name = stocksBean.ticker;
                        selfStockBean.secID = stocksBean.secID;
                        selfStockBean.groupId = groupBean.groupId;
                        // Entries are inserted at the front, so the list ends up in reverse order.
                        // For example, with groups A and B checked and stock X in no super group,
                        // the list becomes [X@B, X@super, X@A, X@super].
                        if (!contains && StockGroupManager.getInstance().getStockGroupIsSuper() != null) {
                            addList.add(0, superStockBean);
                            addList.add(0, selfStockBean);
                        } else {
                            addList.add(0, selfStockBean);
                        }
                    }
                }
                mStockDataManager.addByList(addList, true);
            } else {
                List<SelfStockBean> addList = new ArrayList<>();
                List<SelfStockBean> subList = new ArrayList<>();

                // A group that is checked but was not in the baseline becomes an addition. For
                // example, with existing groups {A,B} and checked groups {B,C}, C is added, A is
                // removed and B is left alone.
                for (StockGroupBean bean : checkList) {
                    if (!isExist(bean, mExistGroupList)) {
                        for (StocksBean stock : mStockList) {
                            SelfStockBean selfStockBean = new SelfStockBean();
                            selfStockBean.name = stock.ticker;
                            selfStockBean.secID = stock.secID;
                            selfStockBean.groupId = bean.groupId;
                            addList.add(0, selfStockBean);
                        }
                    }
                }

                // A baseline group that is no longer checked becomes a removal for every stock in
                // mStockList, even though the baseline came from the first stock only.
                for (StockGroupBean bean : mExistGroupList) {
                    if (!isExist(bean, checkList)) {
                        for (StocksBean stock : mStockList) {
                            SelfStockBean selfStockBean = new SelfStockBean();
                            selfStockBean.name = stock.ticker;
                            selfStockBean.secID = stock.secID;
                            selfStockBean.groupId = bean.groupId;
                            subList.add(0, selfStockBean);
                        }
                    }
                }
                mStockDataManager.updateByList(addList, subList, true);
            }
            // The listener receives the checked groups in both modes, and the list can be empty.
            if(null != mOnConfirmClickListener) {
                mOnConfirmClickListener.onConfirmClick(checkList);
            }
            dismiss();
        } else if(id == R.id.cancelBtn) {
            dismiss();
        }
    }

    /**
     * Groups are matched by groupId equality rather than by object identity.
     */
    private boolean isExist(StockGroupBean bean, List<StockGroupBean> list) {
        boolean result = false;
        for (StockGroupBean groupBean : list) {
            if (bean.groupId.equals(groupBean.groupId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    //新建分组
    private void createGroup() {
        // The RenameDialog and its confirm listener are created once and then reused for later
        // create requests.
        if (mRenameDialog == null) {
            mRenameDialog = new RenameDialog(getContext());
            mRenameDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = mRenameDialog.getInputText();
                    // With an empty name a toast is shown, and this listener does not dismiss the
                    // RenameDialog.
                    if (TextUtils.isEmpty(text)){
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(), "分组名称不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        // Only create mode is handled here, and createGroup always sets that mode
                        // before showing the dialog.
                        if (!mRenameDialog.isRename()) {
                            //create a new group
                            StockGroupManager.getInstance().createNewGroup(text, new CallBackListener() {
                                @Override
                                public void callbackMethod(Object obj) {
                                    // The new group is added as an unchecked row. The list then
                                    // scrolls to it and is resized so a sixth or later row stays
                                    // within the five-row cap.
                                    if (null != obj && obj instanceof StockGroupBean) {
                                        CheckBoxBean bean = new CheckBoxBean();
                                        bean.setChecked(false);
                                        bean.setTitle(((StockGroupBean)obj).groupName);
                                        bean.setTag(obj);
                                        mGroupList.add(bean);
                                        mGroupAdapter.notifyDataSetChanged();
                                        mListView.smoothScrollToPosition(mGroupAdapter.getCount()-1);
                                        remeasureDialogSize();
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
        // The mode, text and group id are reset before each show, so input from an earlier attempt
        // does not carry over.
        if (!mRenameDialog.isShowing()) {
            mRenameDialog.setIsRename(false);
            mRenameDialog.setInputText("");
            mRenameDialog.setGroupId(null);
            mRenameDialog.show();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    /**
     * The stocks are copied into this dialog's own list. In modify mode the first stock's ticker
     * decides the baseline groups, so an empty or null stockList in that mode makes get(0) throw.
     */
    public void setStockList(List<StocksBean> stockList, boolean isModifyGroup) {
        mStockList.clear();
        mIsModifyGroup = isModifyGroup;
        if (stockList != null && !stockList.isEmpty()) {
            mStockList.addAll(stockList);
        }
        if (mIsModifyGroup) {
            mExistGroupList.clear();
            String ticker = mStockList.get(0).ticker;
            List<StockGroupBean> list = StockGroupManager.getInstance().getStockGroupBeansByIsSuper(false);
            for (StockGroupBean bean : list) {
                if (mStockDataManager.contains(bean.groupId, ticker)) {
                    mExistGroupList.add(bean);
                }
            }
        }
    }

    /**
     * The result is truncated to an int. For example, 50dp at a density of 2.75 gives 137.5 and
     * then 137 px.
     */
    private int dip2px(int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * The model is toggled first, and then the adapter redraws only that row instead of reloading
     * the whole list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBoxBean bean = mGroupList.get(position);
        bean.setChecked(!bean.isChecked());
        mGroupAdapter.updateItem(position, mListView);
    }

    /**
     * Called once after OK with the groups that were checked at that moment.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(List<StockGroupBean> stockGroupList);
    }
}
