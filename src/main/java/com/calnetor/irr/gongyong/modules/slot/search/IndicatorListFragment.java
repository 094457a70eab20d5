/*
 * Shows a paged list of indicators inside the search screen, picking its presenter from the page
 * type and slot bean passed as arguments. newInstance packs both into the Bundle, and onCreate
 * unpacks them. createPagePresenter builds or reuses the matching presenter, and createHolder then
 * asks that same presenter for row holders, so holders can only be made after the presenter
 * exists. The search keyword is kept in mKeyword by launchPage and applied when the search
 * presenter is created or whenever it already exists. The divider and the count header are shown
 * or hidden from the list contents and the failure callbacks.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.List;

public class IndicatorListFragment extends BaseStringBeanListFragment<IndicatorBean, IndicCellHolder> implements IndicSearchPresenter.IView{
    View mDivider;
    RelativeLayout mHeaderContainer;
    TextView mTvHeaderHint;

    private IndicTuiJianPresenter mTuiJianPresenter;
    private IndicSearchPresenter mSearchPresenter;
    /**
     * 101 is only a default, because onCreate overwrites it from the arguments; if the argument is
     * absent, Bundle.getInt yields 0, which matches no case, so createPagePresenter returns null.
     */
    private int mPageType = 101;  //页面类型
    private DataSlotBean mSlotBean; //当前的bean，其中包括已经选择的指标；
    private String mKeyword = null;

    public static IndicatorListFragment newInstance(int type, DataSlotBean bean){
        IndicatorListFragment fragment = new IndicatorListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_page_type", type);
        bundle.putSerializable("bundle_slot_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DataSlotBean getSlotBean() {
        return mSlotBean;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the base class builds the presenter and holders, since both
        // createPagePresenter and createHolder switch on mPageType and 103 also needs mSlotBean.
        mPageType = getArguments().getInt("bundle_page_type");
        mSlotBean = (DataSlotBean) getArguments().getSerializable("bundle_slot_bean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_indicator_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mCListView.setMoreEnable(true);
        mCListView.setRefreshEnable(false);
        return v;
    }

    @Override
    protected void onViewReady(View view) {
        mDivider = view.findViewById(R.id.divider);
        mHeaderContainer = view.findViewById(R.id.rl_headerContainer);
        mTvHeaderHint = view.findViewById(R.id.tv_resultText);
    }

    @Override
    protected IPageContract.IPagePresenter<IndicatorBean> createPagePresenter() {
        int pageType = mPageType;
        // 101 makes an IndicTuiJianPresenter without a slot bean, 102 makes a search presenter
        // without one, and 103 makes a search presenter that carries mSlotBean.
        switch (pageType){
            case 101:
                mTuiJianPresenter = new IndicTuiJianPresenter(getActivity(), this, bindToLifecycle(), null, pageType);
                return mTuiJianPresenter;
            case 102:
                // The search presenter is created once and reused; later calls only refresh its
                // keyword, so a keyword set through launchPage before creation is not lost.
                if (mSearchPresenter == null){
                    mSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, pageType);
                }
                mSearchPresenter.setSearchKeyWord(mKeyword);
                return mSearchPresenter;
            case 103:
                if (mSearchPresenter == null){
                    mSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), mSlotBean, pageType);
                }
                mSearchPresenter.setSearchKeyWord(mKeyword);
                return mSearchPresenter;
            default:
                break;
        }
        return null;
    }

    /**
     * Can be called before the presenter exists, as the activity does right after adding the
     * fragment: the keyword is then only stored and applied later in createPagePresenter.
     */
    public void launchPage(String keyWord){
        this.mKeyword = keyWord;
        if (this.mSearchPresenter != null){
            mSearchPresenter.setSearchKeyWord(mKeyword);
        }
    }

    @Override
    public void onNetFail(Throwable e) {
        super.onNetFail(e);
        // On network failure or empty data there are no rows to separate, so the divider is hidden
        // after the base handling.
        mDivider.setVisibility(View.GONE);
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        mDivider.setVisibility(View.GONE);
    }

    @Override
    public List<IndicatorBean> getList() {
        List<IndicatorBean> list = super.getList();
        // Each read of the list also syncs the divider: visible for a list with at least one item,
        // hidden for a null or empty one.
        mDivider.setVisibility(GlobalUtil.checkListEmpty(list) ? View.GONE : View.VISIBLE);
        return list;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(getActivity(), R.layout.item_indicator_search, null);
    }

    @Override
    protected IndicCellHolder createHolder(View view) {
        // Uses the presenter that createPagePresenter stored in a field; 102 and 103 both pass
        // mSlotBean, which stays null for 102 pages built by newInstance(102, null).
        switch (mPageType){
            case 101:
                return mTuiJianPresenter.createHolder(view, null);
            case 102:
                return mSearchPresenter.createHolder(view, mSlotBean);
            case 103:
                return mSearchPresenter.createHolder(view, mSlotBean);
            default:
                return null;
        }
    }

    @Override
    public void setTotoCountText(CharSequence text, int count) {
        // A positive count shows the header and its hint; zero or a negative count hides both, but
        // the text is still set so an old total is not kept.
        if (count > 0){
            mHeaderContainer.setVisibility(View.VISIBLE);
            mTvHeaderHint.setVisibility(View.VISIBLE);
            mTvHeaderHint.setText(text);
        }else {
            mHeaderContainer.setVisibility(View.GONE);
            mTvHeaderHint.setVisibility(View.GONE);
            mTvHeaderHint.setText(text);
        }
    }
}
