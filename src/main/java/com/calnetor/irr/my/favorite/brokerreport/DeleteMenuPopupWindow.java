/*
 * Shows a small horizontal popup menu over an anchor view and, when its delete entry is picked,
 * asks for confirmation before handing the stored id to a listener. The constructor sets up the
 * window and the rule that closes it on outside touches. show() records the id, rebuilds the
 * entries through setMenuList and createMenuView, then measures and positions the popup. Tapping
 * an entry closes the popup and opens the reusable confirmation dialog, whose positive button
 * calls delete() with the id from the latest show().
 */
package com.calnetor.irr.my.favorite.brokerreport;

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
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class DeleteMenuPopupWindow extends PositionFixPopupWindow {
    private final Context mContext;
    private LinearLayout mMenuContainer;

    private List<String> mMenuList;
    private OnClickListener mListener;
    private AlertDialog mDeleteConfirmDialog;
    /**
     * Id from the most recent show(); it is null if show() was given null.
     */
    private Long mId;

    public DeleteMenuPopupWindow(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.my_collection_delete_menu_popup, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popupAnimation);
        // Dismiss when a touch lands outside the menu container
        setTouchInterceptor((view1, motionEvent) -> {
            // Coordinates are relative to the popup content, so a down press counts as inside only
            // when 0 < x < width and 0 < y < height. With a 200x40 menu, a press at (250, 20)
            // dismisses the popup and is consumed, while a press at (50, 20) returns false so the
            // entry receives it. Moves and releases are never intercepted.
            final int x = (int) motionEvent.getX();
            final int y = (int) motionEvent.getY();
            final int action = motionEvent.getAction();
            final int menuWidth = mMenuContainer.getMeasuredWidth();
            final int menuHeight = mMenuContainer.getHeight();

            if (action == MotionEvent.ACTION_DOWN){
                if (x > 0 && x < menuWidth) {
                    if(y > 0 && y < menuHeight){
                        return false;
                    }
                    dismiss();
                    return true;
                }
                dismiss();
                return true;
            }
            return false;
        });

        // This lookup runs after the interceptor is set, which works because the interceptor only
        // reads the container when a touch arrives.
        mMenuContainer = view.findViewById(R.id.menuContainer);
    }

    private void createMenuView() {
        // Each name becomes a centred TextView. A 1dp divider with 10dp top and bottom margins
        // follows every entry but the last, so three entries give two dividers.
        for (int i = 0; i < mMenuList.size(); i++) {
            String menuName = mMenuList.get(i);
            if (TextUtils.isEmpty(menuName)){
                throw new RuntimeException("find some menu is null or length = 0 !!");
            }

            TextView tv_menuItem = new TextView(mContext);
            tv_menuItem.setText(menuName);
            tv_menuItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_W1));
            tv_menuItem.setPadding(ScreenUtils.dp2px(12), 0, ScreenUtils.dp2px(12), 0);
            LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tv_menuItem.setLayoutParams(menuParams);
            tv_menuItem.setGravity(Gravity.CENTER);
            tv_menuItem.setOnClickListener(v -> {
                dismiss();
                // The popup closes first, and only an entry whose text equals the delete label
                // opens the confirmation dialog.
                if (v instanceof TextView && "删除".equals(((TextView) v).getText().toString())) {
                    showDeleteConfirmDialog();
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mMenuContainer.addView(tv_menuItem);

            if (i != mMenuList.size() - 1) {
                View lineView = new View(mContext);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_30W1));
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
                lineParams.topMargin = ScreenUtils.dp2px(10);
                lineParams.bottomMargin = ScreenUtils.dp2px(10);
                lineView.setLayoutParams(lineParams);
                mMenuContainer.addView(lineView);
            }
        }
    }

    private void setMenuList(List<String> menuList) {
        mMenuList = menuList;
        // The list must be non-null and non-empty and hold at most five names; otherwise an
        // exception is thrown before any view changes.
        if (null == mMenuList || mMenuList.isEmpty()) {
            throw new IllegalArgumentException("MenuList not allow empty or null !!");
        }
        if (mMenuList.size() > 5) {
            throw new ArrayIndexOutOfBoundsException("MenuList's size must <= 5");
        }

        // Old entries are cleared so repeated show() calls don't stack duplicates.
        mMenuContainer.removeAllViews();
        createMenuView();
    }

    public void show(View anchor, Long id) {
        // A call while the popup is open, or with a null anchor, is ignored and keeps the earlier
        // id.
        if (isShowing() || anchor == null) {
            return;
        }
        mId = id;
        List<String> list = new ArrayList<>();
        list.add("删除");
        setMenuList(list);
        View contentView = getContentView();
        // The content is measured before offsets are taken from its size. For an anchor 300 by 120
        // and content 100 by 40, xOffset = 150 - 50 = 100 centres the popup horizontally. yOffset
        // = -(40 + 60) = -100 lifts it from the anchor's bottom edge so its own bottom sits at the
        // anchor's vertical middle.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOffset = (anchor.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() / 2);
        int yOffset = -(contentView.getMeasuredHeight() + (anchor.getMeasuredHeight() / 2));
        showAsDropDown(anchor, xOffset, yOffset);
    }

    private void showDeleteConfirmDialog() {
        // The dialog is built once and reused. It is not cancelable, so the back key does not
        // close it and one of its buttons must be pressed.
        if (mDeleteConfirmDialog == null) {
            mDeleteConfirmDialog = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                    .setPositiveButton("删除", (dialog, which) -> {
                        dialog.dismiss();
                        delete();
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .create();
        }

        if (!mDeleteConfirmDialog.isShowing()) {
            mDeleteConfirmDialog.setMessage("确定删除研报?");
            mDeleteConfirmDialog.show();
            // Button colours are set after show() because an AlertDialog's buttons are only
            // available once it has been shown.
            mDeleteConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
            mDeleteConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
        }
    }

    public interface OnClickListener {
        void onDelete(Long id);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    private void delete(){
        if (null != mListener) mListener.onDelete(mId);
    }
}
