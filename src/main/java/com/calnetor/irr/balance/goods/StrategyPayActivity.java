/*
 * Variant of the payment page that builds its address from Balance's SG goods base and a smaller
 * set of routed arguments. It redeclares the argument fields, so these fields hide the parent's,
 * and the initUrl here reads only its own copies. This initUrl does not consult the ready-made
 * intent address or the sourceUrl, reorder and strategy values. The web client, share callback and
 * onResume handling come unchanged from PayOrderActivity.
 */
package com.calnetor.irr.balance.goods;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.balance.Balance;

import org.jetbrains.annotations.Nullable;

public class StrategyPayActivity extends PayOrderActivity {

    @Autowired
    int vendorId = -1;
    @Autowired
    int goodsPriceId = -1;
    @Autowired
    long goodsId = -1;
    @Autowired
    String amount;
    @Autowired
    String uuid;
    @Autowired
    String payType;
    /**
     * Unlike the parent's, goodsName starts as null. TextUtils.isEmpty treats null and empty
     * alike, so it is omitted either way.
     */
    @Autowired
    String goodsName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before the parent's onCreate, which runs its own injection and sets
        // the same title that is set again below.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setTitleStr("订单支付页面");
    }

    @Nullable
    @Override
    protected String initUrl() {
        // The base comes from the intent and Balance's SG goods base, not the configured web base
        // the parent uses.
        String baseUrl = Balance.INSTANCE.analysisGoodsH5BaseUrl(getIntent(), Balance.INSTANCE.getSGGoodsH5BaseUrl());

        // For example, amount 9.9 and vendorId 2 with the rest unset give base +
        // /mall/order/create?downloadBar=hide&amount=9.9&vendorId=2.
        String orderUrl = baseUrl + "/mall/order/create?downloadBar=hide";

        if (!TextUtils.isEmpty(amount)) {
            orderUrl += "&amount=" + amount;
        }

        if (vendorId >= 0) {
            orderUrl += "&vendorId=" + vendorId;
        }

        if (goodsPriceId >= 0) {
            orderUrl += "&goodsPriceId=" + goodsPriceId;
        }

        if (goodsId >= 0) {
            orderUrl += "&goodsId=" + goodsId;
        }

        if (!TextUtils.isEmpty(uuid)) {
            orderUrl += "&uuid=" + uuid;
        }

        if (!TextUtils.isEmpty(payType)) {
            orderUrl += "&payType=" + payType;
        }

        if (!TextUtils.isEmpty(goodsName)) {
            orderUrl += "&goodsName=" + Uri.encode(goodsName);
        }

        return orderUrl;
    }
}
