/*
 * Fills ServiceQrcodeActivity's serviceRow field from the "dataList" parcelable extra of its
 * launching intent when ARouter.inject is called on it; the target must be a ServiceQrcodeActivity
 * or the cast throws.
 */
package com.mitano.m2m.activity.customerService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CustomerServiceData;

public class ServiceQrcodeActivity$$ARouter$$Autowired  implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceQrcodeActivity substitute = (ServiceQrcodeActivity)target;
    // With no "dataList" extra in the intent, serviceRow ends up null.
    substitute.serviceRow = substitute.getIntent().getParcelableExtra("dataList");
  }
}
