/*
 * Presenter for the media-production box. After the base start runs, it asks the request manager
 * for the production's details, passing itself, the shared model, the entity ID of the first
 * keyword entry and the lifecycle provider. The visibility, cell-click and more-click callbacks do
 * nothing.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxClickTagsListPresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.StringClickTagsBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;

public class MediaProductionInfoPresenter extends BaseBoxClickTagsListPresenter<StringClickTagsBean> {

    public MediaProductionInfoPresenter(Context context, Class<? extends IRequestManager> requestClass) {
        super(context, requestClass);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void start(ITypeCastFragment fragment) {
        super.start(fragment);
        if (mModel != null && mModel.getKMapBasicInfo() != null) {
            final KMapBasicInfoProto.KMapBasicInfo info = mModel.getKMapBasicInfo();
            // The request is sent only when the model holds basic info flagged as a keyword with
            // at least one keyword entry; in every other case start does nothing beyond the base
            // call.
            if (info.getIsKeyword() && info.getKeywordsInfoCount() > 0) {
                final KMapBasicInfoProto.kMapKeyWordsInfo keyWordsInfo = info.getKeywordsInfo(0);
                getRequestManager().getMediaProductionInfo(this, mModel, keyWordsInfo.getEntityID(), getLifecycleProvider());
            }
        }
    }

    @Override
    public void onCellClicked(View view, StringClickTagsBean item, int position) {

    }

    @Override
    public void onMoreClicked(View view) {

    }

}
