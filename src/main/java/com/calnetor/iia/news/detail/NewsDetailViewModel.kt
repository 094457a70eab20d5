/*
 * Backs a news detail page through collection, browse-history and sales services found via
 * ARouter, and through the X5 web font setting. The page first calls checkCollectionState to load
 * the collected flag. changeCollectionState then toggles based on that cached flag, so its
 * direction follows the service only once a check has arrived. Subclasses override the three type
 * properties to reuse the same flow for other content.
 */
package com.calnetor.iia.news.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.collection.ICollectionService
import com.calnetor.irr.rrp_api.collection.bean.CollectionMessage
import com.calnetor.irr.rrp_api.history.BrowseHistoryEnum
import com.calnetor.irr.rrp_api.history.BrowseHistoryService
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.irr.rrp_api.sales.ShareContentEnum

/**
 * Collection, font size, share record and browse history of a news detail. checkCollection tells
 * whether the news is collected now (success) and the text to show.
 */
open class NewsDetailViewModel : ViewModel() {
    /**
     * Each service is resolved lazily through ARouter on first use; a null service turns the
     * matching method below into a no-op.
     */
    private val collectionService: ICollectionService? by lazy { ARouter.getInstance().navigation(ICollectionService::class.java) }
    private val historyService: BrowseHistoryService? by lazy { ARouter.getInstance().navigation(BrowseHistoryService::class.java) }
    private val salesService: ISalesService? by lazy { ARouter.getInstance().navigation(ISalesService::class.java) }

    /**
     * isCollected reads this, so until a check delivers a value it reports false.
     */
    val checkCollection = MutableLiveData<CollectionMessage>()
    val checkFontSize = MutableLiveData<Boolean>()

    /** The collection type of the page's content. */
    protected open val collectionType: Int = BrowseHistoryEnum.NEWS.type
    protected open val historyType: BrowseHistoryEnum = BrowseHistoryEnum.NEWS
    protected open val shareType: ShareContentEnum = ShareContentEnum.NEWS

    open fun isCollected(): Boolean = checkCollection.value?.success ?: false

    fun checkCollectionState(id: String?) {
        id ?: return
        // onNext assigns with setValue, which LiveData only allows on the main thread; errors are
        // printed and leave the last value in place.
        collectionService?.isCollected(id, collectionType)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<CollectionMessage>() {
                override fun onNext(t: CollectionMessage) {
                    checkCollection.value = t
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Adds the content to the collection, or removes it when collected; the result is posted as
     * the new collected state and its text is shown.
     */
    fun changeCollectionState(id: String?) {
        id ?: return
        val service = collectionService ?: return
        // Captured before the request, so the call chosen and the state posted afterwards both
        // refer to the state at tap time. Example: collected is true and the remove succeeds, so
        // false is posted; if it fails, true is posted again with the service's message.
        val collected = isCollected()
        val call = if (collected) service.removeCollection(id, collectionType) else service.addCollection(id, collectionType)
        call.compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<CollectionMessage>() {
                override fun onNext(t: CollectionMessage) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), t.message)
                    if (t.success) {
                        // Receives the new state: true after a successful add and false after a
                        // successful remove.
                        onCollectionChanged(!collected)
                    }
                    checkCollection.value = CollectionMessage(if (t.success) !collected else collected, t.message)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /** Called when the collected state changed to collected. */
    protected open fun onCollectionChanged(collected: Boolean) {
    }

    /** Whether the web font is at its largest. */
    fun isMaxFontSize(): Boolean = X5WebViewManager.getFontSize() >= MAX_FONT_SIZE

    /** Switches the web font between its largest and the normal size. */
    fun changeFontSizeState() {
        // Any size below 5 goes to 5, and 5 or above goes to 3; for example 4 becomes 5, and
        // checkFontSize then gets the max check read back after the change.
        X5WebViewManager.setFontSize(if (isMaxFontSize()) NORMAL_FONT_SIZE else MAX_FONT_SIZE)
        checkFontSize.value = isMaxFontSize()
    }

    fun recordSalesShare(id: String?) {
        id ?: return
        salesService?.recordSalesShare(id, shareType)
    }

    fun addHistory(id: String?) {
        // Unlike the other methods, an empty id is skipped here too, not only null.
        if (id.isNullOrEmpty()) return
        historyService?.addBrowseHistory(id, historyType)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<Boolean>() {
                // The Boolean result is ignored; only failures are printed.
                override fun onNext(t: Boolean) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    companion object {
        private const val MAX_FONT_SIZE = 5
        private const val NORMAL_FONT_SIZE = 3
    }
}
