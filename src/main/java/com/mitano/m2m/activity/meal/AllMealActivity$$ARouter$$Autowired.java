package com.mitano.m2m.activity.meal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.PayType;

/**
 * Fills the @Autowired fields of AllMealActivity from the extras its startAction puts (ARouter's injector, named as
 * ARouter looks it up); a missing extra keeps the field's value.
 */
public class AllMealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllMealActivity substitute = (AllMealActivity) target;
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
    substitute.payType = (PayType) substitute.getIntent().getSerializableExtra("payType");
  }
}
