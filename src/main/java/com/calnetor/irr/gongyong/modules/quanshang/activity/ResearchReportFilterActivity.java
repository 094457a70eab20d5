/*
 * Lets the user build a research-report filter and returns it to the caller. After ButterKnife
 * binds the widgets, init wires the adapters and two search popups, then asks the presenter to
 * apply its stored filter through the IView setters. Typing in either search box cleans the text,
 * queries the presenter and fills a popup. Picking an entry adds a chip and tells the presenter.
 * OK reads every widget, saves each part through the presenter, sets RESULT_OK with a flag extra
 * and finishes. Reset and refreshPageView restore defaults and show or hide sections by type.
 */
package com.calnetor.irr.gongyong.modules.quanshang.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.quanshang.IContract;
import com.calnetor.irr.gongyong.modules.quanshang.presenter.ResearchReportFilterPresenter;
import com.calnetor.irr.gongyong.modules.quanshang.view.ButtonCheckBoxAdapter;
import com.calnetor.irr.gongyong.modules.quanshang.view.OnItemClickedListener;
import com.calnetor.irr.gongyong.modules.quanshang.view.SelectorPopupWindow;
import com.calnetor.irr.gongyong.modules.quanshang.view.TicketAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered with ARouter under the path below. It implements the contract's view side, so the
 * presenter can push stored filter values back into the widgets.
 */
