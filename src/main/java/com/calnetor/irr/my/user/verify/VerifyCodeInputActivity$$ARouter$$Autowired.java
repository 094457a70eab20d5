/*
 * Fills the target activity's four autowired fields from its launch Intent when ARouter injects
 * it. Each field falls back to its current value, so a missing key leaves the field unchanged.
 */
package com.calnetor.irr.my.user.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeInputActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VerifyCodeInputActivity substitute = (VerifyCodeInputActivity)target;
        // getExtras returns null when the Intent carries no extras, so the null check must come
        // before getString. With no extras the field keeps its value.
        substitute.mPhoneNumber = substitute.getIntent().getExtras() == null ? substitute.mPhoneNumber : substitute.getIntent().getExtras().getString("phoneNumber", substitute.mPhoneNumber);
        substitute.mFromParam = substitute.getIntent().getExtras() == null ? substitute.mFromParam : substitute.getIntent().getExtras().getString("processType", substitute.mFromParam);
        // getIntExtra copes with missing extras on its own, so this line needs no null check.
        // Without an "offset" extra, mSliderOffset keeps its value, which is 0 unless already set.
        substitute.mSliderOffset = substitute.getIntent().getIntExtra("offset", substitute.mSliderOffset);
        substitute.unionId = substitute.getIntent().getExtras() == null ? substitute.unionId : substitute.getIntent().getExtras().getString("unionId", substitute.unionId);
    }
}
