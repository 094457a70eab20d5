package com.calnetor.iia.news.clue.column

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting the activity
class `ColumnNumberMainV2Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ColumnNumberMainV2Activity

        // Field sames : domain -> domain
        substitute.domain = if (null == substitute.getIntent().extras) {
            substitute.domain
        } else {
            substitute.getIntent().extras!!.getString("domain", substitute.domain);
        }

        // Field sames : mId -> columnId
        substitute.mId = substitute.getIntent().getLongExtra("columnId", substitute.mId);

        // Field sames : mShowPrices -> showPrices
        substitute.mShowPrices = substitute.getIntent().getIntExtra("showPrices", substitute.mShowPrices);

        // Field sames : serviceKey -> serviceKey
        substitute.serviceKey = if (null == substitute.getIntent().extras) {
            substitute.serviceKey;
        } else {
            substitute.getIntent().extras!!.getString("serviceKey", substitute.serviceKey);
        }

        // Field sames : reorder -> reorder
        substitute.reorder = substitute.getIntent().getIntExtra("reorder", substitute.reorder);
    }
}
