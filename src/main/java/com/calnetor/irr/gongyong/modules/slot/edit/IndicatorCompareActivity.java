/*
 * Lets the user edit a data slot's title and its list of indicators, then saves the slot through
 * the shared DataGroupManager. The slot arrives as a serializable intent extra, and a copy of it
 * is kept as the baseline for change detection. The title field and the list adapter show the
 * working slot, and the indicator search screen can replace that slot through onActivityResult.
 * Clicks in the list come back through the adapter's observable into update, which either opens an
 * indicator's detail page or asks before removing the indicator. Back prompts to save only when
 * checkSlotIsChanged finds a difference; saving shows a wait dialog, and callbackMethod finishes
 * the page on a non-null result.
 */
package com.calnetor.irr.gongyong.modules.slot.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class IndicatorCompareActivity extends BaseActivity implements Observer, CallBackListener, TextWatcher {

    CEditText mCEditText;
    ListView mLvTargets;
    DYTitleBar mTitleBar;
    // 102 adds a new monitor slot on save, anything else saves the existing slot
    int mPageType = 101;
    /**
     * onActivityResult does not check this code, so any returned Intent that carries a slot is
     * applied.
     */
    private static final int REQUEST_CODE_SEARCH = 100;
    private DataGroupManager mDataGroupManager;
    /**
     * Passes the working slot to the search route; the edited slot comes back through
     * onActivityResult. The two tracking calls run for every click, whatever the view id.
     */
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_add_target) {
            ARouter.getInstance()
                    .build("/rrphome/data/indicator/search")
                    .withSerializable("bundle_slot_bean", mDataSlotBean)
                    .navigation(this, REQUEST_CODE_SEARCH);
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private SlotEditChartAdapter mAdapter;
    private DataSlotBean mDataSlotBean;
    /**
     * Baseline for checkSlotIsChanged. It stays null when no slot extra is given, and then the
     * back button reports no change.
     */
    private DataSlotBean mOriginalSlot;
    /**
     * Built on the first back press that finds a change, then reused.
     */
    private AlertDialog mPromptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_indicator_compare);
        mCEditText = findViewById(R.id.cet_data_title);
        mLvTargets = findViewById(R.id.lv_targets);
        mTitleBar = findViewById(R.id.titleBar);
        findViewById(R.id.tv_add_target).setOnClickListener(this::onViewClick);
        init();
    }

    private void init(){
        mDataSlotBean = (DataSlotBean) getIntent().getSerializableExtra("slotBean");
        // Without a slot, none of the manager, the listeners or the adapter is set, so the title
        // bar buttons do nothing and saveSlotInfo returns at once.
        if (mDataSlotBean == null) {
            return;
        }

        // Taken before anything edits mDataSlotBean, so the comparison sees the incoming state.
        mOriginalSlot = mDataSlotBean.copy();
        mDataGroupManager = DataGroupManager.INSTANCE;
        initEvent();
        // The adapter's constructor registers this activity as the observer of its click
        // observable, which is why the activity implements Observer.
        mAdapter = new SlotEditChartAdapter(this);
        mLvTargets.setAdapter(mAdapter);

        if(mDataSlotBean != null) {
            mCEditText.setText(mDataSlotBean.getTitle());
            if(mDataSlotBean.getIndics() != null){
                // The adapter holds the same list instance as the slot, so a removal in update
                // edits the slot directly; setList is then called to redraw.
                mAdapter.setList(mDataSlotBean.getIndics());
            }
        }
    }

    private void initEvent() {
        // The dialog cannot be dismissed without a choice. Cancel finishes without saving. Save
        // can stop on an empty title, which leaves the page open.
        mTitleBar.setLeftButtonClickListener(v -> {
            if (checkSlotIsChanged()) {
                if (mPromptDialog == null) {
                    mPromptDialog = new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                            .setMessage(R.string.is_save_indicator_compare)
                            .setPositiveButton(R.string.save, (dialog, which) -> {
                                saveSlotInfo();
                                ViewClickHookAop.trackDialog(dialog, which);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                finish();
                                ViewClickHookAop.trackDialog(dialog, which);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                            .setCancelable(false)
                            .create();
                }

                // Guards against a second show when back is tapped again while the dialog is up.
                if (!mPromptDialog.isShowing()) {
                    mPromptDialog.show();
                }
            } else {
                finish();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Saves without comparing to the baseline, so an unchanged slot is still sent.
        mTitleBar.getRightTextView().setOnClickListener(v -> {
            saveSlotInfo();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mCEditText.setRightBtnClick(v -> {
            mCEditText.clearText();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Feeds afterTextChanged, which enforces the 32-character title limit.
        mCEditText.addWatcher(this);
    }


    /**
     * Changed means the trimmed title differs, or the indicator IDs differ in count or order. The
     * same IDs reordered count as a change. A null indicator list counts as empty.
     */
    private boolean checkSlotIsChanged() {
        if (mOriginalSlot != null) {
            // The input is trimmed but the baseline title is not, so a baseline title " A"
            // compared with input "A" counts as a change.
            String title = mCEditText.getText().trim();
            if (!TextUtils.equals(mOriginalSlot.getTitle(), title)) {
                return true;
            }
            ArrayList<DataDetailBean> oriDataDetailArr = mOriginalSlot.getIndics() != null ? mOriginalSlot.getIndics() : new ArrayList<>();
            ArrayList<DataDetailBean> newDataDetailArr = mDataSlotBean.getIndics() != null ? mDataSlotBean.getIndics() : new ArrayList<>();
            if (oriDataDetailArr.size() != newDataDetailArr.size()) {
                return true;
            }

            if (newDataDetailArr.size() != 0) {
                // Example: baseline IDs [x, y] and working IDs [y, x] have the same size, but they
                // differ at index 0, so the method returns true.
                for (int i = 0; i < newDataDetailArr.size(); i++) {
                    DataDetailBean newDataDetailBean = newDataDetailArr.get(i);
                    DataDetailBean oldDataDetailBean = oriDataDetailArr.get(i);
                    if (!TextUtils.equals(newDataDetailBean.getIndicID(), oldDataDetailBean.getIndicID())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void saveSlotInfo() {
        if (mDataGroupManager == null) {
            return;
        }
        String title = mCEditText.getText().trim();
        // A whitespace-only title trims to empty, so the toast shows and no request or wait dialog
        // starts.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.title_is_not_null));
            return;
        }

        // Shown before the request and hidden in callbackMethod, which this activity receives as
        // the listener in both branches.
        showWaitDialog("");
        mDataSlotBean.setTitle(title);
        // The title is written into the working slot first, so both requests send the trimmed
        // title.
        if (mPageType == 102) {
            mDataGroupManager.addMonitorNewSlot(this, mDataSlotBean);
        } else {
            mDataGroupManager.saveSlotBeanRequest(this, mDataSlotBean, true);
        }
    }

    /**
     * A null result only hides the wait dialog and keeps the page open for another try.
     */
    @Override
    public void callbackMethod(Object obj) {
        hideWaitDialog();
        if (obj == null) {
            return;
        }

        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; a cancelled result that still carries data is applied as well.
        if (data != null){
            DataSlotBean bean = (DataSlotBean) data.getSerializableExtra("bundle_slot_bean");
            refreshPage(bean);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshPage(DataSlotBean bean) {
        if (bean != null){
            // Replaces the whole working slot but leaves the title field and mOriginalSlot
            // unchanged. Saving still takes its title from the field, and a changed list shows up
            // as a difference on back.
            mDataSlotBean = bean;
            mAdapter.setList(bean.getIndics());
        }
    }
    @Override
    public void update(Observable observable, Object o) {
        if (observable != null) {
            // The cast holds because the adapter's SlotObservable is the only observable this
            // activity is registered with.
            SlotEditChartAdapter.SlotObservable item = (SlotEditChartAdapter.SlotObservable) observable;
            int position = item.getPosition();
            SlotEditChartAdapter.EClickType type = item.getType();
            switch (type){
                case TYPE_TITLE:
                    //指标详情
                    String id = mDataSlotBean.getIndics().get(position).getIndicID();
                    // The detail page address is the React web base URL plus "/slotindic/" plus
                    // the indicator ID, routed through ARouter as a Uri.
                    Uri uri = Uri.parse(CommonConfig.INSTANCE.getReactWebBaseUrl() + "/slotindic/" + id);
                    ARouter.getInstance().build(uri).navigation();
                    break;
                case TYPE_BUTTON:
                    //删除单个
                    if(mBuilder == null){
                        mBuilder = new AlertDialog.Builder(this,R.style.Irr_Theme_Dialog_Alert)
                                .setCancelable(false)
                                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads the position from the observable at the moment of
                                        // confirmation. The captured position parameter would stay
                                        // at the row that first built the listener.
                                        int currentPos = ((SlotEditChartAdapter.SlotObservable)observable).getPosition();
                                        mDataSlotBean.getIndics().remove(currentPos);
                                        mAdapter.setList(mDataSlotBean.getIndics());
                                        ViewClickHookAop.trackDialog(dialog, which);
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                }).setNegativeButton(R.string.cancel, null);
                    }
                    // The message is reset on each show so that it names the indicator of the row
                    // just tapped.
                    mBuilder.setMessage(String.format(getString(R.string.sure_delete_data),mDataSlotBean.getIndics().get(position).getIndicName()));
                    mBuilder.show();
                    break;
                default:
                    break;
            }
        }
    }
    private AlertDialog.Builder mBuilder;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: pasting 40 characters deletes characters 32 to 39. The delete fires this
        // watcher again, but the length is then 32, so it stops there.
        if (s.length() > 32) {
            s.delete(32, s.length());
            ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.limit_32_char));
        }
    }
}