@Route(path = "/research/report/filter")
public class ResearchReportFilterActivity extends BaseActivity implements
        IContract.IView {
    @BindView(R.id.rv_res_report_type)
    RecyclerView mRvReportType;
    @BindView(R.id.tv_ticket)
    TextView mTvTicket;
    @BindView(R.id.et_ticket)
    AppCompatEditText mEtTicket;
    @BindView(R.id.et_org)
    AppCompatAutoCompleteTextView mEtOrg;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_ticket)
    RecyclerView mRvTicket;
    @BindView(R.id.rv_org)
    RecyclerView mRvOrg;

    @BindView(R.id.rg_star)
    RadioGroup mRgStar;
    @BindView(R.id.rg_page)
    RadioGroup mRgPage;

    // report type
    private ButtonCheckBoxAdapter mResReportAdapter;
    // ticket
    private TicketAdapter mTicketAdapter;
    /**
     * Popup anchored to mEtTicket that lists stock search results. A pick adds a chip to
     * mTicketAdapter and reports the picked position to the presenter.
     */
    private SelectorPopupWindow mSecSelector;
    // organization
    private TicketAdapter mOrgAdapter;
    private SelectorPopupWindow mOrgSelector;

    // industry
    private ButtonCheckBoxAdapter mAdapter;

    /**
     * Holds every filter value; the activity only reads and writes widgets and forwards to it.
     */
    private IContract.IPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_research_report_filter);
        setStatusBarFontDark();
        // Binding must come before the presenter and init, because both reach the annotated view
        // fields.
        ButterKnife.bind(this);

        mPresenter = new ResearchReportFilterPresenter(this, this);
        init();
    }

    private void init() {
        if (mResReportAdapter == null) {
            mResReportAdapter = new ButtonCheckBoxAdapter(this, mPresenter.getReportTypeList());
        }
        mResReportAdapter.setRadio(true);
        if (mPresenter instanceof ResearchReportFilterPresenter) {
            mResReportAdapter.setOnRadioCheckedListener((ResearchReportFilterPresenter)mPresenter);
        }
        mRvReportType.setAdapter(mResReportAdapter);
        mRvReportType.setLayoutManager(new GridLayoutManager(this, 4));

        // The popup click listeners call mTicketAdapter and mOrgAdapter, which are built below.
        // That works because clicks can only arrive after init has returned.
        initTicketEditText();
        initOrgEditText();
        
        if (mTicketAdapter == null) {
            mTicketAdapter = new TicketAdapter(this, new LinkedList<String>());
            // Deleting a chip removes it from the presenter by its text, not by its position.
            mTicketAdapter.setOnDeleteItemListener(new OnItemClickedListener() {
                @Override
                public void onItemClicked(int position, String text) {
                    mPresenter.deleteItemSec(text);
                }
            });
        }
        mRvTicket.setAdapter(mTicketAdapter);
        mRvTicket.setLayoutManager(new GridLayoutManager(this, 4));

        if (mOrgAdapter == null) {
            mOrgAdapter = new TicketAdapter(this, new LinkedList<String>());
            mOrgAdapter.setOnDeleteItemListener(new OnItemClickedListener() {
                @Override
                public void onItemClicked(int position, String text) {
                    mPresenter.deleteItemOrg(text);
                }
            });
        }
        mRvOrg.setAdapter(mOrgAdapter);
        mRvOrg.setLayoutManager(new GridLayoutManager(this, 4));

        if (mAdapter == null) {
            mAdapter = new ButtonCheckBoxAdapter(this, mPresenter.getIndustryList());
        }

        mRvIndustry.setAdapter(mAdapter);
        mRvIndustry.setLayoutManager(new GridLayoutManager(this, 4));

        // Runs last, once every adapter exists. The IView setters below skip their work while
        // their adapter is still null.
        mPresenter.setFilter();
    }

    private void initTicketEditText() {
        if (mSecSelector == null) {
            mSecSelector = new SelectorPopupWindow(this, mEtTicket);
        }
        mSecSelector.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(int position, String text) {
                // The popup position is passed to the presenter, so it indexes the list the popup
                // was last given.
                mTicketAdapter.addItem(text);
                mPresenter.addSelectedSec(position);
                // Clearing the box re-enters the watcher with empty text. That refreshes the popup
                // list without showing it, and the dismiss call then closes the popup.
                mEtTicket.setText("");
                mSecSelector.dismiss();
            }
        });
        mEtTicket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只能输入字母、数字和汉字
                String editable = s.toString().trim();
                // Example: "60-0a!" keeps only letters, digits and characters in the CJK range
                // U+4E00 to U+9FA5, leaving "600a".
                String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(editable);
                editable = m.replaceAll("").trim();
                // Replacing the Editable would fire this watcher again. Detaching it first stops
                // that re-entry, and reattaching keeps later typing handled.
                mEtTicket.removeTextChangedListener(this);
                s.replace(0, s.length(), editable);
                mEtTicket.addTextChangedListener(this);
                
                // do search
                List<String> stringList = mPresenter.searchStock(s.toString().trim());
                // The list is refreshed even for empty input, but the popup opens only when text
                // is left after filtering.
                mSecSelector.setSelectorList(stringList);
                if (!TextUtils.isEmpty(s)) {
                    mSecSelector.show();
                }
            }
        });
    }


    private void initOrgEditText() {
        if (mOrgSelector == null) {
            mOrgSelector = new SelectorPopupWindow(this, mEtOrg);
        }
        mOrgSelector.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(int position, String text) {
                mOrgAdapter.addItem(text);
                mPresenter.addSelectedOrg(position);
                mEtOrg.setText("");
                mOrgSelector.dismiss();
            }
        });
        mEtOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只能输入字母和汉字
                String editable = s.toString().trim();
                // Digits are dropped here as well. Example: "a1b 2" becomes "ab".
                String regEx = "[^a-zA-Z\\u4E00-\\u9FA5]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(editable);
                editable = m.replaceAll("").trim();
                // Detached for the same reason as the ticket watcher: the replace call must not
                // re-trigger it.
                mEtOrg.removeTextChangedListener(this);
                s.replace(0, s.length(), editable);
                mEtOrg.addTextChangedListener(this);

                // do search
                List<String> orgList = mPresenter.searchOrg(s.toString().trim());
                mOrgSelector.setSelectorList(orgList);
                if (!TextUtils.isEmpty(s)) {
                    mOrgSelector.show();
                }
            }
        });
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_reset:
                // Reset selects the first report type and shows the sections for type 100. It
                // passes false because resetView runs right after.
                mResReportAdapter.checkRadio(0);
                refreshPageView(100, false);

                resetView();
                break;
            case R.id.tv_ok:
                commitFilter();
                break;
        }
    }


    @SuppressLint("InvalidR2Usage")
    @OnEditorAction({R.id.et_ticket, R.id.et_org})
    public boolean onEditorAction(TextView v) {
        // Unlike the text watcher, the editor action opens the popup even when the search text is
        // empty.
        switch (v.getId()) {
            case R.id.et_ticket:
                String ticketStr = mEtTicket.getText().toString().trim();
                List<String> stringList = mPresenter.searchStock(ticketStr);
                mSecSelector.setSelectorList(stringList);
                mSecSelector.show();
                // Returning true marks the editor action as handled.
                return true;
            case R.id.et_org:
                String orgStr = mEtOrg.getText().toString().trim();
                List<String> list = mPresenter.searchOrg(orgStr);
                mOrgSelector.setSelectorList(list);
                mOrgSelector.show();
                return true;
        }

        return false;
    }

    /**
     * Clears both chip lists and the industry checks, and sets page and star back to their first
     * buttons. The report type is not touched; onViewClick resets it separately.
     */
    public void resetView() {
        mTicketAdapter.reset();
        mOrgAdapter.reset();
        mAdapter.reset();
        mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_1);
        mRgStar.check(com.calnetor.irr.gongyong.R.id.rb_star_1);
    }

    /**
     * Saves each part through the presenter, in order: report type, tickets, orgs, industries,
     * page and focus. It then reports success to the caller.
     */
    private void commitFilter() {
        // report type
        String reportType = mResReportAdapter.getCheckedRadio();
        mPresenter.saveReportType(reportType);

        // ticket
        List<String> ticketList = mTicketAdapter.getDataList();
        mPresenter.saveTicketList(ticketList);

        // org
        List<String> orgList = mOrgAdapter.getDataList();
        mPresenter.saveOrgList(orgList);

        // industry
        List<String> checkedList = mAdapter.getCheckedList();
        mPresenter.saveIndustryList(checkedList);

        // page
        int checkedPageId = mRgPage.getCheckedRadioButtonId();
        // Page buttons map to 1 to 4. When no button is checked the id is -1, and no page value is
        // saved.
        if (checkedPageId == com.calnetor.irr.gongyong.R.id.rb_page_1) {
            mPresenter.saveFilterPageData(1);
        } else if (checkedPageId == com.calnetor.irr.gongyong.R.id.rb_page_2) {
            mPresenter.saveFilterPageData(2);
        } else if (checkedPageId == com.calnetor.irr.gongyong.R.id.rb_page_3) {
            mPresenter.saveFilterPageData(3);
        } else if (checkedPageId == com.calnetor.irr.gongyong.R.id.rb_page_4) {
            mPresenter.saveFilterPageData(4);
        }

        // focus
        int checkedStarId = mRgStar.getCheckedRadioButtonId();
        // rb_star_1 saves 1 and rb_star_2 saves 2. setFocusView reverses this, turning true into
        // rb_star_2.
        if (checkedStarId == com.calnetor.irr.gongyong.R.id.rb_star_1) {
            mPresenter.saveFilterFocusType(1);
        } else if (checkedStarId == com.calnetor.irr.gongyong.R.id.rb_star_2) {
            mPresenter.saveFilterFocusType(2);
        }

        // The caller sees RESULT_OK together with bundle_filter_commit set to true.
        Intent intent = new Intent();
        intent.putExtra("bundle_filter_commit", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // The keyboard can only be hidden on a touch-down. The event is still dispatched normally
        // afterwards, so the tapped view gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                }
            }
            handled = super.dispatchTouchEvent(ev);
        } else {
            // Other actions skip Activity.dispatchTouchEvent. They go to the window first and fall
            // back to onTouchEvent, which matches the default path.
            if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev))
                handled = true;
        }
        return handled;

    }

    /**
     * Returns true when the focused view is an EditText and the touch lands outside it. Example: a
     * box at (20,100) sized 200x40 spans x 20 to 220 and y 100 to 140. A touch at (250,120) fails
     * x<220, so the keyboard is hidden. A touch exactly on an edge also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void setReportTypeView(String type) {
        // Each setter ignores calls made before init has created its adapter.
        if (mResReportAdapter != null) {
            mResReportAdapter.setCheckedRadio(type);
        }
    }

    @Override
    public void setTicketView(List<String> list) {
        if (mTicketAdapter != null) {
            mTicketAdapter.setList(list);
        }
    }

    @Override
    public void setOrgView(List<String> list) {
        if (mOrgAdapter != null) {
            mOrgAdapter.setList(list);
        }
    }

    @Override
    public void setIndustryView(List<String> list) {
        if (mAdapter != null) {
            mAdapter.setCheckedList(list);
        }
    }

    @Override
    public void setPageView(int pageType) {
        // Values other than 1 to 4 leave the current page selection unchanged.
        switch (pageType) {
            case 1:
                mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_1);
                break;
            case 2:
                mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_2);
                break;
            case 3:
                mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_3);
                break;
            case 4:
                mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_4);
                break;
        }
    }

    @Override
    public void setFocusView(boolean focusType) {
        mRgStar.check(focusType ? com.calnetor.irr.gongyong.R.id.rb_star_2 : com.calnetor.irr.gongyong.R.id.rb_star_1);
    }

    @Override
    public void refreshPageView(int type, boolean isReset) {
        // Only the ticket and industry sections are toggled; the org section stays visible for
        // every type. Types not listed keep their current visibility.
        switch (type) {
            case 100:
            case 103:
                mTvTicket.setVisibility(View.VISIBLE);
                mRvTicket.setVisibility(View.VISIBLE);
                mEtTicket.setVisibility(View.VISIBLE);

                mTvIndustry.setVisibility(View.VISIBLE);
                mRvIndustry.setVisibility(View.VISIBLE);
                break;
            case 101:
            case 104:
            case 105:
            case 106:
                mTvTicket.setVisibility(View.GONE);
                mRvTicket.setVisibility(View.GONE);
                mEtTicket.setVisibility(View.GONE);

                mTvIndustry.setVisibility(View.GONE);
                mRvIndustry.setVisibility(View.GONE);
                break;
            case 102:
                mTvTicket.setVisibility(View.GONE);
                mRvTicket.setVisibility(View.GONE);
                mEtTicket.setVisibility(View.GONE);

                mTvIndustry.setVisibility(View.VISIBLE);
                mRvIndustry.setVisibility(View.VISIBLE);
                break;
        }
        // With isReset, the cleared defaults are applied after the sections change.
        if (isReset) {
            resetView();
        }
    }
}
