/*
 * Shows a contact book screen whose content depends on the "bundle_contact_type" string passed in
 * the launching intent. Type "7" lists group tiles plus all contacts, other types list the
 * contacts of one group, and "8" is an export picker that copies checked analysts into a device
 * contacts group. onCreate reads the type and calls init to set up the title bar, listeners and
 * adapters. onResume then loads data through requestByContactType, and the result lands in
 * mContactList, which setContactView, setSearchList or setCurrentView draws. In export mode the
 * checked state lives on the ContactBean objects and is read back through the sticky-header
 * helper, both for the export count and for the batch handed to LocalContactsManager.
 */
package com.calnetor.irr.gongyong.modules.connection.contact;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.AnalystManager;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.CommonListDialog;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.connection.local.EGroupType;
import com.calnetor.irr.gongyong.modules.connection.local.LocalContactsManager;
import com.calnetor.irr.gongyong.modules.contact.model.ContactGroupManager;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactGroupBean;
import com.calnetor.irr.gongyong.modules.contact.view.ContactListWithHeaderAdapter;
import com.calnetor.irr.gongyong.modules.contact.view.StickyHeaderRecyclerViewHelper;
import com.calnetor.irr.gongyong.modules.permission.PermissionConstant;
import com.calnetor.irr.gongyong.modules.permission.PermissionManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class opens new instances of itself through this same path with a different
 * bundle_contact_type, from a group tile, from the export action and after permissions are
 * granted.
 */
