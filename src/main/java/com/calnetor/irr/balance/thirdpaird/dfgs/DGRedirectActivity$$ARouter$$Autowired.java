/*
 * Fills the activity's targetUrl, domain and type fields from string extras of the launching
 * intent under the same keys. When there are no extras, or a key is absent, the field keeps its
 * current value.
 */
package com.calnetor.irr.balance.thirdpaird.dfgs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DGRedirectActivity$$ARouter$$Autowired implements ISyringe{
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DGRedirectActivity substitute = (DGRedirectActivity)target;
        // Passing the field as getString's default means a missing key leaves the initializer's
        // empty string.
        substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("targetUrl", substitute.targetUrl);
        substitute.domain = substitute.getIntent().getExtras() == null ? substitute.domain : substitute.getIntent().getExtras().getString("domain", substitute.domain);
        substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    }
}
