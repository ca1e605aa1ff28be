/*
 * Copies the launch extras of OpenMemberRecordActivity into its fields when inject is called with
 * that activity. Each field is read by the same key that OpenMemberRecordActivity.startAction
 * writes, and a missing key or missing extras bundle leaves the field at its current value.
 */
package com.mitano.m2m.activity.member;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenMemberRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenMemberRecordActivity substitute = (OpenMemberRecordActivity)target;
    // The extras null check guards each string read; the boolean read on the next line uses
    // getBooleanExtra, which returns the given default itself when there are no extras.
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
    substitute.isMember = substitute.getIntent().getBooleanExtra("isMember", substitute.isMember);
    substitute.memberStartAt = substitute.getIntent().getExtras() == null ? substitute.memberStartAt : substitute.getIntent().getExtras().getString("memberStartAt", substitute.memberStartAt);
    substitute.memberEndAt = substitute.getIntent().getExtras() == null ? substitute.memberEndAt : substitute.getIntent().getExtras().getString("memberEndAt", substitute.memberEndAt);
    substitute.memberCardNo = substitute.getIntent().getExtras() == null ? substitute.memberCardNo : substitute.getIntent().getExtras().getString("memberCardNo", substitute.memberCardNo);
  }
}
