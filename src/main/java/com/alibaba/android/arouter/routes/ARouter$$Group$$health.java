package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.health.ui.main.PortraitDataFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "health", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$health implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/health/portrait", RouteMeta.build(RouteType.FRAGMENT, PortraitDataFragment.class, "/health/portrait", "health", null, -1, -2147483648));
  }
}
