/*
 * Fills a UserOrderActivity from its intent. user_id replaces userId only when extras exist and
 * hold the key, and gold is read with getIntExtra, which falls back to the current gold when the
 * extra is absent.
 */
package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserOrderActivity substitute = (UserOrderActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
    substitute.gold = substitute.getIntent().getIntExtra("gold", substitute.gold);
  }
}
