/*
 * Builds a dialog anchored to the bottom of the screen that shows a list of strings above a cancel
 * button. The constructor inflates the layout, connects the adapter and registers this object for
 * both cancel and item clicks. setList loads the strings, sizes the list to at most six rows and
 * attaches the adapter again. Tapping an item dismisses the dialog, records the chosen string in
 * the adapter and passes the item's index to the CallBackListener, if one is set.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.search.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SingleStrWithCancelDialog implements View.OnClickListener,AdapterView.OnItemClickListener{
    private Context mContext;
    private Dialog mDialog;
    private ListView mListView;
    private TextView mCancelBtn;
    private SingleStrDialogAdapter mAdapter;
    private  CallBackListener mBackListener;
    public  SingleStrWithCancelDialog(Context context) {
        mContext = context;
        // In a new instance mDialog is always null here, so this setup always runs once per
        // construction.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.BottomDialogStyle);
            View mView = View.inflate(mContext, R.layout.search_dialog_simple_string_with_cancle, null);
            mListView = mView.findViewById(R.id.singel_listview);
            mCancelBtn = mView.findViewById(R.id.tv_cancel);
            mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
            mAdapter = new SingleStrDialogAdapter(mContext);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);
            mDialog.setContentView(mView);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.search_share_menu_animation);
            // The window parameters ask for full width, and the gravity places the dialog at the
            // bottom.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }
    public void hideCancelButton(boolean hide){
        if(mCancelBtn != null){
            // GONE also removes the button's space from the layout, whereas VISIBLE brings it
            // back.
            mCancelBtn.setVisibility(hide ? View.GONE :View.VISIBLE);
        }
    }
    /**
     * Records the first string as the current selection but leaves the highlighted index
     * unchanged.
     */
    public  void setList(List<String > list){
        mAdapter.setList(list);
        if(!CollectionUtils.isEmpty(list)){
            mAdapter.setCurSelectStr(list.get(0));
        }
        // The height is computed from the new list before the adapter is attached again, which
        // makes the ListView rebuild its rows.
        measureHeight() ;
        mListView.setAdapter(mAdapter);
    }
    /**
     * cursel is the index to highlight, and it is applied only when the list is non-empty.
     */
    public  void setList(List<String > list,int cursel){
        mAdapter.setList(list);
        if(!CollectionUtils.isEmpty(list)){
            mAdapter.setmCurSelect(cursel);
        }
        measureHeight() ;
        mListView.setAdapter(mAdapter);
    }
    public void show() {
        this.mDialog.show();
    }
    public void setBackListener(CallBackListener back) {
        this.mBackListener = back;
    }
    /**
     * Sizes the list from the height of its first row: (itemHeight - 1) multiplied by min(size,
     * 6). For example, a 49px row gives 48 * 6 = 288 for ten items and 48 * 3 = 144 for three, so
     * more than six items scroll.
     */
    private void measureHeight() {
        if (mAdapter.getCount() > 0) {
            View child = mAdapter.getView(0, null, mListView);
            if (child != null) {
                int itemHeight;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Passing 0 for both specs measures the row without size limits to get its
                    // natural height.
                    child.measure(0, 0);
                    itemHeight = child.getMeasuredHeight();
                } else {
                    // Below KitKat a fixed row height of 48dp is used instead of measuring.
                    itemHeight = UIUtil.dip2px(mContext, 48.0);
                }
                List<String> list = mAdapter.getList();
                if (list.size() >= 6) {
                    ViewGroup.LayoutParams params = mListView.getLayoutParams();
                    params.height = ((itemHeight - 1) * 6);
                } else if (list.size() > 0) {
                    ViewGroup.LayoutParams params = mListView.getLayoutParams();
                    params.height = ((itemHeight - 1) * list.size());
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Only the cancel view dismisses the dialog, and only if it is showing, but every click is
        // sent to analytics.
        if (view.getId() == R.id.tv_cancel) {
            if (this.mDialog.isShowing()) {
                this.mDialog.dismiss();
            }
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The dialog closes before the callback runs; the callback gets the index i, not the
        // string.
        this.mDialog.dismiss();
        mAdapter.setCurSelectStr(mAdapter.getList().get(i));
        if (mBackListener !=null){
            mBackListener.callbackMethod(i);
        }
        ViewClickHookAop.trackListView(adapterView, view, i);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }


}
