/*
 * Shows an analyst's profile and prediction lists in a scroll view, with a title bar that appears
 * once the prediction list scrolls past the top. The author id comes in through newInstance's
 * arguments and is read in onCreate. onCreateView finds the views, and onActivityCreated builds
 * the presenter once and then sets up both lists in init. The first time the fragment becomes
 * visible, it asks the presenter for the profile, using the host AnalystActivity's author bean,
 * and for the prediction list. The presenter answers through showProfileList, showPredictList and
 * the empty and loading callbacks.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.ProfileRecyclerViewWrapper;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.PredictRecyclerViewWrapper;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile.IconStringTagsBean;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.AnalystActivity;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.ITabChild;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;

import java.util.List;

public class AnalystProfileFragment extends BaseFragment implements IContract.IView, ITabChild {
    LinearLayout mLlTitle;
    CListViewScrollView mScrollView;
    TextView mTvTitle;
    TextView mTvMore;
    RecyclerView mRvProfile;
    RecyclerView mRvPredict;
    LinearLayout mContainer;
    /**
     * Empty until onCreate reads the "authorId" argument. Bundle.getString gives null if that key
     * is absent.
     */
    private String mAuthorId = "";
    private AnalystProfilePresenter mPresenter;
    private ProfileRecyclerViewWrapper mProfileWrapper;
    private PredictRecyclerViewWrapper mPredictWrapper;

    /**
     * The id is stored under "authorId", the key that onCreate reads back.
     */
    public static Fragment newInstance(String authorId) {
        Fragment fragment = new AnalystProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("authorId", authorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mAuthorId = arguments.getString("authorId");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created once per fragment instance; the list setup in init() runs for
        // every new view, as a kept fragment gets one when its page comes back into the pager. This
        // relies on the views already being found in onCreateView.
        if (mPresenter == null) {
            mPresenter = new AnalystProfilePresenter(this, mAuthorId, bindToLifecycle());
        }
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views found here are used by init, which onActivityCreated calls after this method.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        mLlTitle = root.findViewById(R.id.layout_title);
        mScrollView = root.findViewById(R.id.scroll_view);
        mTvTitle = root.findViewById(R.id.tv_title);
        mTvMore = root.findViewById(R.id.tv_more);
        mRvProfile = root.findViewById(R.id.rv_profile);
        mRvPredict = root.findViewById(R.id.rv_predict);
        mContainer = root.findViewById(R.id.ll_container);
        return root;
    }

    private void init() {
        // The more link stays hidden and the title text is fixed. The title bar itself is shown or
        // hidden only by the scroll listener below.
        mTvMore.setVisibility(View.GONE);
        mTvTitle.setText("预测详情");
        // The rows the lists of an earlier view held, which the new lists show again.
        List<IconStringTagsBean> profileRows = mProfileWrapper != null ? mProfileWrapper.getList() : null;
        List<IconStringTagsBean> predictRows = mPredictWrapper != null ? mPredictWrapper.getList() : null;

        // Each new view gets new wrappers around its own RecyclerViews. The vertical linear layout
        // with nested scrolling disabled leaves scrolling to the enclosing scroll view, and the
        // divider has size 1 with 15 dp margins on each side.
        mProfileWrapper = new ProfileRecyclerViewWrapper(mRvProfile);
        mProfileWrapper.setList(profileRows);
        mProfileWrapper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        mProfileWrapper.getRecyclerView().setNestedScrollingEnabled(false);
        mProfileWrapper.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.color_H2))
                .margin(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15)).size(1).build());

        mPredictWrapper = new PredictRecyclerViewWrapper(mRvPredict);
        mPredictWrapper.setList(predictRows);
        mPredictWrapper.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mPredictWrapper.getRecyclerView().setNestedScrollingEnabled(false);
        mPredictWrapper.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.color_H2))
                .margin(ScreenUtils.dp2px(15),ScreenUtils.dp2px(15)).size(1).build());
        mScrollView.setScrollChanged((dx, dy) -> {
            // The title bar shows once the scroll offset passes the prediction list, whose
            // position is taken as the container's y plus the list's y. For a container at 200 and
            // a list at 300, the bar appears when dy exceeds 500 and hides again at 500 or less.
            if (mContainer.getY() + mRvPredict.getY() < dy) {
                mLlTitle.setVisibility(View.VISIBLE);
            } else {
                mLlTitle.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analyst_profile;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // Data loads only on the first visible call. The profile needs the host to be
        // AnalystActivity with an author bean, while the prediction list is requested in any case.
        if (isVisibleToUser && isFirstVisible()) {
            if (mPresenter != null) {
                if (getActivity() instanceof AnalystActivity) {
                    AnalystNewBean bean = ((AnalystActivity) getActivity()).getAuthorBean();
                    if (bean != null) {
                        mPresenter.getProfileList(bean);
                    }
                }
                mPresenter.startRequestPredictList();
            }
        }
        super.onVisible(isVisibleToUser);
    }

    @Override
    public void showEmptyView() {
        // The empty and loading states only toggle the container's visibility, so showLoadingView
        // makes it visible again after an empty result.
        mContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void showErrorToast() {
    }

    @Override
    public void showProfileList(List<IconStringTagsBean> datas) {
        // The profile rows replace the wrapper's list. These are the rows that init carries over
        // to the next view.
        mProfileWrapper.setList(datas);
    }


    @Override
    public void showPredictList(List<IconStringTagsBean> datas) {
        // These rows are kept by the wrapper, so init can show them again in a new view.
        mPredictWrapper.setList(datas);
    }

    @Override
    public void shouldRefreshPager(Bundle args) {
        // A refresh reloads only the profile, from the host's current author bean. The prediction
        // list is left as it is.
        if (getActivity() instanceof AnalystActivity) {
            AnalystNewBean bean = ((AnalystActivity) getActivity()).getAuthorBean();
            if (bean != null) {
                mPresenter.getProfileList(bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // The presenter is cleared before the base class's onDestroy runs. It is null if
            // onActivityCreated never ran.
            mPresenter.clear();
        }
        super.onDestroy();
    }
}
