/*
 * Fills ARouter's route map for the "chat" group. Each key is the route's path, repeated inside
 * its RouteMeta with "chat" as the group. The root table maps "chat" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.chat.activity.ChatActivity;
import com.tordania.chat.activity.ChatVideoActivity;
import com.tordania.chat.fragment.DoctorMessageFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "chat", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chat", "chat", null, -1, -2147483648));
    atlas.put("/chat/video", RouteMeta.build(RouteType.ACTIVITY, ChatVideoActivity.class, "/chat/video", "chat", null, -1, -2147483648));
    // Every path here begins with the group name. This is the group's only fragment route.
    atlas.put("/chat/doctor_message", RouteMeta.build(RouteType.FRAGMENT, DoctorMessageFragment.class, "/chat/doctor_message", "chat", null, -1, -2147483648));
  }
}
