/*
 * Lists one day's diet for the DietActivity host: an intake header with calorie and nutrient bars,
 * above an expandable list with one group per meal that has foods. DietActivity pushes each day
 * into bindDayData, which fills the header, rebuilds meals and expands every group. Add buttons
 * open DietAddFoodActivity for a meal. Tapping a food opens FoodWeightDialog and sends the new
 * grams through editFood, and the delete icon calls delFood. After either succeeds, refresh type
 * 100 makes the host reload the day and call bindDayData again.
 */
package com.tordania.health.ui.diet.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.fragment.app.viewModels
import com.tordania.base.utils.postEvent
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseFragment
import com.tordania.health.bean.DietDayDataBean
import com.tordania.health.bean.EditFoodParam
import com.tordania.health.bean.FOOD_TYPE_ADD
import com.tordania.health.bean.FOOD_TYPE_BREAKFAST
import com.tordania.health.bean.FOOD_TYPE_DINNER
import com.tordania.health.bean.FOOD_TYPE_LUNCH
import com.tordania.health.databinding.FragmentDietRecordBinding
import com.tordania.health.databinding.ItemDietRecordBinding
import com.tordania.health.databinding.ItemDietRecordTypeBinding
import com.tordania.health.databinding.WidgetDietRecordIntakeBinding
import com.tordania.health.ui.diet.activity.DietActivity
import com.tordania.health.ui.diet.activity.DietAddFoodActivity
import com.tordania.health.ui.diet.dialog.FoodWeightDialog
import com.tordania.health.utils.CalorieUtils
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * 饮食记录：当天的摄入概况，按早餐、午餐、晚餐、加餐列出食物；点食物改克数，删除食物，添加各餐
 */
