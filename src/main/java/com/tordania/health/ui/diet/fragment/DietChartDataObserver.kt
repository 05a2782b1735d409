/*
 * Builds the observer that fills the diet chart summary: for each non-null bean it writes the
 * intake figures and day counts into the fragment's binding, passes the detail list to the
 * fragment, then shows the content.
 */
package com.tordania.health.ui.diet.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.DietMultiDayDataBean
import com.tordania.health.databinding.FragmentDietChartDataBinding

// ViewStateObserver is an inner class, so it is created with the fragment as its outer instance.
fun DietChartDataObserver(
    fragment: DietChartDataFragment
): BaseFragment<FragmentDietChartDataBinding>.ViewStateObserver<DietMultiDayDataBean> = with(fragment) {
    object : BaseFragment<FragmentDietChartDataBinding>.ViewStateObserver<DietMultiDayDataBean>() {

        override fun onDataReceived(bean: DietMultiDayDataBean?) {
            // A null bean leaves the views unchanged and skips showContent.
            if (bean == null) return
            fragment.binding.apply {
                // Missing figures display as zero, so a null totalIntake shows "0".
                tvTotalIntake.text = (bean.totalIntake ?: 0).toString()
                tvMaxIntake.text = (bean.maxIntake ?: 0).toString()
                tvMinIntake.text = (bean.minIntake ?: 0).toString()

                tvPassDay.text = (bean.passDay ?: 0).toString()
                tvLessThanDay.text = (bean.lessThanDay ?: 0).toString()

                tvMoreThanDay.text = (bean.moreThanDay ?: 0).toString()
                tvOverMuchDay.text = (bean.overMuchDay ?: 0).toString()
            }

            // A null detail list is passed on as an empty list rather than skipped.
            val list = bean.detailList ?: emptyList()
            fragment.showDetailList(list)

            // Runs last, after every field and the list have been set.
            fragment.showContent()
        }
    }
}
