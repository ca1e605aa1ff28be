package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector for MainActivity, run by ARouter.inject(this): the tab to show ("index"), kept when the extra is
 * missing.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity) target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
