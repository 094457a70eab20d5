/*
 * Loads one analyst in the background and publishes it through LiveData for the screen to observe.
 * getAnalystInfo sends the request, copies the answer into an AnalystNewBean, adds the follow
 * state from the contact cache and posts the result on the main thread. Requests are tracked
 * together and cancelled when the ViewModel is cleared.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystApiService;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystNetBean;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.AnalystNetModel;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads an analyst for the detail screen and hands it on as LiveData. The follow state is read
 * from the cached contacts, where a followed analyst is a contact of user type 4.
 */
public class AnalystNewViewModel extends ViewModel {
    /**
     * Set only after a usable answer; a failed or empty answer leaves the value observers already
     * have.
     */
    private final MutableLiveData<AnalystNewBean> mAnalystData = new MutableLiveData<>();
    /**
     * Holds every request started by getAnalystInfo so onCleared can stop them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public MutableLiveData<AnalystNewBean> getAnalystData() {
        return mAnalystData;
    }

    /**
     * Requests the analyst; an answer with a negative code or without information delivers
     * nothing.
     */
    public void getAnalystInfo(final String id) {
        // Each call adds a new request without cancelling earlier ones, so two quick calls may
        // both deliver, in whichever order the answers arrive.
        mDisposables.add(new AnalystNetModel(AnalystApiService.class).getAnalystInfo(id)
                .compose(RxJavaUtils.<AnalystNetBean>observableIoToMain())
                .subscribe(netBean -> {
                    // A null answer, a negative code or missing information returns before
                    // anything is posted.
                    if (netBean == null || netBean.getCode() < 0 || netBean.getKMapExternalReportBasicInfo() == null) {
                        return;
                    }
                    AnalystNetBean.KMapExternalReportBasicInfoBean info = netBean.getKMapExternalReportBasicInfo();
                    AnalystNewBean bean = new AnalystNewBean();
                    bean.setAuthorName(info.getAuthorName());
                    bean.setAuthorResume(info.getAuthorResume());
                    bean.setPortraitUrl(info.getPortraitUrl());
                    bean.setOrganization(info.getOrganization());
                    bean.setCertificate(info.getCertificate());
                    bean.setEducation(info.getEducation());
                    bean.setEmail(info.getEmail());
                    bean.setTelephone(info.getTelephone());
                    bean.setWechatID(info.getWechatID());
                    bean.setNewFortune(info.isIsNewFortune());
                    bean.setFollowNum(info.getFollowNum());
                    // The cached contact is looked up with type "4" and its type checked again: a
                    // contact of type 1 gives follow false, no contact gives false.
                    ContactBean contact = ContactManager.INSTANCE.getAnalyst(id, "4");
                    bean.setFollow(contact != null && contact.getUserType() == 4);
                    // setValue needs the main thread, which observableIoToMain provides for this
                    // callback.
                    mAnalystData.setValue(bean);
                }, throwable -> {
                }));
    }

    @Override
    protected void onCleared() {
        // Disposes pending requests so no answer reaches mAnalystData after the screen is gone.
        mDisposables.clear();
    }
}
