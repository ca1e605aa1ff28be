/*
 * Fills an EditAddressActivity's is_defaulted flag and the address being edited from Intent extras
 * when ARouter injects it.
 */
package com.mitano.m2m.activity.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.UserAllAddressData;

public class EditAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditAddressActivity substitute = (EditAddressActivity)target;
    // is_defaulted is read as an int and keeps its current value when absent.
    substitute.isDefaulted = substitute.getIntent().getIntExtra("is_defaulted", substitute.isDefaulted);
    // If the userAllAddressData extra is missing this yields null, which init later dereferences.
    substitute.userAddress = substitute.getIntent().getParcelableExtra("userAllAddressData");
  }
}
