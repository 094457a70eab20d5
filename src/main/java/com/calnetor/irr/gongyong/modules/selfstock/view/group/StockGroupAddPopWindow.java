/*
 * Bottom-sheet dialog that lists the user's stock groups so one ticker can be filed into a group.
 * The constructor inflates the layout, loads groups from the group manager, hands them to
 * StockGroupPopAdapter and sizes the list. showPopupWindow reloads and resizes the same way, then
 * shows the dialog full-width at the bottom. Callers should set the ticker with setTickerCode
 * before the user taps a row, because the row handler builds the new entry from those fields and
 * the adapter uses the ticker to mark groups that already hold it. Tapping a group adds the ticker
 * through the self-select data manager, or only reports success if the ticker is already there.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncManager;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.view.ImageToast;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockGroupManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;

import java.util.ArrayList;
import java.util.List;

public class StockGroupAddPopWindow extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private StockGroupPopAdapter mAdapter;
    private ListView mAddListView;
    private StockGroupManager groupManager = StockGroupManager.getInstance();
    private String mTickerCode;
    private String mTickerSecID;

    private List<StockGroupBean> mGroupData = new ArrayList<>();
    /**
     * Picks the toast style used when the ticker is already in the tapped group, and is checked
     * before isUseNormalToast on that path only.
     */
    private boolean isUseErrorTip = true;
    private boolean isUseNormalToast = false;
    private BaseActivity mActivity;
    /**
     * Fetched with the same sync lookup the adapter uses for its ticker store; here it is used
     * both to test membership and to add entries.
     */
    private final SelfSelectStockDataManager mDataManager = (SelfSelectStockDataManager) UserDataSyncManager.getSyncData(SynchronizeType.TICKER);

    public StockGroupAddPopWindow(Context context) {
        super(context, R.style.BottomDialogStyle);
        mActivity = (BaseActivity) context;
        View popView = initPopView(context);
        setContentView(popView);

        // Item clicks come back to onItemClick, which reads the group from the adapter by
        // position.
        mAddListView.setOnItemClickListener(this);

        if (mGroupData != null) {
            mGroupData.clear();
        }
        mGroupData.addAll(groupManager.getRealStockGroupBeans());
        // The adapter copies the list into its own, so later clear/addAll calls on mGroupData do
        // not change what is displayed until setAdapterList is called again.
        mAdapter = new StockGroupPopAdapter();
        mAdapter.setAdapterList(mGroupData);
        mAddListView.setAdapter(mAdapter);
        measureHeight();
    }

    /**
     * Sets the ListView height to fit up to six rows, measuring row 0 from the adapter. With an
     * empty list getView still inflates a blank row, but neither height branch applies, so the
     * height is left as it was.
     */
    private void measureHeight() {
        View view = mAdapter.getView(0, null, mAddListView);
        if (view != null){
            int measuredHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // measure(0, 0) passes UNSPECIFIED specs, which gives the row's natural height.
                view.measure(0, 0);
                measuredHeight = view.getMeasuredHeight();
            } else {
                measuredHeight = BaseApp.getInstance().dip2px(48);
            }
            // Caps the list at six visible rows, counting each row as one pixel less than
            // measured. For a 49px row and 8 groups the height is 48 * 6 = 288px; with 3 groups it
            // is 48 * 3 = 144px.
            if (mGroupData.size() >= 6) {
                mAddListView.getLayoutParams().height = (measuredHeight - 1) * 6;
            }else if( mGroupData.size() > 0){
                mAddListView.getLayoutParams().height = (measuredHeight - 1) * mGroupData.size();
            }
        }
    }

    private View initPopView(Context context) {
        View popView = View.inflate(context, R.layout.pop_add_stockgroup, null);
        mAddListView = (ListView) popView.findViewById(R.id.lv_pop_add_listview);
        popView.findViewById(R.id.tv_createGroup).setOnClickListener(this);
        popView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return popView;
    }

    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View v) {
        switch (v.getId()) {
            case com.calnetor.irr.R.id.tv_createGroup: {
                ARouter.getInstance()
                        .build("/home/stock/group/create")
                        .withString("stock_gourp_type","create")
                        .withString("CREATE_SEARCH_TICKER",mTickerCode)
                        .withString("CREATE_SEC_ID_TICKER",mTickerSecID)
                        .navigation();
                UmengAnalyticsHelper.sendUmengCountEventV3(mActivity,
                        UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_GROUP_ADD_CLICK);
            }
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds an entry keyed by the stored ticker code, sec ID and the tapped group's id; if
        // setTickerCode was never called, name and secID are null.
        StockGroupBean stockGroupBean = (StockGroupBean) mAdapter.getItem(position);
        if (stockGroupBean != null) {
            SelfStockBean addBean = new SelfStockBean();
            addBean.name = mTickerCode;
            addBean.secID = mTickerSecID;
            addBean.groupId = stockGroupBean.groupId;
            // A ticker already in the group is not added again, but the user still sees the
            // success message. Its style is chosen by isUseErrorTip first, then isUseNormalToast,
            // and otherwise falls back to an image toast without quotes around the group name.
            if (mDataManager.contains(addBean)){
                //已经存在
                String toastText = BaseApp.getInstance().getString(R.string.add_to) + "\"" + stockGroupBean.groupName + "\"" + BaseApp.getInstance().getString(R.string.succeed);
                if (isUseErrorTip) {
                    ImageToast.createToast(parent.getContext(), toastText, ImageToast.SUCCESS_IMAGE).show();
                        } else if (isUseNormalToast) {
                    Toast.makeText(parent.getContext(), BaseApp.getInstance().getString(R.string.add_to) + "\"" + stockGroupBean.groupName + "\"" + BaseApp.getInstance().getString(R.string.succeed), Toast.LENGTH_SHORT).show();
                        } else {
                    ImageToast.createToast(parent.getContext(), BaseApp.getInstance().getString(R.string.add_to) + stockGroupBean.groupName + BaseApp.getInstance().getString(R.string.succeed), ImageToast.SUCCESS_IMAGE).show();
                        }
                dismiss();
            }else {
                // Passes index 0 and true to the data manager for a new entry. The dialog closes
                // before the toast appears; the toast uses the list's context rather than the
                // dialog's.
                mDataManager.add(0,addBean,true);
                dismiss();
                if (isUseNormalToast) {
                    Toast.makeText(parent.getContext(), BaseApp.getInstance().getString(R.string.add_to) + "\"" + stockGroupBean.groupName + "\"" + BaseApp.getInstance().getString(R.string.succeed), Toast.LENGTH_SHORT).show();
                } else {
                    ImageToast.createToast(parent.getContext(), BaseApp.getInstance().getString(R.string.add_to) + stockGroupBean.groupName + BaseApp.getInstance().getString(R.string.succeed), ImageToast.SUCCESS_IMAGE).show();
                }
            }
        }
    }

    public void setUseErrorTip(boolean isUseErrorTip) {
        this.isUseErrorTip = isUseErrorTip;
    }

    public void setUseNormalTip(boolean isUseNormalTip) {
        this.isUseNormalToast = isUseNormalTip;
    }

    /**
     * Does nothing if the dialog has no window or no activity is given. Otherwise it refreshes the
     * groups and height so that groups created or deleted since the last show appear. It then
     * stretches the window to the display width and anchors it at the bottom with the share-menu
     * animation.
     */
    public void showPopupWindow(BaseActivity activity) {
        Window window = getWindow();
        if (window == null || activity == null) {
            return;
        }

        if (mGroupData != null) {
            mGroupData.clear();
        }
        mGroupData.addAll(groupManager.getRealStockGroupBeans());
        if (mAdapter != null){
            mAdapter.setAdapterList(mGroupData);
        }
        measureHeight();

        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point pt = new Point();
        d.getSize(pt);
        p.width = pt.x;   //宽度为屏幕宽度
        getWindow().setAttributes(p);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_menu_animation);
        show();
    }

    /**
     * Must run after construction because it forwards the ticker to the adapter; the adapter only
     * updates its labels on the next redraw.
     */
    public void setTickerCode(String tickerCode, String secID) {
        mTickerCode = tickerCode;
        mTickerSecID = secID;
        mAdapter.setTicker(tickerCode);
    }
}
