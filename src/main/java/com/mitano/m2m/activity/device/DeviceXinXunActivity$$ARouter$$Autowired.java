/*
 * Copies the launch extras into a DeviceXinXunActivity when ARouter.inject is called with it. The
 * string and boolean extras fall back to the field's current value. The two Parcelable extras are
 * always assigned, so a missing key leaves the field null.
 */
package com.mitano.m2m.activity.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.DeviceData;

public class DeviceXinXunActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceXinXunActivity substitute = (DeviceXinXunActivity)target;
    // The extras Bundle is checked first because getString with a default needs a Bundle; with no
    // extras, deviceNum keeps whatever value it already had.
    substitute.deviceNum = substitute.getIntent().getExtras() == null ? substitute.deviceNum : substitute.getIntent().getExtras().getString("device_num", substitute.deviceNum);
    substitute.deviceData = substitute.getIntent().getParcelableExtra("deviceData");
    substitute.rechargeFlag = substitute.getIntent().getBooleanExtra("rechargeFlag", substitute.rechargeFlag);
    substitute.cardAuth = substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
