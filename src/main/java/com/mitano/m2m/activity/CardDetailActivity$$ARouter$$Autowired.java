package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;

/**
 * Fills the @Autowired fields of CardDetailActivity from the extras its startAction puts (ARouter's injector, named as
 * ARouter looks it up); a missing extra keeps the field's value.
 */
public class CardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardDetailActivity substitute = (CardDetailActivity) target;
    CardAuth cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
    if (cardAuth != null) substitute.cardAuth = cardAuth;
  }
}
