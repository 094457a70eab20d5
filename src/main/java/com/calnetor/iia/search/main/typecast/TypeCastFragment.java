/*
 * Runs the combined search for an input and renders the result as a vertical stack of boxes, one
 * per typed block of the response. onInputChanged shows loading and fetches the complex search
 * info. On success it rebuilds mBoxs and the ll_content container from the block list; onError
 * shows the no-data state. Each box gets the new result, the basic info the host
 * SearchMainActivity held when the view was created, its own block, and this fragment as parent.
 * mBoxs keeps the live boxes so activity results can be forwarded to them and each box can be
 * destroyed before it is replaced or the fragment goes away.
 */
package com.calnetor.iia.search.main.typecast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.calnetor.common_utils.log.LogUtils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.histroy.GlobalSearchHistoryDataManager;
import com.calnetor.iia.search.common.net.IService;
import com.calnetor.iia.search.main.SearchMainActivity;
import com.calnetor.iia.search.main.common.BaseSearchFragment;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseView;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class TypeCastFragment extends BaseSearchFragment implements IParent {

    LinearLayout mLlContener;
    StatusView mStatusView;

    private IService mApiService;
    /**
     * Taken from the host activity in onViewCreated and passed to each box as its last basic info.
     * It stays null when the host is not a SearchMainActivity.
     */
    private ComplexSearchBean.KMapBasicInfo mBasicInfo = null;

    /**
     * The boxes currently shown, in block order. destroyBoxs and directCreateTypeCastBox keep this
     * list in step with the children of mLlContener.
     */
    private List<BaseView> mBoxs = new ArrayList<>();

    public IService getApiService() {
        // Created lazily on first use and reused for later searches.
        if (mApiService == null) {
            mApiService = ApiServiceGenerator.INSTANCE.createService(IService.class);
        }
        return mApiService;
    }

    @Override
    protected void onViewCreated(View rootView) {
        mLlContener = rootView.findViewById(R.id.ll_content);
        mStatusView = rootView.findViewById(R.id.common_status_view);

        FragmentActivity activity = getActivity();
        if (activity instanceof SearchMainActivity) {
            mBasicInfo = ((SearchMainActivity) activity).getBasicInfo();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_type_cast_fragment;
    }

    @Override
    protected void onInputChanged(final String input) {
        FragmentActivity activity = getActivity();
        final boolean addHistory;

        // The history flag follows the activity's current input and is true only when that input
        // is empty. Outside SearchMainActivity the empty-string check always gives true.
        if (activity instanceof SearchMainActivity) {
            addHistory = TextUtils.isEmpty(((SearchMainActivity) activity).getInput());
        } else {
            addHistory = TextUtils.isEmpty("");
        }

        mStatusView.showLoading();
        mLlContener.setVisibility(View.GONE);
        getApiService().fetchComplexSearchInfo(CommonConfig.INSTANCE.getAdventureSubUrl(),
                input, addHistory)
                .map(new Function<ComplexSearchBean, ComplexSearchBean.KMapBasicInfo>() {
                    @Override
                    public ComplexSearchBean.KMapBasicInfo apply(ComplexSearchBean bean) {
                        // RxJava 2 does not allow null items, so when the response has no basic
                        // info the null returned here ends the stream with an error that reaches
                        // onError.
                        if (bean.getKMapBasicInfo() != null) {
                            return bean.getKMapBasicInfo();
                        }
                        return null;
                    }
                })
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new NextErrorObserver<ComplexSearchBean.KMapBasicInfo>() {
                    @Override
                    public void onNext(ComplexSearchBean.KMapBasicInfo entity) {
                        List<ComplexSearchBean.KMapBasicInfo.BlockBean> blockItemList
                                = entity.getBlockList();
                        // Old boxes are torn down only when the new result has blocks. An empty or
                        // missing block list leaves the previous boxes in the container, which is
                        // still made visible below.
                        if (blockItemList != null && !blockItemList.isEmpty()) {
                            if (addHistory) {
                                GlobalSearchHistoryDataManager.INSTANCE.add(input);
                            }
                            destroyBoxs();
                            for (ComplexSearchBean.KMapBasicInfo.BlockBean blockItem : blockItemList) {
                                // Blocks without a type are skipped. For a type with no matching
                                // enum constant, valueOf throws IllegalArgumentException, which is
                                // logged, so that block is skipped and the remaining blocks are
                                // still built.
                                if (TextUtils.isEmpty(blockItem.getType())) {
                                    continue;
                                }
                                try {
                                    directCreateTypeCastBox(
                                            EGlobalSearchTypeCast.valueOf(blockItem.getType()),
                                            entity, blockItem);
                                } catch (IllegalArgumentException e) {
                                    LogUtils.e("综合搜索:找不到特型:"
                                            + blockItem.getTitle() + " "
                                            + blockItem.getType());
                                }
                            }
                        }
                        mStatusView.hideLoading();
                        mLlContener.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mStatusView.hideLoading();
                        mStatusView.onNoDataFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Boxes are destroyed before the fragment's own teardown runs.
        destroyBoxs();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to each live box, with no filtering by request code here.
        for (BaseView box : mBoxs) {
            box.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void destroyBoxs() {
        if (!mBoxs.isEmpty()) {
            for (BaseView box : mBoxs) {
                box.onDestroy();
            }
            mBoxs.clear();
        }
        // This runs even when mBoxs is empty, so the container is cleared on every call.
        mLlContener.removeAllViews();
    }

    private void directCreateTypeCastBox(
            EGlobalSearchTypeCast typeCast,
            ComplexSearchBean.KMapBasicInfo basicInfo,
            ComplexSearchBean.KMapBasicInfo.BlockBean block) {
        if (mLlContener == null) {
            return;
        }
        if (typeCast == null) {
            return;
        }

        BaseView box = typeCast.directCreateBox(getContext());
        if (box != null) {
            // Data and parent are set before onCreate so the box can read them there. Its layout
            // is added to the container and then hidden with GONE.
            box.setKMapBasicInfo(basicInfo);
            box.setKMapLastBasicInfo(mBasicInfo);
            box.setKMapBlockItem(block);
            box.setParent(this);
            mBoxs.add(box);
            mLlContener.addView(box.getLayoutView());
            box.getLayoutView().setVisibility(View.GONE);
            box.onCreate();
        }
    }
}
