package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's root table of the app's route groups, in the form arouter-compiler writes it (the
 * compiler cannot run here: it needs the old support library's Fragment). A group is listed once
 * one of its @Route classes is in the build.
 */
public class ARouter$$Root$$tordania implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("article", ARouter$$Group$$article.class);
    routes.put("chat", ARouter$$Group$$chat.class);
    routes.put("profile", ARouter$$Group$$profile.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("health", ARouter$$Group$$health.class);
  }
}