@AndroidEntryPoint(BaseFragment::class)
class DietRecordFragment : Hilt_DietRecordFragment<FragmentDietRecordBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    /**
     * Holds only meals with at least one food, in breakfast, lunch, dinner, snack order. Each meal
     * stores its meal index in type.
     */
    private val meals = mutableListOf<DietDayDataBean.MealMap.Meal>()

    /**
     * Indexed by Meal.type, from 0 for breakfast to 3 for snack, the order bindDayData assigns.
     */
    private val mealNames = listOf("早餐", "午餐", "晚餐", "加餐")

    /**
     * The latest day passed in, kept so that a day arriving before the view exists is shown from
     * initView.
     */
    private var dayData: DietDayDataBean? = null

    /**
     * Created in initView. bindDayData returns early without a view, so it never touches this
     * field before it is set.
     */
    private lateinit var intakeBinding: WidgetDietRecordIntakeBinding

    private val adapter = MealAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDietRecordBinding.inflate(inflater, container, false)

    override fun FragmentDietRecordBinding.initView() {
        breakfastAddLayout.setOnClickListener { addFood(FOOD_TYPE_BREAKFAST) }
        lunchAddLayout.setOnClickListener { addFood(FOOD_TYPE_LUNCH) }
        dinnerAddLayout.setOnClickListener { addFood(FOOD_TYPE_DINNER) }
        snackAddLayout.setOnClickListener { addFood(FOOD_TYPE_ADD) }
        intakeBinding = WidgetDietRecordIntakeBinding.inflate(layoutInflater, recordListView, false)
        // The header is added before the adapter is set, the order ListView has long required for
        // header views.
        recordListView.addHeaderView(intakeBinding.root)
        recordListView.setAdapter(adapter)
        // Binds a day that arrived while there was no view.
        dayData?.let { bindDayData(it) }
    }

    private fun addFood(type: Int) {
        // The host must be DietActivity, or the cast throws ClassCastException. The new food goes
        // to the host's member and to the date the host currently shows.
        val host = activity as DietActivity
        DietAddFoodActivity.start(requireContext(), host.member, type, host.currDate())
    }

    /** Shows the day's intake and meals; kept until the view exists. */
    fun bindDayData(data: DietDayDataBean) {
        dayData = data
        // Without a view the day is only stored, and initView binds it later.
        if (view == null) return
        val calorie = data.nutritionMap?.calorie
        intakeBinding.intakeText.text = "${calorie?.intake ?: 0}"
        intakeBinding.recommendText.text = "${calorie?.standard ?: 0}"
        intakeBinding.consumeText.text = "${data.consumeCalorie ?: 0}"
        val standard = calorie?.standard ?: 0f
        // The ring shows intake as a percent of the standard: intake 1500 against a standard of
        // 2000 gives 75. A zero or missing standard gives 0 instead of dividing by zero.
        intakeBinding.arcBarIntake.setProgress(if (standard > 0) (calorie?.intake ?: 0f) / standard * 100 else 0f)
        bindNutrient(data.nutritionMap?.fat, intakeBinding.fatBar, intakeBinding.fatText)
        bindNutrient(data.nutritionMap?.protein, intakeBinding.proteinBar, intakeBinding.proteinText)
        bindNutrient(data.nutritionMap?.carb, intakeBinding.carbBar, intakeBinding.carbText)
        meals.clear()
        val map = data.mealMap
        // A meal's position in this list becomes its type. A day with foods only at lunch gives
        // meals = [lunch] with type 1, so its group reads 午餐, not 早餐. Missing or empty meals get
        // no group.
        listOf(map?.breakfast, map?.lunch, map?.dinner, map?.snack).forEachIndexed { type, meal ->
            if (meal != null && !meal.foodDetailList.isNullOrEmpty()) {
                meal.type = type
                meals.add(meal)
            }
        }
        adapter.notifyDataSetChanged()
        // Every group opens expanded after each bind.
        for (i in meals.indices) binding.recordListView.expandGroup(i)
    }

    private fun bindNutrient(value: DietDayDataBean.NutritionMap.Calorie?, bar: android.widget.ProgressBar, text: android.widget.TextView) {
        val up = value?.standardUp ?: 0f
        // The bar is intake against the upper limit: fat 30 with standardUp 60 gives 50. An upper
        // limit of 0, or a missing one, gives 0.
        bar.progress = if (up > 0) ((value?.intake ?: 0f) / up * 100).toInt() else 0
        // The text shows the intake, then the range from the low to the upper limit, in grams.
        text.text = "${value?.intake ?: 0}/${value?.standardLow ?: 0}-${up}g"
    }

    private fun editFood(type: Int, food: DietDayDataBean.MealMap.Meal.FoodDetail) {
        // Energy per gram, or 0.0 if missing. The dialog uses it for both its per-100 g figure and
        // its live kcal.
        val perGram = food.caloriesPerG ?: 0.0
        // The dialog starts at the food's current grams, with the kcal worked out from those
        // grams.
        FoodWeightDialog(requireContext(), food.name ?: "", perGram, food.size ?: 0,
            CalorieUtils.calculate((food.size ?: 0).toFloat(), perGram), object : FoodWeightDialog.OnWeightConfirmListener {
                override fun onWeightConfirm(weight: Float) {
                    val member = (activity as DietActivity).member
                    // The weight is cut to an Int. type is the meal index 0 to 3 taken from meals,
                    // and the member comes from the host activity.
                    viewModel.editFood(EditFoodParam(perGram, 2, food.foodId, food.id, weight.toInt(),
                        member.memberArchivesId, member.memberId!!, TimeProvider.getInstitutionId(), type))
                }
            }).show()
    }

    override fun initObservers() {
        // Success posts type 100. DietActivity reloads the day on that event, and the new day
        // comes back here through bindDayData.
        viewModel.foodDeleteResult.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                showContent()
                postEvent(HealthDateRefreshEvent(100))
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showToast(it) }
            }
        })
        viewModel.foodEditResult.observe(this, object : ViewStateObserver<Any>() {
            override fun onDataReceived(data: Any?) {
                showContent()
                postEvent(HealthDateRefreshEvent(100))
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showToast(it) }
            }
        })
    }

    /**
     * Groups are the entries of meals and children are their foods. Ids are plain positions and
     * are not stable, so they shift whenever meals is rebuilt.
     */
    private inner class MealAdapter : BaseExpandableListAdapter() {
        override fun getGroupCount() = meals.size
        override fun getChildrenCount(groupPosition: Int) = meals[groupPosition].foodDetailList?.size ?: 0
        override fun getGroup(groupPosition: Int) = meals[groupPosition]
        /**
         * The !! holds because bindDayData keeps only meals whose food list is non-empty.
         */
        override fun getChild(groupPosition: Int, childPosition: Int) = meals[groupPosition].foodDetailList!![childPosition]
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
        override fun hasStableIds() = false
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val item = ItemDietRecordTypeBinding.inflate(layoutInflater, parent, false)
            val meal = meals[groupPosition]
            // The name is picked by meal.type, not by groupPosition, because skipped empty meals
            // leave gaps.
            item.type.text = mealNames[meal.type]
            item.intake.text = "${meal.totalCalorie ?: 0}千卡"
            return item.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val item = ItemDietRecordBinding.inflate(layoutInflater, parent, false)
            val meal = meals[groupPosition]
            val food = getChild(groupPosition, childPosition)
            item.name.text = food.name
            item.size.text = "${food.size ?: 0}g"
            item.time.text = food.time
            item.calories.text = "${food.calories ?: 0}千卡"
            // The meal's type is captured here so the edit request is filed under that meal.
            item.childLayout.setOnClickListener { editFood(meal.type, food) }
            // A food without an id has nothing to delete, so the tap does nothing.
            item.delete.setOnClickListener { food.id?.let { viewModel.delFood(it) } }
            return item.root
        }
    }
}
