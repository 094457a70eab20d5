/*
 * Shows a feed card header for a themed column (title, subtitle, time, optional tag, round avatar,
 * follow button and share icons), filled from a NormalHeaderModel through setData. setData also
 * picks between a lone share icon and the follow/share group, then reads the follow state
 * synchronously from the column attention service and writes it back into the model's column bean.
 * A follow tap asks that service to flip the state, and the button text and the bean change only
 * on success. A share tap finds a nearby view by the id given to bindShareViewId and renders it
 * into a cached bitmap under a timestamp key. It then fetches a QR code URL through
 * ThemePlateShareViewModel and opens the quick-share route with that key.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme.share

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.MemoryCacheUtil
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.click.RfLoginCallBack
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.iia.module_common.utils.BitmapUtilsKt
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

class ThemePlateShareHeader(context: Context) : FrameLayout(context), IHeader<NormalHeaderModel> {

    //卡片当前实体
    private var mData: NormalHeaderModel? = null

    //分享图Id
    private var shareId: Int? = null

    /**
     * Because inflate is given this view as root, it returns the root, so this field holds the
     * header itself; onShare climbs two parents up from it.
     */
    private var view: View? = null
        //root view
    private var headerLayout: View? = null
        //头布局
    private var ivColumnIcon: ImageView? = null
        //icon头像
    private var ivColumnAuth: ImageView? = null
        //认证图标
    private var tvColumnName: TextView? = null
        //名称
    private var tvColumnDesc: TextView? = null
        //描述
    private var tvColumnTime: TextView? = null
        //时间
    private var tvColumnTag: TextView? = null
        //卡片标签

    private var ivOnlyShare: ImageView? = null
    private var tvSubscribe: TextView? = null
    private var ivShare: ImageView? = null
    /**
     * Group holding the follow button and its share icon; it is hidden whenever the model asks for
     * share only.
     */
    private var flowSubscribe: ViewGroup? = null

    /**
     * Resolved through ARouter on first use; every call goes through a null-safe chain, so a null
     * service makes follow checks read as not followed and follow taps do nothing.
     */
    private val followService by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    /**
     * Both share icons lead to the same onShare, so the chosen layout mode does not change how
     * sharing works.
     */
    init {
        view = LayoutInflater.from(context).inflate(R.layout.home_card_v6_header, this)
        headerLayout = view?.findViewById(R.id.home_cl_header_layout)
        ivColumnIcon = view?.findViewById(R.id.home_iv_column_icon)
        ivColumnAuth = view?.findViewById(R.id.home_iv_column_auth)
        tvColumnName = view?.findViewById(R.id.home_tv_column_name)
        tvColumnDesc = view?.findViewById(R.id.home_tv_column_desc)
        tvColumnTime = view?.findViewById(R.id.home_tv_time)
        tvColumnTag = view?.findViewById(R.id.home_tv_column_tag)
        ivOnlyShare = view?.findViewById(R.id.home_iv_only_share)
        tvSubscribe = view?.findViewById(R.id.home_tv_subscribe)
        ivShare = view?.findViewById(R.id.home_iv_share)
        flowSubscribe = view?.findViewById(R.id.home_flow_subscribe)

        RxJavaUtils.viewClick(ivOnlyShare) {
            onShare()
        }
        RxJavaUtils.viewClick(ivShare) {
            onShare()
        }
        RxJavaUtils.viewClick(tvSubscribe) {
            changeFollowingState()
        }
    }

    private val viewModel: ThemePlateShareViewModel by lazy {
        // Lazy, so the cast runs on the first share; the context must implement
        // ViewModelStoreOwner or that first share throws ClassCastException.
        ViewModelProvider(context as ViewModelStoreOwner).get(ThemePlateShareViewModel::class.java)
    }

    override fun getHeaderView(): View? {
        return view
    }

    override fun getData(): NormalHeaderModel? {
        return mData
    }

    /**
     * A null model is stored but leaves every view showing the previous card's content.
     */
    override fun setData(data: NormalHeaderModel?) {
        mData = data
        if (data == null) {
            return
        }
        changeBtns()

        // A missing column id falls back to 0 and is still sent to the status check.
        checkFollowingState(mData?.bean?.roboColumn?.id ?: 0L)

        tvColumnName?.text = data!!.title
        tvColumnDesc?.text = data.subtitle
        tvColumnTime?.text = data.time
        if (data.tag?.isNotBlank() == true) {
            tvColumnTag?.text = data.tag
            tvColumnTag?.visibility = View.VISIBLE
        } else {
            tvColumnTag?.visibility = View.GONE
        }
        // Only an explicit isFree of true hides the badge; false or a missing bean shows it.
        ivColumnAuth?.visibility = when (data.bean?.isFree) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        ivColumnIcon?.apply {
            // A null or empty URL loads resource id 0, which cannot resolve, so the person image
            // set as error drawable is what appears.
            Glide.with(context).asBitmap()
                .load(if (data.iconUrl.isNullOrEmpty()) 0
                else data.iconUrl)
                .transform(CenterCrop(), CircleCrop())
                .dontAnimate()
                .error(R.drawable.home_ic_person_header)
                .placeholder(R.drawable.home_ic_person_header)
                .into(this)
        }
    }

    /**
     * Must be called before a share tap, since onShare returns silently while this id is null.
     */
    override fun bindShareViewId(shareId: Int?) {
        this.shareId = shareId
    }

    override fun clickCell(): Observable<Any>? {
        return view?.let { RxView.clicks(it) }
    }

    private fun changeBtns() {
        mData?.apply {
            if (this.onlyShare) {
                ivOnlyShare?.visibility = View.VISIBLE
                flowSubscribe?.visibility = View.GONE
            } else {
                ivOnlyShare?.visibility = View.GONE
                flowSubscribe?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The current state is read from the bean when the tap is handled, and the request asks for
     * its opposite. For example, with isFollow false the service is asked to follow; on a true
     * reply the bean becomes true, the text reads "已关注" and the push dialog opens for that one id.
     */
    private fun changeFollowingState() {
        RfLoginCallBack.setLoginListener {
            val currValue = mData?.bean?.roboColumn?.isFollow ?: false
            val followId = mData?.bean?.roboColumn?.id ?: 0L
            followService?.changeFollowStateWithOnly(followId, !currValue)
                    ?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(object : NextErrorObserver<Any>() {
                        override fun onNext(any: Any) {
                            // A false reply means the change did not happen, so the text is set
                            // back to the old state and the bean is left alone.
                            if (!(any as Boolean)) {
                                setFollowIcon(currValue)
                                return
                            }
                            // The push dialog appears only when following, never unfollowing.
                            if (!currValue) {
                                followService?.showPushDialog(listOf(followId))
                            }
                            // The bean is updated so the next tap flips from the new state.
                            mData?.bean?.roboColumn?.isFollow = !currValue
                            setFollowIcon(!currValue)
                            ToastUtils.showShortToastSafe(
                                Utils.getContext(),
                                if (!currValue) "添加关注成功" else "取消关注成功"
                            )
                        }

                        override fun onError(t: Throwable) {
                            // On failure the button keeps showing the state from before the tap.
                            setFollowIcon(currValue)
                        }
                    })
        }
    }

    /**
     * 查询订阅关注状态
     * @param followId 关注Id
     */
    private fun checkFollowingState(followId: Long) {
        // Runs on the calling thread; a logged-out user always counts as not following, without
        // asking the service.
        val isHasFollow =
            if (User.isLogin()) (followService?.checkFollowStatus(followId) ?: false) else false
        mData?.bean?.roboColumn?.isFollow = isHasFollow
        setFollowIcon(isHasFollow)
    }

    /**
     * 设置关注Icon
     * @param isShowFollow 是否关注该专栏
     */
    internal fun setFollowIcon(isShowFollow: Boolean?) {
        // Null counts as not followed.
        if (isShowFollow == true) {
            tvSubscribe?.text = "已关注"
        } else {
            tvSubscribe?.text = "关注"
        }
    }

    private fun onShare() {
        val id = shareId ?: return
        // The share target is looked up in the header's grandparent, so it must be a descendant of
        // that container carrying the bound id.
        val p = view?.parent?.parent as? ViewGroup
        val shareView = p?.findViewById<View>(id)
        if (shareView == null) {
            ToastUtils.showShortToastSafe(Utils.getContext(), "分享图片加载失败")
            return
        }
        Observable.just(shareView)
            .compose(RxJavaUtils.observableIoToMain())
            .filter { it.height > 0 && it.width > 0 }
            .map {
                // The key carries the server timestamp, for example "Home#123"; two shares at the
                // same timestamp would write the same cache entry.
                val keyName = "Home#${IiaTimeManager.getServerTimeStamp()}"
                // RGB_565 keeps no alpha channel, so transparent areas of the captured view are
                // not preserved.
                val bitmap = shareView.drawToBitmap(Bitmap.Config.RGB_565)
                MemoryCacheUtil.getInstance().put(keyName, BitmapUtilsKt.bitmap2String(bitmap), "")
                // Only the cache key moves on; the bitmap itself stays in MemoryCacheUtil as a
                // string.
                keyName
            }
            .subscribe(object : NextErrorObserver<String>() {
                override fun onError(t: Throwable) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "分享图片加载失败")
                }

                override fun onNext(shareUri: String) {
                    // Uses mData as it is when the image is ready, not as it was at tap time.
                    shareTheme(mData!!, shareUri)
                }
            })
    }

    private fun shareTheme(data: NormalHeaderModel, shareUri: String) {
        // A missing bean id falls back to 0 for the support lookup.
        viewModel.getFriendSupportInfo(data.bean?.id ?: 0L)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<FriendSupportBean>() {
                override fun onNext(supportBean: FriendSupportBean) {
                    // Without a publish time, the current server timestamp stands in as the shared
                    // news time.
                    val newsTime =
                        data.bean?.publishTime ?: IiaTimeManager.getServerTimeStamp()
                    // The image extra is the cache key marked as Cache type, while the QR code is
                    // passed as a URL marked as Url type.
                    ARouter.getInstance().build("/news/share/quick")
                        .withLong("newsTime", newsTime)
                        .withBoolean("noTag", true)
                        .withString("newsTitle", data.title)
                        .withString("newsContent", data.subtitle)
                        .withString("newsExpandBitmap", shareUri)
                        .withString("newsExpandBitmapType", BitmapType.Cache.name)
                        .withString("qrcode", supportBean.qrCodeUrl)
                        .withString("qrcodeType", BitmapType.Url.name)
                        .navigation()
                }

                // A failed QR lookup cancels the share, but the bitmap already stored under the
                // key stays in the cache.
                override fun onError(t: Throwable) {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "分享失败")
                }
            })
    }

}
