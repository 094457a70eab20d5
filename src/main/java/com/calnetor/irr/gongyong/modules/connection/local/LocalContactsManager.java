/*
 * Wraps the device contacts provider as a singleton that writes, updates, reads and deletes local
 * contacts, along with the contact groups it creates. Each group it creates is tagged with a fixed
 * note, so later lookups see only those groups. A single contact is built as one batch of provider
 * operations around a new raw contact. Bulk import, group wipe and group overwrite run in
 * AsyncTask subclasses that show a progress dialog and call back into the same synchronized
 * methods from a background thread. Most ids passed around are raw contact ids taken from data
 * rows, but deleteSingleContact and existsContact match the aggregate contact id instead.
 */
package com.calnetor.irr.gongyong.modules.connection.local;

import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

import com.calnetor.baseapp.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The single INSTANCE holds no fields, and most methods are synchronized on it, so calls from the
 * UI thread and from the background tasks below run one at a time. existsGroup, findGroupIdByName,
 * existsContact, existsRawContact and findAllContactsByGroupId take no lock.
 */
public enum LocalContactsManager {
    INSTANCE;

    /**
     * Written into Groups.NOTES by addGroup and required by getGroupCursor and getGroupList, so
     * groups made elsewhere are not matched unless they carry the same note. Changing this value
     * makes every group created with the old value invisible to those lookups.
     */
    public static final String GROUP_NOTES_VALUE = "CREATE_BY_ROBOT_APP";

    /**
     * 往通讯录添加联系人
     *
     * @param contactBean 当前联系人信息封装类
     */
    public synchronized void addSingleContact(int groupId, ContactEntity contactBean) {
        String orgCompany = contactBean.getOrgCompany();    // 公司机构全称
        String orgWork = contactBean.getOrgWork();          // 公司联系人职位
        String workPhone = contactBean.getWorkPhone();      // 工作电话
        String nameValue = contactBean.getName();           // 联系人姓名
        String mobilePhone = contactBean.getMobilePhone();  // 手机电话
        String workEmail = contactBean.getWorkEmail();      // 工作邮箱
        String workAddress = contactBean.getWorkAddress();  // 公司地址
        String note = contactBean.getNote();                // 针对此联系人的备注信息

        // BaseApp.getInstance() serves as the Context for every provider call here, so these
        // methods need no context from the caller.
        Context context = BaseApp.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // A contact without a name is dropped before any operation is built, so nothing is
        // inserted and no error is reported.
        if (TextUtils.isEmpty(nameValue)) return;
        // 创建空的联系人
        ContentProviderOperation root = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .build();
        // The raw contact insert must stay at index 0. Every data row below uses
        // withValueBackReference(..., 0), which fills RAW_CONTACT_ID with the id returned by that
        // first operation. With a null account name and type, the raw contact belongs to no sync
        // account.
        operations.add(root);
        // 添加联系人姓名，显示为N(联系人姓名)
        ContentProviderOperation nameRow = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, nameValue)
                .build();
        operations.add(nameRow);

