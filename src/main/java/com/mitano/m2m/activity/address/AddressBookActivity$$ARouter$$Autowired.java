/*
 * Fills the AddressBookActivity fields from Intent extras when ARouter injects it, keyed by the
 * Autowired names or by the field name when none is given.
 */
package com.mitano.m2m.activity.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressBookActivity substitute = (AddressBookActivity)target;
    // Both booleans fall back to their field initializers when the extra is missing, so isRefresh
    // is true and isChooseAddress is false by default.
    substitute.isRefresh = substitute.getIntent().getBooleanExtra("isRefresh", substitute.isRefresh);
    substitute.isChooseAddress = substitute.getIntent().getBooleanExtra("isChooseAddress", substitute.isChooseAddress);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
