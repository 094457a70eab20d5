/*
 * Loads the analyst's basic info for the block item's author id, stores it in the model, pushes
 * the resulting BriefBean to the view and reveals the box. It also sends follow and unfollow
 * requests. The view must call setId before checkFollowState or onFollow, because both use mId to
 * look up the analyst in ContactManager. Requests go through a lazily created CommonApiService and
 * are bound to the lifecycle of the context.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.brief;

import android.content.Context;
import android.view.View;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.comm.beans.request.AnalystFollowPostBean;
import com.calnetor.irr.gongyong.comm.beans.response.AnalystInfoNetBean;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.network.CommonApiService;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxBeanPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public class BriefPresenter extends BaseBoxBeanPresenter<BriefBean> implements IContract.IPresenter {

    private CommonApiService mApiService;

    private String mId;

    public BriefPresenter(Context context,
                          Class<? extends IRequestManager> clazz) {
        super(context, clazz);
    }

    /**
     * Created on first use and then reused for every request from this presenter.
     */
    public CommonApiService getApiService() {
        if (mApiService == null) {
            mApiService =  ApiServiceGenerator.INSTANCE.createService(CommonApiService.class);
        }
        return mApiService;
    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        startRequest();
    }

    @Override
    public void onVisible() {
        // The info request is sent again each time the box becomes visible, not only on start.
        startRequest();
    }

    /**
     * Sends nothing unless the model, the fragment, the block item, its properties and the author
     * id are all present.
     */
    private void startRequest() {
        if (mModel == null) {
            return;
        }
        ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = mModel.getBlockItem();
        if (mFragment == null || blockItem == null) {
            return;
        }
        ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = blockItem.getProperties();
        if (properties == null || properties.getAuthorId() == null) {
            return;
        }

        getApiService().getAnalystInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), properties.getAuthorId())
                .compose(RxJavaUtils.<AnalystInfoNetBean>observableIoToMain())
                .compose(getLifecycleProvider().<AnalystInfoNetBean>bindToLifecycle())
                .subscribe(new NextErrorObserver<AnalystInfoNetBean>() {
                    @Override
                    public void onNext(AnalystInfoNetBean bean) {
                        AnalystInfoNetBean.KMapExternalReportBasicInfo mapExternalReportBasicInfo = bean.getKMapExternalReportBasicInfo();
                        // Only a non-null basic info on a BriefModel updates the box. Otherwise
                        // the view is left unchanged and complete() is not called.
                        if (mapExternalReportBasicInfo != null && mModel instanceof BriefModel) {
                            ((BriefModel) mModel).setBasicInfo(mapExternalReportBasicInfo);

                            ((IBoxViewInterfaces.IBoxBeanView) mView).setBoxBean((BriefBean) ((IBoxModelInterfaces.IBoxBeanModel) mModel).getBoxBean());
                            // The box view is shown only while the presenter is not destroyed and
                            // the view still has its box view.
                            if (!isDestroyed() && mView != null && ((IBoxViewInterfaces.IBoxBeanView) mView).getBoxView() != null) {
                                ((IBoxViewInterfaces.IBoxBeanView) mView).getBoxView().setVisibility(View.VISIBLE);
                            }
                            complete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    @Override
    public LifecycleProvider getLifecycleProvider(){
        // Returns null when the context does not implement LifecycleProvider. The requests here
        // compose with this result directly, so they expect a context that implements it.
        return mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null;
    }


    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Counts as followed when ContactManager holds an entry for mId under the key "4" whose user
     * type is 4. A missing entry gives false.
     */
    public boolean checkFollowState() {
        ContactBean analyst = ContactManager.INSTANCE.getAnalyst(mId, "4");
        return analyst != null && analyst.getUserType() == 4;
    }


    /**
     * Toggles the follow state. An analyst who is already followed is unfollowed, otherwise
     * followed. The state is read from ContactManager at call time.
     */
    @Override
    public void onFollow() {
        if (checkFollowState()) {
            unFollow();
        } else {
            follow();
        }

    }

    /**
     * Posts the id along with the author name and organization taken from the model's current box
     * bean.
     */
    private void follow() {
        String id = mId;

        String authorName = mModel.getBoxBean().getAuthorName();
        String organization = mModel.getBoxBean().getOrganization();

        getApiService()
                .attentToAAnalyst(CommonConfig.INSTANCE.getAdventureSubUrl(),
                        new AnalystFollowPostBean(id, authorName, organization))
                .compose(getLifecycleProvider().<Object>bindToLifecycle())
                .subscribe(new NextObserver<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    private void unFollow() {
        String id = mId;

        getApiService()
                .unattentToAAnalyst(CommonConfig.INSTANCE.getAdventureSubUrl(), id)
                .compose(getLifecycleProvider().<Object>bindToLifecycle())
                .subscribe(new NextObserver<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }
                });

    }

}
