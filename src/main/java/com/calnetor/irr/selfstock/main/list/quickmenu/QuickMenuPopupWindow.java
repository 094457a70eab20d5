/*
 * Shows a small popup menu above a tapped self-selected stock row, offering delete and, for
 * logged-in users only, change group. show() records the stock, builds the item list, rebuilds the
 * row of labels through setMenuList and createMenuView, then positions the popup over the anchor.
 * A label's click handler dismisses the popup and dispatches on the label text, either to a
 * confirm dialog that leads to deleteStock or straight to changeGroup. Both actions call the
 * injected ISelfStockService and report the Boolean result in a toast.
 */
package com.calnetor.irr.selfstock.main.list.quickmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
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

/**
 * mStockBean is shared state: show() overwrites it on each opening, and the dialog and service
 * calls read it later.
 */
public class QuickMenuPopupWindow  extends PositionFixPopupWindow {
    private final Context mContext;
    private LinearLayout mMenuContainer;
    private List<String> mMenuList;
    private StockBean mStockBean;
    private AlertDialog mDeleteStockConfirmDialog;

    /**
     * Filled by ARouter.inject in the constructor; the action methods return quietly while it is
     * null.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    public QuickMenuPopupWindow(Context context) {
        ARouter.getInstance().inject(this);

        mContext = context;
        View menuView = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.selfstock_main_stock_item_quick_menu_pop, null);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background drawable lets PopupWindow treat outside touches and dismiss the
        // window.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popupAnimation);

        // Event coordinates are relative to the popup content. An ACTION_DOWN inside the
        // container's width and height passes through to the labels, while any other ACTION_DOWN
        // dismisses the popup and is consumed. The lambda runs only on touches, after
        // mMenuContainer has been assigned below.
        setTouchInterceptor((v, event) -> {
            int action = event.getAction();
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            int measuredWidth = mMenuContainer.getMeasuredWidth();
            int measuredHeight = mMenuContainer.getHeight();

            if (action ==  MotionEvent.ACTION_DOWN) {
                if (touchX > 0 && touchX < measuredWidth && touchY > 0 && touchY < measuredHeight) {
                    //window内点击
                    return false;
                } else {
                    //popupwindow外点击
                    dismiss();
                    return true;
                }
            }
            return false;
        });
        mMenuContainer = menuView.findViewById(R.id.menuContainer);
    }

    /**
     * Accepts one to five labels and throws on null, empty or more than five. Old views are
     * removed first, so calling show() again does not append duplicate labels.
     */
    private void setMenuList(List<String> menuList) {
        mMenuList = menuList;
        if (mMenuList == null || mMenuList.isEmpty()) {
            throw new IllegalArgumentException("MenuList not allow empty or null !!");
        }
        if (mMenuList.size() > 5) {
            throw new ArrayIndexOutOfBoundsException("MenuList's size must <= 5");
        }
        mMenuContainer.removeAllViews();
        createMenuView();
    }

    /**
     * A second call while the popup is showing is ignored, so the stock from the first call stays
     * in effect.
     */
    public void show(View anchorView, StockBean stockBean) {
        if (isShowing()) return;

        mStockBean = stockBean;

        // The list holds one or two entries, since "改分组" is added only when the user is logged in.
        List<String> menuList = new ArrayList<>();
        menuList.add("删除");
        if (User.INSTANCE.isLogin()) {
            menuList.add("改分组");
        }
        setMenuList(menuList);

        View menuView = getContentView();
        // The content is measured before display because its size is needed for the offsets.
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the popup over the anchor and lifts it so its bottom edge sits at the anchor's
        // vertical middle. For example, with an anchor of 200x60 and a menu of 120x40, xOff = 100
        // - 60 = 40 and yOff = -(40 + 30) = -70. The popup then spans from 10 above the anchor's
        // top down to its middle.
        int xOff = anchorView.getMeasuredWidth() / 2 - menuView.getMeasuredWidth() / 2;
        int yOff = -(menuView.getMeasuredHeight() + anchorView.getMeasuredHeight() / 2);
        showAsDropDown(anchorView, xOff, yOff);
    }

