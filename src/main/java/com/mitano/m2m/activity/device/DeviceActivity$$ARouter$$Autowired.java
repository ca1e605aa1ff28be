package com.mitano.m2m.activity.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;

/**
 * Fills the @Autowired fields of DeviceActivity from the extras its startAction puts (ARouter's injector, named as
 * ARouter looks it up); a missing extra keeps the field's value.
 */
public class DeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceActivity substitute = (DeviceActivity) target;
    substitute.deviceData = (DeviceData) substitute.getIntent().getParcelableExtra("deviceData");
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
