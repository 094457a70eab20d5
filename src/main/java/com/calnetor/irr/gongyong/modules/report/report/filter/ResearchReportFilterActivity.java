/*
 * Runs a filter screen for research reports. The screen has a single-choice report-type grid,
 * securities and organisations picked by typing into popup suggestion lists and shown as deletable
 * entries, a multi-choice industry grid, and page and star radio groups. onCreate binds the views,
 * creates the presenter and calls init, which builds the adapters and ends with setFilter so the
 * presenter can push saved choices back through the IView setters below. Typed text is cleaned,
 * sent to the presenter's search methods, and a picked suggestion is reported to the presenter by
 * its position. OK reads every widget into the presenter and finishes with RESULT_OK.
 */
package com.calnetor.irr.gongyong.modules.report.report.filter;

import android.annotation.SuppressLint;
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
import com.calnetor.irr.gongyong.modules.report.IContract;
import com.calnetor.irr.gongyong.modules.quanshang.view.ButtonCheckBoxAdapter;
import com.calnetor.irr.gongyong.modules.report.view.OnItemClickedListener;
import com.calnetor.irr.gongyong.modules.report.view.SelectorPopupWindow;
import com.calnetor.irr.gongyong.modules.report.view.TicketAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Reachable through the router path below; implementing IContract.IView is what lets the presenter
 * drive the setter methods at the end of the class.
 */
