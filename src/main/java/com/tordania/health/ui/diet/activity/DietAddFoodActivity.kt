/*
 * Lets the user build one meal's food list and record it. Categories are requested in
 * onLoadStateChanged, and when they arrive the first one's foods are loaded. Picking another
 * category reloads the food list, and a typed search sends its results to the embedded search
 * fragment instead. Each added food goes through a grams dialog into the in-memory foods list,
 * which drives the badge and the kcal total. The finish button sends the whole list to the view
 * model, whose result posts a refresh event and closes the screen. Open it through start, because
 * initData dereferences the member and date extras with !!.
 */
package com.tordania.health.ui.diet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.base.ktx.showToast
import com.tordania.base.mvvm.bean.PageResponse
import com.tordania.base.utils.postEvent
import com.tordania.common.bean.MemberBean
import com.tordania.common.manager.TimeProvider
import com.tordania.common.ui.BaseActivity
import com.tordania.health.R
import com.tordania.health.bean.FoodDetailBean
import com.tordania.health.bean.FoodListBean
import com.tordania.health.bean.FoodTabBean
import com.tordania.health.bean.RecordDietParam
import com.tordania.health.databinding.ActivityDieAddFoodBinding
import com.tordania.health.databinding.DialogFoodDetailBinding
import com.tordania.health.ui.diet.adapter.FoodCategoryAdapter
import com.tordania.health.ui.diet.adapter.FoodListAdapter
import com.tordania.health.ui.diet.dialog.AddFoodListDialog
import com.tordania.health.ui.diet.dialog.FoodWeightDialog
import com.tordania.health.ui.diet.fragment.DietFoodSearchFragment
import com.tordania.health.utils.CalorieUtils
import com.tordania.health.viewmodel.HealthViewModel
import com.tordania.ui.health.event.HealthDateRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

/**
 * 添加一餐的食物：按分类或搜索找食物，定克数后放入待添加列表，完成时一起记录
 */
@AndroidEntryPoint(BaseActivity::class)
class DietAddFoodActivity : Hilt_DietAddFoodActivity<ActivityDieAddFoodBinding>() {

    private val viewModel: HealthViewModel by viewModels()

    private val categoryAdapter = FoodCategoryAdapter()

    private val foodListAdapter = FoodListAdapter()

    private val searchFragment = DietFoodSearchFragment()

    /** Foods picked for the meal, with their grams and kcal. */
    private val foods = mutableListOf<RecordDietParam.Food>()

    /**
     * Set in initData; reading it before then throws, and its memberId and memberArchivesId are
     * dereferenced with !! when the screen loads and when it saves.
     */
    private lateinit var member: MemberBean

    /** The meal: 0 breakfast, 1 lunch, 2 dinner, 3 snack. */
    private var intakeType = 0

    /**
     * Passed unchanged into RecordDietParam as the day the meal is recorded for.
     */
    private lateinit var date: String

    /**
     * Indexed by intakeType in initView and showAddedFoods, so a type outside 0..3 throws there.
     */
    private val mealNames = listOf("早餐", "午餐", "晚餐", "加餐")

    companion object {
        // The extra keys here must match the ones initData reads.
        fun start(context: Context, member: MemberBean, type: Int, date: String) {
            context.startActivity(Intent(context, DietAddFoodActivity::class.java)
                .putExtra("member", member).putExtra("type", type).putExtra("date", date))
        }
    }

