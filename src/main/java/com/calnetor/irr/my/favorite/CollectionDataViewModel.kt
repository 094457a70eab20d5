/*
 * Backs the collection screens. It loads favorite lists and PDF lists through
 * CollectionDataRepository and publishes each as a CellBean in its own LiveData field. It also
 * removes items and then reloads the matching list. Work runs on the io scheduler with no switch
 * back to the main thread, so results reach the LiveData through postValue. A failed load posts
 * null, so observers must accept null. A failed or refused removal starts the reload and then
 * shows a short toast with a fixed message.
 */
package com.calnetor.irr.my.favorite

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.bean.CollectionBean
import com.calnetor.irr.my.collection.brokerreport.CellBean
import com.calnetor.irr.rrp_api.report.bean.LocalPDFBean

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CollectionDataViewModel : ViewModel() {
    private val repository: CollectionDataRepository by lazy { CollectionDataRepository() }
    /**
     * Receives favorite lists wrapped as CellBean(1, favorites, null), or null after a failed
     * load.
     */
    val mCollectionListData: MutableLiveData<CellBean> by lazy { MutableLiveData<CellBean>() }
    /**
     * Receives PDF lists wrapped as CellBean(2, null, pdfs), or null after a failed load.
     */
    val mPdfListData: MutableLiveData<CellBean> by lazy { MutableLiveData<CellBean>() }
    /**
     * Holds only the list-loading subscriptions; the removal observers do not add theirs.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposes list loads still running, so they stop posting to this ViewModel's LiveData;
        // removals already started are not cancelled here.
        disposables.clear()
        super.onCleared()
    }

    /**
     * 获取 券商报告等类型 收藏列表
     */
    fun getFavoriteList(type: Int) {
        repository.requestCollectionFavoriteList(type)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<CollectionBean.FavoriteList> {
                    override fun onNext(t: CollectionBean.FavoriteList) {
                        // Null entries are dropped from favorite. If favorite itself is null, the
                        // CellBean receives null rather than an empty list.
                        mCollectionListData.postValue(CellBean(1, t.favorite?.filterNotNull(), null))
                    }

                    override fun onError(e: Throwable) {
                        // Any error ends here as a null value, including a server code other than
                        // 1, which the repository maps to null.
                        mCollectionListData.postValue(null)
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
    }

    /**
     * 获取 pdf类型 收藏列表
     */
    fun getPdfList(type: Int) {
        repository.requestCollectionPdfList(type)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<List<LocalPDFBean>> {
                    override fun onNext(t: List<LocalPDFBean>) {
                        mPdfListData.postValue(CellBean(2, null, t))
                    }

                    override fun onError(e: Throwable) {
                        mPdfListData.postValue(null)
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
    }

    /**
     * 取消收藏 券商报告等
     */
    fun removeFavorite(type: Int, ids: String) {
        repository.removeCollectionFavorites(type, ids)
                .subscribeOn(Schedulers.io())
                .subscribe(object: Observer<Boolean>{
                    override fun onNext(t: Boolean) {
                        // The list is reloaded whether or not the removal succeeded, so the screen
                        // follows the server either way. A false result, meaning a code other than
                        // 1, then shows the failure toast.
                        getFavoriteList(type)
                        if (!t) {
                            val dsl = ToastDsl()
                            dsl.res = R.string.my_res_report
                            dsl.text = "取消收藏失败！"
                            // Falls back to the app context when the DSL carries no context.
                            val con: Context = dsl.con ?: Utils.getContext()
                            val text = dsl.text
                            val res = dsl.res
                            // With text set to the failure message and res set to
                            // R.string.my_res_report, isNullOrEmpty is false, so the text toast is
                            // shown. The resource would be used only if text were empty and res
                            // were not -1.
                            if (!text.isNullOrEmpty()) {
                                ToastUtils.showShortToastSafe(con, text)
                            } else if (res != -1) {
                                ToastUtils.showShortToastSafe(con, res)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An error such as a network failure reloads the list and shows the same
                        // message as a refused removal.
                        getFavoriteList(type)
                        val dsl = ToastDsl()
                        dsl.text = "取消收藏失败！"
                        val con: Context = dsl.con ?: Utils.getContext()
                        val text = dsl.text
                        val res = dsl.res
                        if (!text.isNullOrEmpty()) {
                            ToastUtils.showShortToastSafe(con, text)
                        } else if (res != -1) {
                            ToastUtils.showShortToastSafe(con, res)
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * 取消收藏 pdf类型 收藏列表
     */
    fun removePDF(type: Int, ids: IntArray) {
        repository.removeCollectionPdf(type, ids)
                .subscribeOn(Schedulers.io())
                .subscribe(object: Observer<Boolean>{
                    override fun onNext(t: Boolean) {
                        // Follows the same flow as removeFavorite, but reloads the PDF list and
                        // sets no string resource, so only the text message can appear.
                        getPdfList(type)
                        if (!t) {
                            val dsl = ToastDsl()
                            dsl.text = "取消收藏失败！"
                            val con: Context = dsl.con ?: Utils.getContext()
                            val text = dsl.text
                            val res = dsl.res
                            if (!text.isNullOrEmpty()) {
                                ToastUtils.showShortToastSafe(con, text)
                            } else if (res != -1) {
                                ToastUtils.showShortToastSafe(con, res)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The error path mirrors the failure case in onNext: reload the PDF list,
                        // then show the toast.
                        getPdfList(type)
                        val dsl = ToastDsl()
                        dsl.text = "取消收藏失败！"
                        val con: Context = dsl.con ?: Utils.getContext()
                        val text = dsl.text
                        val res = dsl.res
                        if (!text.isNullOrEmpty()) {
                            ToastUtils.showShortToastSafe(con, text)
                        } else if (res != -1) {
                            ToastUtils.showShortToastSafe(con, res)
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }
}
