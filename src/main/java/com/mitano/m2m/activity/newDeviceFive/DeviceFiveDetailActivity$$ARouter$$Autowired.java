/*
 * Copies the launch Intent's extras into a DeviceFiveDetailActivity when ARouter injection runs on
 * it: imei as a string, refrush as a boolean and cardAuth as a parcelable. A missing imei or
 * refrush leaves that field's current value in place.
 */
package com.mitano.m2m.activity.newDeviceFive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;

public class DeviceFiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceFiveDetailActivity substitute = (DeviceFiveDetailActivity)target;
    // With no extras Bundle at all, imei is not looked up and keeps its prior value.
    substitute.imei = substitute.getIntent().getExtras() == null ? substitute.imei : substitute.getIntent().getExtras().getString("imei", substitute.imei);
    substitute.refrush = substitute.getIntent().getBooleanExtra("refrush", substitute.refrush);
    // cardAuth becomes null when the extra is absent.
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
