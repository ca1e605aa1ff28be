/*
 * Fills DeviceDetailActivity's cardAuth field from the "cardAuth" parcelable extra of its
 * launching intent when ARouter.inject is called on it; the target must be a DeviceDetailActivity.
 */
package com.mitano.m2m.activity.device;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;

public class DeviceDetailActivity$$ARouter$$Autowired  implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceDetailActivity substitute = (DeviceDetailActivity)target;
    // The key matches the one startWithCardAuth puts on the route; a missing extra leaves cardAuth
    // null.
    substitute.cardAuth = substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
