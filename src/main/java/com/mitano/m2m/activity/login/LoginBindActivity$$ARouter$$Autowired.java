/*
 * Copies the launching Intent's extras into LoginBindActivity's third-party login fields when
 * ARouter injection runs for that activity. Each string field takes the extra under its key
 * ("from" for source) and keeps its current value when that extra or the whole extras Bundle is
 * missing.
 */
package com.mitano.m2m.activity.login;

import android.app.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginBindActivity substitute = (LoginBindActivity)target;
    substitute.unionId = substitute.getIntent().getExtras() == null ? substitute.unionId : substitute.getIntent().getExtras().getString("unionid", substitute.unionId);
    substitute.openId = substitute.getIntent().getExtras() == null ? substitute.openId : substitute.getIntent().getExtras().getString("openid", substitute.openId);
    substitute.nickname = substitute.getIntent().getExtras() == null ? substitute.nickname : substitute.getIntent().getExtras().getString("nickname", substitute.nickname);
    // getIntExtra already falls back to the current gender when the extra is absent, so no Bundle
    // null check is needed here.
    substitute.gender = substitute.getIntent().getIntExtra("gender", substitute.gender);
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("from", substitute.source);
  }
}
