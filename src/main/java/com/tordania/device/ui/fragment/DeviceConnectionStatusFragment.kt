package com.tordania.device.ui.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The home tab's device card (borrowed: only the route the home tab builds, for the device issue to fill).
 */
@Route(path = "/device/index")
class DeviceConnectionStatusFragment : Fragment()
