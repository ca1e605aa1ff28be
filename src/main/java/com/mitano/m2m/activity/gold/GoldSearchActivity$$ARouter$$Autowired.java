/*
 * Copies the "user_id" intent extra into GoldSearchActivity's userId field when ARouter injects
 * that activity.
 */
package com.mitano.m2m.activity.gold;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoldSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoldSearchActivity substitute = (GoldSearchActivity)target;
    // If there are no extras, or no "user_id" key, the field keeps its current value, because it
    // is passed as the default.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
  }
}
