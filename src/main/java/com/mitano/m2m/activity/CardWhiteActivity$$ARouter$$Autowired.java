package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the @Autowired fields of CardWhiteActivity from the extras its startAction puts (ARouter's injector, named as
 * ARouter looks it up); a missing extra keeps the field's value.
 */
public class CardWhiteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardWhiteActivity substitute = (CardWhiteActivity) target;
    substitute.msisdn = substitute.getIntent().getExtras() == null ? substitute.msisdn : substitute.getIntent().getExtras().getString("msisdn", substitute.msisdn);
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
    substitute.isWhiteDel = substitute.getIntent().getIntExtra("isWhiteDel", substitute.isWhiteDel);
  }
}
