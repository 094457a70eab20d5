/*
 * Fragment that loads a company's main-operation breakdown and builds it as two parallel columns.
 * The first time it becomes visible, it requests "mainOperation" data for the partyId argument on
 * an IO thread and delivers the result on the main thread, bound to the fragment lifecycle.
 * parseMOData turns the response into beans, and format inflates one left title row and one right
 * value row per bean. onViewCreated must have found both containers before a response arrives.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.mainoperation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.module_common.base.BaseFragment;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主营业务
 */
public class MainOperationNewFragment extends BaseFragment {

    LinearLayout llLeftContainer;
    LinearLayout llListContent;

    /**
     * The party id travels in the arguments bundle under "partyId", which onVisible reads back.
     */
    public static MainOperationNewFragment newInstance(String partyId) {
        Bundle bundle = new Bundle();
        MainOperationNewFragment fragment = new MainOperationNewFragment();
        bundle.putString("partyId", partyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        // The load happens only on the first visible pass. Rows are appended and never cleared, so
        // a second load would duplicate them.
        if(!isVisible||!isFirstVisible()){  //若view不可见或者不是第一次被看见则不加载数据
            return;
        }
        if(getContext()==null || getArguments()== null){
            return;
        }

        Request request = new Request();
        Map<String,String> paramsMap = new HashMap<>();
        // The request key is "partyID", spelled differently from the bundle key "partyId"; both
        // spellings are used as they stand.
        paramsMap.put("partyID", getArguments().getString("partyId"));
        request.getCompanyCommonInfo("mainOperation",paramsMap).compose(RxJavaUtils.<ResultProto.Result>observableIoToMain()).compose(this.<ResultProto.Result>bindToLifecycle()).subscribe(new DisposableObserver<ResultProto.Result>() {
            @Override
            public void onNext(ResultProto.Result value) {
                // Each response is appended to the containers. A failed request leaves both
                // columns empty, since onError does nothing.
                format(value);
            }
            @Override
            public void onError(java.lang.Throwable e) {
            }
            @Override
            public void onComplete() {
            }
        });

    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_fragment_mainoperation;
    }

    @Override
    protected void onViewCreated(View view) {
        llLeftContainer = (LinearLayout)view.findViewById(R.id.ll_left_container);
        llListContent = (LinearLayout)view.findViewById(R.id.ll_list_content);
    }

    /**
     * For each non-null bean, the left row is added before the right row. Row i in llLeftContainer
     * therefore lines up with row i in llListContent.
     */
    void format(ResultProto.Result response){
        //格式化返回值
        KMapCompanyInfoProto.KMapCompanyMainOperationsInfo info = response.getKMapCompanyMainOperationsInfo();
        List<MainOperateViewHolder.MainOperateBean> list = parseMOData(info);

        if(!CollectionUtils.isEmpty(list)){
            MainOperateLeftViewHolder mMainOperateLeftViewHolder;
            MainOperateViewHolder mainOperateHolder;
            for(int i = 0;i<list.size();i++){
                //从返回值list里面取出里面定义的实体类MainOperateBean
                MainOperateViewHolder.MainOperateBean bean = list.get(i);
                if(bean!=null){
                    /**********************添加左边的部分****************************/
                    View leftLayout = View.inflate(getContext(), R.layout.global_search_mainoperation_left_item,null);
                    mMainOperateLeftViewHolder = new MainOperateLeftViewHolder(leftLayout);
                    mMainOperateLeftViewHolder.setLeftValue(bean.getMainService());
                    if(mMainOperateLeftViewHolder.getContentView()!=null){
                        llLeftContainer.addView(mMainOperateLeftViewHolder.getContentView());
                    }
                    /**********************添加右边的部分****************************/
                    View rightLayout = View.inflate(getContext(), R.layout.global_search_mainoper_cell_item,null);
                    mainOperateHolder = new MainOperateViewHolder(rightLayout);
                    mainOperateHolder.bindData(bean);
                    if(mainOperateHolder.getContentView()!=null){
                        llListContent.addView(mainOperateHolder.getContentView());
                    }
                }
            }
        }
    }

    /**
     * A null response section or an empty operation list gives an empty list, so format adds
     * nothing.
     */
    private List<MainOperateViewHolder.MainOperateBean> parseMOData(KMapCompanyInfoProto.KMapCompanyMainOperationsInfo data) {
        List<MainOperateViewHolder.MainOperateBean> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        List<KMapCompanyInfoProto.KMapCompanyMainOperationsInfo.KMapCompanyMainOperationInfo> mainOperationList = data.getMainOperationsList();
        if (CollectionUtils.isEmpty(mainOperationList)) {
            return list;
        }
        for (KMapCompanyInfoProto.KMapCompanyMainOperationsInfo.KMapCompanyMainOperationInfo info : mainOperationList) {
            MainOperateViewHolder.MainOperateBean mainOperateBean = new MainOperateViewHolder.MainOperateBean();
            mainOperateBean.setMainService(info.getProject());
            mainOperateBean.setMainOperIncome(info.getMainOperIncome());
            mainOperateBean.setMainOperProfitPct(info.getMainOperProfitPct());
            mainOperateBean.setMainOperCost(info.getMainOperCost());
            // The proto's cost percentage field is stored in the bean's mainOperCostPac.
            mainOperateBean.setMainOperCostPac(info.getMainOperCostPct());
            list.add(mainOperateBean);
        }
        return list;
    }

}
