/*
 * Fills ARouter's route map for the "device" group with three activity routes and one fragment
 * route. Each key is repeated as the RouteMeta path and is paired with the group name "device".
 * The root table maps "device" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.device.ui.activity.BindDeviceListActivity;
import com.tordania.device.ui.activity.BindRemoteDeviceActivity;
import com.tordania.device.ui.activity.DeviceAddActivity;
import com.tordania.device.ui.fragment.BindDevicesListFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "device", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/device/add", RouteMeta.build(RouteType.ACTIVITY, DeviceAddActivity.class, "/device/add", "device", null, -1, -2147483648));
    atlas.put("/device/bind_list", RouteMeta.build(RouteType.ACTIVITY, BindDeviceListActivity.class, "/device/bind_list", "device", null, -1, -2147483648));
    atlas.put("/device/bind_remote_device", RouteMeta.build(RouteType.ACTIVITY, BindRemoteDeviceActivity.class, "/device/bind_remote_device", "device", null, -1, -2147483648));
    // The key "/device/index" leads to BindDevicesListFragment and is not derived from the class
    // name, so callers must ask for exactly this path.
    atlas.put("/device/index", RouteMeta.build(RouteType.FRAGMENT, BindDevicesListFragment.class, "/device/index", "device", null, -1, -2147483648));
  }
}
