/*
 * Builds the observer that fills the blood-sugar warning form from a list of warning records. For
 * each record, onDataReceived stores its threshold id in the fragment's thresholdIdMap, keyed by
 * metadata id. Records with metadata id "5" to "8" also fill one value and content field pair and
 * set the shared app and watch checkboxes. Both callbacks end by calling showContent.
 */
package com.tordania.main.ui.doctor.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentBloodSugarWarningBinding
import com.tordania.main.ui.doctor.bean.HealthWarningDataBean

// ViewStateObserver is an inner class of BaseFragment, so the observer is built with the fragment as its outer instance.
fun BloodSugarWarningSetupObserver(
    fragment: BloodSugarWarningIndicatorFragment,
): BaseFragment<FragmentBloodSugarWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>> = with(fragment) {
    object : BaseFragment<FragmentBloodSugarWarningBinding>.ViewStateObserver<List<HealthWarningDataBean>>() {
        override fun onEmpty() {
            // With no data, the content view is still shown and the fields keep whatever they
            // held.
            fragment.showContent()
        }

        override fun onDataReceived(data: List<HealthWarningDataBean>?) {
            data?.forEach {
                // This runs for every record, not only ids "5" to "8". A later record with the
                // same id overwrites the earlier entry.
                fragment.thresholdIdMap[it.metadataIdValue.toString()] = it.thresholdIdValue
                if (it.metadataIdValue == "5") {
                    fragment.binding.run {
                        etFpgValueLow.setText(it.valueValue)
                        etFpgContentLow.setText(it.pushedContentValue)
                        // All four branches write the same two checkboxes, so the last matching
                        // record decides them. This is a substring check: "0,1" or "10" checks
                        // both boxes, and a null value clears both.
                        cbApp.isChecked = it.pushedDeviceValue?.contains("0") == true
                        cbWatch.isChecked = it.pushedDeviceValue?.contains("1") == true
                    }
                } else if (it.metadataIdValue == "6") {
                    fragment.binding.run {
                        etFpgValueHigh.setText(it.valueValue)
                        etFpgContentHigh.setText(it.pushedContentValue)
                        cbApp.isChecked = it.pushedDeviceValue?.contains("0") == true
                        cbWatch.isChecked = it.pushedDeviceValue?.contains("1") == true
                    }
                } else if (it.metadataIdValue == "7") {
                    fragment.binding.run {
                        etPpgValueLow.setText(it.valueValue)
                        etPpgContentLow.setText(it.pushedContentValue)
                        cbApp.isChecked = it.pushedDeviceValue?.contains("0") == true
                        cbWatch.isChecked = it.pushedDeviceValue?.contains("1") == true
                    }
                } else if (it.metadataIdValue == "8") {
                    fragment.binding.run {
                        etPpgValueHigh.setText(it.valueValue)
                        etPpgContentHigh.setText(it.pushedContentValue)
                        cbApp.isChecked = it.pushedDeviceValue?.contains("0") == true
                        cbWatch.isChecked = it.pushedDeviceValue?.contains("1") == true
                    }
                }
            }
            // This is reached even when data is null or no record matches, so the form is shown
            // partly filled or unchanged.
            fragment.showContent()
        }
    }
}
