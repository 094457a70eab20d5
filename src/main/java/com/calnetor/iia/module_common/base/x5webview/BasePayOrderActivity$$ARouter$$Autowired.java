/*
 * Fills BasePayOrderActivity.rawUrl from the launching intent's "rawUrl" extra, and keeps the
 * field's current value when there are no extras or the key is missing.
 */
package com.calnetor.iia.module_common.base.x5webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BasePayOrderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BasePayOrderActivity substitute = (BasePayOrderActivity)target;
        substitute.rawUrl =  substitute.getIntent().getExtras() == null ? substitute.rawUrl : substitute.getIntent().getExtras().getString("rawUrl", substitute.rawUrl);
    }
}
