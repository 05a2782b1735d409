package com.tordania.health.ui.diet.activity

import com.tordania.common.ui.BaseActivity
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.databinding.ActivityDieAddFoodBinding
import com.tordania.health.viewmodel.HealthViewModel

class DietAddFoodActivity : BaseActivity<ActivityDieAddFoodBinding>() {


    private inner class FoodTabObserver : ViewStateObserver<FoodTabBean>() {
        override fun onDataReceived(bean: FoodTabBean?) {
            // A null bean leaves the screen unchanged.
            bean?.let {
                categoryAdapter.submitList(it.categorys)
                // Expects at least one category; the first becomes the initial selection for the
                // label and weight request.
                binding.tvType.text = it.categorys[0].name
                viewModel.weightDetail(it.categorys[0].id,intakeType)
                bindFoodTypes()
            }
        }

    }

}
