/*
 * Holds the account, contact, contact-group and external-report protocol-buffer messages for the
 * contact module and hands them out through read-only getters. It extends BaseBusinessProcess, so
 * it can be passed wherever the network layer expects a business result. The fields have no
 * setters, so callers only read them.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;

public class ContactService extends BaseBusinessProcess {

    private AccountsInfoProto.AccountsInfo mAccountsInfo;

    private AccountsInfoProto.ContactInfo mContactInfo;

    private AccountsInfoProto.ContactGroupInfo mContactGroupInfo;

    private KMapExternalReportInfoProto.KMapExternalReportBasicInfo mBasicInfo;

    public AccountsInfoProto.AccountsInfo getAccountsInfo() {
        return mAccountsInfo;
    }

    public AccountsInfoProto.ContactInfo getContactInfo() {
        return mContactInfo;
    }

    public AccountsInfoProto.ContactGroupInfo getContactGroupInfo() {
        return mContactGroupInfo;
    }

    public KMapExternalReportInfoProto.KMapExternalReportBasicInfo getBasicInfo() {
        return mBasicInfo;
    }
}
