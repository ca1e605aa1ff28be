package com.mitano.m2m.activity.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.AllPlanData;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.PayType;
import com.mitano.m2m.net.data.UsageData;

/**
 * Fills the @Autowired fields of PayCardActivity from the extras its startAction puts (ARouter's injector, named as
 * ARouter looks it up); a missing extra keeps the field's value.
 */
public class PayCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCardActivity substitute = (PayCardActivity) target;
    substitute.isXinXun = substitute.getIntent().getBooleanExtra("isXinXun", substitute.isXinXun);
    substitute.chargeData = (AllPlanData.PlanData) substitute.getIntent().getParcelableExtra("setMeal");
    substitute.payType2 = (PayType) substitute.getIntent().getSerializableExtra("payType2");
    substitute.band = (UsageData.Plans) substitute.getIntent().getParcelableExtra("band");
    PayCardActivity.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
  }
}
