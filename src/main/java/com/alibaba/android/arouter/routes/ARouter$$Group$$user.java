/*
 * Fills ARouter's route map for the "user" group with two activity routes, each keyed by its path.
 * That path is repeated in the RouteMeta with "user" as its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.user.ui.institution.activity.ChooseInstitutionActivity;
import com.tordania.user.ui.login.activity.LoginActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "user", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The short key "/user/inst" leads to ChooseInstitutionActivity, so callers must use this
    // exact path.
    atlas.put("/user/inst", RouteMeta.build(RouteType.ACTIVITY, ChooseInstitutionActivity.class, "/user/inst", "user", null, -1, -2147483648));
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
  }
}