@Route(path = "/user/contacts")
public class ContactActivity extends BaseActivity implements OnQuickSideBarTouchListener, TextWatcher,
        StickyHeaderRecyclerViewHelper.ItemClickListener, View.OnClickListener {
    /**
     * ButterKnife fills these views in onCreate; they are null before that, so any code touching
     * them must run after bind.
     */
    @BindView(com.calnetor.irr.R.id.quickSideBarView)
    QuickSideBarView quickSideBarView;
    @BindView(com.calnetor.irr.R.id.quickSideBarTipsView)
    QuickSideBarTipsView quickSideBarTipsView;
    @BindView(com.calnetor.irr.R.id.rv_contact)
    RecyclerView mContact;
    @BindView(com.calnetor.irr.R.id.rv_contact_group)
    RecyclerView mContactGroup;
    @BindView(com.calnetor.irr.R.id.contact_add)
    ImageButton mAdd;
    @BindView(com.calnetor.irr.R.id.ll_add_view)
    LinearLayout noDataView;
    @BindView(com.calnetor.irr.R.id.search_keywords)
    AutoCompleteTextView mKeyword;
    @BindView(com.calnetor.irr.R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(com.calnetor.irr.R.id.divider)
    View noDataDivider;
    @BindView(com.calnetor.irr.R.id.show_all)
    TextView mShowAll;
    @BindView(com.calnetor.irr.R.id.show_attention)
    TextView mShowAttention;
    @BindView(com.calnetor.irr.R.id.header_container)
    LinearLayout mHeaderContainer;
    @BindView(com.calnetor.irr.R.id.footer_container)
    RelativeLayout mFooterContainer;
    @BindView(com.calnetor.irr.R.id.ll_select_all_btn)
    LinearLayout mSelectAll;
    @BindView(com.calnetor.irr.R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(com.calnetor.irr.R.id.export_btn)
    TextView mExportBtn;

    /**
     * setContactView fills this with, for each first letter, the index of the first contact in
     * mContactList that has it; onLetterChanged reads it to scroll the list.
     */
    private HashMap<String, Integer> letters = new HashMap<>();
    private String contactType = "7"; // 通讯录类型，7:全部，8:导出到本地通讯录
    private ContactGroupAdapter mGroupAdapter;
    private List<ContactBean> mContactList; // 需要显示的contactBean
    private List<ContactGroupBean> groupList; //通讯录类型
    private StickyHeaderRecyclerViewHelper mRecyclerViewHelper;
    /**
     * Only used in export mode. 101 stands for the list loaded from contact group "4" (chosen by
     * show_attention), and 102 for the list from AnalystManager.findAll (chosen by show_all). The
     * start value matches what onResume loads first, so a first tap on show_attention changes
     * nothing.
     */
    private int mExportType = 101;
    /**
     * Built on the first export and reused for later ones.
     */
    private CommonListDialog mGroupDialog;
    /**
     * Device contact groups whose names were last given to the dialog, in the same order, so a
     * clicked position maps straight to a group id.
     */
    private List<LocalContactsManager.GroupEntity> mGroupList;
    /**
     * Lets export mode load its list only on the first resume, so coming back from another screen
     * keeps the user's checks instead of resetting them.
     */
    private boolean mIsExportListLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        // When the extra is absent the default "7" stays, so a plain launch shows the full contact
        // book with group tiles.
        if (getIntent().getStringExtra("bundle_contact_type") != null) {
            contactType = getIntent().getStringExtra("bundle_contact_type");
        }
        // init needs both the bound views and the final contactType, so it must come after bind
        // and the extra lookup.
        init();
    }

    /**
     * 获取权限
     */
    private void checkPermissions() {
        // With contact permissions already held, this opens a new instance of the screen in export
        // mode "8". Without them it asks at runtime when the target SDK is M or later, where
        // runtime grants exist. On older targets it shows the denial dialog, whose OK button
        // closes this screen.
        if (PermissionManager.hasPermissions(this, PermissionConstant.CONTACT_PERMISSIONS)) {
            ARouter.getInstance().build("/user/contacts")
                    .withString("bundle_contact_type", "8")
                    .navigation();
        } else {
            if (PermissionManager.getTargetSdkVersion(ContactActivity.this) >= Build.VERSION_CODES.M) {
                String permissionRequestTip = getString(R.string.request_contact_permission_tip);
                PermissionManager.requestPermissions(this, permissionListener,
                        permissionRequestTip, PermissionConstant.CONTACT_PERMISSIONS);
            } else {
                showDialog(getString(R.string.permission_denied));
            }
        }
    }

    private final PermissionManager.PermissionListener permissionListener = new PermissionManager.PermissionListener() {

        @Override
        public void onPermissionsGranted(List<String> perms) {
            // Export mode opens only when the grant callback lists as many permissions as
            // CONTACT_PERMISSIONS holds; a callback with fewer opens nothing.
            if (perms.size() == PermissionConstant.CONTACT_PERMISSIONS.length) {
                ARouter.getInstance().build("/user/contacts")
                        .withString("bundle_contact_type", "8")
                        .navigation();
            }
        }

        @Override
        public void onPermissionsDenied(List<String> perms) {
            // Both denial paths show the dialog that finishes this activity.
            showDialog(getString(R.string.permission_denied));
        }

        @Override
        public void onPermissionRequestRejected() {
            showDialog(getString(R.string.permission_denied));
        }
    };

    /**
     * Pressing OK finishes this activity, so after a permission refusal the user leaves this
     * screen rather than staying on it.
     */
    public void showDialog(String message) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume of a non-export screen reloads, so contacts added or edited in screens
        // opened from here show up on return.
        if(!TextUtils.equals(contactType, "8")) {
            requestByContactType();
        }else if(!mIsExportListLoaded){
            // In export mode the first load is posted with a 100 ms delay and then marked done, so
            // later resumes, such as returning from group creation, leave the list and its checks
            // alone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestByContactType();
                    // Creates the device contact group named by EGroupType.ANALYST_TYPE only when
                    // it is missing, so repeated loads do not add it twice.
                    if(!LocalContactsManager.INSTANCE.existsGroup(EGroupType.ANALYST_TYPE.getGroupName())) {
                        LocalContactsManager.INSTANCE.addGroup(EGroupType.ANALYST_TYPE.getGroupName());
                    }
                    mIsExportListLoaded = true;
                }
            }, 100);
        }
    }

    private void init() {
        // Each type sets its own title and title bar actions. "1" only sets a title, "2" adds a
        // person editor button, "4" gets both an add button and an export text action, and "8"
        // shows the header and footer selection bars and hides search. Any other value, "7"
        // included, also starts AnalystManager.requestAllAnalyst and uses the default title.
        switch (contactType) {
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
                        ARouter.getInstance().build("/contact/person/edit")
                                .navigation(ContactActivity.this);
                    }
                });
                break;

            case "4":
                mTitleBar.setTitleText(getString(R.string.contact_type_4));
                mTitleBar.setRightTextVisible(true);
                mTitleBar.setRightButtonVisible(true);
                mTitleBar.setRightText(R.string.export_);
                // The export text starts in color_B1. requestContacts later turns it to color_W1
                // and enables it when analysts load, and setCurrentView greys it and disables it
                // when the list is empty.
                mTitleBar.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.color_B1));
                mTitleBar.getRightButton().setText(R.string.add_);
                mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/contact/analyst/list")
                                .navigation(ContactActivity.this);
                    }
                });

                mTitleBar.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The operation record is added whether or not permission is granted.
                        checkPermissions();
                        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CONTACTS_OF_ANALYST_EXPORT_PHONE);
                    }
                });
                break;
            case "8":
                mTitleBar.setTitleText(R.string.export_to_local_contacts);
                mHeaderContainer.setVisibility(View.VISIBLE);
                mFooterContainer.setVisibility(View.VISIBLE);
                mKeyword.setVisibility(View.GONE);
                // The label starts at zero checked items; setExportCount rewrites it after each
                // change in selection.
                mExportBtn.setText(String.format(getString(R.string.export_count), 0));
                // The checkbox itself takes no taps; onClick toggles it from taps on the whole
                // mSelectAll row, so select-all goes through one path.
                mCheckBox.setClickable(false);
                mShowAll.setOnClickListener(this);
                mShowAttention.setOnClickListener(this);
                mSelectAll.setOnClickListener(this);
                mExportBtn.setOnClickListener(this);
                break;
            default:
                AnalystManager.getInstance().requestAllAnalyst();
                mTitleBar.setTitleText(getString(R.string.contact_type_3));
                mTitleBar.setRightButtonVisible(true);
                mTitleBar.setRightButtonResource(R.drawable.ic_add_dark);
                mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/contact/person/edit")
                                .navigation(ContactActivity.this);
                    }
                });
        }

        // The watcher is attached for every type, though in type "8" the search field is hidden.
        mKeyword.addTextChangedListener(this);

        // The activity finishes first and then records the exit, but only for types "4" and "2".
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactActivity.this.finish();
                if(TextUtils.equals("4", contactType)) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CONTACTS_OF_ANALYST_CLICK_EXIT);
                }
                if(TextUtils.equals("2", contactType)) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CONTACTS_OF_OTHER_CLICK_EXIT);
                }
            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "4" adds from the analyst list; every other type opens the person editor.
                if(TextUtils.equals(contactType, "4")) {
                    ARouter.getInstance().build("/contact/analyst/list").navigation(ContactActivity.this);
                } else {
                    ARouter.getInstance().build("/contact/person/edit").navigation(ContactActivity.this);
                }
            }
        });

        // The helper drives mContact, and this activity receives its row clicks in onItemClick.
        mRecyclerViewHelper = new StickyHeaderRecyclerViewHelper(ContactActivity.this, mContact);
        mRecyclerViewHelper.setItemClickListener(this);
        mGroupAdapter = new ContactGroupAdapter(ContactActivity.this);
        mGroupAdapter.setItemClickListener(new ContactGroupAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tile opens a new instance of this screen with the tile's userType as the
                // contact type; for example, userType 4 opens the analyst list with its export
                // action. Entry records are kept only for types 2 and 4.
                ContactGroupBean bean = (ContactGroupBean) mGroupAdapter.getItem(position);
                int userType = bean.getUserType();
                ARouter.getInstance().build("/user/contacts")
                        .withString("bundle_contact_type", userType + "")
                        .navigation();
                if(userType == 2) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CONTACTS_OF_OTHER_CLICK_ENTER);
                }
                if(userType == 4) {
                    AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CONTACTS_OF_ANALYST_CLICK_ENTER);
                }
            }
        });
        // Group tiles are laid out three per row.
        mContactGroup.setLayoutManager(new GridLayoutManager(this, 3));
        mContactGroup.setAdapter(mGroupAdapter);
        quickSideBarView.setOnQuickSideBarTouchListener(this);
    }

    /**
     * 根据类型请求数据,包括通讯录分组（contactGroup）和联系人数据(mContactList)
     */
    private void requestByContactType(){
        // Only type "7" loads both group tiles and all contacts. Every other type, export "8"
        // included, goes through requestContacts.
        if("7".equals(contactType)) {
            requestGroup();
            requestAllContacts();
        } else {
            requestContacts(contactType);
        }
    }

    /**
     * 请求通讯录分类
     */
    private void requestGroup(){
        // The callback is set on the shared manager before the request, so the response reaches
        // this activity. A null result counts as failure and only shows a toast; otherwise it
        // replaces groupList and redraws the tiles.
        ContactGroupManager.INSTANCE.setCallBack(new CallBackListener(){
            @Override
            public void callbackMethod(Object object) {
                if(object != null) {
                    groupList = (List<ContactGroupBean>)object;
                    setGroupView();
                } else {
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                            getString(R.string.get_group_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
        ContactGroupManager.INSTANCE.requestGroupsMock();
    }

    private void requestAllContacts() {
        // On success the wait dialog is hidden by setContactView or setCurrentView, and on failure
        // directly, so every callback path closes it.
        showWaitDialog("");
        ContactManager.INSTANCE.requestContactAllByTimestamp(new CallBackListener(){
            @Override
            public void callbackMethod(Object object) {
                if(object != null) {
                    // The callback object only signals success; the list itself is read from
                    // ContactManager.getAll afterwards.
                    mContactList = ContactManager.INSTANCE.getAll();
                    if(!GlobalUtil.checkListEmpty(mContactList)) {
                        setContactView();
                        setGroupView();
                    } else {
                        setCurrentView();
                    }
                } else {
                    hideWaitDialog();
                    DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                            getString(R.string.get_contact_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 请求联系人数据,contactType请求类型
     * @param contactType 通信录联系人分类
     */
    private void requestContacts(final String contactType) {
        showWaitDialog("");
        // Export mode reads analysts under group "4" from ContactManager at once, with no
        // callback. Each one is reset to unchecked but checkable, so selection starts empty on
        // every load, including the reload after switching back to this view.
        if("8".equals(contactType)) {
            mContactList = ContactManager.INSTANCE.getGroupData("4") ;
            for(ContactBean contactBean : mContactList) {
                contactBean.setChecked(false);
                contactBean.setCheckable(true);
            }
            setContactView();
        }else {
            ContactManager.INSTANCE.requestContactAllByTimestamp(new CallBackListener(){
                @Override
                public void callbackMethod(Object object) {
                    if(object != null) {
                        // Group contacts are picked by the same type string, for example "2" or
                        // "4".
                        mContactList = ContactManager.INSTANCE.getGroupData(contactType);
                        if(TextUtils.equals("4", contactType)) {
                            // For analysts, the loaded list goes to AnalystManager.initAttention
                            // before it is drawn.
                            AnalystManager.getInstance().initAttention(mContactList);
                        }
                        if(!GlobalUtil.checkListEmpty(mContactList)) {
                            setContactView();
                            if(TextUtils.equals(contactType, "4")) {
                                // A non-empty analyst list enables the export text, undoing the
                                // disabled look that setCurrentView gives an empty list.
                                mTitleBar.getRightTextView().setTextColor(ContextCompat.getColor(ContactActivity.this, R.color.color_W1));
                                mTitleBar.getRightTextView().setEnabled(true);
                            }
                        } else {
                            setCurrentView();
                            // The helper is refreshed with the empty result as well, so its rows
                            // match mContactList.
                            mRecyclerViewHelper.refreshList(mContactList);
                        }
                    } else {
                        hideWaitDialog();
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(),
                                getString(R.string.get_contact_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * The adapter is cleared before refilling, so reloads on each resume do not repeat the tiles.
     */
    private void setGroupView() {
        mContactGroup.setVisibility(View.VISIBLE);
        mGroupAdapter.clear();
        mGroupAdapter.addAll(groupList);
    }

    /**
     * Builds the side-bar index in one pass over mContactList. Only the first contact with each
     * letter records its index; for example, if the letters come out A, A, B, the map holds A→0
     * and B→2 and the bar shows A, B in that order. The helper then gets the list with decorations
     * on, unlike search results.
     */
    private void setContactView() {
        hideWaitDialog();
        ArrayList<String> customLetters = new ArrayList<>();
        letters.clear();
        setCurrentView();
        for (int i = 0; i < mContactList.size(); i++) {
            ContactBean bean = mContactList.get(i);
            // 获取转化后的首字母
            String letter = bean.getFirstLetter(false);
            // 新增首字母List
            if (!letters.containsKey(letter)) {
                letters.put(letter, i);
                customLetters.add(letter);
            }
        }
        quickSideBarView.setLetters(customLetters);
        mRecyclerViewHelper.addCollections(mContactList);
        mRecyclerViewHelper.setDecors(true);
    }

    /**
     * Search results get an empty side bar and no group tiles, and the letter map is not rebuilt
     * for them. Whether the list or the no-data view is visible stays as the last load left it,
     * since setCurrentView is not called here.
     */
    private void setSearchList() {
        hideWaitDialog();
        mContactGroup.setVisibility(View.GONE);
        ArrayList<String> customLetters = new ArrayList<>();
        quickSideBarView.setLetters(customLetters);
        mRecyclerViewHelper.addCollections(mContactList);
        mRecyclerViewHelper.setDecors(false);
    }

    /**
     * Shows either the list or the no-data view, depending on whether mContactList is null or
     * empty. The no-data divider appears only for the full contact book "7". For analysts "4", an
     * empty list also greys out and disables the export text.
     */
    private void setCurrentView() {
        hideWaitDialog();
        if(GlobalUtil.checkListEmpty(mContactList)) {
            mContact.setVisibility(View.GONE);
            noDataDivider.setVisibility("7".equals(contactType) ? View.VISIBLE : View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            quickSideBarView.setVisibility(View.GONE);
            if(TextUtils.equals(contactType, "4")) {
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
        // The tip always follows the finger, but the list scrolls only when the letter has a
        // stored index in letters.
        quickSideBarTipsView.setText(letter, position, y);
        if (letters.containsKey(letter)) {
            mRecyclerViewHelper.moveToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only afterTextChanged reacts to typing; the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box reloads the type's full list through the normal request path. Any other
        // text replaces mContactList with ContactManager.getSearchData for the current type and
        // draws it as a plain search list.
        String keyword = mKeyword.getText().toString();
        if(TextUtils.isEmpty(keyword)) {
            requestByContactType();
        } else {
            mContactList = ContactManager.INSTANCE.getSearchData(keyword, contactType);
            setSearchList();
        }
    }

    @Override
    public void onItemClick(View view, int position, ContactListWithHeaderAdapter.CONTACT_TYPE type) {
        // Only contact rows open details, and never in export mode. In export mode a tap instead
        // updates the count and sets the select-all box to whether every row is checked, using the
        // checked state the helper keeps.
        if(type == ContactListWithHeaderAdapter.CONTACT_TYPE.CONTACT && !TextUtils.equals("8", contactType)) {
            ContactBean bean = (ContactBean) mRecyclerViewHelper.getItem(position);
            ARouter.getInstance().build("/contact/person/detail")
                    .withParcelable("bundle_contact_bean", bean)
                    .navigation(this);
        }
        if(TextUtils.equals("8", contactType)) {
            setExportCount();
            mCheckBox.setChecked(mRecyclerViewHelper.isAllChecked());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.show_attention) {
            // Nothing happens when this view is already shown, so repeated taps keep the current
            // checks.
            if (mExportType != 101) {
                mExportType = 101;
                // Switching views unchecks select-all and scrolls to the top. The reload through
                // requestContacts returns type "8" rows unchecked, and setExportCount then reads
                // that new state.
                mCheckBox.setChecked(false);
                mShowAttention.setTextColor(ContextCompat.getColor(this, R.color.color_B1));
                mShowAll.setTextColor(ContextCompat.getColor(this, R.color.color_H8));
                mRecyclerViewHelper.moveToPosition(0);
                requestByContactType();
                setExportCount();
            }
        } else if (id == R.id.show_all) {
            if (mExportType != 102) {
                mExportType = 102;
                mCheckBox.setChecked(false);
                mShowAll.setTextColor(ContextCompat.getColor(this, R.color.color_B1));
                mShowAttention.setTextColor(ContextCompat.getColor(this, R.color.color_H8));
                mRecyclerViewHelper.moveToPosition(0);
                // show_all loads every analyst saved by AnalystManager, turning its database
                // entities into ContactBeans, and draws them with a rebuilt letter index.
                AnalystManager analystManager = AnalystManager.getInstance();
                List<AnalystEntity> entityList = analystManager.findAll();
                mContactList = analystManager.translateDBData(entityList, true);
                setContactView();
                setExportCount();
            }
        } else if (id == R.id.ll_select_all_btn) {
            // Flips the box and copies its new state onto every loaded contact. For example, with
            // two of five checked the box is clear, so one tap checks all five and the next
            // unchecks all five. The helper is then refreshed so the rows redraw.
            boolean checked = !mCheckBox.isChecked();
            mCheckBox.setChecked(checked);
            for (ContactBean contactBean : mContactList) {
                contactBean.setChecked(checked);
            }
            mRecyclerViewHelper.refreshList(mContactList);
            setExportCount();
        } else if (id == R.id.export_btn) {
            // Export needs at least one checked row; with none, a toast asks for a selection and
            // no dialog opens.
            List<ContactBean> list = mRecyclerViewHelper.getCheckedList();
            if (list == null || list.isEmpty()) {
                Toast.makeText(this, R.string.select_analyst, Toast.LENGTH_SHORT).show();
            } else {
                showLocalContactGroup();
            }
        }
    }

    private void showLocalContactGroup() {
        // The dialog and its two listeners are built once, while group names are reloaded from
        // LocalContactsManager on every call.
        if (mGroupDialog == null) {
            mGroupDialog = new CommonListDialog(this);
            mGroupDialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button opens group creation with create type 102.
                    ARouter.getInstance().build("/home/stock/group/create")
                            .withInt("bundle_create_group_type", 102)
                            .navigation();
                }
            });
            mGroupDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes mGroupList, which is in the same order as the names
                    // given to the dialog.
                    int groupId = mGroupList.get(position).getGroupId();
                    // Checked rows are read again at the time of the tap and checked for emptiness
                    // once more.
                    List<ContactBean> list = mRecyclerViewHelper.getCheckedList();
                    if (list == null || list.isEmpty()) {
                        Toast.makeText(ContactActivity.this, R.string.select_analyst, Toast.LENGTH_SHORT).show();
                    } else {
                        List<LocalContactsManager.ContactEntity> entityList = new ArrayList<>();
                        // Null entries are skipped. Each remaining contact's name, organisation,
                        // position, phones, email, address and description are copied into a new
                        // device-contact entity.
                        for (ContactBean contactBean : list) {
                            if (contactBean != null) {
                                LocalContactsManager.ContactEntity entity = new LocalContactsManager.ContactEntity();
                                entity.setName(contactBean.getName());
                                entity.setOrgCompany(contactBean.getOrgName());
                                entity.setOrgWork(contactBean.getPosition());
                                entity.setMobilePhone(contactBean.getPhoneNumber());
                                entity.setWorkPhone(contactBean.getTelephone());
                                entity.setWorkEmail(contactBean.getEmail());
                                entity.setWorkAddress(contactBean.getAddress());
                                entity.setNote(contactBean.getCdescription());
                                entityList.add(entity);
                            }
                        }
                        // All entities are written into the chosen group in one batch call.
                        LocalContactsManager.INSTANCE.addBatchContacts(ContactActivity.this, groupId, entityList);
                    }
                }
            });
        }
        List<LocalContactsManager.GroupEntity> loadedGroups = LocalContactsManager.INSTANCE.getGroupList();
        // If no group list comes back, the dialog keeps whatever names it already had, and
        // mGroupList keeps the matching entries.
        if(loadedGroups != null) {
            mGroupList = loadedGroups;
            List<String> nameList = new ArrayList<>();
            for (LocalContactsManager.GroupEntity groupEntity : mGroupList) {
                nameList.add(groupEntity.getGroupName());
            }
            mGroupDialog.setContentList(nameList);
        }

        // The dialog is shown even when no names were reloaded.
        mGroupDialog.show();
    }

    private void setExportCount() {
        int count = 0;
        // Counts the helper's checked rows, treating null as zero, and writes the number into the
        // export_count format; for example, three checked rows give the label for 3.
        List<ContactBean> list = mRecyclerViewHelper.getCheckedList();
        if (list != null && list.size() > 0) {
            count = list.size();
        }
        mExportBtn.setText(String.format(getString(R.string.export_count), count));
    }
}
