/*
 * Copies the launch Intent's extras into DeviceTwoActivity's @Autowired fields, reading the same
 * keys DeviceTwoActivity.start() writes; ARouter runs it when that activity calls inject.
 */
package com.mitano.m2m.activity.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;

public class DeviceTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceTwoActivity substitute = (DeviceTwoActivity)target;
    // device_num and rechargeFlag keep the field's current value when absent, while the two
    // Parcelable fields become null when their extra is missing.
    substitute.deviceNum = substitute.getIntent().getExtras() == null ? substitute.deviceNum : substitute.getIntent().getExtras().getString("device_num", substitute.deviceNum);
    substitute.deviceData = substitute.getIntent().getParcelableExtra("deviceData");
    substitute.rechargeFlag = substitute.getIntent().getBooleanExtra("rechargeFlag", substitute.rechargeFlag);
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
