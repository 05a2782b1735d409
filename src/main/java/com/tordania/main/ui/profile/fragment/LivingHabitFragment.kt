package com.tordania.main.ui.profile.fragment

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseFragment
import com.tordania.common.widget.dialog.CommonMultiChooseDialog
import com.tordania.main.R
import com.tordania.common.R as CommonR
import com.tordania.main.databinding.FragmentLivingHabitBinding
import com.tordania.main.ui.profile.adapter.LivingHabitOptionAdapter
import com.tordania.main.ui.profile.bean.DrinkBean
import com.tordania.main.ui.profile.bean.ExerciseBean
import com.tordania.main.ui.profile.bean.LivingHabitBean
import com.tordania.main.ui.profile.bean.LivingHabitOptionBean
import com.tordania.main.ui.profile.bean.SmokeBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BadJsonDataException
import unnamed.BadJsonEncodingException
import unnamed.CommonSingleChooseDialog
import unnamed.InputDialog
import com.squareup.moshi.Moshi
import unnamed.LogUtils
import unnamed.toLogString
import com.tordania.base.ktx.showToast

/**
 * Edits one archive's exercise, diet, smoking and drinking habits, saving on every change. Options
 * load first, then the stored habit is restored onto them.
 */
@AndroidEntryPoint
class LivingHabitFragment : BaseFragment<FragmentLivingHabitBinding>() {

    private val viewModel by viewModels<ProfileViewModel>()

    private val exerciseAdapter = LivingHabitOptionAdapter()

    private val mainHabitAdapter = LivingHabitOptionAdapter()

    private val smokeAdapter = LivingHabitOptionAdapter()

    private val drinkAdapter = LivingHabitOptionAdapter()

    /**
     * Set only by the options observer. Click handlers that read it, such as exercise method and
     * drink types, throw if tapped before options arrive.
     */
    private lateinit var livingHabitOption: LivingHabitOptionBean

    /**
     * Set only by the living habit observer. Option clicks and saves before the first fetch
     * completes throw UninitializedPropertyAccessException.
     */
    private lateinit var livingHabit: LivingHabitBean

    private lateinit var archivesId: String

    /**
     * Created on first restore or save.
     */
    private val jsonParser by lazy { Moshi() }

    /**
     * Edit state for the exercise section. It is replaced by the decoded bean on restore and
     * encoded on every save.
     */
    private var exerciseBean = ExerciseBean()

    /**
     * Edit state for the drinking section, replaced on restore and encoded on every save.
     */
    private var drinkBean = DrinkBean()

    /**
     * Edit state for the smoking section, replaced on restore and encoded on every save.
     */
    private var smokeBean = SmokeBean()


