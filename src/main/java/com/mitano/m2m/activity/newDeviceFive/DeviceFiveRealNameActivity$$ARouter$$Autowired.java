/*
 * Copies the route's extras into a DeviceFiveRealNameActivity during ARouter injection. "imei"
 * keeps the field's current value when the intent has no extras bundle or no such key.
 */
package com.mitano.m2m.activity.newDeviceFive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;

public class DeviceFiveRealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceFiveRealNameActivity substitute = (DeviceFiveRealNameActivity)target;
    substitute.imei = substitute.getIntent().getExtras() == null ? substitute.imei : substitute.getIntent().getExtras().getString("imei", substitute.imei);
    // There is no fallback for this field, so a missing "cardAuth" extra sets cardAuth to null.
    substitute.cardAuth = (com.mitano.m2m.net.data.CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
