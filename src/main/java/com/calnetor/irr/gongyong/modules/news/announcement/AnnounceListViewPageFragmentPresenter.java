/*
 * Loads one date's page of announcements into a paged list and turns each announcement into a
 * title span plus an "important" label. Neighbouring pages are built by copying the fragment data
 * and moving its date one step back or forward. The first page for each date is kept in a shared
 * memory cache keyed by the date string, so returning to a date skips the request; later pages
 * always go to the server. Tapping an item opens the detail screen, records the announcement as
 * read in preference storage and recolors its title.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementProto;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.EMemoryCache;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.baseapp.model.cache.MemoryCacheManager;
import com.calnetor.baseapp.model.cache.MemoryMapCacheContainer;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.baseapp.presenter.BaseInfiniteListFragmentPresenter;
import com.calnetor.baseapp.view.holder.bean.StringSpanBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationBean;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;
import com.calnetor.irr.gongyong.modules.user.notify.EFromType;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EInfoType;
import com.calnetor.baseapp.utils.StringUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

class AnnounceListViewPageFragmentPresenter extends BaseInfiniteListFragmentPresenter<FragmentBean, CellBean>
        implements IContract.IBottomPresenter, NetCallBack, AdapterView.OnItemClickListener {

    private final InformationService mModel;

    private final InformationManager mRequestManger;

    /**
     * Shared memory cache; this presenter stores first-page results under
     * ANNOUNCE_DAY_WEEK_DATA_LIST, keyed by date string.
     */
    private final MemoryMapCacheContainer<Object> mCacheContainer;

    AnnounceListViewPageFragmentPresenter(Context context, IContract.IBottomFragment view) {
        super(context, view);
        mModel = new InformationService();
        mRequestManger = new InformationManager();
        mCacheContainer = MemoryCacheManager.INSTANCE.container();
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        final FragmentBean bean = getData();
        // Without fragment data or a date mode, no request is made and the list stays as it is.
        if (bean == null || bean.getDataMode() == null)
            return;

        String time = bean.getDataMode().getDateStr();

        // A cached first page is shown directly and no request is sent.
        if (getCurPage() == 1 && mCacheContainer.containsKey(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST, time)) {
            AnnouncementPageProto.AnnouncementPage cacheData = (AnnouncementPageProto.AnnouncementPage) mCacheContainer.get(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST, time);
            refreshList(cacheData);
            return;
        }

        // The same date string is passed as both range bounds. The context is passed as a
        // LifecycleProvider only when it is one; otherwise null is passed.
        mRequestManger.sendGetAnnouncementListRequest(page, pageSize, time, time, "", bean.getImportantParam(), bean.getCategoryParam(), bean.getGroupIdParam(), bean.getIndustryParam(), this, mModel, mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null);
    }

    @Override
    public void start() {
        mView.setOnItemClickListener(this);
        startRequest(getCurPage(), getPageSize());
        // Only the fragment whose getPosition() is 1 shows the loading indicator, matching the
        // hide calls in both response paths.
        if (mView.getPosition() == 1)
            mView.showLoading();
    }

    @Override
    public FragmentBean createNewPreviousData(FragmentBean data) {
        FragmentBean result = null;
        if (data != null) {
            result = data.copy();
            // A null input gives null. Otherwise the copy keeps all filter params and only the
            // date moves, by -1 here and by +1 in createNewNextData.
            result.setDataMode(DatePickerUtils.getDataModeByOffset(data.getDataMode(), -1));
        }
        return result;
    }

    @Override
    public FragmentBean createNewNextData(FragmentBean data) {
        FragmentBean result = null;
        if (data != null) {
            result = data.copy();
            result.setDataMode(DatePickerUtils.getDataModeByOffset(data.getDataMode(), 1));
        }
        return result;
    }

    @Override
    public void onDataChanged(FragmentBean data) {
        // Any change of fragment data reloads the list from the first page.
        onRefresh();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCellClicked(CellBean data) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<CellBean> beanList = mView.getList();
        // The adapter position is one ahead of the index in mView.getList(), so position 1 maps to
        // the first cell.
        CellBean bean = beanList.get(position - 1);
        if (bean != null) {
            InformationBean info = new InformationBean();
            info.infoId = StringUtil.checkString(String.valueOf(bean.getAnnounceID()));
            info.infoType = 1;
            info.title = bean.getTitle();
            ARouter.getInstance().build("/information/detail")
                    .withSerializable("bundle_info_type", EInfoType.ANNOUNCEMENT)
                    .withParcelable("bundle_information_bean", info)
                    .withSerializable("bundle_inquiry_form_type", EFromType.INFORMATION_NEWS)
                    .navigation();

            // 记录已读消息
            SPCacheManager.INSTANCE.getContainer().add(ESPCache.ANNOUNCEMENT_READ, String.valueOf(bean.getAnnounceID()), "");
            // The title span is the first entry because refreshList adds it first. Setting the
            // read color here updates that one row without reloading the list.
            StringSpanBean titleSpanBean = (StringSpanBean)bean.getList().get(0);
            titleSpanBean.setColor(ContextCompat.getColor(mContext, R.color.color_H11));
            mView.refreshCell(position - 1);
        }

        // Click tracking runs for every tap, even when no cell was found.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void networkFinished(String reqId, BaseBusinessProcess target, int err, String msg) {
        // Only a successful reply with a parsed page updates the list. On an error code the list
        // is left alone, but the loading indicator is still hidden.
        if (err >= 0 && mModel.getAnnouncementPage() != null) {
            if (getCurPage() == 1) {
                // 第一页的数据放在内存缓存里面
                String time = reqId.replace("/whitelist/announcements", "");
                mCacheContainer.add(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST, time, mModel.getAnnouncementPage());
            }

            refreshList(mModel.getAnnouncementPage());
        }

        if (mView.getPosition() == 1)
            mView.hideLoading();
    }

    private void refreshList(AnnouncementPageProto.AnnouncementPage data) {
        if (data != null) {
            List<AnnouncementProto.Announcement> announcements = data.getListList();
            List<CellBean> list = new ArrayList<>();
            for (AnnouncementProto.Announcement source : announcements) {
                CellBean bean = new CellBean(source.getAid(), source.getTitle());

                List<StringSpanBean> datas = new ArrayList<>();
                String title = source.getTitle();
                String reportDesc = "";
                int descIndex;
                // The text up to and including the first full-width colon becomes the highlighted
                // prefix, and the span type is 1 only then. A colon at index 0, or no colon, gives
                // no prefix. Example: "Q3 report：details" yields "Q3 report：".
                if ((descIndex = title.indexOf("：")) > 0) {
                    reportDesc = title.substring(0, descIndex + 1);
                }

                //标题
                boolean isAnnouncementRead;
                // Read state comes from the ids stored by onItemClick: read titles get color_H11
                // and unread titles get color_H9.
                isAnnouncementRead = SPCacheManager.INSTANCE.getContainer()
                        .containsKey(ESPCache.ANNOUNCEMENT_READ, String.valueOf(source.getAid()));
                StringSpanBean titleBean = new StringSpanBean(source.getTitle(), !TextUtils.isEmpty(reportDesc) ? 1 : 0);
                titleBean.setSpanString(reportDesc);
                titleBean.setColor(ContextCompat.getColor(mContext, isAnnouncementRead ? R.color.color_H11 : R.color.color_H9));
                datas.add(titleBean);

                //“重要”标签
                StringSpanBean caiQuBean = new StringSpanBean(mContext.getString(R.string.zhong_yao), 0);
                // The label is always added and is hidden with GONE when getIsImportant() is zero
                // or below.
                caiQuBean.setVisible(source.getIsImportant() > 0 ? View.VISIBLE : View.GONE);
                datas.add(caiQuBean);

                bean.setList(datas);
                list.add(bean);
            }

            // onSuccess combines the current list with the new cells and the server's total count.
            mView.setList(onSuccess(mView.getList(), list, data.getTotal()));
        }

    }

    @Override
    public void onErrorResponse(String s, String s1, String s2, Throwable throwable) {
        onFail(throwable);
        if (mView.getPosition() == 1) {
            mView.hideLoading();
        }
    }

    @Override
    public void clearCache() {
        // Removes the whole category, dropping the cached first pages for every date.
        mCacheContainer.remove(EMemoryCache.ANNOUNCE_DAY_WEEK_DATA_LIST);
    }
}
