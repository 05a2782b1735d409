/*
 * Fills ARouter's route map for the "health" group: one activity route and twelve fragment routes,
 * each keyed by its path. The same path is passed again as the RouteMeta's path, and "health" is
 * passed as its group. The root table maps "health" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tordania.health.ui.main.PortraitDataFragment;
import com.tordania.health.ui.bo.activity.BloodOxygenActivity;
import com.tordania.health.ui.bo.fragment.BloodOxygenDataFragment;
import com.tordania.health.ui.bp.fragment.BloodPressureDataFragment;
import com.tordania.health.ui.bs.fragment.BloodSugarDataFragment;
import com.tordania.health.ui.heartrate.fragment.HeartRateDataFragment;
import com.tordania.health.ui.temp.fragment.TemperatureDataFragment;
import com.tordania.health.ui.hrv.fragment.HrvDataFragment;
import com.tordania.health.ui.stress.fragment.StressDataFragment;
import com.tordania.health.ui.step.fragment.StepChartDataFragment;
import com.tordania.health.ui.water.fragment.WaterChartDataFragment;
import com.tordania.health.ui.weight.fragment.WeightChartDataFragment;
import com.tordania.health.ui.diet.fragment.DietChartDataFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's routes of group "health", in the form arouter-compiler writes them from @Route.
 */
public class ARouter$$Group$$health implements IRouteGroup {
  /**
   * A path put twice into the map would keep only the later entry, so each key in this group is
   * written once.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PortraitDataFragment lives in a different package from the other health fragments, but it is
    // registered under the same group.
    atlas.put("/health/portrait", RouteMeta.build(RouteType.FRAGMENT, PortraitDataFragment.class, "/health/portrait", "health", null, -1, -2147483648));
    // This is the group's only ACTIVITY route; a caller navigating here gets an activity, while
    // every other path gives a fragment.
    atlas.put("/health/blood_oxygen", RouteMeta.build(RouteType.ACTIVITY, BloodOxygenActivity.class, "/health/blood_oxygen", "health", null, -1, -2147483648));
    atlas.put("/health/blood_oxygen_fragment", RouteMeta.build(RouteType.FRAGMENT, BloodOxygenDataFragment.class, "/health/blood_oxygen_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/temperature_fragment", RouteMeta.build(RouteType.FRAGMENT, TemperatureDataFragment.class, "/health/temperature_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/heart_rate_fragment", RouteMeta.build(RouteType.FRAGMENT, HeartRateDataFragment.class, "/health/heart_rate_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/blood_sugar_fragment", RouteMeta.build(RouteType.FRAGMENT, BloodSugarDataFragment.class, "/health/blood_sugar_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/blood_pressure_fragment", RouteMeta.build(RouteType.FRAGMENT, BloodPressureDataFragment.class, "/health/blood_pressure_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/hrv_fragment", RouteMeta.build(RouteType.FRAGMENT, HrvDataFragment.class, "/health/hrv_fragment", "health", null, -1, -2147483648));
    // The key says "pressure" but leads to StressDataFragment, so callers must use
    // "/health/pressure_fragment" to reach it.
    atlas.put("/health/pressure_fragment", RouteMeta.build(RouteType.FRAGMENT, StressDataFragment.class, "/health/pressure_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/step_fragment", RouteMeta.build(RouteType.FRAGMENT, StepChartDataFragment.class, "/health/step_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/water_fragment", RouteMeta.build(RouteType.FRAGMENT, WaterChartDataFragment.class, "/health/water_fragment", "health", null, -1, -2147483648));
    atlas.put("/health/weight_fragment", RouteMeta.build(RouteType.FRAGMENT, WeightChartDataFragment.class, "/health/weight_fragment", "health", null, -1, -2147483648));
    // Every route in this group passes null params and the same two trailing numbers, -1 and
    // -2147483648, as the routes of the other groups.
    atlas.put("/health/diet_fragment", RouteMeta.build(RouteType.FRAGMENT, DietChartDataFragment.class, "/health/diet_fragment", "health", null, -1, -2147483648));
  }
}
