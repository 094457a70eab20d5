package com.calnetor.irr.gongyong.modules.slot.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.bdb.rrp.common.pb.bean.MyDataListProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.MonitorRequestManager;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches indicators by keyword, a page at a time, for the indicator lists. A tap on a row opens
 * the indicator's card; the row's monitor button adds the indicator: on page type 103 to the slot
 * being edited, else as a new slot of the shown group.
 */
public class IndicSearchPresenter extends BasePagePresenter<IndicatorBean> implements IndicCellHolder.IIndicCellAddListener,
        NetCallBack, NetCallBack.InitService {

    /** The list view of the search. */
    public interface IView extends IStringBeanListContract.IStringBeanListView<IndicatorBean> {
        /** Shows the result count text; dataSize is the number of results. */
        void setTotoCountText(CharSequence result, int dataSize);
    }

    /** Told of each row that is tapped. */
    public interface OnClickTrackListener {
        void onClickTrack(IndicatorBean bean);
    }

    protected final IStringBeanListContract.IStringBeanListView<IndicatorBean> mView;
    protected final MonitorRequestManager mRequestManager = new MonitorRequestManager();
    private DataSlotBean mSlotBean;
    private final int mPageType;
    private String mSearchKeyWord = "";
    private String mRequestId = "";
    private OnClickTrackListener mOnClickTrackListener;

    /**
     * Requests end with the view's lifecycle when the view is a LifecycleProvider; the transformer
     * that callers hand in is not needed for that.
     */
    public IndicSearchPresenter(Context context, IStringBeanListContract.IStringBeanListView<IndicatorBean> view,
                                LifecycleTransformer transformer, DataSlotBean slotBean, int pageType) {
        super(context, view);
        mView = view;
        mSlotBean = slotBean;
        mPageType = pageType;
    }

    public String getSearchKeyWord() {
        return mSearchKeyWord;
    }

    /** Searches the keyword from its first page; an empty keyword is only kept. */
    public void setSearchKeyWord(String keyWord) {
        mSearchKeyWord = keyWord == null ? "" : keyWord;
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            onRefresh();
        }
    }

    /** The id the server gave the last search. */
    public String getRequestId() {
        return mRequestId;
    }

    public void setOnClickTrackListener(OnClickTrackListener listener) {
        mOnClickTrackListener = listener;
    }

    /** The slot being edited (page type 103) that added indicators go to. */
    public DataSlotBean getSlotBean() {
        return mSlotBean;
    }

    public void setSlotBean(DataSlotBean slotBean) {
        mSlotBean = slotBean;
    }

    /** A row holder that marks the indicators of the slot as added; its monitor button reaches this presenter. */
    public IndicCellHolder createHolder(View view, DataSlotBean slotBean) {
        return new IndicCellHolder(mContext, view, this, mPageType, slotBean);
    }

    protected LifecycleProvider lifecycle() {
        return mView instanceof LifecycleProvider ? (LifecycleProvider) mView : null;
    }

    @Override
    public void start() {
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            onRefresh();
        }
    }

    @Override
    protected void startRequest(int page, int size) {
        mView.showLoading();
        mRequestManager.searchIndicators(mSearchKeyWord, page, size, this, this, lifecycle());
    }

    /** The reply of a search: the field of the reply's type is filled. */
    private static class Reply extends BaseBusinessProcess {
        private MyDataListProto.MyDataList mDataList;
    }

    @Override
    public BaseBusinessProcess initService() {
        return new Reply();
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
        mView.hideLoading();
        MyDataListProto.MyDataList reply = business instanceof Reply ? ((Reply) business).mDataList : null;
        if (code < 0 || reply == null) {
            onFail(null);
            return;
        }
        mRequestId = reply.getRequestId();
        List<IndicatorBean> list = new ArrayList<>();
        for (MyDataListProto.MyDataList.MyData data : reply.getMyDataList()) {
            list.add(new IndicatorBean(data.getIndicID(), data.getIndicName(), data.getHighlightName(),
                    data.hasDataValue() ? String.valueOf(data.getDataValue()) : "", data.getUnit(), data.getFrequency(),
                    data.getDataSource(), data.getPeriodDate()));
        }
        int total = reply.hasTotal() ? reply.getTotal() : list.size();
        if (mView instanceof IView) {
            String text = mContext.getString(R.string.all_of) + "<em>" + total + "</em>" + mContext.getString(R.string.result_of_items);
            ((IView) mView).setTotoCountText(new EmSpannableString(EmSpannableString.IRASpannableConfigs
                    .searchResultSpannableStyles(mContext, R.color.color_B1)).getSpannableText(text), total);
        }
        mView.setList(onSuccess(mView.getList(), list, total));
    }

    @Override
    public void onCellClicked(IndicatorBean bean) {
        if (mOnClickTrackListener != null) {
            mOnClickTrackListener.onClickTrack(bean);
        }
        DataSlotBean slotBean = new DataSlotBean();
        slotBean.setTitle(bean.getName());
        ArrayList<DataDetailBean> indics = new ArrayList<>();
        indics.add(toDetail(bean));
        slotBean.setIndics(indics);
        ARouter.getInstance().build("/home/data/slot/indicator_card")
                .withSerializable("dataBean", indics.get(0))
                .withSerializable("slotBean", slotBean)
                .withInt("bundle_page_type", mPageType)
                .navigation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // a list's header rows come before the beans
        if (parent instanceof ListView) {
            position -= ((ListView) parent).getHeaderViewsCount();
        }
        List<IndicatorBean> list = mView.getList();
        if (list != null && position >= 0 && position < list.size()) {
            onCellClicked(list.get(position));
        }
    }

    @Override
    public void onDestroy() {
    }

    private static DataDetailBean toDetail(IndicatorBean bean) {
        DataDetailBean detail = new DataDetailBean();
        detail.setIndicID(bean.getIndicID());
        detail.setIndicName(bean.getName());
        detail.setFrequency(bean.getFrequency());
        detail.setPeriodDate(bean.getPeriodDate());
        detail.setIndicUnit(bean.getUnit());
        detail.setDataSource(bean.getInfoSource());
        detail.setHasPrivilege(true);
        return detail;
    }

    @Override
    public void onIndicAddClick(IndicatorBean bean, IndicCellHolder holder) {
        if (mPageType == 103 && mSlotBean != null) {
            mSlotBean.getIndics().add(toDetail(bean));
            mView.notifyDataSetChanged();
            return;
        }
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            return;
        }
        DataSlotBean slotBean = new DataSlotBean();
        slotBean.setTitle(bean.getName());
        slotBean.getIndics().add(toDetail(bean));
        DataGroupBean group = DataGroupManager.INSTANCE.getCurrentGroupBean();
        if (group != null) {
            slotBean.setSupervisorId(group.getId());
        }
        DataGroupManager.INSTANCE.addMonitorNewSlot(result -> mView.notifyDataSetChanged(), slotBean);
    }
}
