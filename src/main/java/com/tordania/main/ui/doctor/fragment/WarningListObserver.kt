/*
 * Builds the observer that fills the blood pressure warning form from a list of
 * HealthWarningDataBean entries and then shows the content. Each bean first records its threshold
 * id in the fragment's thresholdIdMap. It is then routed by alarm level (1 to 3) and metadata id
 * ("9" to "12") to one value field and one content field. Every routed bean also rewrites the
 * shared app and watch checkboxes. An empty result only shows the content, and a null list does
 * the same after skipping all updates.
 */
package com.tordania.main.ui.doctor.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.common.ui.BaseFragment.ViewStateObserver
import com.tordania.main.databinding.FragmentBloodPressureWarningBinding
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean

/**
 * Written as an extension on the fragment so the anonymous observer reaches its binding and
 * thresholdIdMap without passing them in; every call returns a new observer object.
 */
internal fun BloodPressureWarningIndicatorFragment.warningListObserver():
        BaseFragment<FragmentBloodPressureWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>> =
    object : BaseFragment<FragmentBloodPressureWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>>() {

        // Nothing is written to the form here, so values from an earlier result stay visible.
        override fun onEmpty() = showContent()

        // Called with the observed list; a null list skips every update but still reaches
        // showContent at the end.
        override fun onDataReceived(data: List<HealthWarningDataBean>?) {
            data?.also {
                // Beans are applied in list order, so when two share a map key or target the same
                // fields, the later one wins. Map key example: id "9" at level 1 gives "91", and
                // id "12" at level 3 gives "123".
                data.forEach {
                    // Keyed by metadata id followed by alarm level.
                    thresholdIdMap[it.metadataIdValue + it.alarmLevelValue] =
                        it.thresholdIdValue
                    // A level outside 1 to 3 matches no branch, so the bean changes nothing on
                    // screen even though its threshold id was already stored.
                    when (it.alarmLevelValue) {
                        1 -> {
                            // Within a level, id "9" fills the DbpLow fields, "10" DbpHigh, "11"
                            // SbpLow and "12" SbpHigh; the One, Two or Three suffix follows the
                            // level. Any other id is not shown.
                            if (it.metadataIdValue == "9") {
                                binding.run {
                                    // setText replaces any text already in the field, including
                                    // edits made before this result arrived.
                                    etDbpValueLowOne.setText(it.valueValue)
                                    etDbpContentLowOne.setText(it.pushedContentValue)
                                    // cbApp and cbWatch are single shared checkboxes, not one per
                                    // field, so their final state comes from the last routed bean.
                                    // The test is a substring match: "0,1" checks both, "1" checks
                                    // only the watch, and a null device value clears both.
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "10") {
                                binding.run {
                                    etDbpValueHighOne.setText(it.valueValue)
                                    etDbpContentHighOne.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "11") {
                                binding.run {
                                    etSbpValueLowOne.setText(it.valueValue)
                                    etSbpContentLowOne.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "12") {
                                binding.run {
                                    etSbpValueHighOne.setText(it.valueValue)
                                    etSbpContentHighOne.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            }
                        }
                        2 -> {
                            // Level 2 repeats the level 1 routing but writes to the ...Two fields.
                            if (it.metadataIdValue == "9") {
                                binding.run {
                                    etDbpValueLowTwo.setText(it.valueValue)
                                    etDbpContentLowTwo.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "10") {
                                binding.run {
                                    etDbpValueHighTwo.setText(it.valueValue)
                                    etDbpContentHighTwo.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "11") {
                                binding.run {
                                    etSbpValueLowTwo.setText(it.valueValue)
                                    etSbpContentLowTwo.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "12") {
                                binding.run {
                                    etSbpValueHighTwo.setText(it.valueValue)
                                    etSbpContentHighTwo.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            }
                        }
                        // Level 3 repeats the same routing into the ...Three fields.
                        3 -> {
                            if (it.metadataIdValue == "9") {
                                binding.run {
                                    etDbpValueLowThree.setText(it.valueValue)
                                    etDbpContentLowThree.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "10") {
                                binding.run {
                                    etDbpValueHighThree.setText(it.valueValue)
                                    etDbpContentHighThree.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "11") {
                                binding.run {
                                    etSbpValueLowThree.setText(it.valueValue)
                                    etSbpContentLowThree.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            } else if (it.metadataIdValue == "12") {
                                binding.run {
                                    etSbpValueHighThree.setText(it.valueValue)
                                    etSbpContentHighThree.setText(it.pushedContentValue)
                                    cbApp.isChecked =
                                        it.pushedDeviceValue?.contains("0") ?: false
                                    cbWatch.isChecked =
                                        it.pushedDeviceValue?.contains("1") ?: false
                                }
                            }
                        }
                    }
                }
            }
            // Runs after the loop whether the list was null or not, so the form becomes visible
            // once all fields are set.
            showContent()
        }
    }
