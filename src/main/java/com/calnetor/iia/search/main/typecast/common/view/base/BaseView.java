package com.calnetor.iia.search.main.typecast.common.view.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.main.typecast.IParent;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * One box of the type-cast page. The page hands it the basic info, the block it shows and itself,
 * adds its view hidden and calls {@link #onCreate()}; the box loads its data and shows itself with
 * {@link #onViewCompleted()}. Requests are bound to the box's view: they end when it leaves the
 * window (they may be subscribed on any thread).
 */
public abstract class BaseView {

    protected Context mContext;
    private View mLayoutView;
    private ComplexSearchBean.KMapBasicInfo mKMapBasicInfo;
    private ComplexSearchBean.KMapBasicInfo mKMapLastBasicInfo;
    private ComplexSearchBean.KMapBasicInfo.BlockBean mKMapBlockItem;
    private IParent mParent;
    private Request mRequest;
    private final PublishSubject<Object> mDetaches = PublishSubject.create();
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            mDetaches.onNext(v);
        }
    };

    public BaseView(Context context) {
        mContext = context;
        setContentView(new FrameLayout(context));
    }

    /** Loads the box's data; runs after the data, parent and view are in place. */
    public abstract void onCreate();

    public abstract void onDestroy();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void setContentView(int layoutRes) {
        setContentView(LayoutInflater.from(mContext).inflate(layoutRes, null, false));
    }

    protected void setContentView(View view) {
        if (mLayoutView != null) {
            mLayoutView.removeOnAttachStateChangeListener(mAttachListener);
        }
        mLayoutView = view;
        view.addOnAttachStateChangeListener(mAttachListener);
    }

    public View getLayoutView() {
        return mLayoutView;
    }

    /** The data is in: the box shows. */
    protected void onViewCompleted() {
        mLayoutView.setVisibility(View.VISIBLE);
    }

    /** The data failed: the box stays hidden. */
    protected void onViewError(Throwable e) {
        mLayoutView.setVisibility(View.GONE);
    }

    public Request getRequest() {
        if (mRequest == null) {
            mRequest = new Request();
        }
        return mRequest;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(mDetaches);
    }

    public ComplexSearchBean.KMapBasicInfo getKMapBasicInfo() {
        return mKMapBasicInfo;
    }

    public void setKMapBasicInfo(ComplexSearchBean.KMapBasicInfo info) {
        mKMapBasicInfo = info;
    }

    public ComplexSearchBean.KMapBasicInfo getKMapLastBasicInfo() {
        return mKMapLastBasicInfo;
    }

    public void setKMapLastBasicInfo(ComplexSearchBean.KMapBasicInfo info) {
        mKMapLastBasicInfo = info;
    }

    public ComplexSearchBean.KMapBasicInfo.BlockBean getKMapBlockItem() {
        return mKMapBlockItem;
    }

    public void setKMapBlockItem(ComplexSearchBean.KMapBasicInfo.BlockBean item) {
        mKMapBlockItem = item;
    }

    public IParent getParent() {
        return mParent;
    }

    public void setParent(IParent parent) {
        mParent = parent;
    }
}
