/*
 * Fills ARouter's route map for the "article" group. Each entry is keyed by its path, and the same
 * path is repeated as the RouteMeta's own path, with "article" as its group. The root table maps
 * the name "article" to this class, so these three routes are reached through it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.article.activity.ArticleDetailActivity;
import com.tordania.article.activity.ArticleTabActivity;
import com.tordania.article.fragment.ArticleTabFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "article", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$article implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/article/activity_tab", RouteMeta.build(RouteType.ACTIVITY, ArticleTabActivity.class, "/article/activity_tab", "article", null, -1, -2147483648));
    atlas.put("/article/detail", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/article/detail", "article", null, -1, -2147483648));
    // The fragment route uses RouteType.FRAGMENT, while the other two are ACTIVITY routes.
    atlas.put("/article/fragment_tab", RouteMeta.build(RouteType.FRAGMENT, ArticleTabFragment.class, "/article/fragment_tab", "article", null, -1, -2147483648));
  }
}
