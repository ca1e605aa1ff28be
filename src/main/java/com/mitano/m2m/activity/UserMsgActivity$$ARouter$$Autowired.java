/*
 * Copies routed intent extras into a UserMsgActivity. The user_name and user_id strings replace
 * the target's fields, and each field keeps its current value when the key is missing.
 */
package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserMsgActivity substitute = (UserMsgActivity)target;
    // When getExtras() is null the field is left as is, and when the key is absent getString
    // returns the same field value as its default.
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("user_name", substitute.userName);
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
  }
}