    override fun createBinding() = ActivityDieAddFoodBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        member = intent.getParcelableExtra("member")!!
        intakeType = intent.getIntExtra("type", 0)
        date = intent.getStringExtra("date")!!
    }

    override fun ActivityDieAddFoodBinding.initView() {
        title = getString(R.string.add_food)
        tvFoodAddTypeIntake.text = mealNames[intakeType]
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        rvCategory.layoutManager = LinearLayoutManager(this@DietAddFoodActivity)
        rvCategory.adapter = categoryAdapter
        // Only the selected position changes, but notifyDataSetChanged redraws every row, so the
        // old highlight clears and the new one shows.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val category = categoryAdapter.getItem(position) ?: return@setOnItemClickListener
            categoryAdapter.selectedPosition = position
            categoryAdapter.notifyDataSetChanged()
            tvType.text = category.name
            // The category's dataId is converted with toInt before it is sent with the meal type.
            viewModel.getFoodList(category.id, category.dataId.toInt(), intakeType)
        }
        rvFood.layoutManager = LinearLayoutManager(this@DietAddFoodActivity)
        rvFood.adapter = foodListAdapter
        // The detail icon only requests the detail; the foodDetail observer opens the dialog when
        // the data arrives.
        foodListAdapter.addOnItemChildClickListener(R.id.iv_detail) { _, _, position ->
            foodListAdapter.getItem(position)?.let { showFoodDetail(it.id) }
        }
        foodListAdapter.addOnItemChildClickListener(R.id.iv_add) { _, _, position ->
            foodListAdapter.getItem(position)?.let { addFood(it) }
        }
        // commitNow attaches the fragment at once, so it is already in place before any search
        // result is submitted to it.
        supportFragmentManager.beginTransaction().replace(R.id.search_container, searchFragment).commitNow()
        searchContainer.visibility = View.GONE
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the search.
            false
        }
        layoutFoodTotal.setOnClickListener { showAddedFoods() }
        imageView.setOnClickListener { showAddedFoods() }
        btnFinish.setOnClickListener {
            if (foods.isEmpty()) {
                showToast(getString(R.string.please_add_food))
                return@setOnClickListener
            }
            // toList copies the foods, so the request keeps what was picked at this moment even if
            // the list changes later.
            viewModel.recordDiet(RecordDietParam(foods.toList(), member.memberArchivesId!!, member.memberId!!,
                TimeProvider.getInstitutionId(), date, intakeType))
        }
        updateTotal()
    }

    /** Searches the typed name; an empty field goes back to the categories. */
    private fun search() {
        val name = binding.etSearch.text.toString().trim()
        // Clearing the field hides the search results and shows the category lists again without
        // sending a request.
        binding.searchContainer.visibility = if (name.isEmpty()) View.GONE else View.VISIBLE
        if (name.isNotEmpty()) viewModel.searchFood(name)
    }

    private fun bindFoodTypes() {
        // Puts the highlight back on the first category, the one FoodTabObserver loads foods for.
        categoryAdapter.selectedPosition = 0
        categoryAdapter.notifyDataSetChanged()
    }

    /** Asks the grams of a food, then puts it in the list to add. */
    fun addFood(item: FoodListBean) {
        // The dialog opens at 100 grams, with the kcal for 100 grams computed by the same
        // CalorieUtils call used on confirm.
        FoodWeightDialog(this, item.name, item.value, 100, CalorieUtils.calculate(100f, item.value),
            object : FoodWeightDialog.OnWeightConfirmListener {
                override fun onWeightConfirm(weight: Float) {
                    // The kcal use the full float weight, but the stored grams drop the fraction.
                    // For 150.7 the grams become 150, while the kcal come from 150.7. Every
                    // confirm appends a new entry, so adding the same food twice gives two
                    // entries.
                    foods.add(RecordDietParam.Food(CalorieUtils.calculate(weight, item.value), item.id, weight.toInt(), item.name, item.value))
                    updateTotal()
                }
            }).show()
    }

    fun showFoodDetail(id: Long) {
        viewModel.getFoodDetail(id)
    }

    private fun showAddedFoods() {
        // With nothing added there is nothing to show, so no dialog opens.
        if (foods.isEmpty()) return
        AddFoodListDialog(this, mealNames[intakeType], foods).apply {
            // The dialog gets this same list object, and the total is recomputed on dismiss so any
            // change made in it shows in the badge and kcal text.
            setOnDismissListener { updateTotal() }
        }.show()
    }

    private fun updateTotal() {
        binding.badgeView.setMsgCount(foods.size)
        // The total is rounded to one decimal place. For example, a sum of 123.456 becomes
        // 1234.56, rounds to 1235, and shows as 123.5千卡.
        binding.tvTotalHot.text = "${Math.round(foods.sumOf { it.countCalorie } * 10) / 10.0}千卡"
    }

    override fun initObservers() {
        viewModel.foodTab.observe(this, FoodTabObserver())
        viewModel.foodPage.observe(this, object : ViewStateObserver<PageResponse<FoodListBean>>() {
            override fun onDataReceived(data: PageResponse<FoodListBean>?) {
                showContent()
                // A null page or null records clears the list instead of keeping the old foods.
                foodListAdapter.submitList(data?.records.orEmpty())
            }
        }.apply { firstLoad = false })
        viewModel.foodList.observe(this, object : ViewStateObserver<List<FoodListBean>>() {
            override fun onDataReceived(data: List<FoodListBean>?) {
                // Search results go only to the fragment; the category food list is left
                // untouched.
                searchFragment.submitFoodList(data.orEmpty())
            }
        }.apply { firstLoad = false })
        viewModel.foodDetail.observe(this, object : ViewStateObserver<FoodDetailBean>() {
            override fun onDataReceived(data: FoodDetailBean?) {
                data?.let { showDetailDialog(it) }
            }
        }.apply { firstLoad = false })
        viewModel.dietSaved.observe(this, object : ViewStateObserver<Boolean>() {
            override fun onDataReceived(data: Boolean?) {
                // The refresh event is posted before finish, so other screens can reload the day
                // once this one closes.
                postEvent(HealthDateRefreshEvent(100))
                showToast(getString(R.string.save_success))
                finish()
            }

            // A failed save only shows the message. The screen stays open and keeps the foods, so
            // the user can press finish again.
            override fun onFailed(code: Int, message: String?) {
                message?.let { showToast(it) }
            }
        }.apply { firstLoad = false })
    }

    private fun showDetailDialog(food: FoodDetailBean) {
        val dialog = android.app.Dialog(this, com.tordania.common.R.style.Common_Dialog_TransparentNoTitle)
        val detail = DialogFoodDetailBinding.inflate(layoutInflater)
        detail.tvName.text = food.name
        // The label is fixed at 100g for every food, whatever the food's own values are.
        detail.tvSpec.text = "100g"
        detail.tvTotalHot.text = "${food.calories}千卡"
        detail.tvFat.text = "${food.fat}g"
        detail.tvProtein.text = "${food.protein}g"
        detail.tvCrab.text = "${food.carb}g"
        detail.tvVitamin.text = "${food.vitamin}mg"
        detail.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(detail.root)
        dialog.show()
    }

    override fun onLoadStateChanged() {
        viewModel.getFoodTab(member.memberId!!, member.memberArchivesId!!)
    }

    private inner class FoodTabObserver : ViewStateObserver<FoodTabBean>() {
        override fun onDataReceived(bean: FoodTabBean?) {
            bean?.let {
                categoryAdapter.submitList(it.categorys)
                // The first category's name is shown and its foods are loaded right away, so an
                // empty category list throws here.
                binding.tvType.text = it.categorys[0].name
                viewModel.getFoodList(it.categorys[0].id, it.categorys[0].dataId.toInt(), intakeType)
                bindFoodTypes()
            }
        }

    }

}
