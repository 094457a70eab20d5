package com.calnetor.irr.gongyong.comm.fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the shared fragments: a LifecycleProvider of its FragmentEvents, inflates getLayoutId,
 * tells onVisible when the page is shown to the user or leaves, and shows the activity's wait
 * dialog.
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent>, NetCallBack, NetCallBack.InitService {

    private final BehaviorSubject<FragmentEvent> mLifecycle = BehaviorSubject.create();

    protected Context mContext;
    private boolean mFirstVisible = true;
    private boolean mVisible;
    private Unbinder mUnbinder;

    /** The fragment's layout; 0 for none. */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return mLifecycle.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycle, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(mLifecycle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mLifecycle.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycle.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLifecycle.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycle.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        mLifecycle.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mLifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // unbound here, not in onDestroyView: the pages still use their views in onDestroy
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDetach() {
        mLifecycle.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        // the pages' @BindView fields and @OnClick handlers
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /** Called with true when the page becomes visible to the user and false when it leaves. */
    protected void onVisible(boolean isVisibleToUser) {
    }

    /** The page left the user's sight (after onVisible(false)). */
    protected void onInvisible() {
    }

    /** True until the first onVisible(true) has returned. */
    public boolean isFirstVisible() {
        return mFirstVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycle.onNext(FragmentEvent.RESUME);
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        mLifecycle.onNext(FragmentEvent.PAUSE);
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        onVisible(visible);
        if (!visible) {
            onInvisible();
        }
        if (visible) {
            mFirstVisible = false;
        }
    }

    public void showWaitDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showWaitDialog("");
        }
    }

    public void hideWaitDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }

    /** Ready for its presenter's answers while attached to an activity that is not finishing. */
    public boolean isReady() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /** The holder a request's reply is stored in; a fragment that keeps replies returns its own. */
    public BaseBusinessProcess initService() {
        return null;
    }

    /** A request ended: closes the wait dialog. Fragments that send requests extend this. */
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String message) {
        hideWaitDialog();
    }

    /** A request failed: closes the wait dialog and shows message, if any. */
    public void onErrorResponse(String operationType, String message, String tag, Throwable throwable) {
        hideWaitDialog();
        if (!TextUtils.isEmpty(message) && isAdded()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