@Route(path = "/research/report/filter")
public class ResearchReportFilterActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.rv_res_report_type)
    RecyclerView            mRvReportType;
    @BindView(R.id.tv_ticket)
    TextView                mTvTicket;
    @BindView(R.id.et_ticket)
    AppCompatEditText       mEtTicket;
    @BindView(R.id.et_org)
    AppCompatAutoCompleteTextView mEtOrg;
    @BindView(R.id.tv_industry)
    TextView                mTvIndustry;
    @BindView(R.id.rv_industry)
    RecyclerView            mRvIndustry;
    @BindView(R.id.rv_ticket)
    RecyclerView            mRvTicket;
    @BindView(R.id.rv_org)
    RecyclerView            mRvOrg;
    @BindView(R.id.rg_star)
    RadioGroup              mRgStar;
    @BindView(R.id.rg_page)
    RadioGroup              mRgPage;

    /**
     * Created once in onCreate with this activity as both arguments; every search, save and delete
     * goes through it.
     */
    private IContract.IPresenter mPresenter;

    /**
     * Suggestion popups anchored to mEtTicket and mEtOrg; each is fed fresh lists on every text
     * change or editor action.
     */
    private SelectorPopupWindow mSecSelector;
    private SelectorPopupWindow mOrgSelector;
    /**
     * Multi-choice industry grid, read with getCheckedList on commit.
     */
    private ButtonCheckBoxAdapter mAdapter;
    /**
     * Single-choice report-type grid, switched to radio mode in init.
     */
    private ButtonCheckBoxAdapter mResReportAdapter;

    /**
     * Both start with an empty LinkedList and grow as suggestions are picked or
     * setTicketView/setOrgView replace their lists.
     */
    private TicketAdapter mTicketAdapter;
    private TicketAdapter mOrgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_research_report_filter);

        // Must follow setInnerContentView so the bound views exist, and precede init, which uses
        // them.
        ButterKnife.bind(this);
        mPresenter = new ResearchReportFilterPresenter(this, this);
        // Runs after the presenter exists because init reads the report type and industry lists
        // from it and finishes with mPresenter.setFilter().
        init();
    }


    private void init() {
        // The null checks create each adapter only once; listeners, adapters and layout managers
        // are still attached on every call.
        if(mResReportAdapter == null) {
            mResReportAdapter = new ButtonCheckBoxAdapter(this, mPresenter.getReportTypeList());
        }
        mResReportAdapter.setRadio(true);
        // Only the concrete presenter class receives radio-check callbacks; any other IPresenter
        // gets none.
        if(mPresenter instanceof ResearchReportFilterPresenter) {
            mResReportAdapter.setOnRadioCheckedListener((ResearchReportFilterPresenter)mPresenter);
        }
        mRvReportType.setAdapter(mResReportAdapter);
        mRvReportType.setLayoutManager(new GridLayoutManager(this, 4));

        initTicketEditText();
        initOrgEditText();

        if(mTicketAdapter == null) {
            mTicketAdapter = new TicketAdapter(this, new LinkedList<String>());
            mTicketAdapter.setOnDeleteItemListener(new OnItemClickedListener() {
                @Override
                public void onItemClicked(int position, String item) {
                    // Deletion is reported by the item text, not its position.
                    mPresenter.deleteItemSec(item);
                }
            });
        }
        mRvTicket.setAdapter(mTicketAdapter);
        mRvTicket.setLayoutManager(new GridLayoutManager(this, 4));

        if(mOrgAdapter == null) {
            mOrgAdapter = new TicketAdapter(this, new LinkedList<String>());
            mOrgAdapter.setOnDeleteItemListener(new OnItemClickedListener() {
                @Override
                public void onItemClicked(int position, String item) {
                    mPresenter.deleteItemOrg(item);
                }
            });
        }
        mRvOrg.setAdapter(mOrgAdapter);
        mRvOrg.setLayoutManager(new GridLayoutManager(this, 4));

        if(mAdapter == null) {
            mAdapter = new ButtonCheckBoxAdapter(this, mPresenter.getIndustryList());
        }
        mRvIndustry.setAdapter(mAdapter);
        mRvIndustry.setLayoutManager(new GridLayoutManager(this, 4));

        // Kept last because setReportTypeView, setTicketView, setOrgView and setIndustryView skip
        // their update while the adapter is still null, so restored state would be lost if this
        // ran earlier.
        mPresenter.setFilter();
    }

    private void initTicketEditText() {
        if(mSecSelector == null) {
            mSecSelector = new SelectorPopupWindow(this, mEtTicket);
        }
        mSecSelector.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(int position, String item) {
                // The chip gets the text while the presenter gets the position in the last
                // searched list. Clearing the text fires the watcher again with an empty string:
                // searchStock("") refreshes the list, but the popup is not shown, and it is then
                // dismissed.
                mTicketAdapter.addItem(item);
                mPresenter.addSelectedSec(position);
                mEtTicket.setText("");
                mSecSelector.dismiss();
            }
        });
        mEtTicket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // keep only letters, digits and CJK characters
                String str = s.toString().trim().replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
                // Detaching the watcher stops s.replace from re-entering afterTextChanged
                // recursively; it is reattached straight after.
                mEtTicket.removeTextChangedListener(this);
                s.replace(0, s.length(), str);
                mEtTicket.addTextChangedListener(this);

                // Search runs even for empty text, but the popup only opens when something is left
                // after cleaning.
                List<String> list = mPresenter.searchStock(s.toString().trim());
                mSecSelector.setSelectorList(list);

                if(!TextUtils.isEmpty(s)) {
                    mSecSelector.show();
                }
            }
        });
    }

    private void initOrgEditText() {
        if(mOrgSelector == null) {
            mOrgSelector = new SelectorPopupWindow(this, mEtOrg);
        }
        mOrgSelector.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(int position, String item) {
                // Same flow as the ticket picker: chip text to the adapter, position to the
                // presenter, then the cleared text refreshes the list without opening it.
                mOrgAdapter.addItem(item);
                mPresenter.addSelectedOrg(position);
                mEtOrg.setText("");
                mOrgSelector.dismiss();
            }
        });
        mEtOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // keep only letters and CJK characters
                String str = s.toString().trim().replaceAll("[^a-zA-Z\\u4E00-\\u9FA5]", "");
                // Same detach, replace, reattach guard against re-entering the watcher.
                mEtOrg.removeTextChangedListener(this);
                s.replace(0, s.length(), str);
                mEtOrg.addTextChangedListener(this);

                List<String> list = mPresenter.searchOrg(s.toString().trim());
                mOrgSelector.setSelectorList(list);

                if(!TextUtils.isEmpty(s)) {
                    mOrgSelector.show();
                }
            }
        });
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_ok})
    public void onViewClick(View view) {
        switch(view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_reset:
                // Reset selects the first report type and calls refreshPageView(100, false), which
                // shows the ticket and industry sections before resetView clears the rest.
                mResReportAdapter.checkRadio(0);
                refreshPageView(100, false);
                resetView();
                break;
            case R.id.tv_ok:
                commitFilter();
                break;
            default:
                break;
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnEditorAction({R.id.et_ticket, R.id.et_org})
    public boolean onEditorAction(TextView v) {
        boolean res;
        switch(v.getId()) {
            case R.id.et_ticket:
                String secStr = mEtTicket.getText().toString().trim();
                List<String> secList = mPresenter.searchStock(secStr);
                mSecSelector.setSelectorList(secList);
                mSecSelector.show();
                res = true;
                break;
            case R.id.et_org:
                String orgStr = mEtOrg.getText().toString().trim();
                List<String> orgList = mPresenter.searchOrg(orgStr);
                mOrgSelector.setSelectorList(orgList);
                mOrgSelector.show();
                res = true;
                break;
            default:
                res = false;
                break;
        }
        return res;
    }

    /**
     * Clears the ticket and org entries and the industry checks, and returns page and star to
     * their first buttons; the report type is left alone.
     */
    public void resetView() {
        mTicketAdapter.reset();
        mOrgAdapter.reset();
        mAdapter.reset();
        mRgPage.check(com.calnetor.irr.gongyong.R.id.rb_page_1);
        mRgStar.check(com.calnetor.irr.gongyong.R.id.rb_star_1);
    }

    /**
     * Every section is saved to the presenter before the result is set, so the caller sees the
     * saved filter when it gets RESULT_OK.
     */
    private void commitFilter() {
        String reportType = mResReportAdapter.getCheckedRadio();
        mPresenter.saveReportType(reportType);

        List<String> ticketList = mTicketAdapter.getDataList();
        mPresenter.saveTicketList(ticketList);

        List<String> orgList = mOrgAdapter.getDataList();
        mPresenter.saveOrgList(orgList);

        List<String> indList = mAdapter.getCheckedList();
        mPresenter.saveIndustryList(indList);

        // Buttons map to 1 to 4. If no page button is checked, getCheckedRadioButtonId returns -1
        // and no page value is saved.
        int pageId = mRgPage.getCheckedRadioButtonId();
        if(pageId == com.calnetor.irr.gongyong.R.id.rb_page_1) {
            mPresenter.saveFilterPageData(1);
        }
        else if(pageId == com.calnetor.irr.gongyong.R.id.rb_page_2) {
            mPresenter.saveFilterPageData(2);
        }
        else if(pageId == com.calnetor.irr.gongyong.R.id.rb_page_3) {
            mPresenter.saveFilterPageData(3);
        }
        else if(pageId == com.calnetor.irr.gongyong.R.id.rb_page_4) {
            mPresenter.saveFilterPageData(4);
        }

        // rb_star_1 saves 1 and rb_star_2 saves 2; setFocusView maps true to rb_star_2, so 2
        // corresponds to a true focus type.
        int focusId = mRgStar.getCheckedRadioButtonId();
        if(focusId == com.calnetor.irr.gongyong.R.id.rb_star_1) {
            mPresenter.saveFilterFocusType(1);
        }
        else if(focusId == com.calnetor.irr.gongyong.R.id.rb_star_2) {
            mPresenter.saveFilterFocusType(2);
        }

        // The caller can check the boolean extra "bundle_filter_commit" along with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("bundle_filter_commit", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    // hide the soft keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, a touch outside the focused EditText hides the keyboard using the root
        // view's window token, then normal dispatch runs. Other actions go straight to the window
        // and then onTouchEvent, skipping super.dispatchTouchEvent.
        boolean handled;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                }
            }
            handled = super.dispatchTouchEvent(ev);
        } else {
            handled = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return handled;
    }

    /**
     * True only when v is an EditText and the touch falls outside its window bounds, edges
     * excluded. For a field at left 40, top 300 and 600x100, (100, 350) is inside and returns
     * false; (40, 350) lies on the edge and returns true. A null or non-EditText view returns
     * false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void setReportTypeView(String type) {
        if(mResReportAdapter != null) {
            mResReportAdapter.setCheckedRadio(type);
        }
    }

    @Override
    public void setTicketView(List<String> list) {
        if(mTicketAdapter != null) {
            mTicketAdapter.setList(list);
        }
    }

    @Override
    public void setOrgView(List<String> list) {
        if(mOrgAdapter != null) {
            mOrgAdapter.setList(list);
        }
    }

    @Override
    public void setIndustryView(List<String> list) {
        if(mAdapter != null) {
            mAdapter.setCheckedList(list);
        }
    }

    @Override
    public void setPageView(int pageType) {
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
            default:
                break;
        }
    }

    @Override
    public void setFocusView(boolean focusType) {
        mRgStar.check(focusType ? com.calnetor.irr.gongyong.R.id.rb_star_2 : com.calnetor.irr.gongyong.R.id.rb_star_1);
    }

    @Override
    public void refreshPageView(int type, boolean isReset) {
        switch(type) {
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
            default:
                break;
        }
        if(isReset) {
            resetView();
        }
    }
}
