/*
 * Shows a contact list whose data, title bar and extra controls depend on the contactType string
 * taken from the intent. onCreate binds the views, reads the type and runs init. onResume then
 * loads through requestByContactType, which fills mContactList from ContactManager or
 * AnalystManager and passes it to StickyHeaderRecyclerViewHelper via setContactView or
 * setSearchList. The letters map built in setContactView links the quick side bar to list
 * positions. For type "8" the screen becomes an export picker: checked contacts are counted on the
 * export button and copied into a chosen local contacts group.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist.AnalystManager;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist.CommonListDialog;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.view.ContactListWithHeaderAdapter;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.view.StickyHeaderRecyclerViewHelper;
import com.calnetor.irr.gongyong.modules.connection.local.EGroupType;
import com.calnetor.irr.gongyong.modules.connection.local.LocalContactsManager;
import com.calnetor.irr.gongyong.modules.contact.model.ContactGroupManager;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactGroupBean;
import com.calnetor.irr.gongyong.modules.zhuhu.permission.PermissionManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des:联系人列表主页
 */
public class ContactActivity extends BaseActivity implements OnQuickSideBarTouchListener, TextWatcher, StickyHeaderRecyclerViewHelper.ItemClickListener, View.OnClickListener {

    /**
     * initView binds these views, and init calls methods on them, so initView must run first.
     */
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;
    RecyclerView mContact;
    AutoCompleteTextView mKeyword;
    RecyclerView mContactGroup;
    LinearLayout noDataView;
    ImageButton mAdd;
    View noDataDivider;
    DYTitleBar mTitleBar;
    LinearLayout mHeaderContainer;
    RelativeLayout mFooterContainer;
    TextView mShowAttention;

    TextView mShowAll;

    LinearLayout mSelectAll;
    CheckBox mCheckBox;

    TextView mExportBtn;


    /**
     * Owns the main contact RecyclerView: its contents, sticky-header decorations, scrolling and
     * checked state. Its row taps come back through onItemClick.
     */
    private StickyHeaderRecyclerViewHelper mRecyclerViewHelper;
    private ContactGroupAdapter mGroupAdapter;
    /**
     * The list currently shown. It is replaced by full, per-type, search or export data depending
     * on the path, and the select-all and side bar logic read it.
     */
    private List<ContactBean> mContactList;
    /**
     * Local contact groups whose order matches the names last given to mGroupDialog; the dialog's
     * row position indexes into this list.
     */
    private List<LocalContactsManager.GroupEntity> mGroupList;
    private CommonListDialog mGroupDialog;
    /**
     * Group beans delivered by ContactGroupManager's callback; setGroupView copies them into
     * mGroupAdapter.
     */
    private List<ContactGroupBean> groupList;
    /**
     * Shows the permission-denied dialog, whose OK button closes the activity.
     */
    private final PermissionManager.PermissionListener permissionListener = () -> showDialog(getString(R.string.permission_denied));

    /**
     * Maps each first letter to the index of its first contact in mContactList, and
     * onLetterChanged uses it to scroll. setContactView clears and rebuilds it each time;
     * setSearchList leaves it untouched.
     */
    private final HashMap<String, Integer> letters = new HashMap<>();
    /**
     * Stays "7" when the intent has no bundle_contact_type extra. With "7", both the group grid
     * and all contacts are loaded.
     */
    private String contactType = "7";

    // 101:只显示关注顾问 ,102: 显示所有顾问
    private int mExportType = 101;