    private void createMenuView() {
        for (int i = 0; i < mMenuList.size(); i++) {
            String str = mMenuList.get(i);
            // An empty label throws, so every entry must carry text.
            if (TextUtils.isEmpty(str)) {
                throw new RuntimeException("find some menu is null or length = 0 !!");
            }

            TextView textView = new TextView(mContext);
            textView.setText(str);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_W1));
            textView.setPadding(ScreenUtils.dp2px(12), 0, ScreenUtils.dp2px(12), 0);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);

            // The popup is dismissed before the action runs. The switch matches the exact label
            // strings built in show(), so changing a label there means changing the matching case
            // here.
            textView.setOnClickListener(v -> {
                dismiss();
                if (v instanceof TextView) {
                    TextView view = (TextView) v;
                    switch (view.getText().toString()) {
                        case "改分组":
                            changeGroup();
                            break;
                        case "删除":
                            showDeleteConfirmDialog();
                            break;
                    }
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mMenuContainer.addView(textView);

            // A 1dp divider with 10dp top and bottom margins goes between labels, never after the
            // last one.
            if (i != mMenuList.size() - 1) {
                View line = new View(mContext);
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_30W1));
                LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(ScreenUtils.dp2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
                lineLP.topMargin = ScreenUtils.dp2px(10);
                lineLP.bottomMargin = ScreenUtils.dp2px(10);
                line.setLayoutParams(lineLP);
                mMenuContainer.addView(line);
            }
        }
    }

    /**
     * Without a stock, nothing is shown.
     */
    private void showDeleteConfirmDialog() {
        if (mStockBean == null) return;
        // The dialog is built once and reused on later openings.
        if (mDeleteStockConfirmDialog == null) {
            mDeleteStockConfirmDialog = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                    .setPositiveButton("删除", (dialog, which) -> {
                        dialog.dismiss();
                        deleteStock();
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .create();
        }
        // The message is reset on each opening, so a reused dialog names the stock most recently
        // passed to show().
        if (!mDeleteStockConfirmDialog.isShowing()) {
            mDeleteStockConfirmDialog.setMessage(String.format("确定删除\"%s\"?", mStockBean.getName()));
            mDeleteStockConfirmDialog.show();
            // AlertDialog buttons exist only after show(), so their colours are set after that
            // call.
            mDeleteStockConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_H9));
            mDeleteStockConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_H9));
        }
    }

    private void deleteStock() {
        // The guard checks the code, but the removal request is keyed by secid.
        if (mStockBean == null || TextUtils.isEmpty(mStockBean.getCode())) return;

        if (mSelfStockService == null) return;

        // The stock is removed from the group the service reports as current, and nothing happens
        // if there is none.
        SelfStockGroupBean groupBean = mSelfStockService.getCurGroup();
        if (groupBean == null) return;

        List<String> list = new ArrayList<>();
        list.add(mStockBean.getSecid());
        mSelfStockService.removeSelfStock(mContext,list, groupBean.getGroupId())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A true result shows the success toast, and false or an error shows the
                        // failure toast.
                        ToastUtils.showShortToastSafe(mContext, aBoolean ? "删除成功" : "删除失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(mContext, "删除失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void changeGroup() {
        if (mSelfStockService == null || mStockBean == null) {
            return;
        }

        List<String> list = new ArrayList<>();
        list.add(mStockBean.getSecid());
        // Only the single secid is passed; the service decides the target group. A true result
        // toasts success, while false or an error toasts failure.
        mSelfStockService.changeGroup(mContext, list)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ToastUtils.showShortToastSafe(mContext, aBoolean ? "修改成功" : "修改失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToastSafe(mContext, "修改失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
