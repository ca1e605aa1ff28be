/*
 * Fills GoldOrderActivity's @Autowired fields from the launching Intent when onCreate calls
 * ARouter.inject. dayCount and specsInfo keep their current values when their extras are missing;
 * goodsDetails is read directly from the goldDetailsData extra.
 */
package com.mitano.m2m.activity.gold;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.GoldDetailsData;

public class GoldOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldOrderActivity substitute = (GoldOrderActivity)target;
    substitute.dayCount = substitute.getIntent().getIntExtra("day_count", substitute.dayCount);
    // getExtras can be null when the Intent has no extras, so this checks it before reading
    // spcInfo.
    substitute.specsInfo = null == substitute.getIntent().getExtras() ? substitute.specsInfo : substitute.getIntent().getExtras().getString("spcInfo", substitute.specsInfo);
    substitute.goodsDetails = substitute.getIntent().getParcelableExtra("goldDetailsData");
  }
}
