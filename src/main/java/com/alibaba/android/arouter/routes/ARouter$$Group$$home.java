/*
 * Fills ARouter's route map for the "home" group with three activity routes keyed by path. Each
 * path is repeated as the RouteMeta path with "home" as its group. The root table maps "home" to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.main.ui.home.activity.MainActivity;
import com.tordania.main.ui.profile.activity.HealthProfileTabActivity;
import com.tordania.main.ui.scan.ScanActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "home", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/main", "home", null, -1, -2147483648));
    atlas.put("/home/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/home/scan", "home", null, -1, -2147483648));
    // HealthProfileTabActivity sits under the profile package, yet its route belongs to "home".
    atlas.put("/home/health_profile", RouteMeta.build(RouteType.ACTIVITY, HealthProfileTabActivity.class, "/home/health_profile", "home", null, -1, -2147483648));
  }
}
