/*
 * Copies the user_id launch extra into TaskPackagesActivity.userId when inject is called with that
 * activity, using the key TaskPackagesActivity.startAction writes; without extras or that key,
 * userId keeps its value.
 */
package com.mitano.m2m.activity.member;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskPackagesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskPackagesActivity substitute = (TaskPackagesActivity)target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
  }
}
