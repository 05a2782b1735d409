/*
 * Builds an observer that turns loaded warning thresholds into the fragment's form and its id
 * lookup. For each record it stores the threshold id in the fragment's warningMap and copies the
 * value and push text into one of six field pairs, chosen by alarm level (1 to 3) and metadata id
 * ("1" fills the low fields, "2" the high ones). Both the data path and the empty path end by
 * calling showContent, so the content view appears either way.
 */
package com.tordania.main.ui.doctor.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentHeartRateWarningBinding
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean

/**
 * Fills the warning form of [fragment] from the loaded thresholds and remembers each
 * threshold id under its metadata id and alarm level.
 */
fun heartRateWarningSetupObserver(
    fragment: HeartRateWarningIndicatorFragment
): BaseFragment<FragmentHeartRateWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>> = with(fragment) {
    object : BaseFragment<FragmentHeartRateWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>>() {

        /**
         * A null list skips the loop but still reaches showContent below.
         */
        override fun onDataReceived(t: List<HealthWarningDataBean>?) {
            t?.forEach {
                // The key joins the metadata id string with the alarm level, so metadata "2" at
                // level 3 gives "23"; a later record with the same pair replaces the earlier id.
                warningMap[it.metadataIdValue + it.alarmLevelValue] = it.thresholdIdValue
                // A level outside 1 to 3, or a metadata id other than "1" or "2", is still
                // recorded in warningMap but fills no field.
                when (it.alarmLevelValue) {
                    1 -> {
                        if (it.metadataIdValue == "1") {
                            binding.lowValueOneEdit.setText(it.valueValue)
                            binding.lowContentOneEdit.setText(it.pushedContentValue)
                            // The app box is checked only when the device string starts with "0",
                            // and the watch box only when it starts with "1", so one record never
                            // checks both; a null string clears both. Every matching record
                            // rewrites the two boxes, so the last matching record in the list
                            // decides them.
                            binding.appCheckBox.isChecked = it.pushedDeviceValue?.startsWith("0")?:false
                            binding.watchCheckBox.isChecked = it.pushedDeviceValue?.startsWith("1")?:false
                        }
                        if (it.metadataIdValue == "2") {
                            binding.highValueOneEdit.setText(it.valueValue)
                            binding.highContentOneEdit.setText(it.pushedContentValue)
                            binding.appCheckBox.isChecked = it.pushedDeviceValue?.startsWith("0")?:false
                            binding.watchCheckBox.isChecked = it.pushedDeviceValue?.startsWith("1")?:false
                        }
                    }
                    2 -> {
                        if (it.metadataIdValue == "1") {
                            binding.lowValueTwoEdit.setText(it.valueValue)
                            binding.lowContentTwoEdit.setText(it.pushedContentValue)
                            binding.appCheckBox.isChecked = it.pushedDeviceValue?.startsWith("0")?:false
                            binding.watchCheckBox.isChecked = it.pushedDeviceValue?.startsWith("1")?:false
                        }
                        if (it.metadataIdValue == "2") {
                            binding.highValueTwoEdit.setText(it.valueValue)
                            binding.highContentTwoEdit.setText(it.pushedContentValue)
                            binding.appCheckBox.isChecked = it.pushedDeviceValue?.startsWith("0")?:false
                            binding.watchCheckBox.isChecked = it.pushedDeviceValue?.startsWith("1")?:false
                        }
                    }
                    3 -> {
                        if (it.metadataIdValue == "1") {
                            binding.lowValueThreeEdit.setText(it.valueValue)
                            binding.lowContentThreeEdit.setText(it.pushedContentValue)
                            binding.appCheckBox.isChecked = it.pushedDeviceValue?.startsWith("0")?:false
                            binding.watchCheckBox.isChecked = it.pushedDeviceValue?.startsWith("1")?:false
                        }
                        if (it.metadataIdValue == "2") {
                            binding.highValueThreeEdit.setText(it.valueValue)
                            binding.highContentThreeEdit.setText(it.pushedContentValue)
                            binding.appCheckBox.isChecked = it.pushedDeviceValue?.startsWith("0")?:false
                            binding.watchCheckBox.isChecked = it.pushedDeviceValue?.startsWith("1")?:false
                        }
                    }
                }
            }
            // This runs after every record has been applied.
            fragment.showContent()
        }

        /**
         * Empty data leaves the form and warningMap unchanged.
         */
        override fun onEmpty() {
            fragment.showContent()
        }
    }
}
