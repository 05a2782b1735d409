/*
 * Fills ARouter's route map for the "profile" group with its single activity route. The key and
 * the RouteMeta path are both "/profile/new". The root table maps "profile" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.main.ui.profile.activity.NewProfileActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "profile", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$profile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/profile/new", RouteMeta.build(RouteType.ACTIVITY, NewProfileActivity.class, "/profile/new", "profile", null, -1, -2147483648));
  }
}
