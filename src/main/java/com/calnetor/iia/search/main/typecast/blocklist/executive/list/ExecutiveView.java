/*
 * Search-result block that lists the listed companies linked to a person entry. onCreate asks the
 * request layer for page 1 of the executive list, using the basic info's ticker and the block
 * name. Every returned basic item becomes a five-slot row: stock name, gender, birth year,
 * education and stock id. All rows go into one CellBean whose units are the four column labels.
 * setList passes that cell to a ListWrapper over the body view, and the wrapper creates one list
 * Holder per cell. The "more" button opens ExecutiveListActivity with the block name and ticker.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.bdb.rrp.common.pb.bean.KMapExecutiveInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.list.listdetail.ExecutiveListActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ExecutiveView extends BaseSimpleTitleView {
    private ListWrapper mListWrapper;

    public ExecutiveView(Context context) {
        super(context);
        // A placeholder title, replaced in onNext with one that includes the block name.
        setTitle("上市公司");
        setMoreEnable(true);
        setMoreClickListener(v -> {
            ComplexSearchBean.KMapBasicInfo entity = getKMapBasicInfo();
            Intent intent = new Intent(mContext, ExecutiveListActivity.class);
            intent.putExtra("MEDIA_NAME_KEY", getKMapBlockItem().getProperties().getName());
            intent.putExtra("BUNDLE_TICKER_KEY", entity.getTicker());
            mContext.startActivity(intent);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo entity = getKMapBasicInfo();
        // Without basic info no request is made, and the block keeps only its placeholder title.
        if (getKMapBasicInfo() == null) {
            return;
        }

        // The page size is the block's vrResultSize, or 3 when that is 0; for example, 5 asks for
        // five rows and 0 asks for three.
        getRequest().getExecutiveListInfo(entity.getTicker(), getKMapBlockItem().getProperties().getName(), 1
                , getKMapBlockItem().getVrResultSize() == 0 ? 3 : getKMapBlockItem().getVrResultSize())
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {

                    @Override
                    public void onNext(ResultProto.Result result) {
                        KMapExecutiveInfoProto.KMapExecutiveInfo kMapExecutiveInfo = result.getKMapExecutiveInfo();
                        List<CellBean> cellBeans = new ArrayList<>();
                        if (kMapExecutiveInfo != null) {
                            // A single cell holds every row; its units act as the four column
                            // headers shown by the list Holder.
                            CellBean cell = new CellBean();
                            cell.setUnits(new String[]{"所属公司", "性别", "出生年份", "学历"});
                            List<KMapExecutiveInfoProto.KMapExecutiveBasicItem> basicItemsList = kMapExecutiveInfo.getBasicItemsList();
                            if (basicItemsList != null && basicItemsList.size() > 0) {
                                for (KMapExecutiveInfoProto.KMapExecutiveBasicItem basicItem : basicItemsList) {
                                    // The fifth slot carries the stock id and is filled only when
                                    // manager info is present; the list Holder opens a detail page
                                    // only when that slot is non-null.
                                    TitleListBean.Info[] infos = new TitleListBean.Info[5];
                                    infos[0] = new TitleListBean.Info(basicItem.getStockName());
                                    if (basicItem.hasManagerInfo()) {
                                        infos[1] = new TitleListBean.Info(basicItem.getManagerInfo().getGender());
                                        if (basicItem.getManagerInfo().hasBirthYear()) {
                                            infos[2] = new TitleListBean.Info(basicItem.getManagerInfo().getBirthYear());
                                        } else {
                                            // A missing birth year or education is shown as "--"
                                            // and not left blank.
                                            infos[2] = new TitleListBean.Info("--");
                                        }
                                        if (basicItem.getManagerInfo().hasEducation()) {
                                            infos[3] = new TitleListBean.Info(basicItem.getManagerInfo().getEducation());
                                        } else {
                                            infos[3] = new TitleListBean.Info("--");
                                        }
                                        infos[4] = new TitleListBean.Info(basicItem.getStockId());
                                    } else {
                                        // Without manager info the three person columns read "--"
                                        // and slot 4 stays null, so tapping that row does nothing.
                                        infos[1] = new TitleListBean.Info("--");
                                        infos[2] = new TitleListBean.Info("--");
                                        infos[3] = new TitleListBean.Info("--");
                                    }
                                    cell.getDatas().add(infos);
                                }
                                // The cell is added only when there is at least one basic item;
                                // otherwise setList gets an empty list, but the title is still
                                // updated.
                                cellBeans.add(cell);
                            }
                            setTitle("包含" + getKMapBlockItem().getProperties().getName() + "的上市公司");
                            setList(cellBeans);
                        }
                    }

                    // A failed request changes nothing on screen, and the placeholder title stays.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected View createHeadView(ViewGroup root) {
        return super.createHeadView(root);
    }

    /**
     * Builds the wrapper over the body on the first call and reuses it after that; each call
     * replaces the list and then reports the view as completed.
     */
    protected void setList(List<CellBean> list) {
        if (mListWrapper == null) {
            mListWrapper = new ListWrapper(mContext, getBody());
        }
        mListWrapper.setList(list);
        onViewCompleted();
    }

    @Override
    public void onDestroy() {
    }

    class ListWrapper extends BaseListWrapper<CellBean> {
        ListWrapper(Context context, LinearLayoutListView list) {
            super(context, list);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int position, CellBean item) {
            // Each cell gets a new Holder carrying the block name, which is later sent as
            // MEDIA_NAME_KEY when a row is tapped.
            return new Holder(mContext, getKMapBlockItem().getProperties().getName());
        }
    }
}
