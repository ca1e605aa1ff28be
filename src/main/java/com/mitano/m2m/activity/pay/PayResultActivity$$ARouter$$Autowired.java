/*
 * Copies PayResultActivity's launch extras into its fields during ARouter injection: the card and
 * pay type objects, three strings (ICCID, IMEI, device name) and five flags. Each field is written
 * once, in order, straight from the target's intent.
 */
package com.mitano.m2m.activity.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.PayType;

/**
 * Fills the @Autowired fields of PayResultActivity from the extras its startAction puts (ARouter's injector, named as
 * ARouter looks it up); a missing extra keeps the field's value.
 */
public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity) target;
    // Both object extras are read without a default, so an absent cardAuth or payType sets the
    // field to null rather than keeping its value.
    substitute.cardAuth = (CardAuth) substitute.getIntent().getParcelableExtra("cardAuth");
    substitute.payType = (PayType) substitute.getIntent().getSerializableExtra("payType");
    // The string reads guard against an intent with no extras at all, and Bundle.getString with a
    // default also returns the current value when the key maps to null.
    substitute.iccid = substitute.getIntent().getExtras() == null ? substitute.iccid : substitute.getIntent().getExtras().getString("iccid", substitute.iccid);
    substitute.imei = substitute.getIntent().getExtras() == null ? substitute.imei : substitute.getIntent().getExtras().getString("imei", substitute.imei);
    substitute.isGold = substitute.getIntent().getBooleanExtra("isGold", substitute.isGold);
    substitute.isDeviceFive = substitute.getIntent().getBooleanExtra("isDeviceFive", substitute.isDeviceFive);
    substitute.isXinXun = substitute.getIntent().getBooleanExtra("isXinXun", substitute.isXinXun);
    substitute.isMember = substitute.getIntent().getBooleanExtra("isMember", substitute.isMember);
    substitute.deviceName = substitute.getIntent().getExtras() == null ? substitute.deviceName : substitute.getIntent().getExtras().getString("deviceName", substitute.deviceName);
    substitute.isPayResult = substitute.getIntent().getBooleanExtra("isPayResult", substitute.isPayResult);
  }
}