    /**
     * Set once the delayed first load for type "8" has run. Later resumes then skip that reload,
     * which would otherwise uncheck every contact.
     */
    private boolean mIsExportListLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_contact);
        initView();
        // The null check keeps the default. An empty string would replace it and fall through to
        // init's default branch.
        if (getIntent().getStringExtra("bundle_contact_type") != null) {
            contactType = getIntent().getStringExtra("bundle_contact_type");
        }
        init();
    }

    private void initView() {
        mKeyword = findViewById(R.id.search_keywords);
        mContact = findViewById(R.id.rv_contact);
        mContactGroup = findViewById(R.id.rv_contact_group);
        quickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        quickSideBarView = findViewById(R.id.quickSideBarView);
        noDataView = findViewById(R.id.ll_add_view);
        mAdd = findViewById(R.id.contact_add);
        noDataDivider = findViewById(R.id.divider);
        mTitleBar = findViewById(R.id.titleBar);
        mHeaderContainer = findViewById(R.id.header_container);
        mFooterContainer = findViewById(R.id.footer_container);
        mShowAttention = findViewById(R.id.show_attention);
        mShowAll = findViewById(R.id.show_all);
        mSelectAll = findViewById(R.id.ll_select_all_btn);
        mCheckBox = findViewById(R.id.checkbox);
        mExportBtn = findViewById(R.id.export_btn);
    }

    /**
     * OK finishes the activity and then tracks the dialog click; no negative button is set.
     */
    public void showDialog(String str) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(str)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    finish();
                    ViewClickHookAop.trackDialog(dialog, which);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every type except "8" reloads its data on each resume.
        if (!TextUtils.equals(contactType, "8")) {
            requestByContactType();
        } else {
            if (!mIsExportListLoaded) {
                // For type "8" the load runs once, posted 100 ms later to the Handler of the
                // current (main) thread. The same task adds the ANALYST_TYPE local group if it
                // does not exist.
                new Handler().postDelayed(() -> {
                    requestByContactType();
                    if (!LocalContactsManager.INSTANCE.existsGroup(EGroupType.ANALYST_TYPE.getGroupName())) {
                        LocalContactsManager.INSTANCE.addGroup(EGroupType.ANALYST_TYPE.getGroupName());
                    }
                    mIsExportListLoaded = true;
                }, 100);
            }
        }
    }

    private void init() {

        // Types "1", "2", "4" and "8" each get their own title and controls. Any other value,
        // including the default "7", uses the last branch.
        switch (this.contactType) {
            case "1":
                mTitleBar.setTitleText(getString(R.string.contact_type_1));
                break;
            case "2":
                mTitleBar.setTitleText(getString(R.string.contact_type_2));
                mTitleBar.setRightButtonVisible(true);
                mTitleBar.setRightButtonResource(R.drawable.ic_add_dark);
                mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/contact/person/edit")
                                .navigation(ContactActivity.this);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case "4":
                mTitleBar.setTitleText(getString(R.string.contact_type_4));
                // For "4" the right text starts hidden and in color_B1. requestContacts and
                // setCurrentView later recolour it and enable or disable it depending on whether
                // the list is empty.
                mTitleBar.setRightTextVisible(false);
                mTitleBar.setRightButtonVisible(true);
                mTitleBar.setRightText(R.string.export_);
                mTitleBar.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.color_B1));
                mTitleBar.getRightButton().setText(R.string.add_);
                mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/contact/analyst/list").navigation(ContactActivity.this);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case "8":
                // Type "8" shows the header and footer, hides the search box and routes the four
                // export controls to this activity's onClick. The checkbox itself is not
                // clickable, so only the ll_select_all_btn row toggles it.
                mTitleBar.setTitleText(R.string.export_to_local_contacts);
                mHeaderContainer.setVisibility(View.VISIBLE);
                mFooterContainer.setVisibility(View.VISIBLE);
                mKeyword.setVisibility(View.GONE);
                // The button starts with a count of 0, and setExportCount rewrites it after each
                // change.
                mExportBtn.setText(String.format(getString(R.string.export_count), 0));
                mCheckBox.setClickable(false);
                mShowAll.setOnClickListener(this);
                mShowAttention.setOnClickListener(this);
                mSelectAll.setOnClickListener(this);
                mExportBtn.setOnClickListener(this);
                break;
            default:
                // Only this branch asks AnalystManager to load all analysts.
                AnalystManager.getInstance().requestAllAnalyst();
                mTitleBar.setTitleText(getString(R.string.contact_type_3));
                mTitleBar.setRightButtonVisible(true);
                mTitleBar.setRightButtonResource(R.drawable.ic_add_dark);
                mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/contact/person/edit")
                                .navigation(ContactActivity.this);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
        }
        mKeyword.addTextChangedListener(this);
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "4" the empty-view add button opens the analyst list; for every other type
                // it opens the person editor.
                if (TextUtils.equals(contactType, "4")) {
                    ARouter.getInstance()
                            .build("/contact/analyst/list")
                            .navigation(ContactActivity.this);

                } else {
                    ARouter.getInstance()
                            .build("/contact/person/edit")
                            .navigation(ContactActivity.this);
                }
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mRecyclerViewHelper = new StickyHeaderRecyclerViewHelper(this, mContact);
        mRecyclerViewHelper.setItemClickListener(this);

        mGroupAdapter = new ContactGroupAdapter(this);
        // A tapped group cell opens another contact list screen with the group's userType as its
        // bundle_contact_type. For example, userType 4 is sent as "4".
        mGroupAdapter.setItemClickListener((view, position) -> {
            int userType = mGroupAdapter.getItem(position).getUserType();
            ARouter.getInstance()
                    .build("/rrpuser/contacts")
                    .withString("bundle_contact_type", userType + "")
                    .navigation();
        });
        // Three group cells per row.
        mContactGroup.setLayoutManager(new GridLayoutManager(this, 3));
        mContactGroup.setAdapter(mGroupAdapter);

        quickSideBarView.setOnQuickSideBarTouchListener(this);
    }

    private void requestByContactType() {

        // Only "7" loads the group grid, and it loads all contacts rather than one type.
        if ("7".equals(contactType)) {
            requestGroup();
            requestAllContacts();
        } else {
            requestContacts(contactType);
        }
    }

    private void requestGroup() {
        // The callback is set before requestGroupsMock so the result has a receiver. A null result
        // shows a toast and leaves the grid unchanged.
        ContactGroupManager.INSTANCE.setCallBack(data -> {
            if (data != null) {
                groupList = (List<ContactGroupBean>) data;
                setGroupView();
            } else {
                ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.get_group_failed));
            }
        });
        ContactGroupManager.INSTANCE.requestGroupsMock();
    }

    private void requestAllContacts() {
        // On success setContactView or setCurrentView closes the wait dialog; on failure
        // hideWaitDialog closes it.
        showWaitDialog("");
        ContactManager.INSTANCE.requestContactAllByTimestamp(data -> {
            if (data != null) {
                // The callback's data only signals success; the list itself is read from
                // ContactManager.getAll. An empty list goes to setCurrentView, which shows the
                // empty view and does not refresh the group grid at this point.
                mContactList = ContactManager.INSTANCE.getAll();
                if (!GlobalUtil.checkListEmpty(mContactList)) {

                    setContactView();
                    setGroupView();

                } else {
                    setCurrentView();
                }
            } else {
                hideWaitDialog();
                ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.get_contact_failed));
            }
        });
    }

    private void requestContacts(String type) {
        showWaitDialog("");
        // Type "8" takes the stored "4" data without calling requestContactAllByTimestamp. It
        // marks every entry unchecked but checkable, so the picker starts with nothing selected.
        if ("8".equals(type)) {
            mContactList = ContactManager.INSTANCE.getGroupData("4");
            for (ContactBean contactBean : mContactList) {
                contactBean.setChecked(false);
                contactBean.setCheckable(true);
            }
            setContactView();

        } else {
            ContactManager.INSTANCE.requestContactAllByTimestamp(data -> {
                if (data != null) {
                    mContactList = ContactManager.INSTANCE.getGroupData(type);
                    if (TextUtils.equals("4", type)) {
                        // For "4" the fetched list goes to AnalystManager.initAttention before it
                        // is displayed.
                        AnalystManager.getInstance().initAttention(mContactList);
                    }
                    if (!GlobalUtil.checkListEmpty(mContactList)) {
                        setContactView();
                        // A non-empty "4" list enables the right text in color_W1; setCurrentView
                        // disables and dims it when the list is empty.
                        if (TextUtils.equals(type, "4")) {
                            mTitleBar.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.color_W1));
                            mTitleBar.getRightTextView().setEnabled(true);
                        }
                    } else {
                        setCurrentView();
                        // The empty list is still passed to the helper so that rows from an
                        // earlier load are replaced.
                        mRecyclerViewHelper.refreshList(mContactList);
                    }
                } else {
                    hideWaitDialog();
                    ToastUtils.showShortToastSafe(Utils.getContext(), getString(R.string.get_contact_failed));
                }
            });
        }
    }


    /**
     * Makes the grid visible and replaces its items with groupList. Both the group callback and
     * the all-contacts callback call this, so whichever finishes last refreshes the grid.
     */
    private void setGroupView() {
        mContactGroup.setVisibility(View.VISIBLE);
        mGroupAdapter.clear();
        mGroupAdapter.addAll(groupList);
    }

    /**
     * Builds the side bar letters in list order. For first letters A, A, B, C the map holds A→0,
     * B→2, C→3 and the bar shows A, B, C; a letter that appears again later keeps its first index.
     * Sticky headers are switched on.
     */
    private void setContactView() {
        hideWaitDialog();
        ArrayList<String> list = new ArrayList<>();
        letters.clear();
        //如果有联系人则显示联系人列表
        setCurrentView();
        for (int i = 0; i < mContactList.size(); i++) {
            String letter = mContactList.get(i).getFirstLetter(false);
            if (!letters.containsKey(letter)) {
                letters.put(letter, i);
                list.add(letter);
            }
        }
        quickSideBarView.setLetters(list);
        mRecyclerViewHelper.addCollections(mContactList);
        mRecyclerViewHelper.setDecors(true);

    }

    /**
     * Search results get no side bar letters and no sticky headers, and the group grid is hidden.
     * The letters map keeps its previous entries.
     */
    private void setSearchList() {
        hideWaitDialog();
        mContactGroup.setVisibility(View.GONE);
        ArrayList<String> list = new ArrayList<>();
        quickSideBarView.setLetters(list);
        mRecyclerViewHelper.addCollections(mContactList);
        mRecyclerViewHelper.setDecors(false);
    }

    /**
     * Switches between the list with its side bar and the empty view. The divider above the empty
     * view only appears for "7".
     */
    private void setCurrentView() {
        hideWaitDialog();
        if (GlobalUtil.checkListEmpty(mContactList)) {
            mContact.setVisibility(View.GONE);
            noDataDivider.setVisibility("7".equals(contactType) ? View.VISIBLE : View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            quickSideBarView.setVisibility(View.GONE);
            if (TextUtils.equals(contactType, "4")) {
                mTitleBar.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.color_W1_halfAlpha));
                mTitleBar.getRightTextView().setEnabled(false);
            }
        } else {
            mContact.setVisibility(View.VISIBLE);
            noDataDivider.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            quickSideBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // The tip text updates for every letter, but the list only scrolls to letters present in
        // the current map.
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter))
            mRecyclerViewHelper.moveToPosition(letters.get(letter));
    }

    @Override
    public void onLetterTouching(boolean touching) {
        //可以自己加入动画效果渐显渐隐
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after each edit. Clearing the box restores the normal load for the type; any other text
     * searches within contactType. For example, typing "li" calls getSearchData("li", contactType)
     * and shows the results without headers.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyWord = mKeyword.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            requestByContactType();
        } else {
            mContactList = ContactManager.INSTANCE.getSearchData(keyWord, contactType);
            setSearchList();
        }
    }


    @Override
    public void onItemClick(View view, int position, ContactListWithHeaderAdapter.CONTACT_TYPE type) {
        // Outside type "8", tapping a contact row opens its detail screen with the bean; header
        // rows carry a different type and are ignored. In "8" a tap opens nothing, and the count
        // and select-all box are updated from the helper's checked state.
        if (type == ContactListWithHeaderAdapter.CONTACT_TYPE.CONTACT && !TextUtils.equals("8", contactType)) {
            final ContactBean bean = (ContactBean) mRecyclerViewHelper.getItem(position);
            ARouter.getInstance()
                    .build("/contact/person/detail")
                    .withParcelable("bundle_contact_bean", bean)
                    .navigation(this);
        }

        if (TextUtils.equals("8", contactType)) {
            setExportCount();
            mCheckBox.setChecked(mRecyclerViewHelper.isAllChecked());

        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.show_all) {
            // Each tab only does work when it is not already active, so repeated taps change
            // nothing.
            if (mExportType != 102) {
                mExportType = 102;
                mCheckBox.setChecked(false);
                mShowAll.setTextColor(ContextCompat.getColor(this, R.color.color_B1));
                mShowAttention.setTextColor(ContextCompat.getColor(this, R.color.color_H8));
                mRecyclerViewHelper.moveToPosition(0);
                AnalystManager analystManager = AnalystManager.getInstance();
                // The box is unchecked and the list scrolled to the top before the list is
                // replaced with all analysts from AnalystManager.findAll. setContactView then
                // rebuilds the letters and rows.
                mContactList = analystManager.translateDBData(analystManager.findAll(), true);
                setContactView();
                setExportCount();
            }

        } else if (id == R.id.show_attention) {
            if (mExportType != 101) {
                mExportType = 101;
                mCheckBox.setChecked(false);
                mShowAttention.setTextColor(ContextCompat.getColor(this, R.color.color_B1));
                mShowAll.setTextColor(ContextCompat.getColor(this, R.color.color_H8));
                mRecyclerViewHelper.moveToPosition(0);
                // Going back to followed analysts reloads through requestByContactType, which for
                // "8" unchecks every contact again.
                requestByContactType();
                setExportCount();
            }

        } else if (id == R.id.export_btn) {
            //立即导出
            List<ContactBean> checkedList = mRecyclerViewHelper.getCheckedList();
            // The group chooser opens only when at least one contact is checked.
            if (checkedList != null && !checkedList.isEmpty()) {
                showLocalContactGroup();
            } else {
                //弹框 您还未选择要导出的顾问
                ToastUtils.showShortToastSafe(this, R.string.select_analyst);
            }

        } else if (id == R.id.ll_select_all_btn) {
            // Toggles the checkbox, applies the new state to every contact in mContactList, then
            // refreshes the list and the count. For example, one tap with the box unchecked checks
            // all contacts.
            boolean checked = !mCheckBox.isChecked();
            mCheckBox.setChecked(checked);
            for (ContactBean data : mContactList) {
                data.setChecked(checked);
            }
            mRecyclerViewHelper.refreshList(mContactList);
            setExportCount();

        }

        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void showLocalContactGroup() {
        // The dialog and its listeners are built once and reused; later calls only refresh the
        // group names and show the dialog.
        if (mGroupDialog == null) {
            mGroupDialog = new CommonListDialog(this);
            // The dialog's button opens group creation, passing bundle_create_group_type 102.
            mGroupDialog.setOnButtonClickListener(v -> {
                ARouter.getInstance()
                        .build("/rrphome/stock/group/create")
                        .withInt("bundle_create_group_type", 102)
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mGroupDialog.setOnItemClickListener((parent, view, position, id) -> {
                // The tapped row's position indexes mGroupList, so the shown names and mGroupList
                // have to come from the same getGroupList result.
                int groupId = mGroupList.get(position).getGroupId();
                // The checked list is read again at tap time, so the current selection is what
                // gets exported.
                List<ContactBean> contactList = mRecyclerViewHelper.getCheckedList();
                if (contactList != null && !contactList.isEmpty()) {
                    List<LocalContactsManager.ContactEntity> list = new ArrayList<>();
                    // Null entries are skipped. Each contact's fields are copied into a
                    // ContactEntity, with cdescription as the note, and the whole batch goes to
                    // the chosen group in one addBatchContacts call.
                    for (ContactBean bean : contactList) {
                        if (bean != null) {
                            LocalContactsManager.ContactEntity entity = new LocalContactsManager.ContactEntity();
                            entity.setName(bean.getName());
                            entity.setOrgCompany(bean.getOrgName());
                            entity.setOrgWork(bean.getPosition());
                            entity.setMobilePhone(bean.getPhoneNumber());
                            entity.setWorkPhone(bean.getTelephone());
                            entity.setWorkEmail(bean.getEmail());
                            entity.setWorkAddress(bean.getAddress());
                            entity.setNote(bean.getCdescription());
                            list.add(entity);
                        }
                    }
                    LocalContactsManager.INSTANCE.addBatchContacts(this, groupId, list);
                } else {
                    //弹框 您还未选择要导出的顾问
                    ToastUtils.showShortToastSafe(this, R.string.select_analyst);
                }

                ViewClickHookAop.trackListView(parent, view, position);
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            });
        }

        // If getGroupList returns null, the dialog keeps the names set on an earlier show, and
        // mGroupList keeps the matching entries.
        List<LocalContactsManager.GroupEntity> loadedGroups = LocalContactsManager.INSTANCE.getGroupList();
        if (loadedGroups != null) {
            mGroupList = loadedGroups;
            List<String> list = new ArrayList<>();
            for (LocalContactsManager.GroupEntity entity : mGroupList) {
                list.add(entity.getGroupName());
            }
            mGroupDialog.setContentList(list);
        }
        mGroupDialog.show();
    }

    /**
     * A null or empty checked list counts as 0; otherwise export_count receives its size. For
     * example, 3 checked contacts gives 3.
     */
    private void setExportCount() {
        List<ContactBean> checkedList = mRecyclerViewHelper.getCheckedList();
        int count = 0;
        if (checkedList != null && checkedList.size() > 0) {
            count = checkedList.size();
        }
        mExportBtn.setText(String.format(getString(R.string.export_count), count));
    }

}
