/*
 * Presenter behind the detail activity: it decodes a serialized KMapExecutiveBasicItem from the
 * launch intent, turns it into display strings for the view, and later routes the view's company
 * and event clicks. onStart must run first, because handIntent stores the parsed item in mItem,
 * which both click handlers read. Nothing in this class starts a request, so the network callbacks
 * have nothing to do.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.executive.personinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.google.protobuf.InvalidProtocolBufferException;

class PersonInfoDetailPersenter implements IContract.IPersonInfoPresenter {

    KMapExecutiveInfoProto.KMapExecutiveBasicItem mItem;

    private final IContract.IPersonInfoView mView;

    private Context mContext;

    PersonInfoDetailPersenter(final IContract.IPersonInfoView view) {
        this.mView = view;
    }

    @Override
    public void onStart(final Context context, final Intent intent) {
        this.mContext = context;
        // A null intent skips parsing and leaves mItem null, so both click handlers then do
        // nothing.
        if (intent != null) {
            handIntent(intent);
        }
    }

    @Override
    public void handIntent(final Intent intent) {
        // The bundle_info_type extra is read as protobuf bytes; a missing extra or a parse failure
        // yields null, which is stored too, so clicks stay inert.
        KMapExecutiveInfoProto.KMapExecutiveBasicItem item = getItemByBytes(intent.getByteArrayExtra("bundle_info_type"));
        mItem = item;
        if (item != null) {
            KMapExecutiveInfoProto.ManagerInfo managerInfo = item.getManagerInfo();
            if (managerInfo != null) {

                String companyName = mItem.getStockName();

                mView.setPersonInfo(managerInfo.getManagerName(), companyName, managerInfo.getGender(),
                        managerInfo.getBirthYear(), managerInfo.getEducation(), managerInfo.getPositions(),managerInfo.getBeginDate());

                String backgroundDesc = managerInfo.getBackgroundDesc();
                mView.setPersonDetail(backgroundDesc);

            }
            KMapExecutiveInfoProto.Top10ShareHolderInfo top10ShareHolderInfo = item.getTop10ShareHolderInfo();
            if (top10ShareHolderInfo != null) {

                // Three shareholder cases: rank 0 sends only the end date and the event label; a
                // nonzero rank with no held volume sends the rank as a bare number; otherwise
                // every field is filled.
                if (top10ShareHolderInfo.getShNum() == 0) {

                    mView.setHoldSharesInfo("", "", "", "", top10ShareHolderInfo.getEndDate(),
                            Utils.getContext().getString(R.string.import_share_sell));

                } else {
                    if (top10ShareHolderInfo.getHoldVol() == 0) {

                        mView.setHoldSharesInfo(String.valueOf(top10ShareHolderInfo.getShNum()), "", "", "", top10ShareHolderInfo.getEndDate(),
                                Utils.getContext().getString(R.string.import_share_sell));

                    } else {
                        // Zero was handled above, so a negative rank is the only case that shows
                        // no_data; rank 3 shows as "3/10".
                        String shareRank = top10ShareHolderInfo.getShNum() > 0 ? top10ShareHolderInfo.getShNum() + "/10" : Utils.getContext().getString(R.string.no_data);
                        // Volume and value are divided by 10,000 to express them in 万 units, e.g.
                        // a volume of 1,250,000 becomes 125 before GlobalUtil.dF formats it and 万股
                        // is appended; the percentage is appended unscaled.
                        mView.setHoldSharesInfo(shareRank, GlobalUtil.dF(top10ShareHolderInfo.getHoldVol() / 10000d) + "万股",
                                top10ShareHolderInfo.getHoldPct() + "%", GlobalUtil.dF(top10ShareHolderInfo.getHoldVal() / 10000d) + "万元", top10ShareHolderInfo.getEndDate(),
                                Utils.getContext().getString(R.string.import_share_sell));

                    }
                }
            }

            // Runs even when shareholder data is absent; no events means the event row is hidden.
            mView.setHideEvetSail(item.getEventListCount()<=0);
        }
    }

    /**
     * Returns null for null bytes or bytes protobuf cannot parse; the exception is only printed,
     * so a bad payload leaves the screen at its defaults instead of crashing.
     */
    private KMapExecutiveInfoProto.KMapExecutiveBasicItem getItemByBytes(final byte[] bytes) {
        if (bytes != null) {
            try {
                return KMapExecutiveInfoProto.KMapExecutiveBasicItem.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    @Override
    public void networkFinished(final String tag, final BaseBusinessProcess process, final int totalCount, final String message) {

    }

    @Override
    public void onErrorResponse(String tag, String type, String msg, Throwable t) {

    }


    @Override
    public void companyButtonClick(final String company) {
        // The passed company text is not read here; navigation needs the parsed item's stock id,
        // and without one the click is dropped.
        if (mItem == null || TextUtils.isEmpty(mItem.getStockId())) {
            return;
        }
        ARouter.getInstance().build("/stock/detail")
                .withString("ticker", mItem.getStockId())
                .navigation();

    }

    @Override
    public void handEventButtonClick() {

        // Hands the manager name and stock id to the event detail route under its two bundle keys.
        if (mItem != null) {
            String name = mItem.getManagerInfo().getManagerName();
            String stockId = mItem.getStockId();
            ARouter.getInstance().build("/search/executive/join/event/detail")
                    .withString("bundle_executive_name_info", name)
                    .withString("bundle_operat_ticker_info", stockId)
                    .navigation();
        }
    }
}
