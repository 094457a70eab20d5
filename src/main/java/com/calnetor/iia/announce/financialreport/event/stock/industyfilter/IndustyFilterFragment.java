/*
 * Shows a full-height bottom-sheet dialog in which the user toggles 34 text views, split into six
 * groups, and keeps the chosen labels as strings in mSelectData. The caller seeds the selection
 * with setSelectData(List) and registers an IFilterCallBack before the dialog is built.
 * onCreateDialog inflates the layout, and initView wires the listeners and re-highlights the
 * seeded labels. In each group the first view acts as a select-all toggle, kept in step with its
 * members by checkGroupClicked. The OK button hands a copy of the selection to the callback, and
 * each lifecycle override also reports to two analytics helpers.
 */
package com.calnetor.iia.announce.financialreport.event.stock.industyfilter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hina.analytics.autotrack.aop.FragmentHookAop;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class IndustyFilterFragment extends BottomSheetDialogFragment {
    /**
     * Chosen labels, matched to views only by their displayed text. The toggle path adds a label
     * only when it is absent, so entries keep the order in which they were chosen.
     */
    private List<String> mSelectData = new ArrayList<>();

    /**
     * Holds all 34 filter views once initGroupView has run. Reset uses it to clear every
     * highlight, and initView uses it to restore seeded labels.
     */
    private List<View> mViewList = new ArrayList<>();

    private DYTitleBar mTitleBar;
    private IFilterCallBack mICallBack;


    /**
     * Each of the six lists holds one contiguous run of the ids, and every id from 0 to 33 sits in
     * exactly one list. Index 0 of each list is that group's select-all view.
     */
    private List<TextView> mGroupTmt = new ArrayList<>();
    private List<TextView> mGroupXiaoFei = new ArrayList<>();
    private List<TextView> mGroupFinancail = new ArrayList<>();
    private List<TextView> mGroupUpYou = new ArrayList<>();
    private List<TextView> mGroupMiddleYou = new ArrayList<>();
    private List<TextView> mGroupLand = new ArrayList<>();

    /**
     * One listener is shared by every filter view. A view belongs to a single group, so only one
     * of the six calls below changes state; the other five stop at their contains check.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                checkGroupClicked(mGroupTmt, textView);
                checkGroupClicked(mGroupXiaoFei, textView);
                checkGroupClicked(mGroupFinancail, textView);
                checkGroupClicked(mGroupUpYou, textView);
                checkGroupClicked(mGroupMiddleYou, textView);
                checkGroupClicked(mGroupLand, textView);
            }
            // The tracking calls run for every click, including clicks on views that are not
            // TextViews.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * The list passed to onOkClicked is a fresh copy, so the receiver may keep or change it.
     * onDismiss follows dismiss() on both the title-bar button and the OK button.
     */
    public interface IFilterCallBack {
        // 确定
        void onOkClicked(List<String> select);

        // 关闭
        void onDismiss();
    }

    /**
     * Applies a click to one group. Tapping the head sets every view in the group to the opposite
     * of the head's current state; for example, an unselected head with 2 of 4 members selected
     * leaves all 5 selected. Tapping a selected member clears both it and the head. Tapping an
     * unselected member also selects the head when every other member is already selected; in the
     * 8-view group starting at tv_type_5, tapping tv_type_12 while 6 to 11 are selected selects 5
     * as well. The head's own text is stored in mSelectData like any member's.
     */
    private void checkGroupClicked(List<TextView> allList, TextView tv) {
        // The contains check also guards get(0), so an empty or foreign list is skipped.
        if (allList != null && allList.contains(tv)) {
            boolean check = tv.isSelected();
            if (allList.get(0) == tv) {
                for (TextView t : allList) {
                    setSelectData(t, !check);
                }
            } else {
                // check holds the state from before this click, so true here means the member is
                // being deselected.
                if (check) {
                    setSelectData(allList.get(0), false);
                } else {
                    boolean allOthersChecked = true;
                    for (TextView v : allList) {
                        if (v != allList.get(0) && v != tv) {
                            if (!v.isSelected()) {
                                allOthersChecked = false;
                            }
                        }
                    }

                    if (allOthersChecked) {
                        setSelectData(allList.get(0), true);
                    }
                }
                // The member is flipped last, after the head has been adjusted, so the scan above
                // sees the other members' states and not this one.
                setSelectData(tv, !check);
            }
        }
    }

    /**
     * Keeps the view's highlight and the label list in step. Because the key is the text, two
     * views with the same text would share one entry. remove drops only the first matching string.
     */
    private void setSelectData(TextView tv, boolean select) {
        String str = tv.getText().toString();
        if (select) {
            if (!mSelectData.contains(str)) {
                mSelectData.add(str);
            }
        } else {
            mSelectData.remove(str);
        }
        tv.setSelected(select);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is set here, so initView runs each time the dialog is created.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.announce_financail_industry_filter_fragment, null);
        dialog.setContentView(contentView);
        initView(contentView);
        // The sheet container is forced to MATCH_PARENT height. Its peek height is set only after
        // a layout pass, because the measured height is still 0 before that. With the peek equal
        // to the full height, the collapsed state already shows the whole sheet.
        final View parent = dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        parent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.post(new Runnable() {
            @Override
            public void run() {
                behavior.setPeekHeight(parent.getMeasuredHeight());
            }
        });
        return dialog;
    }

    public void setFilterCallBack(IFilterCallBack iCallBack) {
        this.mICallBack = iCallBack;
    }

    /**
     * The argument is copied, so later changes by the caller do not leak in; a null argument makes
     * the ArrayList constructor throw. initView reads this list once when the dialog is built, so
     * a call made after that does not re-highlight any views.
     */
    public void setSelectData(List<String> selectData) {
        mSelectData = new ArrayList<>(selectData);
    }

    private void initView(View contentView) {
        mTitleBar = contentView.findViewById(R.id.common_title_bar);
        // The title-bar button dismisses the sheet only when a callback is set; without one, it
        // just records the click.
        mTitleBar.setLeftButtonClickListener(v -> {
            if (mICallBack != null) {
                dismiss();
                mICallBack.onDismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ListenerScrollView scrollView = contentView.findViewById(R.id.scrollView);
        scrollView.setScrollViewListener((view, x, y, oldx, oldy) -> {
            if (y == 0) { // at top: allow dragging the sheet to dismiss
                // Dialog.setCancelable(false) also blocks cancelling with the back key and by
                // touching outside while the content is scrolled down.
                getDialog().setCancelable(true);
            } else { //other
                getDialog().setCancelable(false);
            }
        });

        // The callback receives the selection before the dialog closes, and onDismiss comes last.
        // Without a callback, OK neither reports nor closes.
        contentView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (mICallBack != null) {
                mICallBack.onOkClicked(new ArrayList<>(mSelectData));
                dismiss();
                mICallBack.onDismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Reset clears the highlights and the list but does not notify the callback. Nothing
        // reaches the caller until OK is pressed.
        contentView.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            for (View vv : mViewList) {
                vv.setSelected(false);
            }
            mSelectData.clear();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // All 34 views share the listener; the grouping rules live in the groups built by
        // initGroupView.
        contentView.findViewById(R.id.tv_type_0).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_1).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_2).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_3).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_4).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_5).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_6).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_7).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_8).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_9).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_10).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_11).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_12).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_13).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_14).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_15).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_16).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_17).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_18).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_19).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_20).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_21).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_22).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_23).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_24).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_25).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_26).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_27).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_28).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_29).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_30).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_31).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_32).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_type_33).setOnClickListener(clickListener);

        // This must run before the restore loop below, because mViewList is empty until
        // initGroupView fills it.
        initGroupView(contentView);


        // For each seeded label, the first view with matching text is highlighted. A label with no
        // matching view stays in mSelectData and is still returned on OK. A head is highlighted
        // only if its own text was seeded; it is not worked out from its members.
        if (!mSelectData.isEmpty()) {
            for (String str : mSelectData) {
                for (View v : mViewList) {
                    if (v instanceof TextView) {
                        TextView tv = (TextView) v;
                        if (str.equals(tv.getText().toString())) {
                            tv.setSelected(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills mViewList in id order 0 to 33, then splits the same views into runs: 0–4, 5–12, 13–15,
     * 16–19, 20–26 and 27–33. The first id of each run becomes that group's head for
     * checkGroupClicked.
     */
    private void initGroupView(View contentView) {
        mViewList.add(contentView.findViewById(R.id.tv_type_0));
        mViewList.add(contentView.findViewById(R.id.tv_type_1));
        mViewList.add(contentView.findViewById(R.id.tv_type_2));
        mViewList.add(contentView.findViewById(R.id.tv_type_3));
        mViewList.add(contentView.findViewById(R.id.tv_type_4));
        mViewList.add(contentView.findViewById(R.id.tv_type_5));
        mViewList.add(contentView.findViewById(R.id.tv_type_6));
        mViewList.add(contentView.findViewById(R.id.tv_type_7));
        mViewList.add(contentView.findViewById(R.id.tv_type_8));
        mViewList.add(contentView.findViewById(R.id.tv_type_9));
        mViewList.add(contentView.findViewById(R.id.tv_type_10));
        mViewList.add(contentView.findViewById(R.id.tv_type_11));
        mViewList.add(contentView.findViewById(R.id.tv_type_12));
        mViewList.add(contentView.findViewById(R.id.tv_type_13));
        mViewList.add(contentView.findViewById(R.id.tv_type_14));
        mViewList.add(contentView.findViewById(R.id.tv_type_15));
        mViewList.add(contentView.findViewById(R.id.tv_type_16));
        mViewList.add(contentView.findViewById(R.id.tv_type_17));
        mViewList.add(contentView.findViewById(R.id.tv_type_18));
        mViewList.add(contentView.findViewById(R.id.tv_type_19));
        mViewList.add(contentView.findViewById(R.id.tv_type_20));
        mViewList.add(contentView.findViewById(R.id.tv_type_21));
        mViewList.add(contentView.findViewById(R.id.tv_type_22));
        mViewList.add(contentView.findViewById(R.id.tv_type_23));
        mViewList.add(contentView.findViewById(R.id.tv_type_24));
        mViewList.add(contentView.findViewById(R.id.tv_type_25));
        mViewList.add(contentView.findViewById(R.id.tv_type_26));
        mViewList.add(contentView.findViewById(R.id.tv_type_27));
        mViewList.add(contentView.findViewById(R.id.tv_type_28));
        mViewList.add(contentView.findViewById(R.id.tv_type_29));
        mViewList.add(contentView.findViewById(R.id.tv_type_30));
        mViewList.add(contentView.findViewById(R.id.tv_type_31));
        mViewList.add(contentView.findViewById(R.id.tv_type_32));
        mViewList.add(contentView.findViewById(R.id.tv_type_33));

        mGroupTmt.add(contentView.findViewById(R.id.tv_type_0));
        mGroupTmt.add(contentView.findViewById(R.id.tv_type_1));
        mGroupTmt.add(contentView.findViewById(R.id.tv_type_2));
        mGroupTmt.add(contentView.findViewById(R.id.tv_type_3));
        mGroupTmt.add(contentView.findViewById(R.id.tv_type_4));

        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_5));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_6));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_7));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_8));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_9));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_10));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_11));
        mGroupXiaoFei.add(contentView.findViewById(R.id.tv_type_12));

        mGroupFinancail.add(contentView.findViewById(R.id.tv_type_13));
        mGroupFinancail.add(contentView.findViewById(R.id.tv_type_14));
        mGroupFinancail.add(contentView.findViewById(R.id.tv_type_15));

        mGroupUpYou.add(contentView.findViewById(R.id.tv_type_16));
        mGroupUpYou.add(contentView.findViewById(R.id.tv_type_17));
        mGroupUpYou.add(contentView.findViewById(R.id.tv_type_18));
        mGroupUpYou.add(contentView.findViewById(R.id.tv_type_19));

        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_20));
        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_21));
        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_22));
        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_23));
        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_24));
        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_25));
        mGroupMiddleYou.add(contentView.findViewById(R.id.tv_type_26));

        mGroupLand.add(contentView.findViewById(R.id.tv_type_27));
        mGroupLand.add(contentView.findViewById(R.id.tv_type_28));
        mGroupLand.add(contentView.findViewById(R.id.tv_type_29));
        mGroupLand.add(contentView.findViewById(R.id.tv_type_30));
        mGroupLand.add(contentView.findViewById(R.id.tv_type_31));
        mGroupLand.add(contentView.findViewById(R.id.tv_type_32));
        mGroupLand.add(contentView.findViewById(R.id.tv_type_33));
    }

    /**
     * Each lifecycle override below calls super first and then passes the same event to
     * FragmentHookAop and FragmentTrackHelper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentHookAop.trackOnHiddenChanged(this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentHookAop.trackFragmentPause(this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHookAop.trackFragmentResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHookAop.onFragmentViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentHookAop.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
