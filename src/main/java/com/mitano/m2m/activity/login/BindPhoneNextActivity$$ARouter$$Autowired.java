/*
 * Fills BindPhoneNextActivity's fields from its launch extras when ARouter injects it. phone is an
 * instance field that starts as "". It stays empty if the bundle is missing or has no "phone" key.
 * The other strings are static, so with no matching extra they keep the value an earlier launch
 * left. gender comes from getIntExtra and falls back to its current value.
 */
package com.mitano.m2m.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneNextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneNextActivity substitute = (BindPhoneNextActivity)target;
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.unionId = substitute.getIntent().getExtras() == null ? substitute.unionId : substitute.getIntent().getExtras().getString("unionid", substitute.unionId);
    substitute.openId = substitute.getIntent().getExtras() == null ? substitute.openId : substitute.getIntent().getExtras().getString("openid", substitute.openId);
    substitute.nickname = substitute.getIntent().getExtras() == null ? substitute.nickname : substitute.getIntent().getExtras().getString("nickname", substitute.nickname);
    substitute.gender = substitute.getIntent().getIntExtra("gender", substitute.gender);
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
