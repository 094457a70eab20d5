/*
 * Shows a small popup above an anchor view with one entry, "删除" (delete). Tapping the entry closes
 * the popup and opens a confirmation dialog, whose positive button passes the stored id to the
 * registered OnClickListener. show(anchor, id) stores the id, rebuilds the menu row and positions
 * the popup. The id stays in mId until the next show, so the dialog reports the item shown last.
 * Touches outside the menu row close the popup.
 */
package com.calnetor.irr.my.collection.brokerreport;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.irr.my.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class DeleteMenuPopupWindow extends PositionFixPopupWindow {
    private LinearLayout mMenuContainer;
    private List<String> mMenuList;
    private Context mContext;
    /**
     * Id of the item the popup was last shown for, read only when deletion is confirmed.
     */
    private int mId;
    /**
     * Built on the first confirmation and reused after that; its positive button always calls
     * delete() for the current mId.
     */
    private AlertDialog mDeleteConfirmDialog;
    private OnClickListener mListener;

    @SuppressLint("ClickableViewAccessibility")
    public DeleteMenuPopupWindow(Context ctx) {
        ARouter.getInstance().inject(this);

        mContext = ctx;
        View popupView = LayoutInflater.from(ctx.getApplicationContext())
                .inflate(R.layout.my_collection_delete_menu_popup, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);

        // 特殊处理,点击其他位置自动关闭Popup
        setFocusable(true);
        // Focusable together with outside-touchable lets a tap elsewhere close the popup; the
        // ColorDrawable with no color gives a transparent background.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

        // 设置进入和退出动画
        setAnimationStyle(R.style.popupAnimation);

        // 控件容器点击处理
        setTouchInterceptor((v, event) -> {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            int width = mMenuContainer.getMeasuredWidth();
            int height = mMenuContainer.getHeight();
            // A down event on or past the menu row's edges, e.g. x = 0 or y equal to its height,
            // dismisses the popup and is consumed; every other event goes on, so menu taps still
            // work.
            if (action == MotionEvent.ACTION_DOWN && (x <= 0 || x >= width || y <= 0 || y >= height)) {
                // 空白处理 > 关闭
                dismiss();
                // 消费掉
                return true;
            } else {
                return false;
            }
        });

        mMenuContainer = popupView.findViewById(R.id.menuContainer);
    }

    private void createMenuView() {
        // One centered TextView per entry with a 1dp divider between neighbours, so n entries give
        // 2n - 1 children; the single entry from show gives no divider.
        for (int i = 0; i < mMenuList.size(); i++) {
            String menu = mMenuList.get(i);
            if (TextUtils.isEmpty(menu)) {
                throw new RuntimeException("find some menu is null or length = 0 !!");
            }

            TextView menuTV = new TextView(mContext);
            menuTV.setText(menu);
            menuTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_W1));
            int padding = ScreenUtils.dp2px(12.0F);
            menuTV.setPadding(padding, 0, padding, 0);
            menuTV.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            menuTV.setGravity(Gravity.CENTER);
            menuTV.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dismiss();

                if ((v instanceof TextView)
                        && "删除".equals(((TextView) v).getText().toString())) {
                    showDeleteConfirmDialog();
                }
            });
            mMenuContainer.addView(menuTV);

            // 按钮间的分隔线
            if (i != (mMenuList.size() - 1)) {
                View divider = new View(mContext);
                divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_30W1));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        ScreenUtils.dp2px(1.0F), ViewGroup.LayoutParams.MATCH_PARENT
                );
                dividerParams.topMargin = ScreenUtils.dp2px(10.0F);
                dividerParams.bottomMargin = ScreenUtils.dp2px(10.0F);
                divider.setLayoutParams(dividerParams);
                mMenuContainer.addView(divider);
            }
        }
    }

    /**
     * 设置按钮列表
     *
     * @param menuList 按钮名称列表，最多显示5个
     */
    private void setMenuList(List<String> menuList) {
        mMenuList = menuList;
        // Null, empty and over-five lists are rejected before the container is cleared, so the old
        // menu views stay in place.
        if (mMenuList == null || mMenuList.isEmpty()) {
            throw new IllegalArgumentException("MenuList not allow empty or null !!");
        }

        if (mMenuList.size() > 5) {
            throw new ArrayIndexOutOfBoundsException("MenuList's size must <= 5");
        }
        mMenuContainer.removeAllViews();
        createMenuView();
    }

    public void show(View anchorView, int id) {
        // A show call while the popup is visible is ignored, so the id from the earlier call stays
        // in effect.
        if (isShowing() || anchorView == null) {
            return;
        }

        mId = id;
        List<String> menuList = new ArrayList<>();
        menuList.add("删除");
        setMenuList(menuList);
        // setMeasureSpec参数为0,让系统自动计算Popup视图的宽高
        getContentView().measure(0, 0);
        // anchorView:以哪个控件为基准,在该处以anchorView的左下角为基准,伸出y轴偏移量即可
        int popupPositionX = anchorView.getMeasuredWidth() / 2 - getContentView().getMeasuredWidth() / 2;
        // For example, a 200x40 anchor and an 80x50 popup give x = 100 - 40 = 60 and y = -(50 +
        // 20) = -70. showAsDropDown starts at the anchor's bottom-left, so the popup is centered
        // and its bottom edge sits at the anchor's vertical middle.
        int popupPositionY = -(getContentView().getMeasuredHeight() + anchorView.getMeasuredHeight() / 2);
        showAsDropDown(anchorView, popupPositionX, popupPositionY);
    }

    private void showDeleteConfirmDialog() {
        if (mDeleteConfirmDialog == null) {
            // Not cancelable, so back presses and outside taps leave it open; only the two buttons
            // close it.
            mDeleteConfirmDialog = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                    .setPositiveButton("删除", (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        dialog.dismiss();
                        delete();
                    }).setNegativeButton("取消", null)
                    .setCancelable(false)
                    .create();
        }

        if (!mDeleteConfirmDialog.isShowing()) {
            // Set before each show because the same dialog instance is reused.
            mDeleteConfirmDialog.setMessage("确定删除研报?");
            mDeleteConfirmDialog.show();
            VdsAgent.showDialog((Dialog) mDeleteConfirmDialog);

            // AlertDialog buttons exist only after show(), so their colors are applied here and
            // not on the builder.
            mDeleteConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
            mDeleteConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
        }
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    private void delete() {
        if (mListener != null) {
            mListener.onDelete(mId);
        }
    }

    public interface OnClickListener {
        void onDelete(int id);
    }
}
