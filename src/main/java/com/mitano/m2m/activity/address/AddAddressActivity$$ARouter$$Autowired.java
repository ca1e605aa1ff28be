/*
 * Copies the launch extras of an AddAddressActivity into its fields when ARouter injects it. A
 * field keeps its current value as the default when its extra is absent.
 */
package com.mitano.m2m.activity.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    // The key is_defaulted comes from the field's Autowired name, while type has no name, so its
    // field name is the key.
    substitute.isDefaulted = substitute.getIntent().getBooleanExtra("is_defaulted", substitute.isDefaulted);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
