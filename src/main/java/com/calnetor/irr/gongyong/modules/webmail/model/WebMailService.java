/*
 * Holds the results of web-mail network calls: a pushed mail message, a long-link bean and
 * read-status info, each exposed through a getter.
 */
package com.calnetor.irr.gongyong.modules.webmail.model;

import com.calnetor.irr.gongyong.comm.model.bean.LongLinkBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.paas.message.webmail.model.InfoProto;
import com.calnetor.paas.message.webmail.model.PopWebMailProto;

public class WebMailService extends BaseBusinessProcess {

    private PopWebMailProto.PopWebMail popWebMail_;//网络推送
    private LongLinkBean longUrlBean_;
    private InfoProto.Info setReadedInfo_;

    /**
     * Returns null when no push has been stored, rather than failing on the missing message.
     */
    public PopWebMailProto.PopWebMail.WebMailList getWebMailList() {
        return popWebMail_ != null ? popWebMail_.getContent() : null;
    }

    public InfoProto.Info getReadedInfo() {
        return setReadedInfo_;
    }

    public LongLinkBean getLongUrlBean() {
        return longUrlBean_;
    }
}
