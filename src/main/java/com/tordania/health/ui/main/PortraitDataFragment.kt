package com.tordania.health.ui.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The home tab's health summary of the member in "data" (borrowed: only the route the home tab
 * builds, for the health issue to fill).
 */
@Route(path = "/health/portrait")
class PortraitDataFragment : Fragment()
