/*
 * Provides the observer that copies loaded warning settings into the body temperature warning
 * form. Each entry is keyed into the fragment's valueMap by metadata id and alarm level, and is
 * written into one row of low or high edit texts chosen by its level. The app and watch checkboxes
 * are shared by every row. Once the list is processed, or when it is empty, the fragment's content
 * is shown.
 */
package com.tordania.main.ui.doctor.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentBodyTempWarningBinding
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean

/**
 * Fills the body temperature warning form from the loaded warning settings,
 * one low/high value and content field per alarm level.
 */
fun BodyTempWarningIndicatorFragment.setupObserveObserver():
    BaseFragment<FragmentBodyTempWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>> {
    // Captures the fragment, because inside the object expression below `this` refers to the
    // observer, not to the fragment.
    val fragment = this
    return object : BaseFragment<FragmentBodyTempWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>>() {
        /**
         * With nothing to load, the form keeps whatever its fields already hold and is simply
         * revealed.
         */
        override fun onEmpty() {
            fragment.showContent()
        }

        override fun onDataReceived(data: List<HealthWarningDataBean>?) {
            // A null list skips the loop but still reaches showContent below.
            data?.forEach { healthWarningDataBean ->
                fragment.valueMap[healthWarningDataBean.metadataIdValue + healthWarningDataBean.alarmLevelValue] =
                    healthWarningDataBean.thresholdIdValue
                // Only levels 1, 2 and 3 reach a row of fields, and a level outside that range
                // changes only valueMap.
                when (healthWarningDataBean.alarmLevelValue) {
                    1 -> {
                        // Metadata id "3" fills the Low fields of this level and "4" fills the
                        // High fields; any other id leaves the form untouched.
                        if (healthWarningDataBean.metadataIdValue == "3") {
                            fragment.bindingOf.etValueLowOne.setText(healthWarningDataBean.valueValue)
                            fragment.bindingOf.etContentLowOne.setText(healthWarningDataBean.pushedContentValue)
                            // The pushed-device string is checked by substring, so "0" anywhere
                            // ticks the app box and "1" anywhere ticks the watch box. A null
                            // string clears both boxes. Every branch writes these same two
                            // checkboxes, so they end up reflecting the last matching entry in the
                            // list.
                            fragment.bindingOf.cbApp.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("0") ?: false
                            fragment.bindingOf.cbWatch.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("1") ?: false
                        } else if (healthWarningDataBean.metadataIdValue == "4") {
                            fragment.bindingOf.etValueHighOne.setText(healthWarningDataBean.valueValue)
                            fragment.bindingOf.etContentHighOne.setText(healthWarningDataBean.pushedContentValue)
                            fragment.bindingOf.cbApp.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("0") ?: false
                            fragment.bindingOf.cbWatch.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("1") ?: false
                        }
                    }
                    2 -> {
                        if (healthWarningDataBean.metadataIdValue == "3") {
                            fragment.bindingOf.etValueLowTwo.setText(healthWarningDataBean.valueValue)
                            fragment.bindingOf.etContentLowTwo.setText(healthWarningDataBean.pushedContentValue)
                            fragment.bindingOf.cbApp.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("0") ?: false
                            fragment.bindingOf.cbWatch.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("1") ?: false
                        } else if (healthWarningDataBean.metadataIdValue == "4") {
                            fragment.bindingOf.etValueHighTwo.setText(healthWarningDataBean.valueValue)
                            fragment.bindingOf.etContentHighTwo.setText(healthWarningDataBean.pushedContentValue)
                            fragment.bindingOf.cbApp.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("0") ?: false
                            fragment.bindingOf.cbWatch.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("1") ?: false
                        }
                    }
                    3 -> {
                        if (healthWarningDataBean.metadataIdValue == "3") {
                            fragment.bindingOf.etValueLowThree.setText(healthWarningDataBean.valueValue)
                            fragment.bindingOf.etContentLowThree.setText(healthWarningDataBean.pushedContentValue)
                            fragment.bindingOf.cbApp.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("0") ?: false
                            fragment.bindingOf.cbWatch.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("1") ?: false
                        } else if (healthWarningDataBean.metadataIdValue == "4") {
                            fragment.bindingOf.etValueHighThree.setText(healthWarningDataBean.valueValue)
                            fragment.bindingOf.etContentHighThree.setText(healthWarningDataBean.pushedContentValue)
                            fragment.bindingOf.cbApp.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("0") ?: false
                            fragment.bindingOf.cbWatch.isChecked =
                                healthWarningDataBean.pushedDeviceValue?.contains("1") ?: false
                        }
                    }
                }
            }
            // Runs after every entry has been applied, so the form appears already filled.
            fragment.showContent()
        }
    }
}
