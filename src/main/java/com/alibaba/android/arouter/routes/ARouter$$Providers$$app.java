package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mitano.m2m.utils.ARouterSerializer;

import java.util.Map;

/**
 * ARouter's provider table of this module, keyed by the service interface a provider implements: the JSON
 * serialization service (/app/jackson) that object extras and their injection go through.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, ARouterSerializer.class, "/app/jackson", "app", null, -1, Integer.MIN_VALUE));
  }
}
