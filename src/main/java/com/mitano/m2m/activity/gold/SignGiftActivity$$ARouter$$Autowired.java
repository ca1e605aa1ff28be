/*
 * Copies intent extras into a SignGiftActivity's routed fields when ARouter injects it, and each
 * field keeps its prior value when its extra is absent.
 */
package com.mitano.m2m.activity.gold;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignGiftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignGiftActivity substitute = (SignGiftActivity)target;
    substitute.continuousSignDay = substitute.getIntent().getIntExtra("continuous_sign_day", substitute.continuousSignDay);
    // getExtras() is checked for null first because getString is called on the Bundle itself,
    // while getIntExtra handles missing extras on its own.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
    substitute.gold = substitute.getIntent().getIntExtra("gold", substitute.gold);
  }
}
