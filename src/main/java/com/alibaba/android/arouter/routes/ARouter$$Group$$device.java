package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.device.ui.fragment.DeviceConnectionStatusFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "device", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/device/index", RouteMeta.build(RouteType.FRAGMENT, DeviceConnectionStatusFragment.class, "/device/index", "device", null, -1, -2147483648));
  }
}
