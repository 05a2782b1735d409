package com.tordania.main.ui.profile.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentLivingHabitShowBinding
import com.tordania.main.ui.profile.bean.LivingHabitBean

// ViewStateObserver is an inner class of BaseFragment, so it needs the fragment as its outer instance
fun LivingHabitShowFragment.livingHabitObserver(): BaseFragment<FragmentLivingHabitShowBinding>.ViewStateObserver<LivingHabitBean> =
    object : BaseFragment<FragmentLivingHabitShowBinding>.ViewStateObserver<LivingHabitBean>() {
        override fun onDataReceived(data: LivingHabitBean?) {
            // Null data binds nothing and skips showContent, so content appears only after real
            // data is bound.
            data ?: return
            binding.bindLivingHabit(data)
            showContent()
        }
    }
