/*
 * Fills a DeviceFiveMealDetailActivity's plan, cardAuth and imei from the launch Intent when
 * ARouter injection runs. plan is read from the "mealDetail" parcelable extra rather than a key
 * named after the field.
 */
package com.mitano.m2m.activity.newDeviceFive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.CardAuth;

public class DeviceFiveMealDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceFiveMealDetailActivity substitute = (DeviceFiveMealDetailActivity)target;
    // Null when the extra is absent; init dereferences plan without a check.
    substitute.plan = (AllPlanData.PlanData) substitute.getIntent().getParcelableExtra("mealDetail");
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
    // Keeps the prior imei when the extra is missing or there are no extras.
    substitute.imei = substitute.getIntent().getExtras() == null ? substitute.imei : substitute.getIntent().getExtras().getString("imei", substitute.imei);
  }
}
