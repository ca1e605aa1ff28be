/*
 * Fills the route arguments of DeviceFiveActivity from its launching Intent when ARouter injects
 * it. imei comes from the extras bundle and rechargeFlag from a boolean extra, and both keep their
 * current value when absent. deviceData and cardAuth are read as Parcelable extras and become null
 * when absent.
 */
package com.mitano.m2m.activity.newDeviceFive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;

public class DeviceFiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceFiveActivity substitute = (DeviceFiveActivity)target;
    // The extras bundle is checked for null first, because getExtras returns null when the Intent
    // carries no extras.
    substitute.imei = substitute.getIntent().getExtras() == null ? substitute.imei : substitute.getIntent().getExtras().getString("imei", substitute.imei);
    substitute.deviceData = (DeviceData) substitute.getIntent().getParcelableExtra("deviceData");
    substitute.rechargeFlag = substitute.getIntent().getBooleanExtra("rechargeFlag", substitute.rechargeFlag);
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
