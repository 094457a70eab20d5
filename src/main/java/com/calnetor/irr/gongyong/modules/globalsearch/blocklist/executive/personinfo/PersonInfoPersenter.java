/*
 * Presenter for the executive card in global search results: start reads the block item its model
 * already holds and, when that item has properties and a positive result size, asks the model for
 * the executive data. When the request completes, networkFinished reads the decoded item from the
 * model and feeds the same profile, shareholder and event-visibility setters the detail screen
 * uses. Company taps start a new global search by company name, and event taps open the event
 * detail route. The intent hooks stay empty because data arrives through the model and the network
 * callbacks.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.ITypeCastFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.common.presenter.base.BaseBoxTitlePresenter;
import com.calnetor.irr.gongyong.modules.globalsearch.model.IRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class PersonInfoPersenter extends BaseBoxTitlePresenter<PersonInfoView, PersonInfoModel> implements IContract.IPersonInfoPresenter {

    PersonInfoPersenter(final Context context, final Class<? extends IRequestManager> cls) {
        super(context, cls);
    }

    @Override
    public void onStart(final Context context, final Intent intent) {

    }

    @Override
    public void start(final ITypeCastFragment parent) {
        super.start(parent);
        ComplexSearchBean.KMapBasicInfo.BlockBean vrItem = mModel.getBlockItem();

        if (vrItem != null) {
            ComplexSearchBean.KMapBasicInfo.BlockBean.Properties propest = vrItem.getProperties();
            Integer vr = vrItem.getVrResultSize();
            // All three conditions must hold: a null vrResultSize or a count of 0 sends no
            // request, and the card keeps its layout defaults. The block's ticker and name are
            // passed on together with 1 and the result size.
            if (propest != null && vr != null && vr > 0) {
                mModel.sendProductInfoRequest(this, propest.getTicker(), propest.getName(), 1, vr);
            }

        }
    }

    @Override
    public void networkFinished(final String tag, final BaseBusinessProcess process, final int totalCount, final String message) {
        super.networkFinished(tag, process, totalCount, message);
        // A negative totalCount skips rendering; 0 and above proceed, but only when the model
        // holds a decoded item.
        if (totalCount >= 0) {

            if (mModel.getBasicItem() == null) {
                return;
            }
            KMapExecutiveInfoProto.KMapExecutiveBasicItem item = mModel.getBasicItem();
            if (item != null) {
                KMapExecutiveInfoProto.ManagerInfo managerInfo = item.getManagerInfo();
                if (managerInfo != null) {

                    String companyName = item.getStockName();

                    mView.setPersonInfo(managerInfo.getManagerName(), companyName, managerInfo.getGender(),
                            managerInfo.getBirthYear(), managerInfo.getEducation(), managerInfo.getPositions(),managerInfo.getBeginDate());

                    String backgroundDesc = managerInfo.getBackgroundDesc();
                    mView.setPersonDetail(backgroundDesc);

                }
                KMapExecutiveInfoProto.Top10ShareHolderInfo top10ShareHolderInfo = item.getTop10ShareHolderInfo();
                if (top10ShareHolderInfo != null) {

                    // Same three cases as the detail screen: rank 0 sends only the end date and
                    // the event label, a rank with zero volume sends the bare rank, and otherwise
                    // every field is built.
                    if (top10ShareHolderInfo.getShNum() == 0) {

                        mView.setHoldSharesInfo("", "", "", "", top10ShareHolderInfo.getEndDate(),
                                Utils.getContext().getString(R.string.import_share_sell));

                    } else {
                        if (top10ShareHolderInfo.getHoldVol() == 0) {

                            mView.setHoldSharesInfo(String.valueOf(top10ShareHolderInfo.getShNum()), "", "", "", top10ShareHolderInfo.getEndDate(),
                                    Utils.getContext().getString(R.string.import_share_sell));

                        } else {
                            // A rank of 5 reads "5/10"; a negative rank falls back to no_data.
                            String shareRank = top10ShareHolderInfo.getShNum() > 0 ? top10ShareHolderInfo.getShNum() + "/10" : Utils.getContext().getString(R.string.no_data);
                            // Volume and value are divided by 10,000 before GlobalUtil.dF formats
                            // them, e.g. a value of 38,000,000 becomes 3800 with 万元 appended.
                            mView.setHoldSharesInfo(shareRank, GlobalUtil.dF(top10ShareHolderInfo.getHoldVol() / 10000d) + "万股",
                                    top10ShareHolderInfo.getHoldPct() + "%", GlobalUtil.dF(top10ShareHolderInfo.getHoldVal() / 10000d) + "万元", top10ShareHolderInfo.getEndDate(),
                                    Utils.getContext().getString(R.string.import_share_sell));

                        }
                    }
                }

                // Hides the event row when the item lists no events, whether or not shareholder
                // data was present.
                mView.setHideEvetSail(item.getEventListCount()<=0);
            }

        }

    }

    @Override
    public void onErrorResponse(String tag, String type, String msg, Throwable t) {
        // Only defers to the base class; the card adds no error handling of its own.
        super.onErrorResponse(tag, type, msg, t);
    }

    @Override
    public void onMoreClicked(final View view) {

    }

    @Override
    public void onVisible() {

    }


    @Override
    public void handIntent(final Intent intent) {

    }


    /**
     * Unlike the detail presenter, this uses the displayed company text itself as the search key.
     * Null skips navigation, while an empty string still opens the search.
     */
    @Override
    public void companyButtonClick(final String company) {

        if (company != null) {
            ARouter.getInstance().build("/rrphome/search/global_search")
                    .withBoolean("searchByLink", true)
                    .withString("searchkey", company)
                    .navigation();
        }

    }

    @Override
    public void handEventButtonClick() {

        // Needs a decoded item from the model, so a tap before the request finishes is ignored.
        if (mModel != null && mModel.getBasicItem() != null) {
            String name = mModel.getBasicItem().getManagerInfo().getManagerName();
            String stockId = mModel.getBasicItem().getStockId();
            ARouter.getInstance().build("/search/executive/join/event/detail")
                    .withString("bundle_executive_name_info", name)
                    .withString("bundle_operat_ticker_info", stockId)
                    .navigation();
        }

    }

}
