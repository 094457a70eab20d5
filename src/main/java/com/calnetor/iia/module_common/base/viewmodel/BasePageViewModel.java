/*
 * Keeps a paged list for a screen: the page being requested, the server's total and every item
 * loaded so far, published as copies through listData and status. startRequest by default runs
 * fetchData in a coroutine, and the result comes back through onNewDataList, onNoData or onFail,
 * each of which reads curPage to tell the first page from later ones. Every LiveData update uses
 * postValue, so results may be reported from a background thread.
 */
package com.calnetor.iia.module_common.base.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表的数据：子类在 {@link #startRequest(int)} 中请求第 page 页（从 1 起），结果交给
 * {@link #onNewDataList}、{@link #onNoData()} 或 {@link #onFail()}。第 1 页替换已有数据，之后的页追加；
 * 页面状态与已加载的全部数据以 LiveData 给出。
 */
public abstract class BasePageViewModel<T> extends BaseNetworkViewModel implements IPageFetch {

    public enum EStatus {
        LOADING, NORMAL, NO_DATA, NET_FAIL
    }

    private final MutableLiveData<List<T>> listData = new MutableLiveData<>();
    private final MutableLiveData<EStatus> status = new MutableLiveData<>();
    private final List<T> mAllData = new ArrayList<>();

    /** 正在请求的页 */
    protected int curPage = 1;
    /** 服务端给出的总条数 */
    protected int maxSize = 0;
    /** 已显示的条数 */
    protected int curSize = 0;

    /** 请求第 page 页：默认在协程里调 {@link #fetchData} */
    public void startRequest(int page) {
        curPage = page;
        // launchFetch runs fetchData on the IO dispatcher and passes any exception it throws to
        // onNetFail.
        IPageFetchKt.launchFetch(this, page);
    }

    /** 协程里请求第 pageNow 页（不写 startRequest 的子类写它） */
    @Override
    public Object fetchData(int pageNow, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public MutableLiveData<List<T>> getListData() {
        return listData;
    }

    public MutableLiveData<EStatus> getStatus() {
        return status;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }

    /** 换成 list，不通知观察者（由调用方发出） */
    public void setList(List<T> list) {
        // Unlike setList(list, maxSize), this leaves maxSize and both LiveData untouched, so
        // isAllLoaded still compares against the old total.
        mAllData.clear();
        if (list != null) {
            mAllData.addAll(list);
        }
    }

    /** 已加载的全部数据 */
    public List<T> getList() {
        return mAllData;
    }

    /** 整个换成 list（不分页追加）；maxSize 为总条数 */
    public void setList(List<T> list, int maxSize) {
        this.maxSize = maxSize;
        // The list is copied before mAllData is cleared, so passing getList() itself keeps its
        // items instead of emptying them.
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mAllData.clear();
        mAllData.addAll(copy);
        listData.postValue(new ArrayList<>(mAllData));
        status.postValue(mAllData.isEmpty() ? EStatus.NO_DATA : EStatus.NORMAL);
    }

    /** 重新请求第 1 页 */
    public void onRefresh() {
        curPage = 1;
        startRequest(curPage);
    }

    /** 重新请求第 1 页；showLoading 时先显示加载中 */
    public void onRefresh(boolean showLoading) {
        if (showLoading) {
            loading();
        }
        onRefresh();
    }

    /** 同 {@link #onLoadMore()} */
    public void onMore() {
        onLoadMore();
    }

    /** 请求下一页；已全部加载时不做事 */
    public void onLoadMore() {
        if (isAllLoaded()) {
            return;
        }
        curPage++;
        startRequest(curPage);
    }

    public boolean isAllLoaded() {
        // After reset maxSize is 0, so this is true even with nothing held, and onLoadMore
        // requests nothing until a page has set maxSize.
        return mAllData.size() >= maxSize;
    }

    public void loading() {
        status.postValue(EStatus.LOADING);
    }

    /** 一页数据；maxSize 为总条数 */
    public void onNewDataList(List<T> list, int maxSize) {
        this.maxSize = maxSize;
        if (curPage <= 1) {
            mAllData.clear();
        }
        if (list != null) {
            mAllData.addAll(list);
        }
        listData.postValue(new ArrayList<>(mAllData));
        status.postValue(mAllData.isEmpty() ? EStatus.NO_DATA : EStatus.NORMAL);
    }

    /** 第 1 页没有数据时为无数据状态；之后的页没有数据时视为已全部加载 */
    public void onNoData() {
        if (curPage <= 1) {
            mAllData.clear();
            listData.postValue(new ArrayList<>());
            status.postValue(EStatus.NO_DATA);
        } else {
            // An empty later page caps maxSize at the count held, so isAllLoaded turns true and
            // onLoadMore stops requesting.
            maxSize = mAllData.size();
            status.postValue(EStatus.NORMAL);
        }
    }

    /** 请求失败：第 1 页为网络失败状态，之后的页退回上一页以便重试 */
    public void onFail() {
        if (curPage <= 1) {
            status.postValue(EStatus.NET_FAIL);
        } else {
            // Stepping back lets the next onLoadMore ask for the failed page again; for example, a
            // failed page 3 leaves curPage at 2, and the retry requests 3.
            curPage--;
            status.postValue(EStatus.NORMAL);
        }
    }

    public void onNetFail(Throwable throwable) {
        onFail();
    }

    /** 清空数据，回到第 1 页，并显示加载中 */
    public void clean() {
        reset();
        loading();
    }

    /** 清空数据，回到第 1 页 */
    public void reset() {
        curPage = 1;
        maxSize = 0;
        mAllData.clear();
        listData.postValue(new ArrayList<>());
    }
}
