/*
 * Fills WebActivity's @Autowired fields from its launching intent: the url and titleName strings
 * and the shareInfoData parcelable, after first looking up ARouter's serialization service.
 */
package com.mitano.m2m.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitano.m2m.net.data.ShareInfoData;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // When the intent has no extras bundle, url and titleName keep their current field values, and
    // a missing key falls back to the same value.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.titleName = substitute.getIntent().getExtras() == null ? substitute.titleName : substitute.getIntent().getExtras().getString("titleName", substitute.titleName);
    substitute.shareInfo = (com.mitano.m2m.net.data.ShareInfoData) substitute.getIntent().getParcelableExtra("shareInfoData");
  }
}
