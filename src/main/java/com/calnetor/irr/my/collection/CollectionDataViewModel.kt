/*
 * Loads favorites and locally stored PDFs off the main thread through CollectionDataRepository and
 * publishes them as CellBean values in two LiveData fields. The removal methods run on the io
 * scheduler, then switch to the main thread. After a removal they re-request the matching list so
 * observers see the current state, and they show a toast when removal reports false or fails.
 * Subscriptions from the two load methods are collected in a shared CompositeDisposable that is
 * cleared with the ViewModel.
 */
package com.calnetor.irr.my.collection

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_utils.Utils
import com.calnetor.irr.my.collection.brokerreport.CellBean
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CollectionDataViewModel : ViewModel() {

    private val repository by lazy { CollectionDataRepository() }

    /**
     * Holds only the load subscriptions; clearing it in onCleared stops them from posting into the
     * LiveData after the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Receives favorite lists wrapped as CellBean with first argument 1, or null after a failed
     * request.
     */
    val mCollectionListData by lazy { MutableLiveData<CellBean>() }

    /**
     * Receives PDF lists wrapped as CellBean with first argument 2 and the list in the third slot,
     * or null after a failed read.
     */
    val mPdfListData by lazy { MutableLiveData<CellBean>() }

    /**
     * 请求收藏的内容列表
     */
    fun getFavoriteList(type: Int) {
        // There is no observeOn here because postValue may be called from the io thread and
        // delivers to observers on the main thread.
        repository
                .requestCollectionFavoriteList(type)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<CollectionBean.FavoriteList?> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: CollectionBean.FavoriteList) {
                        mCollectionListData.postValue(CellBean(1, t.favorite, null))
                    }

                    override fun onError(e: Throwable) {
                        mCollectionListData.postValue(null)
                    }

                })
    }

    /**
     * 获取收藏的PDF列表数据
     */
    fun getPdfList(type: Int) {
        repository
                .requestCollectionPdfList(type)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<List<LocalPDFBean>> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: List<LocalPDFBean>) {
                        mPdfListData.postValue(CellBean(2, null, t))
                    }

                    override fun onError(e: Throwable) {
                        mPdfListData.postValue(null)
                    }
                })
    }

    /**
     * 删除收藏的项目
     */
    fun removeFavorite(type: Int, ids: String) {
        // Results are observed on the main thread because the toast in onNext and onError must be
        // shown there.
        repository
                .removeCollectionFavorites(type, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean?> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}

                    // Reloads before checking the flag, so the list is refreshed whether removal
                    // succeeded or not; a false result only adds a toast.
                    override fun onNext(t: Boolean) {
                        // 刷新列表
                        getFavoriteList(type)
                        if (!t) {
                            Toast.makeText(Utils.getContext(), "取消收藏失败！", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {
                        getFavoriteList(type)
                        Toast.makeText(Utils.getContext(), "取消收藏失败！", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * 删除本地收藏的PDF
     */
    fun removePDF(type: Int, ids: IntArray) {
        repository
                .removeCollectionPdf(type, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}

                    // Same flow as removeFavorite but against the local PDF store, where false
                    // means no stored row matched the given ids; that still triggers a reload and
                    // a toast.
                    override fun onNext(t: Boolean) {
                        // 刷新列表
                        getPdfList(type)
                        if (!t) {
                            Toast.makeText(Utils.getContext(), "取消收藏失败！", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {
                        getPdfList(type)
                        Toast.makeText(Utils.getContext(), "取消收藏失败！", Toast.LENGTH_SHORT).show()
                    }
                })
    }

}
