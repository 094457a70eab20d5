/*
 * Full-screen red-packet dialog. Tapping the packet image requests a ZXG bonus and, on success,
 * switches the layout to its opened state showing a cash amount or a stock prize. Once the packet
 * is opened, the share button builds a share dialog; a platform click there requests a SHARE bonus
 * and shows that result with the share hint in place of the share button. mIsOpened links the two
 * flows by blocking repeat open requests and gating sharing.
 */
package com.calnetor.irr.balance.surprise;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.balance.Balance;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.R2;
import com.calnetor.irr.balance.common.EBonusActivityType;
import com.calnetor.irr.balance.common.beans.OddeyeResponseBaseBean;
import com.calnetor.irr.balance.common.beans.PickHongBaoBean;
import com.calnetor.irr.balance.main.BalanceMainActivity;
import com.calnetor.servicethirdparty.share.ShareDialogFactory;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.net.URLEncoder;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.observers.DisposableObserver;

public class SurpriseBalanceDialog extends BaseFullScreenDialogFragment {
    public static final String TAG = "SurpriseBalanceDialog";
    @BindView(R2.id.tv_frag_title)
    TextView mTvResult;
    @BindView(R2.id.tv_balance)
    TextView mTvBalance;
    @BindView(R2.id.tv_balance_desc)
    TextView mTvBalanceDesc;
    @BindView(R2.id.iv_bonus_bg)
    ImageView mIvHongbao;
    @BindView(R2.id.tv_btn_share)
    View mBtnShare;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_open_my)
    View mOpenMy;
    @BindView(R2.id.group_opened)
    Group mOpenedGroup;
    @BindView(R2.id.tv_stock_desc)
    TextView mTvStockDesc;
    @BindView(R2.id.tv_share_desc)
    View mShareDesc;
    private Dialog mShareDialog;
    /**
     * Set true only in setHongBaoView once a typed packet is shown, and never reset here; it stops
     * further open requests and enables sharing.
     */
    private boolean mIsOpened = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.balance_bonus_supurise_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after the base class creates the view makes the fields and the @OnClick handler
        // ready before any tap.
        ButterKnife.bind(this, view);
    }

    @OnClick({R2.id.iv_bonus_bg, R2.id.tv_btn_share, R2.id.iv_close, R2.id.tv_open_my})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.iv_bonus_bg) {
            doOpenAction();
        } else if (resId == R.id.tv_btn_share) {
            doShareAction();
        } else if (resId == R.id.iv_close) {
            dismiss();
        } else if (resId == R.id.tv_open_my) {
            // Logged-in users get BalanceMainActivity with tab=my; others are routed to
            // /rrpmy/mobile/input without closing this dialog.
            if (User.INSTANCE.isLogin()) {
                Intent intent = new Intent(getContext(), BalanceMainActivity.class);
                intent.putExtra("tab", "my");
                startActivity(intent);
            } else {
                ARouter.getInstance().build("/rrpmy/mobile/input").navigation();
            }
        }
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    private void doOpenAction() {
        // Login is checked first, so a logged-out tap only routes to the input page and records no
        // click track.
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/rrpmy/mobile/input").navigation();
            return;
        }

        // With no activity, or once opened, the tap does nothing at all, including tracking.
        if (getActivity() == null || mIsOpened) {
            return;
        }

        // The request is bound to the fragment lifecycle and passed through observableIoToMain;
        // the click is tracked right away, not after the response.
        Balance.INSTANCE.getManager().getRequest()
            .pickBonus(EBonusActivityType.ZXG)
            .compose(bindToLifecycle())
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(new BaseNetObserver<OddeyeResponseBaseBean<PickHongBaoBean>>() {
                @Override
                public void doNext(OddeyeResponseBaseBean<PickHongBaoBean> bean) {
                    // Non-negative codes mean success. -117 and -121 each show a toast and close
                    // the dialog, and any other negative code is passed to onError with the server
                    // message and also closes it. A doError call by itself only toasts and leaves
                    // the dialog open.
                    int code = bean.getCode();
                    if (code >= 0) {
                        // false keeps the share button visible so the user can share next.
                        setHongBaoView(bean.getContent(), false);
                    } else if (code == -117) {
                        ToastUtils.showLongToast(SurpriseBalanceDialog.this.getContext(), "今天已领，明天可以继续领哦");
                        SurpriseBalanceDialog.this.dismiss();
                    } else if (code == -121) {
                        ToastUtils.showLongToast(SurpriseBalanceDialog.this.getContext(), "无效活动");
                        SurpriseBalanceDialog.this.dismiss();
                    } else {
                        onError(new Throwable(bean.getMessage()));
                        SurpriseBalanceDialog.this.dismiss();
                    }
                }

                @Override
                public void doError(Throwable e) {
                    ToastUtils.showLongToast(SurpriseBalanceDialog.this.getContext(), "打开红包失败");
                }

                @Override
                public void doComplete() {
                }
            });
        Tracking.INSTANCE.getHelper().clickTrack(
            new ClickTrackInfo
                .Builder()
                .setModuleId(3)
                .setPageId(1)
                .setClickId(42)
                .setName("拆红包")
                .build());
    }

    private void doShareAction() {

        // Sharing is offered only after a packet has been opened.
        if (!mIsOpened) {
            return;
        }

        ShareDialogFactory factory = new ShareDialogFactory(
            "我正在玩萝卜投研红包，请你来领现金红包和茅台股票",
            "萝卜投研，大数据和机器学习打造的智能"
                + "投资工具",
            ImageUtils.getBitmap(getActivity(), R.drawable.balance_ic_share_activity), getShareUrl(), getActivity())
            .isWhite(true)
            .weibo(true)
            .wechatFriend(true)
            .wechatCircle(true);

        // Any platform click requests the SHARE bonus and closes the share dialog at once, without
        // waiting for the response.
        factory.setShareClickListener(platform -> {
            Balance.INSTANCE
                .getManager()
                .getRequest()
                .pickBonus(EBonusActivityType.SHARE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<OddeyeResponseBaseBean<PickHongBaoBean>>() {
                    @Override
                    public void onNext(OddeyeResponseBaseBean<PickHongBaoBean> bean) {
                        // Negative codes go to this observer's own empty onError, so a refused
                        // share bonus leaves the view unchanged; the subscription ends when the
                        // fragment view is destroyed.
                        if (bean.getCode() >= 0) {
                            setHongBaoView(bean.getContent(), true);
                        } else {
                            onError(new Throwable(bean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            if (mShareDialog != null) {
                mShareDialog.dismiss();
            }
        });
        mShareDialog = factory.getShareDialog(getActivity());
        mShareDialog.show();
        Tracking.INSTANCE.getHelper().clickTrack(
            new ClickTrackInfo
                .Builder()
                .setModuleId(3)
                .setPageId(1)
                .setClickId(43)
                .setName("分享红包")
                .build());
    }

    private String getShareUrl() {
        // Each share link gets a fresh random uuid, and the encrypted principal name is appended
        // as a query parameter.
        String uuid = UUID.randomUUID().toString();
        String baseUrl = Balance.INSTANCE.getHongBaoH5BaseUrl() + "/hongbao/share?uuid=" + uuid;
        // If reading or encrypting the principal name fails, the stack trace is printed and the
        // link is returned with only the uuid.
        try {
            String principalName = UserInfoManager.INSTANCE.getPrincipalName();
            // URL-encoding is needed because Base64 output can contain +, / and =, which would
            // change meaning inside a query string.
            baseUrl += ("&principalName=" + URLEncoder.encode(encrypt(principalName, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY"), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding using the raw bytes of key and iv, and returns
     * single-line Base64. The key must be 16, 24 or 32 bytes and the iv 16 bytes, or init throws.
     * Padding fills the input up to the next 16-byte block, adding a full block when it is already
     * aligned. For example, a 5-byte name gives 16 bytes, which is 24 Base64 characters.
     */
    public String encrypt(String paramString, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        // 指定CBC model 初始化向量key的length必须为16字节
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] byteOfPrincipalName = cipher.doFinal(paramString.getBytes());
        // 返回 Base64加密数据
        return Base64.encodeToString(byteOfPrincipalName, Base64.NO_WRAP);
    }

    /**
     * Does nothing for a null bean or one with an empty type, which leaves mIsOpened false so the
     * packet can be tapped again.
     */
    final void setHongBaoView(PickHongBaoBean bean, boolean isShared) {
        if (bean == null || TextUtils.isEmpty(bean.getType())) {
            return;
        }
        mIvHongbao.setImageResource(R.drawable.balance_ic_opened);
        mOpenedGroup.setVisibility(View.VISIBLE);
        // After a share, the share button is hidden and the share hint shown; after a plain open
        // it is the reverse.
        mBtnShare.setVisibility(isShared ? View.GONE : View.VISIBLE);
        mShareDesc.setVisibility(isShared ? View.VISIBLE : View.GONE);
        if ("stock".equals(bean.getType())) {
            mTvStockDesc.setVisibility(View.VISIBLE);
            String balance = "1个";
            SpannableString ss = new SpannableString(balance);
            // The span enlarges only the digits before 个, at 50 dp because the second argument is
            // true.
            ss.setSpan(new AbsoluteSizeSpan(50, true), 0, balance.indexOf("个"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvBalance.setText(ss);
            mTvBalanceDesc.setText("获得股票红包");
        } else {
            mTvStockDesc.setVisibility(View.GONE);
            // The amount is divided by 100 as a float, so 150 gives "1.5元" and 100 gives "1.0元";
            // the span then covers everything before 元.
            String balance = bean.getAmount() / 100f + "元";
            SpannableString ss = new SpannableString(balance);
            ss.setSpan(new AbsoluteSizeSpan(50, true), 0, balance.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvBalance.setText(ss);
            mTvBalanceDesc.setText("获得现金红包");
        }
        mIsOpened = true;
    }


}
