/*
 * Fills PrizeUsedActivity's userPrizeData field from the Parcelable intent extra stored under the
 * key "userPrizeData" when ARouter injects the activity.
 */
package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.UserPrizeData;

public class PrizeUsedActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PrizeUsedActivity substitute = (PrizeUsedActivity) target;
        // If the caller put no extra under this key, getParcelableExtra returns null and the field
        // stays null.
        substitute.userPrizeData = (UserPrizeData) substitute.getIntent().getParcelableExtra("userPrizeData");
    }
}
