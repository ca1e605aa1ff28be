/*
 * Copies the "task_id" int extra of the target activity's launching intent into its taskId field,
 * keeping the field's current value when the extra is missing, after fetching ARouter's
 * SerializationService into a field.
 */
package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConnectionSpeedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConnectionSpeedActivity substitute = (ConnectionSpeedActivity)target;
    substitute.taskId = substitute.getIntent().getIntExtra("task_id", substitute.taskId);
  }
}