    companion object {

        fun newInstance(archivesId: String) = LivingHabitFragment().apply {
            // Read back under the same key in initView.
            arguments = bundleOf("id" to archivesId)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLivingHabitBinding.inflate(inflater, container, false)

    @SuppressLint("NotifyDataSetChanged")
    override fun FragmentLivingHabitBinding.initView() {

        // The key must match newInstance. Creating the fragment without that argument throws on
        // !!.
        archivesId = requireArguments().getString("id")!!

        exerciseOptionList.layoutManager = GridLayoutManager(context, 4)
        exerciseOptionList.adapter = exerciseAdapter
        exerciseAdapter.setOnItemClickListener { adapter, _, position ->
            exerciseAdapter.setSelectedPosition(position)
            //设置运动频率字段
            exerciseBean.frequency = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue
            //当从有运动选择“从不运动，改为从不运动，设置相关字段
            if ((adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue == "never") {
                // "never" hides the detail rows and blanks duration, time and type before
                // saveExerciseBean encodes them, so old values are not sent.
                mBinding.layoutEachExerciseTime.visibility = View.GONE
                mBinding.layoutStickToExerciseTime.visibility = View.GONE
                mBinding.layoutExerciseMethod.visibility = View.GONE
                exerciseBean.time = ""
                eachExerciseTimeText.text = ""
                exerciseBean.duration = ""
                stickToExerciseTimeText.text = ""
                exerciseBean.type = ""
                exerciseMethodText.text = ""
            } else {
                mBinding.layoutEachExerciseTime.visibility = View.VISIBLE
                mBinding.layoutStickToExerciseTime.visibility = View.VISIBLE
                mBinding.layoutExerciseMethod.visibility = View.VISIBLE
            }
            // Full redraw so the previously selected cell loses its highlight. This is why
            // NotifyDataSetChanged lint is suppressed.
            adapter.notifyDataSetChanged()
            saveExerciseBean()
        }
        layoutEachExerciseTime.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.each_exercise_time))
                setUnit(getString(CommonR.string.minute))
                setContent(exerciseBean.duration)
                // At most 4 digits, so up to 9999 minutes.
                setFilters(arrayOf(InputFilter.LengthFilter(4)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    exerciseBean.duration = value
                    eachExerciseTimeText.text = getString(R.string.minute_s, value)
                    saveExerciseBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutStickToExerciseTime.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.stick_to_exercise_time))
                setUnit(getString(CommonR.string.year))
                setContent(exerciseBean.time)
                setFilters(arrayOf(InputFilter.LengthFilter(4)))
                // Decimals allowed within 4 characters, so "12.5" fits but "12.55" does not.
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                setPositiveButton("") { value, dialog ->
                    exerciseBean.time = value
                    stickToExerciseTimeText.text = getString(R.string.year_s, value)
                    saveExerciseBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutExerciseMethod.setOnClickListener {
            CommonSingleChooseDialog(
                requireContext(),
                getString(R.string.exercise_method),
                livingHabitOption.exerciseMethodsList?.map { it.descValue!! } ?: emptyList(),
                livingHabitOption.exerciseMethodsList?.map { it.keyValue!! }?.indexOf(exerciseBean.type) ?: 0
            ) { _, i ->
                exerciseBean.type = livingHabitOption.exerciseMethodsList?.get(i)?.keyValue
                exerciseMethodText.text = livingHabitOption.exerciseMethodsList?.get(i)?.descValue
                saveExerciseBean()
            }.show()
        }


        mainHabitOptionList.layoutManager = GridLayoutManager(context, 4)
        mainHabitOptionList.adapter = mainHabitAdapter
        mainHabitAdapter.setOnItemClickListener { adapter, _, position ->
            mainHabitAdapter.setSelectedPosition(position)
            adapter.notifyDataSetChanged()
            // Dietary habit is a plain field of livingHabit, not part of the JSON beans, so it is
            // sent directly without a save helper.
            livingHabit.dietaryHabit = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue
            viewModel.editLivingHabit(livingHabit)
        }

        smokeOptionList.layoutManager = GridLayoutManager(context, 4)
        smokeOptionList.adapter = smokeAdapter
        smokeAdapter.setOnItemClickListener { adapter, _, position ->
            smokeAdapter.setSelectedPosition(position)
            //设置抽烟类型字段
            smokeBean.smokeType = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue
            //根据抽烟字段判断显示字段
            when ((adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue) {
                "never" -> {
                    // Only never, smoking and stopped_smoking change rows or fields. Any other key
                    // just saves the new smokeType.
                    mBinding.layoutAgeBeginSmoking.visibility = View.GONE
                    mBinding.layoutDayAvgSmoke.visibility = View.GONE
                    mBinding.layoutTimeQuitSmoking.visibility = View.GONE
                    smokeBean.ageBeginSmoking = ""
                    ageBeginSmokingText.text = ""
                    smokeBean.dayAvgSmoke = ""
                    dayAvgSmokeText.text = ""
                    smokeBean.timeQuitSmoking = ""
                    timeQuitSmokingText.text = ""
                }
                "smoking" -> {
                    mBinding.layoutAgeBeginSmoking.visibility = View.VISIBLE
                    mBinding.layoutDayAvgSmoke.visibility = View.VISIBLE
                    mBinding.layoutTimeQuitSmoking.visibility = View.GONE
                    // Current smokers have no quit time, so it is cleared before saving.
                    smokeBean.timeQuitSmoking = ""
                    timeQuitSmokingText.text = ""
                }
                "stopped_smoking" -> {
                    mBinding.layoutAgeBeginSmoking.visibility = View.GONE
                    mBinding.layoutDayAvgSmoke.visibility = View.GONE
                    mBinding.layoutTimeQuitSmoking.visibility = View.VISIBLE
                    // Quitters keep timeQuitSmoking; the active-smoking fields are cleared before
                    // saving.
                    smokeBean.ageBeginSmoking = ""
                    ageBeginSmokingText.text = ""
                    smokeBean.dayAvgSmoke = ""
                    dayAvgSmokeText.text = ""
                }
            }
            adapter.notifyDataSetChanged()
            saveSmokeBean()
        }
        layoutAgeBeginSmoking.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.age_begin_smoking))
                setUnit(getString(R.string.year_old))
                setContent(smokeBean.ageBeginSmoking)
                // At most 3 digits, so ages up to 999.
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    smokeBean.ageBeginSmoking = value
                    ageBeginSmokingText.text = getString(R.string.age_s, value)
                    saveSmokeBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutDayAvgSmoke.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.day_avg_smoke))
                setUnit(getString(R.string.zhi))
                setContent(smokeBean.dayAvgSmoke)
                // At most 3 digits, so up to 999 per day.
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    smokeBean.dayAvgSmoke = value
                    dayAvgSmokeText.text = getString(R.string.zhi_s, value)
                    saveSmokeBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutTimeQuitSmoking.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.time_quit_smoking))
                setUnit(getString(CommonR.string.year))
                setContent(smokeBean.timeQuitSmoking)
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    smokeBean.timeQuitSmoking = value
                    timeQuitSmokingText.text = getString(R.string.year_s, value)
                    saveSmokeBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }


        drinkOptionList.layoutManager = GridLayoutManager(context, 4)
        drinkOptionList.adapter = drinkAdapter
        drinkAdapter.setOnItemClickListener { adapter, _, position ->
            drinkAdapter.setSelectedPosition(position)
            //设置饮酒类型字段
            drinkBean.drink = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue
            //根据饮酒字段判断显示字段
            when ((adapter.getItem(position) as LivingHabitOptionBean.Option?)?.keyValue) {
                "never" -> {
                    // "never" blanks every drink detail before saveDrinkBean encodes it, so the
                    // JSON carries empty strings instead of stale values.
                    mBinding.layoutAgeBeginDrinking.visibility = View.GONE
                    mBinding.layoutAvgOnceDrink.visibility = View.GONE
                    mBinding.layoutDrunkPastYear.visibility = View.GONE
                    mBinding.layoutTypesOfDrinking.visibility = View.GONE
                    mBinding.layoutTimeStopDrinking.visibility = View.GONE
                    drinkBean.beginDrinkAge = ""
                    ageBeginDrinkingText.text = ""
                    drinkBean.drinkTimeAvg = ""
                    avgOnceDrinkText.text = ""
                    drinkBean.drinkNearlyAYear = ""
                    drunkPastYearText.text = ""
                    drinkBean.drinkVariety = ""
                    typesOfDrinkingText.text = ""
                    drinkBean.quitDrinkYear = ""
                    timeStopDrinkingText.text = ""
                }
                "stopped_drinking" -> {
                    // Stopping keeps quitDrinkYear and clears every field of active drinking
                    // before saving.
                    mBinding.layoutAgeBeginDrinking.visibility = View.GONE
                    mBinding.layoutAvgOnceDrink.visibility = View.GONE
                    mBinding.layoutDrunkPastYear.visibility = View.GONE
                    mBinding.layoutTypesOfDrinking.visibility = View.GONE
                    mBinding.layoutTimeStopDrinking.visibility = View.VISIBLE
                    drinkBean.beginDrinkAge = ""
                    ageBeginDrinkingText.text = ""
                    drinkBean.drinkTimeAvg = ""
                    avgOnceDrinkText.text = ""
                    drinkBean.drinkNearlyAYear = ""
                    drunkPastYearText.text = ""
                    drinkBean.drinkVariety = ""
                    typesOfDrinkingText.text = ""
                }
                else -> {
                    // Any key other than never or stopped_drinking, null included, shows the
                    // drinking rows. Drink types are cleared on every such tap, even when the same
                    // option is tapped again.
                    mBinding.layoutAgeBeginDrinking.visibility = View.VISIBLE
                    mBinding.layoutAvgOnceDrink.visibility = View.VISIBLE
                    mBinding.layoutDrunkPastYear.visibility = View.VISIBLE
                    mBinding.layoutTypesOfDrinking.visibility = View.VISIBLE
                    mBinding.layoutTimeStopDrinking.visibility = View.GONE
                    drinkBean.drinkVariety = ""
                    typesOfDrinkingText.text = ""
                }
            }
            adapter.notifyDataSetChanged()
            saveDrinkBean()
        }
        layoutAgeBeginDrinking.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.age_begin_drinking))
                setUnit(getString(R.string.year_old))
                setContent(drinkBean.beginDrinkAge)
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    drinkBean.beginDrinkAge = value
                    ageBeginDrinkingText.text = getString(R.string.age_s, value)
                    saveDrinkBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutAvgOnceDrink.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.avg_once_drink))
                setUnit(getString(CommonR.string.ml))
                setContent(drinkBean.drinkTimeAvg)
                // At most 5 digits, so up to 99999 ml.
                setFilters(arrayOf(InputFilter.LengthFilter(5)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    drinkBean.drinkTimeAvg = value
                    avgOnceDrinkText.text = getString(R.string.ml_s, value)
                    saveDrinkBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutDrunkPastYear.setOnClickListener {
            CommonSingleChooseDialog(
                requireContext(),
                getString(R.string.drunk_past_year),
                listOf(getString(CommonR.string.yes), getString(CommonR.string.no)),
                if (drinkBean.drinkNearlyAYear.equals("yes")) 0 else 1
            ) { _, i ->
                val result = if (i == 0) "yes" else "no"
                drinkBean.drinkNearlyAYear = result
                drunkPastYearText.text = getString(
                    if (result.equals("yes")) CommonR.string.yes
                    else CommonR.string.no
                )
                saveDrinkBean()
            }.show()
        }
        layoutTimeStopDrinking.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.time_stop_drinking))
                setUnit(getString(CommonR.string.year))
                setContent(drinkBean.quitDrinkYear)
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    drinkBean.quitDrinkYear = value
                    timeStopDrinkingText.text = getString(R.string.year_s, value)
                    saveDrinkBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        layoutTypesOfDrinking.setOnClickListener {
            // drinkTypeList must be non-null here or !! throws.
            val allDrinkTypeAliasList = livingHabitOption.drinkTypeList!!.map { it.keyValue }
            val allDrinkTypeTextList = livingHabitOption.drinkTypeList!!.map { it.descValue }
            // A null variety gives no preselection. An empty string splits into one empty element
            // that matches no key, with the same result.
            val historyDrinkTypeAliasList = drinkBean.drinkVariety?.split(",") ?: emptyList()
            val historyDrinkTypeIndex = ArrayList<Int>()
            // Keys no longer offered are dropped, and indices keep the stored order. Example:
            // stored "c,a" against keys a, b, c gives [2, 0].
            historyDrinkTypeAliasList.forEach { if (allDrinkTypeAliasList.contains(it)) historyDrinkTypeIndex.add(allDrinkTypeAliasList.indexOf(it)) }
            CommonMultiChooseDialog(
                requireContext(),
                getString(R.string.types_of_drinking),
                livingHabitOption.drinkTypeList!!.map { it.descValue!! },
                historyDrinkTypeIndex
            ) { _, _ ->
                val result1 = historyDrinkTypeIndex.joinToString(",") { allDrinkTypeAliasList[it].orEmpty() }
                val result2 = historyDrinkTypeIndex.joinToString(",") { allDrinkTypeTextList[it].orEmpty() }
                drinkBean.drinkVariety = result1
                typesOfDrinkingText.text = result2
                saveDrinkBean()
            }.show()
        }

    }

    override fun setupObserve() {

        // All four option lists must be non-null, or !! throws inside the observer.
        viewModel.livingHabitOption.observe(this, {
            livingHabitOption = it
            exerciseAdapter.setList(it.exerciseFrequencyList!!)
            mainHabitAdapter.setList(it.dietaryHabitList!!)
            smokeAdapter.setList(it.smokeOptionList!!)
            drinkAdapter.setList(it.drinkOptionList!!)
            // Living habit is fetched only after the options arrive, because every restore method
            // reads livingHabitOption, which is lateinit. Fetching both at once could deliver the
            // habit first and throw UninitializedPropertyAccessException.
            viewModel.fetchLivingHabit(archivesId)
        })

        // Each delivery replaces livingHabit and re-applies all four sections from it.
        viewModel.livingHabit.observe(this, {
            livingHabit = it
            restoreExerciseState()
            restoreMainHabitSelection()
            restoreSmokeState()
            restoreDrinkState()
        })

        // Loading shows a cancelable dialog, and success needs no UI change. Failure shows a tip
        // only when a message is present.
        viewModel.editLivingHabitResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(showLoading: Boolean) {
                showCancelableLoadingDialog(showLoading)
            }

            override fun onSuccess(data: Any?) {

            }

            override fun onFailed(code: Int, message: String?) {
                if (message != null) showTip(message)
            }

        })

    }

    /**
     * Starts the load chain: options first, then the living habit from the options observer.
     */
    override fun initData() {
        viewModel.fetchLivingHabitOption()

    }


    //恢复运动选择状态和显示文字
    private fun restoreExerciseState() {
        if (livingHabit.sportJson.isNullOrEmpty()) return
        try {
            val defaultExerciseBean = jsonParser.codecFor(ExerciseBean::class.java).decode(livingHabit.sportJson!!)
            // sportJsonCn must be non-null whenever sportJson is non-empty. A null here throws
            // NullPointerException, which neither catch block handles.
            val defaultExerciseBeanCn = jsonParser.codecFor(ExerciseBean::class.java).decode(livingHabit.sportJsonCn!!)
            if (defaultExerciseBean == null) return
            // Assigned before matching, so the decoded values are kept and re-sent on the next
            // edit even when frequency matches no option.
            exerciseBean = defaultExerciseBean
            livingHabitOption.exerciseFrequencyList?.forEachIndexed { i, item ->
                if (defaultExerciseBean.frequency == item.keyValue) {
                    exerciseAdapter.setSelectedPosition(i)
                    // Only item i is redrawn. The other cells rely on their current state.
                    exerciseAdapter.notifyItemChanged(i)
                    if (defaultExerciseBean.frequency == "never") {
                        mBinding.layoutEachExerciseTime.visibility = View.GONE
                        mBinding.layoutStickToExerciseTime.visibility = View.GONE
                        mBinding.layoutExerciseMethod.visibility = View.GONE
                    } else {
                        mBinding.layoutEachExerciseTime.visibility = View.VISIBLE
                        mBinding.layoutStickToExerciseTime.visibility = View.VISIBLE
                        mBinding.layoutExerciseMethod.visibility = View.VISIBLE
                        if (defaultExerciseBean.duration.isNullOrEmpty().not()) mBinding.eachExerciseTimeText.text = getString(R.string.minute_s, defaultExerciseBean.duration)
                        if (defaultExerciseBean.time.isNullOrEmpty().not()) mBinding.stickToExerciseTimeText.text = getString(R.string.year_s, defaultExerciseBean.time)
                        // The label comes from the sportJsonCn copy, while exerciseBean keeps the
                        // sportJson values, which are the ones saved.
                        if (defaultExerciseBean.type.isNullOrEmpty().not()) mBinding.exerciseMethodText.text = defaultExerciseBeanCn?.type
                    }
                }
            }
        } catch (e: BadJsonDataException) {
            showToast("数据异常")
            LogUtils.error("数据异常：${e.toLogString()}")
        } catch (e: BadJsonEncodingException) {
            showToast("数据异常")
            LogUtils.error("数据异常：${e.toLogString()}")
        }
    }

    //恢复主要饮食选择状态
    private fun restoreMainHabitSelection() {
        livingHabitOption.dietaryHabitList?.forEachIndexed { i, item ->
            if (livingHabit.dietaryHabit == item.keyValue) {
                mainHabitAdapter.setSelectedPosition(i)
                mainHabitAdapter.notifyItemChanged(i)
            }
        }
    }

    //恢复吸烟选择状态和显示文字
    private fun restoreSmokeState() {
        if (livingHabit.smokeJson.isNullOrEmpty()) return
        try {
            // A null decode returns early and leaves smokeBean at its previous value.
            val defaultSmokeBean = jsonParser.codecFor(SmokeBean::class.java).decode(livingHabit.smokeJson!!) ?: return
            smokeBean = defaultSmokeBean
            livingHabitOption.smokeOptionList?.forEachIndexed { i, item ->
                if (defaultSmokeBean.smokeType == item.keyValue) {
                    smokeAdapter.setSelectedPosition(i)
                    smokeAdapter.notifyItemChanged(i)
                    when (defaultSmokeBean.smokeType) {
                        "never" -> {
                            mBinding.layoutAgeBeginSmoking.visibility = View.GONE
                            mBinding.layoutDayAvgSmoke.visibility = View.GONE
                            mBinding.layoutTimeQuitSmoking.visibility = View.GONE
                        }
                        "smoking" -> {
                            // Restore only turns rows VISIBLE. Rows belonging to other smoke
                            // states keep whatever visibility they already have.
                            mBinding.layoutAgeBeginSmoking.visibility = View.VISIBLE
                            mBinding.layoutDayAvgSmoke.visibility = View.VISIBLE
                            if (defaultSmokeBean.dayAvgSmoke.isNullOrEmpty().not()) mBinding.dayAvgSmokeText.text = getString(R.string.zhi_s, defaultSmokeBean.dayAvgSmoke)
                            if (defaultSmokeBean.ageBeginSmoking.isNullOrEmpty().not()) mBinding.ageBeginSmokingText.text = getString(R.string.age_s, defaultSmokeBean.ageBeginSmoking)
                        }
                        "stopped_smoking" -> {
                            mBinding.layoutTimeQuitSmoking.visibility = View.VISIBLE
                            if (defaultSmokeBean.timeQuitSmoking.isNullOrEmpty().not()) mBinding.timeQuitSmokingText.text = getString(R.string.year_s, defaultSmokeBean.timeQuitSmoking)
                        }
                    }
                }
            }
        } catch (e: BadJsonDataException) {
            showToast("数据异常")
            LogUtils.error("数据异常：${e.toLogString()}")
        } catch (e: BadJsonEncodingException) {
            showToast("数据异常")
            LogUtils.error("数据异常：${e.toLogString()}")
        }
    }

    //恢复饮酒选择状态和显示文字
    private fun restoreDrinkState() {
        if (livingHabit.drinkJson.isNullOrEmpty()) return
        try {
            val defaultDrinkBean = jsonParser.codecFor(DrinkBean::class.java).decode(livingHabit.drinkJson!!)
            // drinkJsonCn must be non-null whenever drinkJson is non-empty. A null here throws
            // NullPointerException, which neither catch block handles.
            val defaultDrinkBeanCn = jsonParser.codecFor(DrinkBean::class.java).decode(livingHabit.drinkJsonCn!!)
            if (defaultDrinkBean == null) return

            drinkBean = defaultDrinkBean
            livingHabitOption.drinkOptionList?.forEachIndexed { i, item ->
                if (defaultDrinkBean.drink == item.keyValue) {
                    drinkAdapter.setSelectedPosition(i)
                    drinkAdapter.notifyItemChanged(i)
                    when (defaultDrinkBean.drink) {
                        "never" -> {
                            mBinding.layoutAgeBeginDrinking.visibility = View.GONE
                            mBinding.layoutAvgOnceDrink.visibility = View.GONE
                            mBinding.layoutDrunkPastYear.visibility = View.GONE
                            mBinding.layoutTypesOfDrinking.visibility = View.GONE
                            mBinding.layoutTimeStopDrinking.visibility = View.GONE
                        }
                        "stopped_drinking" -> {
                            // Only the quit row is made visible. The other drinking rows keep
                            // their current visibility.
                            mBinding.layoutTimeStopDrinking.visibility = View.VISIBLE
                            if (defaultDrinkBean.quitDrinkYear.isNullOrEmpty().not()) mBinding.timeStopDrinkingText.text = getString(R.string.year_s, defaultDrinkBean.quitDrinkYear)
                        }
                        else -> {
                            mBinding.layoutAgeBeginDrinking.visibility = View.VISIBLE
                            mBinding.layoutAvgOnceDrink.visibility = View.VISIBLE
                            mBinding.layoutDrunkPastYear.visibility = View.VISIBLE
                            mBinding.layoutTypesOfDrinking.visibility = View.VISIBLE
                            if (defaultDrinkBean.beginDrinkAge.isNullOrEmpty().not()) mBinding.ageBeginDrinkingText.text = getString(R.string.age_s, defaultDrinkBean.beginDrinkAge)
                            if (defaultDrinkBean.drinkTimeAvg.isNullOrEmpty().not()) mBinding.avgOnceDrinkText.text = getString(R.string.ml_s, defaultDrinkBean.drinkTimeAvg)
                            // Only "yes" shows the yes label; any other non-empty value shows no.
                            if (defaultDrinkBean.drinkNearlyAYear.isNullOrEmpty().not()) mBinding.drunkPastYearText.text = getString(if (defaultDrinkBean.drinkNearlyAYear.equals("yes")) CommonR.string.yes else CommonR.string.no)
                            if (defaultDrinkBean.drinkVariety.isNullOrEmpty().not()) {
                                // The stored variety uses ASCII commas, and the display swaps them
                                // for full-width commas, e.g. "a,b" shows as "a，b". The picker
                                // callback joins labels with ASCII commas instead.
                                mBinding.typesOfDrinkingText.text = defaultDrinkBeanCn?.drinkVariety?.replace(",", "，")
                            }
                        }
                    }
                }
            }
        } catch (e: BadJsonDataException) {
            showToast("数据异常")
            LogUtils.error("数据异常：${e.toLogString()}")
        } catch (e: BadJsonEncodingException) {
            showToast("数据异常")
            LogUtils.error("数据异常：${e.toLogString()}")
        }
    }


    /**
     * Each save re-encodes only its own bean, then sends the whole livingHabit. Every edit
     * produces one editLivingHabit call, with the other fields as last set.
     */
    private fun saveExerciseBean() {
        livingHabit.sportJson = jsonParser.codecFor(ExerciseBean::class.java).encode(exerciseBean)
        viewModel.editLivingHabit(livingHabit)
    }

    private fun saveDrinkBean() {
        livingHabit.drinkJson = jsonParser.codecFor(DrinkBean::class.java).encode(drinkBean)
        viewModel.editLivingHabit(livingHabit)
    }

    private fun saveSmokeBean() {
        livingHabit.smokeJson = jsonParser.codecFor(SmokeBean::class.java).encode(smokeBean)
        viewModel.editLivingHabit(livingHabit)
    }

}