        // 添加联系人组织/职位
        ContentProviderOperation.Builder orgOpeBuilder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        if (!TextUtils.isEmpty(orgCompany)) {
            orgOpeBuilder.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, orgCompany);
        }
        if (!TextUtils.isEmpty(orgWork)) {
            orgOpeBuilder.withValue(ContactsContract.CommonDataKinds.Organization.TITLE, orgWork);
        }
        // 公司和职位写入同一条组织记录
        if (!TextUtils.isEmpty(orgCompany) || !TextUtils.isEmpty(orgWork)) {
            // The builder is only built when at least one of company or title was set, so a
            // contact with neither gets no empty organization row.
            operations.add(orgOpeBuilder.build());
        }

        // 添加联系人手机号码
        if (!TextUtils.isEmpty(mobilePhone)) {
            // Mobile and work numbers become two separate Phone rows told apart only by TYPE. That
            // is how findOneContactByContactId and updateContact later pick them back out.
            ContentProviderOperation phoneRow = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mobilePhone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build();
            operations.add(phoneRow);
        }

        // 添加联系人单位电话
        if (!TextUtils.isEmpty(workPhone)) {
            ContentProviderOperation workPhoneRow = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, workPhone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build();
            operations.add(workPhoneRow);
        }

        // 添加联系人工作邮箱
        if (!TextUtils.isEmpty(workEmail)) {
            // The email address is stored in Email.DATA with TYPE_WORK.
            ContentProviderOperation workEmailRow = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, workEmail)
                    .build();
            operations.add(workEmailRow);
        }

        // 添加联系人工作地址
        if (!TextUtils.isEmpty(workAddress)) {
            // The whole address is stored as one FORMATTED_ADDRESS string; no street, city or
            // postcode columns are filled.
            ContentProviderOperation workAddressRow = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, workAddress)
                    .build();
            operations.add(workAddressRow);
        }

        // Only a positive groupId adds a membership row, so callers pass -1, as updateContact
        // does, to insert the contact without a group.
        if (groupId > 0) {
            ContentProviderOperation pService = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE
                            , ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                    .build();
            operations.add(pService);
        }

        // 添加联系人针对此联系人的备注信息
        if (!TextUtils.isEmpty(note)) {
            ContentProviderOperation noteRow = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
                    .build();
            operations.add(noteRow);
        }

        try {
            // All rows go through one applyBatch call. For example, a name with a mobile number,
            // an email and a group gives five operations: the raw contact plus four data rows
            // pointing at its new id.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (RemoteException e) {
            // Failures are only printed, so the caller gets no signal, and the batch tasks below
            // still count the contact as done and advance their progress.
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }


    /**
     * 批量更新通讯录联系人
     * @param groupId
     * @param contactId
     * @param contactBean
     */
    public synchronized void updateContact(int groupId, int contactId, ContactEntity contactBean) {
        // When no undeleted raw contact has this id, the entity is inserted as a new
        // contact without a group instead of updated.
        if (!this.existsRawContact(contactId)) {
            this.addSingleContact(-1, contactBean);
            return;
        }
        String orgCompany = contactBean.getOrgCompany();    // 公司机构全称
        String orgWork = contactBean.getOrgWork();          // 公司联系人职位
        String workPhone = contactBean.getWorkPhone();      // 工作电话
        String nameValue = contactBean.getName();           // 联系人姓名
        String mobilePhone = contactBean.getMobilePhone();  // 手机电话
        String workEmail = contactBean.getWorkEmail();      // 工作邮箱
        String workAddress = contactBean.getWorkAddress();  // 公司地址
        String note = contactBean.getNote();                // 针对此联系人的备注信息

        Context context = BaseApp.getInstance();
        ContentResolver contentResolver = context.getContentResolver();

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        // 添加联系人姓名
        String where = ContactsContract.Data.RAW_CONTACT_ID + " = ? and " + ContactsContract.Data.MIMETYPE + " = ?";
        // Fields here are skipped only when null, so an empty string still overwrites the stored
        // value. addSingleContact, by contrast, treats empty as absent.
        if (nameValue != null) {
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
            // Each update matches existing data rows by raw contact id and mimetype. When the
            // contact has no such row, the update changes nothing, so this method cannot add a
            // field the contact lacked.
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, nameValue)
                    .build());
        }

        // 添加联系人组织公司名称
        ContentProviderOperation.Builder orgBuilder;
        if (orgCompany != null) {
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
            orgBuilder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, orgCompany);
            // Company and title are written by two separate updates on the same organization row,
            // so setting only one leaves the other column as it was.
            operations.add(orgBuilder.build());
        }
        // 添加联系人工作职位
        if (orgWork != null) {
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
            orgBuilder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE
                            , orgWork);
            operations.add(orgBuilder.build());
        }

        // 添加联系人手机号码
        if (mobilePhone != null) {
            // The type is concatenated into the selection as a number: with TYPE_MOBILE being 2,
            // the clause ends in "data2 = 2". Only mobile rows change, and a number stored under
            // another type is untouched.
            String phoneWhere = where + " and " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE};
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(phoneWhere, params)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mobilePhone)
                    .build());
        }
        // 添加联系人工作电话
        if (workPhone != null) {
            // Same pattern with TYPE_WORK; if the contact has several work numbers, all of them
            // receive the new value.
            String workPhoneWhere = where + " and " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE};
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(workPhoneWhere, params)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, workPhone)
                    .build());
        }

        // 添加联系人工作邮箱
        if (workEmail != null) {
            // Only email rows with TYPE_WORK are matched here.
            String emailWhere = where + " and " + ContactsContract.CommonDataKinds.Email.TYPE + " = " + ContactsContract.CommonDataKinds.Email.TYPE_WORK;
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(emailWhere, params)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, workEmail)
                    .build());
        }

        // 添加联系人工作地址
        if (workAddress != null) {
            // Only the work-type address row is matched, the same TYPE_WORK filter used when
            // reading addresses back.
            String postWhre = where + " and " + ContactsContract.CommonDataKinds.StructuredPostal.TYPE + " = " + ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE};
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(postWhre, params)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, workAddress)
                    .build());
        }

        // Every GroupMembership row of the raw contact gets this GROUP_ROW_ID. A contact in two
        // groups ends up with both rows pointing at the same group, and a contact with no
        // membership row stays ungrouped.
        if (groupId > 0) {
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params)
                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                    .build());
        }

        // 添加联系人备注信息
        if (note != null) {
            String[] params = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(where, params)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
                    .build());
        }

        try {
            // As in addSingleContact, the whole list goes through one applyBatch, and failures are
            // printed rather than passed to the caller.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过联系人的ID来删除单个联系人
     */
    public synchronized void deleteSingleContact(int contactId) {
        // 根据联系人ID 删除
        String where = ContactsContract.RawContacts.CONTACT_ID + " = ?";
        // RawContacts.CONTACT_ID is the aggregate contact id, not the raw contact id used by
        // updateContact and the group methods. This delete therefore removes every raw contact
        // joined into that aggregate.
        String[] params = new String[]{String.valueOf(contactId)};

        // 删除联系人
        Context context = BaseApp.getInstance();
        ContentResolver resolver = context.getContentResolver();
        // The existence checks below count only raw contacts with DELETED = 0.
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI
                , where
                , params);
    }


    /**
     * 根据联系人Id 找到一个联系人信息
     */
    public synchronized ContactEntity findOneContactByContactId(int contactId) {
        // The entity is returned even when no row matches, so callers get an object with null
        // fields rather than null. Its contactId and groupId are not filled in here.
        ContactEntity bean = new ContactEntity();

        ContentResolver contentResolver = BaseApp.getInstance().getContentResolver();
        // These constants alias the provider's generic columns: Phone.NUMBER is DATA1, Phone.TYPE
        // is DATA2 and Organization.TITLE is DATA4. Display name, company, email address,
        // formatted address and note also live in DATA1, so column 1 carries the main value for
        // every kind read below.
        String[] projection = new String[]{
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Organization.TITLE
        };
        // The id is matched as a raw contact id, the same kind that findContactsByGroupId and
        // findContactId return.
        String where = ContactsContract.Data.RAW_CONTACT_ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(contactId)};
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, where, selectionArgs, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String mimeType = cursor.getString(0);
                    String colDataDisplayName = cursor.getString(1);
                    // DATA2 holds the type for phone and postal rows. Read as a string, it is
                    // compared with String.valueOf of the integer constant, for example "2" for
                    // TYPE_MOBILE.
                    String colDataType = cursor.getString(2);
                    String title = cursor.getString(3);
                    // No sort order is requested, and each matching row overwrites its field, so
                    // with two mobile numbers the one read last wins. Group membership and any
                    // other mimetype fall through the switch with no effect.
                    switch (mimeType) {
                        //姓名
                        case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                            bean.setName(colDataDisplayName);
                            break;
                        // 公司名称
                        case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                            bean.setOrgCompany(colDataDisplayName);
                            bean.setOrgWork(title);
                            break;
                        // 手机号码
                        case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                            // Phone rows of any other type, such as home, set neither field.
                            if (TextUtils.equals(colDataType, String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)))
                                bean.setMobilePhone(colDataDisplayName);
                            if (TextUtils.equals(colDataType, String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_WORK)))
                                bean.setWorkPhone(colDataDisplayName);
                            break;
                        // 工作邮箱
                        case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                            // Any email row is taken here, whatever its type.
                            bean.setWorkEmail(colDataDisplayName);
                            break;
                        // 工作地址
                        case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                            // Only work-type addresses are read; home and other addresses are
                            // skipped.
                            if (TextUtils.equals(colDataType, String.valueOf(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK)))
                                bean.setWorkAddress(colDataDisplayName);
                            break;
                        // 备注信息
                        case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                            bean.setNote(colDataDisplayName);
                            break;
                    }
                }
            }
            cursor.close();
        }
        return bean;
    }


    /**
     * 添加分组
     * 需要权限
     *  <uses-permission android:name="android.permission.READ_CONTACTS"/>
     *  <uses-permission android:name="android.permission.WRITE_CONTACTS"/>
     */
    public synchronized void addGroup(String groupName) {
        // A null or empty name creates nothing.
        if (!TextUtils.isEmpty(groupName)) {
            // 添加分组
            Context context = BaseApp.getInstance();
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues groupValues = new ContentValues();
            groupValues.put(ContactsContract.Groups.TITLE, groupName);
            groupValues.put(ContactsContract.Groups.NOTES, GROUP_NOTES_VALUE);
            // No check for an existing title is made, so calling twice with "Work" creates two
            // groups of that name. findGroupIdByName then returns whichever one the provider lists
            // first. No account is set on the group.
            contentResolver.insert(ContactsContract.Groups.CONTENT_URI, groupValues);
        }
    }

    /**
     * 通过分组的ID来删除指定分组
     */
    public synchronized void deleteGroupById(int groupId) {
        Context context = BaseApp.getInstance();
        ContentResolver contentResolver = context.getContentResolver();
        String selection = ContactsContract.Groups._ID + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(groupId)};
        // An id that matches no group, such as the -1 from findGroupIdByName, deletes nothing.
        // Only the Groups row is targeted here.
        contentResolver.delete(ContactsContract.Groups.CONTENT_URI, selection, selectionArgs);
    }

    /**
     * 通过分组的名称来删除指定分组
     */
    public synchronized void deleteGroupByName(String groupName) {
        // A missing name yields -1, which deleteGroupById turns into a delete that matches no row.
        int groupId = findGroupIdByName(groupName);
        deleteGroupById(groupId);
    }

    /**
     * 通过分组名字在通讯录中找到该分组ID
     */
    public int findGroupIdByName(String groupName) {
        // Stays -1 when no undeleted group carries both this title and the marker note.
        int groupId = -1;
        // The existence check runs one query and getGroupCursor a second, identical one. Only the
        // second supplies the id, read from column 0, the sole _ID column.
        if (this.existsGroup(groupName)) {
            Cursor cursor = getGroupCursor(groupName, BaseApp.getInstance().getContentResolver());
            if (cursor.moveToNext()) { // 假设存在相同名字的分组 这里默认用找到的第一个分组
                groupId = cursor.getInt(0);
            }
            cursor.close();
        }
        return groupId;
    }

    /**
     * 通过分组名称在通讯录中查找是否存在
     */
    public boolean existsGroup(String groupName) {
        boolean result = false;
        ContentResolver contentResolver = BaseApp.getInstance().getContentResolver();
        // getGroupCursor hands back an open cursor, so this method owns it and must close it.
        Cursor cursor = getGroupCursor(groupName, contentResolver);
        if (cursor != null) {
            result = cursor.moveToNext();
            cursor.close();
        }
        return result;
    }

    /**
     * 根据组名查询本应用创建的未删除分组
     */
    private synchronized Cursor getGroupCursor(String groupName, ContentResolver contentResolver) {
        String[] projection = new String[]{ContactsContract.Groups._ID};
        // 当前是否已删除
        String where = ContactsContract.Groups.DELETED + " = 0 and " + ContactsContract.Groups.TITLE + " = ? and " + ContactsContract.Groups.NOTES + " = ?";
        String[] selectionArgs = new String[]{groupName, GROUP_NOTES_VALUE};
        return contentResolver.query(ContactsContract.Groups.CONTENT_URI, projection, where, selectionArgs, null);
    }

    /**
     * 获取本应用创建的所有分组的ID和组名
     */
    public synchronized List<GroupEntity> getGroupList() {
        ContentResolver contentResolver = BaseApp.getInstance().getContentResolver();
        String[] projection = new String[]{
                ContactsContract.Groups._ID,
                ContactsContract.Groups.TITLE
        };
        // 当前没有删除并且属于本应用创建的分组
        String where = ContactsContract.Groups.DELETED + " = 0 and " + ContactsContract.Groups.NOTES + " = ?";
        String[] selectionArgs = new String[]{GROUP_NOTES_VALUE};
        // 按分组ID 倒序 DESC
        String sortBy = " " + ContactsContract.Groups._ID + "  DESC ";
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, projection, where, selectionArgs, sortBy);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                List<GroupEntity> groupList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int groupId = cursor.getInt(0);
                    String groupName = cursor.getString(1);
                    GroupEntity groupBean = new GroupEntity();
                    groupBean.setGroupId(groupId);
                    groupBean.setGroupName(groupName);
                    groupList.add(groupBean);
                }
                cursor.close();
                return groupList;
            }
            cursor.close();
        }
        // Null, not an empty list, is returned when no group matches or the query fails, so
        // callers must check for null.
        return null;
    }

    /**
     * 批量添加联系人
     */
    public synchronized void addBatchContacts(Context context, int groupId, List<ContactEntity> contactList) {
        // A non-positive group id or an empty list starts no task and shows nothing, so this
        // method never imports contacts without a group.
        if (groupId > 0 && contactList != null && contactList.size() > 0) {
            AddBatchContactsTask task = new AddBatchContactsTask(context);
            task.setGroupId(groupId);
            task.setMaxProgress(contactList.size());
            // The method returns as soon as the task is started. The lock covers only the setup,
            // and each insert later takes the lock again inside addSingleContact. AsyncTask
            // requires execute on the main thread, where onPreExecute then shows the dialog.
            task.execute(contactList.toArray(new ContactEntity[0]));
        }
    }

    /**
     * Imports one list into one group on a background thread, showing a count-based progress
     * dialog on the given context and a toast when done.
     */
    public class AddBatchContactsTask extends AsyncTask<ContactEntity, Integer, Boolean> {

        /**
         * Must be set before execute, because onPreExecute reads it to size the dialog; it counts
         * contacts, not percent.
         */
        private int mMaxProgress; // 这个参数传入 数组的长度 方面进度条的最大值

        private Context  mContext;
        private ProgressDialog mDialog;
        private int mGroupId;

        public AddBatchContactsTask(Context context) {
            mContext = context;
        }

        void setMaxProgress(int maxProgress) {
            mMaxProgress = maxProgress;
        }

        public void setGroupId(int groupId) {
            this.mGroupId = groupId;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created at most once per task, and only when a context was given;
            // without one, progress updates have nothing to update.
            if (mContext != null && mDialog == null) {
                mDialog = new ProgressDialog(mContext);
                mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mDialog.setTitle("正在为您导入到手机通讯录...");
                mDialog.setCancelable(false);
                mDialog.setProgress(0);
                mDialog.setMax(mMaxProgress);
                mDialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(ContactEntity... params) {
            // addBatchContacts never starts the task with an empty array, so the else branch is
            // not reached from there.
            if (params != null && params.length > 0) {
                for (int i = 0; i < params.length; i++) {
                    ContactEntity contactBean = params[i];
                    addSingleContact(mGroupId, contactBean);
                    // Progress is a running count: with 10 contacts the dialog shows 3 of 10 after
                    // the third insert, whether or not that insert succeeded.
                    publishProgress(i + 1);
                }
            } else {
                publishProgress(100);
            }

            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mDialog != null) {
                mDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // doInBackground always returns true, so the dialog is dismissed whenever it exists,
            // and the toast appears even if some inserts failed.
            if (aBoolean && mDialog != null) {
                mDialog.dismiss();
            }
            Toast.makeText(mContext, "导出完成", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 整体删除某个分组下的所有联系人数据
     */
    public synchronized void deleteGroupContacts(Context context, int groupId) {
        // The ids come from group membership rows, so they are raw contact ids, which the task
        // deletes or detaches one at a time.
        List<Integer> contactsList = findContactsByGroupId(groupId);
        DeleteBatchContactsTask task = new DeleteBatchContactsTask(context);
        task.setGroupId(groupId);
        task.execute(contactsList.toArray(new Integer[0]));
    }

    public synchronized void deleteAndCreateNewGroupContacts(Context context, String groupName, List<ContactEntity> list) {
        // When the group does not exist, groupId is -1 and the membership query gives an empty
        // list. The task then skips deletion and goes straight to creating the group and adding
        // the list.
        int groupId = findGroupIdByName(groupName);
        List<Integer> contactsList = findContactsByGroupId(groupId);
        DeleteBatchContactsTask task = new DeleteBatchContactsTask(context);
        task.setGroupId(groupId);
        task.setShouldCreateNew(true, groupName, list);
        // The task keeps a reference to the caller's list itself and reads it during the
        // background work, so the caller should leave it unchanged until the task ends.
        task.execute(contactsList.toArray(new Integer[0]));
    }

    /***
     * 异步操作类
     * 用来
     * 删除通讯录中某个分组的所有联系人
     */
    public class DeleteBatchContactsTask extends AsyncTask<Integer, Integer, Boolean> {

        /**
         * Wipes a group's contacts and can then rebuild the group with new contacts. All setters
         * must be called before execute, because onPreExecute and doInBackground read them.
         */
        private Context mContext;
        private ProgressDialog mProgressDialog;
        private int mGroupId;
        /**
         * When true, mGroupName and mNewContactList name the group to recreate and the contacts to
         * add after the wipe; the flag also changes the dialog title.
         */
        private boolean mShouldCreateNew = false;
        private String mGroupName;
        private List<ContactEntity> mNewContactList;
        private DeleteBatchContactsTask(Context  context) {
            mContext = context;
        }

        private void setGroupId(int groupId) {
            mGroupId = groupId;
        }

        @Override
        protected void onPreExecute() {
            if (mContext != null && mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mContext);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                if (mShouldCreateNew) {
                    mProgressDialog.setTitle("正在覆盖已存在分组联系人");
                } else {
                    mProgressDialog.setTitle("正在删除通讯录联系人...");
                }
                mProgressDialog.setCancelable(false);
                // Unlike the import dialog, this one shows a percentage, so its maximum is fixed
                // at 100.
                mProgressDialog.setMax(100);
                mProgressDialog.setProgress(0);
                mProgressDialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            if (params != null) {
                int paramsLength = params.length;
                int maxProcess = paramsLength;
                // The percentage base counts both phases: 4 members to remove plus 6 new contacts
                // gives maxProcess 10.
                if (mNewContactList != null) maxProcess = params.length + mNewContactList.size();
                // With no members, both the loop and the group deletion after it are skipped, so
                // an empty group with this id survives.
                if (paramsLength > 0) {
                    Context context = BaseApp.getInstance();
                    ContentResolver contentResolver = context.getContentResolver();
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID};
                    String selection = ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID + " = ? and " + ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE + " = ?";
                    for (int i = 0; i < paramsLength; i++) {
                        Integer contactId = params[i];
                        String[] selectionArgs = new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};
                        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null);
                        if (cursor != null) {
                            // A raw contact in more than one group only loses its membership row
                            // for this group and keeps the others. With one or zero membership
                            // rows, the whole raw contact is deleted.
                            if (cursor.getCount() > 1) { // 大于一个分组说明 有同步到组全的情况
                                String deleteWhere = ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID + " = ? and " + ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + " = ? and " + ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE + " = ?";
                                String[] deleteArgs = new String[]{String.valueOf(contactId), String.valueOf(mGroupId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};
                                contentResolver.delete(ContactsContract.Data.CONTENT_URI, deleteWhere, deleteArgs);
                            } else {
                                // The raw contact is deleted by its own _ID, unlike
                                // deleteSingleContact, which matches the aggregate CONTACT_ID.
                                contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts._ID + " = ?", new String[]{String.valueOf(contactId)});
                            }
                            cursor.close();
                        }
                        // With 3 members and no new list, maxProcess is 3 and progress goes 33,
                        // 66, then 100 after the cast truncates each value.
                        int currentProcess = (int) ((i+1)*100f/maxProcess);
                        publishProgress(currentProcess);
                    }
                    // 删除完通讯录通信人 后 执行分组删除
                    deleteGroupById(mGroupId);
                }
                // 创建新的分组并且添加联系人
                if (mShouldCreateNew && mNewContactList != null && mNewContactList.size() > 0) {
                    // Looked up by name after the deletion above. An empty group that was not
                    // deleted there is found and reused; otherwise a fresh group is created with
                    // the same title and a new id.
                    int findGroupId = findGroupIdByName(mGroupName);
                    if (findGroupId < 0) { // 通讯录中不存在存在分组,新增
                        addGroup(mGroupName);
                        // addGroup returns nothing, so the id of the group just inserted is
                        // fetched with a second lookup by name.
                        findGroupId = findGroupIdByName(mGroupName);
                    }
                    for (int i = 0; i < mNewContactList.size(); i++) {
                        ContactEntity entity = mNewContactList.get(i);
                        // If the group still cannot be found, no contact is inserted, but the
                        // progress bar still advances.
                        if (findGroupId > 0)
                            addSingleContact(findGroupId, entity);
                        // Adding paramsLength continues the bar after the deletions: with 4
                        // deleted and 6 new contacts, the third new contact gives (3+4)*100/10 =
                        // 70 percent.
                        int currentProcess = (int) ((i+1+paramsLength)*100f/maxProcess);
                        publishProgress(currentProcess);
                    }
                }
            } else {
                // Both callers pass an array built with toArray, so params is not null when the
                // task is started through them.
                publishProgress(100);
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgressDialog != null) {
                mProgressDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // No toast is shown here, unlike the import task.
            if (aBoolean && mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * Called by deleteAndCreateNewGroupContacts before execute; the flag, name and list are
         * used together by doInBackground.
         */
        private void setShouldCreateNew(boolean shouldCreate, String groupName, List<ContactEntity> newContactList) {
            mShouldCreateNew = shouldCreate;
            mGroupName = groupName;
            mNewContactList = newContactList;
        }
    }

    /**
     * 根据分组的ID来查找手机通讯录中该分组的所有联系人
     * @param groupId 分组ID
     * @return List ContactId 联系人ID列表
     */
    public synchronized List<Integer> findContactsByGroupId(int groupId) {
        // Never returns null: an id with no members, including -1, gives an empty list.
        List<Integer> contactIdList = new ArrayList<>();
        // 先获取所有联系人的ID
        String[] projection = new String[]{ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID};
        // Both GROUP_ROW_ID and MIMETYPE are needed, because the same generic column holds
        // unrelated values in other kinds of data row.
        String where = ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + " = ? and " + ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(groupId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};
        ContentResolver resolver = BaseApp.getInstance().getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int contactId = cursor.getInt(0);
                contactIdList.add(contactId);
            }
            cursor.close();
        }
        return contactIdList;
    }

    /**
     * 根据联系人名字和手机号码 来找到对应的ContactId
     */
    public synchronized int findContactId(String name, String mobilePhone) {
        int contactId = -1;
        // -1 is returned without querying when either input is empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobilePhone)) return contactId;
        // 根据名字来查找对应的ContactId
        ContentResolver resolver = BaseApp.getInstance().getContentResolver();
        String[] projection = new String[]{ContactsContract.Data.RAW_CONTACT_ID};
        String where = ContactsContract.Data.MIMETYPE + " = ? and " + ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + " = ?";
        String[] selectionArgs = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name};
        // The name must equal the stored display name exactly, character for character.
        Cursor nameCursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, selectionArgs, null);
        where = ContactsContract.Data.MIMETYPE + " = ? and " + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
        selectionArgs = new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, mobilePhone};
        // The number is compared as stored text, so "555 0100" and "5550100" do not match. A phone
        // row of any type counts, not only mobile ones.
        Cursor mobileCursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, selectionArgs, null);

        // Both cursors are closed on this early return, which covers a failed query or no rows on
        // either side.
        if (nameCursor == null || mobileCursor == null || nameCursor.getCount() == 0 || mobileCursor.getCount() == 0) {
            if (nameCursor != null) nameCursor.close();
            if (mobileCursor != null) mobileCursor.close();
            return contactId;
        }

        while (nameCursor.moveToNext()) {
            boolean found = false;
            int nameRawContactId = nameCursor.getInt(0);
            // Rewinding to -1 lets moveToNext start again from the first phone row for each name
            // row. Without it, the inner loop would find nothing after the first name row.
            mobileCursor.moveToPosition(-1);
            while (mobileCursor.moveToNext()) {
                int mobileRawContactId = mobileCursor.getInt(0);
                if (nameRawContactId == mobileRawContactId) {
                    contactId = nameRawContactId;
                    found = true;
                    break;
                }
            }

            // The first raw contact id present in both results wins. For a name held by raw
            // contacts 5 and 9 and a number held by 9, the result is 9.
            if (found) break;
        }

        nameCursor.close();
        mobileCursor.close();

        // The result is a raw contact id, the kind that updateContact and
        // findOneContactByContactId expect.
        return contactId;
    }

    /**
     * 根据 contactId 来查询该联系人 是否存在
     */
    public boolean existsContact(int contactId) {
        boolean result = false;
        ContentResolver resolver = BaseApp.getInstance().getContentResolver();
        String[] projection = new String[]{ContactsContract.RawContacts._ID};
        // Matches the aggregate CONTACT_ID, the same id deleteSingleContact uses, and counts only
        // raw contacts not marked deleted.
        String where = ContactsContract.RawContacts.CONTACT_ID + " = ? and " + ContactsContract.RawContacts.DELETED + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(contactId), "0"};
        Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, where, selectionArgs, null);
        if (cursor != null) {
            result = cursor.getCount() > 0;
            cursor.close();
        }
        return result;
    }

    private boolean existsRawContact(int rawContactId) {
        boolean result = false;
        ContentResolver resolver = BaseApp.getInstance().getContentResolver();
        String[] projection = new String[]{ContactsContract.RawContacts._ID};
        // Matches the raw contact's own _ID, the id updateContact receives, and so decides whether
        // updateContact updates or inserts.
        String where = ContactsContract.RawContacts._ID + " = ? and " + ContactsContract.RawContacts.DELETED + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(rawContactId), "0"};
        Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, where, selectionArgs, null);
        if (cursor != null) {
            result = cursor.getCount() > 0;
            cursor.close();
        }
        return result;
    }

    /**
     * 根据分组id查找该分组下的所有联系人详细信息
     */
    public List<ContactEntity> findAllContactsByGroupId(Context context, int groupId) {
        List<ContactEntity> contactBeanList = new ArrayList<>();

        QueryAllContactsTask queryAllContactsTask = new QueryAllContactsTask();
        try {
            // get() blocks the calling thread until the background query finishes. On interruption
            // or failure, the empty list created above is returned instead.
            contactBeanList = queryAllContactsTask.execute(groupId).get();
        } catch (InterruptedException | ExecutionException  e) {
            e.printStackTrace();
        }
        return contactBeanList;
    }

    public class QueryAllContactsTask extends AsyncTask<Integer, Integer, List<ContactEntity>> {

        /**
         *
         * @param params groupId
         * @return 该分组下的联系人列表
         */
        @Override
        protected List<ContactEntity> doInBackground(Integer... params) {
            List<ContactEntity> contactBeanList = new ArrayList<>();
            if (params != null && params.length > 0) {
                ContentResolver resolver = BaseApp.getInstance().getContentResolver();
                int groupId = params[0];

                String[] projection = new String[]{ContactsContract.Data.RAW_CONTACT_ID};
                String where = ContactsContract.Data.MIMETYPE + " = ?";
                String[] selectionArgs;
                // DATA1 is GroupMembership.GROUP_ROW_ID for membership rows, so a positive id
                // narrows the rows to that one group.
                if (groupId > 0) {
                    where += " and " + ContactsContract.Data.DATA1 + " = ?";
                    selectionArgs = new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
                            , String.valueOf(groupId)};
                } else {
                    // A non-positive id drops the group filter and returns a row for each
                    // membership in any group, so a raw contact in two groups is listed twice.
                    selectionArgs = new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE};
                }
                Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, where, selectionArgs, null);

                if (cursor != null) {
                    List<Integer> contactIdList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        int contactId = cursor.getInt(0);
                        contactIdList.add(contactId);
                    }
                    cursor.close();
                    if (contactIdList.size() > 0) {
                        for (Integer contactId : contactIdList) {
                            // Each id costs its own findOneContactByContactId query, which takes
                            // the manager's lock and so waits behind other synchronized calls.
                            ContactEntity contacts = findOneContactByContactId(contactId);
                            contactBeanList.add(contacts);
                        }
                    }
                }
            }

            return contactBeanList;
        }

        /**
         * The result reaches callers through get() in findAllContactsByGroupId, so nothing needs
         * doing on the main thread here.
         */
        @Override
        protected void onPostExecute(List<ContactEntity> contactList) {

        }
    }

    /**
     * 联系人零星的Bean类
     */
    public static class ContactEntity {

        /**
         * updateContact treats null string fields as "leave as is", while addSingleContact skips
         * both null and empty ones. Name is the only field addSingleContact requires.
         */
        private String name;
        private String orgCompany;
        private String orgWork;
        private String mobilePhone;
        private String workPhone;
        private String workAddress;
        private String workEmail;
        private String note;
        private int contactId;
        private int groupId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgCompany() {
            return orgCompany;
        }

        public void setOrgCompany(String orgCompany) {
            this.orgCompany = orgCompany;
        }

        public String getOrgWork() {
            return orgWork;
        }

        public void setOrgWork(String orgWork) {
            this.orgWork = orgWork;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getWorkEmail() {
            return workEmail;
        }

        public void setWorkEmail(String workEmail) {
            this.workEmail = workEmail;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * 联系人的分组封装
     */
    public static class GroupEntity {

        /**
         * Filled by getGroupList from the group's _ID and TITLE columns.
         */
        private int groupId;
        private String groupName;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
