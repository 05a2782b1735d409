/*
 * Shows and edits one archive's living habits: exercise, diet, smoking and drinking. Loading is
 * chained: onLoadStateChanged requests the option lists, and their observer fills the four option
 * grids and only then requests the saved habits for archivesId. The habit observer then restores
 * selections, row visibility and texts. Exercise, smoke and drink details live in three beans that
 * click handlers and input dialogs edit in place. Each save method serializes one bean with Moshi
 * into its JSON field on livingHabit and sends the whole livingHabit through editLivingHabit,
 * while diet is written straight onto livingHabit.
 */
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
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.tordania.common.widget.dialog.CommonSingleChooseDialog
import com.tordania.common.widget.dialog.InputDialog
import com.squareup.moshi.Moshi
import com.tordania.base.utils.Logger

/**
 * Hilt generates Hilt_LivingHabitFragment with the class named in the annotation as its base, and
 * the binding type argument passes through to it.
 */
@AndroidEntryPoint(BaseFragment::class)
class LivingHabitFragment : Hilt_LivingHabitFragment<FragmentLivingHabitBinding>() {

    /**
     * Scoped to this fragment by viewModels. Both fetches and every edit go through this one
     * instance, so their results arrive on its three observed streams.
     */
    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * One adapter per option grid. Click handlers and restore methods set selectedPosition and
     * then ask the adapter to redraw.
     */
    private val exerciseAdapter = LivingHabitOptionAdapter()

    /**
     * Serves the diet grid, dietOptionList.
     */
    private val mainHabitAdapter = LivingHabitOptionAdapter()

    private val smokeAdapter = LivingHabitOptionAdapter()

    private val drinkAdapter = LivingHabitOptionAdapter()

    /**
     * Filled by the options observer. The restore methods, the exercise method dialog and the
     * drink type dialog all read it, so they depend on the options having loaded first.
     */
    private lateinit var livingHabitOption: LivingHabitOptionBean

    /**
     * Set only by the living habit observer. Option clicks and saves before the first fetch
     * completes are not sent.
     */
    private lateinit var livingHabit: LivingHabitBean

    /**
     * Taken from the "id" argument in initView and passed to getLivingHabit once the options have
     * arrived.
     */
    private lateinit var archivesId: String

    /**
     * Built on first use. The same instance both parses the restored JSON and serializes the beans
     * when saving.
     */
    private val jsonParser by lazy { Moshi.Builder().build() }

    /**
     * Working copy of the exercise details. It starts empty, is replaced by the bean parsed from
     * sportJson on restore, and is then mutated in place by the grid and dialogs before
     * saveExerciseBean serializes it.
     */
    private var exerciseBean = ExerciseBean()

    /**
     * Working copy of the drink details. It follows the same lifecycle as exerciseBean and is
     * written to drinkJson.
     */
    private var drinkBean = DrinkBean()

    /**
     * Working copy of the smoke details, written to smokeJson by saveSmokeBean.
     */
    private var smokeBean = SmokeBean()


    companion object {

        // Stores the archive id under "id", the key initView reads with !!, so a fragment made
        // without that argument fails in initView.
        fun newInstance(archivesId: String) = LivingHabitFragment().apply {
            arguments = bundleOf("id" to archivesId)
        }

    }

    /**
     * Inflates without attaching, which leaves the container to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLivingHabitBinding.inflate(inflater, container, false)

    @SuppressLint("NotifyDataSetChanged")
    override fun FragmentLivingHabitBinding.initView() {

        archivesId = requireArguments().getString("id")!!

        // Four columns per row. The diet, smoke and drink grids use the same layout.
        sportOptionList.layoutManager = GridLayoutManager(context, 4)
        sportOptionList.adapter = exerciseAdapter
        // The chosen frequency key decides whether the three detail rows apply. The handler
        // updates exerciseBean first and saves it last, so the saved JSON always carries the new
        // frequency.
        exerciseAdapter.setOnItemClickListener { adapter, _, position ->
            exerciseAdapter.selectedPosition = position
            //设置运动频率字段
            exerciseBean.exerciseFrequency = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key
            //当从有运动选择“从不运动，改为从不运动，设置相关字段
            if ((adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key == "never") {
                // Choosing never hides the detail rows and sets both the stored fields and their
                // texts to empty strings. This keeps earlier minutes, years or method from being
                // saved together with a never answer.
                binding.eachExerciseTimeLayout.visibility = View.GONE
                binding.stickToExerciseTimeLayout.visibility = View.GONE
                binding.exerciseMethodLayout.visibility = View.GONE
                exerciseBean.exerciseTime = ""
                eachExerciseTimeText.text = ""
                exerciseBean.timePerExercise = ""
                stickToExerciseTimeText.text = ""
                exerciseBean.exerciseType = ""
                exerciseMethodText.text = ""
            } else {
                // Any other key only shows the rows again. Values entered earlier stay in
                // exerciseBean and go out with this save.
                binding.eachExerciseTimeLayout.visibility = View.VISIBLE
                binding.stickToExerciseTimeLayout.visibility = View.VISIBLE
                binding.exerciseMethodLayout.visibility = View.VISIBLE
            }
            // Redraws every item so that the previously selected one loses its highlight, not only
            // the newly selected one.
            adapter.notifyDataSetChanged()
            // Saves even when the key did not change, for example when the user taps the item that
            // is already selected.
            saveExerciseBean()
        }
        eachExerciseTimeLayout.setOnClickListener {
            // Prefilled with the current value. The length filter allows four characters and the
            // input type allows digits only, so up to 9999 minutes. The confirmed text is stored
            // exactly as typed, shown through a format string, and then saved.
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.each_exercise_time))
                setUnit(getString(CommonR.string.minute))
                setContent(exerciseBean.timePerExercise)
                setFilters(arrayOf(InputFilter.LengthFilter(4)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    exerciseBean.timePerExercise = value
                    eachExerciseTimeText.text = getString(R.string.minute_s, value)
                    saveExerciseBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        stickToExerciseTimeLayout.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.stick_to_exercise_time))
                setUnit(getString(CommonR.string.year))
                setContent(exerciseBean.exerciseTime)
                setFilters(arrayOf(InputFilter.LengthFilter(4)))
                // The decimal flag allows fractional years such as 1.5. Within the four-character
                // limit, 99.5 fits but 100.5 does not.
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                setPositiveButton("") { value, dialog ->
                    exerciseBean.exerciseTime = value
                    stickToExerciseTimeText.text = getString(R.string.year_s, value)
                    saveExerciseBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        exerciseMethodLayout.setOnClickListener {
            // Labels come from the exerciseMethods descs. The preselected index is where the
            // stored key sits in the key list, so a stored type that is not among the keys gives
            // -1 from indexOf. When exerciseMethods is null, the list is empty and the index is 0.
            CommonSingleChooseDialog(
                requireContext(),
                getString(R.string.exercise_method),
                livingHabitOption.exerciseMethods?.map { it.desc!! } ?: emptyList(),
                livingHabitOption.exerciseMethods?.map { it.key!! }?.indexOf(exerciseBean.exerciseType) ?: 0
            ) { _, i ->
                exerciseBean.exerciseType = livingHabitOption.exerciseMethods?.get(i)?.key
                // Stores the key but shows the desc, which matches restore, where the method text
                // comes from the Cn JSON.
                exerciseMethodText.text = livingHabitOption.exerciseMethods?.get(i)?.desc
                saveExerciseBean()
            }.show()
        }


        dietOptionList.layoutManager = GridLayoutManager(context, 4)
        dietOptionList.adapter = mainHabitAdapter
        // Diet has no detail bean: the chosen key goes straight onto livingHabit.dietaryHabit.
        // Because of that, this handler checks for the loaded habit before changing the selection,
        // unlike the other grids, which check only when saving.
        mainHabitAdapter.setOnItemClickListener { adapter, _, position ->
            if (!::livingHabit.isInitialized) return@setOnItemClickListener
            mainHabitAdapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            livingHabit.dietaryHabit = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key
            viewModel.editLivingHabit(livingHabit)
        }

        smokeOptionList.layoutManager = GridLayoutManager(context, 4)
        smokeOptionList.adapter = smokeAdapter
        // The smoke answer decides which of the three detail rows apply. Values for rows that
        // become hidden are cleared before saveSmokeBean, so they are not sent with the new
        // answer.
        smokeAdapter.setOnItemClickListener { adapter, _, position ->
            smokeAdapter.selectedPosition = position
            //设置抽烟类型字段
            smokeBean.smoke = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key
            //根据抽烟字段判断显示字段
            when ((adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key) {
                "never" -> {
                    // never hides all three rows and blanks all three values, in both the bean and
                    // the texts.
                    binding.ageBeginSmokingLayout.visibility = View.GONE
                    binding.dayAvgSmokeLayout.visibility = View.GONE
                    binding.timeQuitSmokingLayout.visibility = View.GONE
                    smokeBean.beginSmokingAge = ""
                    ageBeginSmokingText.text = ""
                    smokeBean.smokeDailyAvg = ""
                    dayAvgSmokeText.text = ""
                    smokeBean.quitSmokingYear = ""
                    timeQuitSmokingText.text = ""
                }
                "smoking" -> {
                    // smoking keeps the begin age and daily average and clears only the quit year.
                    binding.ageBeginSmokingLayout.visibility = View.VISIBLE
                    binding.dayAvgSmokeLayout.visibility = View.VISIBLE
                    binding.timeQuitSmokingLayout.visibility = View.GONE
                    smokeBean.quitSmokingYear = ""
                    timeQuitSmokingText.text = ""
                }
                "stopped_smoking" -> {
                    // stopped_smoking keeps only the quit year and clears the two current-smoking
                    // values.
                    binding.ageBeginSmokingLayout.visibility = View.GONE
                    binding.dayAvgSmokeLayout.visibility = View.GONE
                    binding.timeQuitSmokingLayout.visibility = View.VISIBLE
                    smokeBean.beginSmokingAge = ""
                    ageBeginSmokingText.text = ""
                    smokeBean.smokeDailyAvg = ""
                    dayAvgSmokeText.text = ""
                }
            }
            // A key outside the three handled ones leaves rows and fields unchanged, but the new
            // smoke key is still saved.
            adapter.notifyDataSetChanged()
            saveSmokeBean()
        }
        ageBeginSmokingLayout.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.age_begin_smoking))
                setUnit(getString(R.string.year_old))
                setContent(smokeBean.beginSmokingAge)
                // At most three characters and digits only, so ages from 0 to 999 pass the filter.
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    smokeBean.beginSmokingAge = value
                    ageBeginSmokingText.text = getString(R.string.age_s, value)
                    saveSmokeBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        dayAvgSmokeLayout.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.day_avg_smoke))
                setUnit(getString(R.string.zhi))
                setContent(smokeBean.smokeDailyAvg)
                // The daily count also allows three digits at most.
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    smokeBean.smokeDailyAvg = value
                    dayAvgSmokeText.text = getString(R.string.zhi_s, value)
                    saveSmokeBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }
        timeQuitSmokingLayout.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.time_quit_smoking))
                setUnit(getString(CommonR.string.year))
                setContent(smokeBean.quitSmokingYear)
                // Quit years allow three digits, with no decimal flag, unlike the exercise years.
                setFilters(arrayOf(InputFilter.LengthFilter(3)))
                setInputType(InputType.TYPE_CLASS_NUMBER)
                setPositiveButton("") { value, dialog ->
                    smokeBean.quitSmokingYear = value
                    timeQuitSmokingText.text = getString(R.string.year_s, value)
                    saveSmokeBean()
                    dialog.dismiss()
                }
                create().show()
            }
        }


        drinkOptionList.layoutManager = GridLayoutManager(context, 4)
        drinkOptionList.adapter = drinkAdapter
        // The drink answer decides which of the five detail rows apply. As with smoking, values
        // for hidden rows are blanked in the bean and on screen before saveDrinkBean runs.
        drinkAdapter.setOnItemClickListener { adapter, _, position ->
            drinkAdapter.selectedPosition = position
            //设置饮酒类型字段
            drinkBean.drink = (adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key
            //根据饮酒字段判断显示字段
            when ((adapter.getItem(position) as LivingHabitOptionBean.Option?)?.key) {
                "never" -> {
                    // never hides all five rows and clears all five values.
                    binding.ageBeginDrinkingLayout.visibility = View.GONE
                    binding.avgOnceDrinkLayout.visibility = View.GONE
                    binding.drunkPastYearLayout.visibility = View.GONE
                    binding.typesOfDrinkingLayout.visibility = View.GONE
                    binding.timeStopDrinkingLayout.visibility = View.GONE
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
                    // stopped_drinking shows only the quit-year row and clears the four values
                    // that describe current drinking.
                    binding.ageBeginDrinkingLayout.visibility = View.GONE
                    binding.avgOnceDrinkLayout.visibility = View.GONE
                    binding.drunkPastYearLayout.visibility = View.GONE
                    binding.typesOfDrinkingLayout.visibility = View.GONE
                    binding.timeStopDrinkingLayout.visibility = View.VISIBLE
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
                    // drinking rows. Current drinkers have no quit time, so it is cleared before
                    // saving.
                    binding.ageBeginDrinkingLayout.visibility = View.VISIBLE
                    binding.avgOnceDrinkLayout.visibility = View.VISIBLE
                    binding.drunkPastYearLayout.visibility = View.VISIBLE
                    binding.typesOfDrinkingLayout.visibility = View.VISIBLE
                    binding.timeStopDrinkingLayout.visibility = View.GONE
                    drinkBean.quitDrinkYear = ""
                    timeStopDrinkingText.text = ""
                }
            }
            adapter.notifyDataSetChanged()
            saveDrinkBean()
        }
        ageBeginDrinkingLayout.setOnClickListener {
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
        avgOnceDrinkLayout.setOnClickListener {
            InputDialog.Builder(context).apply {
                setTitle(getString(R.string.avg_once_drink))
                setUnit(getString(CommonR.string.ml))
                setContent(drinkBean.drinkTimeAvg)
                // Five digits for the amount per occasion in millilitres, so up to 99999.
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
        // Preselects yes only when the stored value equals "yes"; null or "no" preselect no.
        // Picking index 0 writes "yes", and any other index writes "no".
        drunkPastYearLayout.setOnClickListener {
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
        timeStopDrinkingLayout.setOnClickListener {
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
        typesOfDrinkingLayout.setOnClickListener {
            // Keys and descs are mapped from the same drinkType list, so index i names the same
            // type in both lists.
            val allDrinkTypeAliasList = livingHabitOption.drinkType!!.map { it.key }
            val allDrinkTypeTextList = livingHabitOption.drinkType!!.map { it.desc }
            val historyDrinkTypeAliasList = drinkBean.drinkVariety?.split(",") ?: emptyList()
            val historyDrinkTypeIndex = ArrayList<Int>()
            // Turns the saved comma-separated keys into option indices and drops keys that are not
            // among the options. For example, keys [k0,k1,k2] with saved "k2,k0" give indices
            // [2,0].
            historyDrinkTypeAliasList.forEach { if (allDrinkTypeAliasList.contains(it)) historyDrinkTypeIndex.add(allDrinkTypeAliasList.indexOf(it)) }
            // historyDrinkTypeIndex is handed to the dialog and read again in its callback, so the
            // saved result is built from that same list object.
            CommonMultiChooseDialog(
                requireContext(),
                getString(R.string.types_of_drinking),
                livingHabitOption.drinkType!!.map { it.desc!! },
                historyDrinkTypeIndex
            ) {
                // Keys and descs are joined in the list's order, and a null key or desc becomes an
                // empty string. With indices [2,0], drinkVariety becomes "k2,k0" and the text
                // joins the matching descs with a plain comma.
                val result1 = historyDrinkTypeIndex.joinToString(",") { allDrinkTypeAliasList[it].orEmpty() }
                val result2 = historyDrinkTypeIndex.joinToString(",") { allDrinkTypeTextList[it].orEmpty() }
                drinkBean.drinkVariety = result1
                typesOfDrinkingText.text = result2
                saveDrinkBean()
            }.show()
        }

    }

    /**
     * Registers three observers: options, the saved habit, and edit results. The first two form
     * the loading chain.
     */
    override fun initObservers() {

        // Loading states and failures of the option fetch are ignored, so no dialog or tip appears
        // for it.
        viewModel.livingHabitOptionData.observe(this, object : StateObserver<LivingHabitOptionBean>() { override fun onLoading(loading: Boolean) {}
            override fun onFailed(code: Int, message: String?) {}
            override fun onSuccess(data: LivingHabitOptionBean?) {
            // Null data stops the chain, and the habit itself is then never requested.
            val it = data ?: return
            livingHabitOption = it
            // Each list must be non-null. Grid positions equal indices in the livingHabitOption
            // lists, which lets the restore methods select items by index.
            exerciseAdapter.submitList(it.sportOption!!)
            mainHabitAdapter.submitList(it.dietaryHabit!!)
            smokeAdapter.submitList(it.smokeOption!!)
            drinkAdapter.submitList(it.drinkOption!!)
            // Requested only after livingHabitOption is assigned, so the habit observer fed by
            // this request finds the option lists ready.
            viewModel.getLivingHabit(archivesId)
        } })

        viewModel.livingHabit.observe(this, object : StateObserver<LivingHabitBean>() { override fun onLoading(loading: Boolean) {}
            override fun onFailed(code: Int, message: String?) {}
            override fun onSuccess(data: LivingHabitBean?) {
            // Null data returns and leaves livingHabit unset, which keeps every save blocked. Each
            // restore method touches only its own grid and rows.
            livingHabit = data ?: return
            restoreExerciseState()
            restoreMainHabitSelection()
            restoreSmokeState()
            restoreDrinkState()
        } })

        // Every edit posts its result here: diet, exercise, smoke and drink saves alike.
        viewModel.editLivingHabitResult.observe(this, object : StateObserver<Any>() {
            override fun onLoading(showLoading: Boolean) {
                // Passes the loading flag on, so saves show a cancelable loading dialog.
                showCancelableLoadingDialog(showLoading)
            }

            override fun onSuccess(data: Any?) {

            }

            override fun onFailed(code: Int, message: String?) {
                // Shows only a non-null message. Success needs no view change because the views
                // were updated before the save was sent.
                if (message != null) showTip(message)
            }

        })

    }

    override fun onLoadStateChanged() {
        // Starts the chain: first options, then the habit through the options observer.
        viewModel.getLivingHabitOption()

    }


    //恢复运动选择状态和显示文字
    private fun restoreExerciseState() {
        // With no stored exercise JSON, exerciseBean and the rows stay as they are.
        if (livingHabit.sportJson.isNullOrEmpty()) return
        try {
            val defaultExerciseBean = jsonParser.adapter(ExerciseBean::class.java).fromJson(livingHabit.sportJson!!)
            // The Cn copy is used only for the shown method text. exerciseBean keeps the key from
            // sportJson, and that key is what later saves write back; sportJsonCn itself is never
            // rewritten here.
            val defaultExerciseBeanCn = jsonParser.adapter(ExerciseBean::class.java).fromJson(livingHabit.sportJsonCn!!)
            if (defaultExerciseBean == null) return
            exerciseBean = defaultExerciseBean
            // Only a frequency equal to an option key selects an item and sets the rows. With no
            // match, the grid has no selection and row visibility stays unchanged.
            livingHabitOption.sportOption?.forEachIndexed { i, item ->
                if (defaultExerciseBean.exerciseFrequency == item.key) {
                    exerciseAdapter.selectedPosition = i
                    exerciseAdapter.notifyItemChanged(i)
                    if (defaultExerciseBean.exerciseFrequency == "never") {
                        binding.eachExerciseTimeLayout.visibility = View.GONE
                        binding.stickToExerciseTimeLayout.visibility = View.GONE
                        binding.exerciseMethodLayout.visibility = View.GONE
                    } else {
                        binding.eachExerciseTimeLayout.visibility = View.VISIBLE
                        binding.stickToExerciseTimeLayout.visibility = View.VISIBLE
                        binding.exerciseMethodLayout.visibility = View.VISIBLE
                        // Texts are written only for non-empty values, so a blank field keeps
                        // whatever text the view already shows.
                        if (defaultExerciseBean.timePerExercise.isNullOrEmpty().not()) binding.eachExerciseTimeText.text = getString(R.string.minute_s, defaultExerciseBean.timePerExercise)
                        if (defaultExerciseBean.exerciseTime.isNullOrEmpty().not()) binding.stickToExerciseTimeText.text = getString(R.string.year_s, defaultExerciseBean.exerciseTime)
                        if (defaultExerciseBean.exerciseType.isNullOrEmpty().not()) binding.exerciseMethodText.text = defaultExerciseBeanCn?.exerciseType
                    }
                }
            }
        } catch (e: JsonDataException) {
            // Only Moshi's data and malformed-JSON exceptions are caught. Each shows a toast and
            // logs the stack trace, and the remaining restore methods still run afterwards.
            showToast("数据异常")
            Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
        } catch (e: JsonEncodingException) {
            showToast("数据异常")
            Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
        }
    }

    //恢复主要饮食选择状态
    private fun restoreMainHabitSelection() {
        // Diet is a plain key on livingHabit, so there is no parsing. The matching option index is
        // selected, and only that item is redrawn.
        livingHabitOption.dietaryHabit?.forEachIndexed { i, item ->
            if (livingHabit.dietaryHabit == item.key) {
                mainHabitAdapter.selectedPosition = i
                mainHabitAdapter.notifyItemChanged(i)
            }
        }
    }

    //恢复吸烟选择状态和显示文字
    private fun restoreSmokeState() {
        if (livingHabit.smokeJson.isNullOrEmpty()) return
        try {
            // Smoke has no Cn copy. A null result from fromJson returns before smokeBean is
            // replaced.
            val defaultSmokeBean = jsonParser.adapter(SmokeBean::class.java).fromJson(livingHabit.smokeJson!!) ?: return
            smokeBean = defaultSmokeBean
            livingHabitOption.smokeOption?.forEachIndexed { i, item ->
                if (defaultSmokeBean.smoke == item.key) {
                    smokeAdapter.selectedPosition = i
                    smokeAdapter.notifyItemChanged(i)
                    // Rows are set only for the stored state. stopped_smoking makes the quit row
                    // visible and sets its text, and leaves the other two rows as they are.
                    when (defaultSmokeBean.smoke) {
                        "never" -> {
                            binding.ageBeginSmokingLayout.visibility = View.GONE
                            binding.dayAvgSmokeLayout.visibility = View.GONE
                            binding.timeQuitSmokingLayout.visibility = View.GONE
                        }
                        "smoking" -> {
                            binding.ageBeginSmokingLayout.visibility = View.VISIBLE
                            binding.dayAvgSmokeLayout.visibility = View.VISIBLE
                            if (defaultSmokeBean.smokeDailyAvg.isNullOrEmpty().not()) binding.dayAvgSmokeText.text = getString(R.string.zhi_s, defaultSmokeBean.smokeDailyAvg)
                            if (defaultSmokeBean.beginSmokingAge.isNullOrEmpty().not()) binding.ageBeginSmokingText.text = getString(R.string.age_s, defaultSmokeBean.beginSmokingAge)
                        }
                        "stopped_smoking" -> {
                            binding.timeQuitSmokingLayout.visibility = View.VISIBLE
                            if (defaultSmokeBean.quitSmokingYear.isNullOrEmpty().not()) binding.timeQuitSmokingText.text = getString(R.string.year_s, defaultSmokeBean.quitSmokingYear)
                        }
                    }
                }
            }
        } catch (e: JsonDataException) {
            showToast("数据异常")
            Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
        } catch (e: JsonEncodingException) {
            showToast("数据异常")
            Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
        }
    }

    //恢复饮酒选择状态和显示文字
    private fun restoreDrinkState() {
        // With no stored drink JSON, drinkBean and the rows stay unchanged.
        if (livingHabit.drinkJson.isNullOrEmpty()) return
        try {
            val defaultDrinkBean = jsonParser.adapter(DrinkBean::class.java).fromJson(livingHabit.drinkJson!!)
            // The Cn copy supplies only the shown drink type text. drinkBean comes from drinkJson
            // and keeps the keys.
            val defaultDrinkBeanCn = jsonParser.adapter(DrinkBean::class.java).fromJson(livingHabit.drinkJsonCn!!)
            if (defaultDrinkBean == null) return

            drinkBean = defaultDrinkBean
            livingHabitOption.drinkOption?.forEachIndexed { i, item ->
                if (defaultDrinkBean.drink == item.key) {
                    drinkAdapter.selectedPosition = i
                    drinkAdapter.notifyItemChanged(i)
                    // Uses the same three-way split as the click handler: never hides all five
                    // rows, stopped_drinking shows the quit row, and any other key shows the four
                    // drinking rows.
                    when (defaultDrinkBean.drink) {
                        "never" -> {
                            binding.ageBeginDrinkingLayout.visibility = View.GONE
                            binding.avgOnceDrinkLayout.visibility = View.GONE
                            binding.drunkPastYearLayout.visibility = View.GONE
                            binding.typesOfDrinkingLayout.visibility = View.GONE
                            binding.timeStopDrinkingLayout.visibility = View.GONE
                        }
                        "stopped_drinking" -> {
                            binding.timeStopDrinkingLayout.visibility = View.VISIBLE
                            if (defaultDrinkBean.quitDrinkYear.isNullOrEmpty().not()) binding.timeStopDrinkingText.text = getString(R.string.year_s, defaultDrinkBean.quitDrinkYear)
                        }
                        else -> {
                            binding.ageBeginDrinkingLayout.visibility = View.VISIBLE
                            binding.avgOnceDrinkLayout.visibility = View.VISIBLE
                            binding.drunkPastYearLayout.visibility = View.VISIBLE
                            binding.typesOfDrinkingLayout.visibility = View.VISIBLE
                            if (defaultDrinkBean.beginDrinkAge.isNullOrEmpty().not()) binding.ageBeginDrinkingText.text = getString(R.string.age_s, defaultDrinkBean.beginDrinkAge)
                            if (defaultDrinkBean.drinkTimeAvg.isNullOrEmpty().not()) binding.avgOnceDrinkText.text = getString(R.string.ml_s, defaultDrinkBean.drinkTimeAvg)
                            // Any stored value other than "yes", such as "no", shows the no text.
                            if (defaultDrinkBean.drinkNearlyAYear.isNullOrEmpty().not()) binding.drunkPastYearText.text = getString(if (defaultDrinkBean.drinkNearlyAYear.equals("yes")) CommonR.string.yes else CommonR.string.no)
                            if (defaultDrinkBean.drinkVariety.isNullOrEmpty().not()) {
                                // Commas in the Cn list become full-width commas for display, so
                                // "a,b" is shown as "a，b". The keys in drinkBean keep plain
                                // commas.
                                binding.typesOfDrinkingText.text = defaultDrinkBeanCn?.drinkVariety?.replace(",", "，")
                            }
                        }
                    }
                }
            }
        } catch (e: JsonDataException) {
            showToast("数据异常")
            Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
        } catch (e: JsonEncodingException) {
            showToast("数据异常")
            Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
        }
    }


    /**
     * Each save replaces one JSON field on livingHabit and sends the whole object. The other
     * fields go out with their last loaded or edited values.
     */
    private fun saveExerciseBean() {
        if (!::livingHabit.isInitialized) return
        livingHabit.sportJson = jsonParser.adapter(ExerciseBean::class.java).toJson(exerciseBean)
        viewModel.editLivingHabit(livingHabit)
    }

    /**
     * Same pattern as saveExerciseBean, but it writes drinkBean into drinkJson.
     */
    private fun saveDrinkBean() {
        if (!::livingHabit.isInitialized) return
        livingHabit.drinkJson = jsonParser.adapter(DrinkBean::class.java).toJson(drinkBean)
        viewModel.editLivingHabit(livingHabit)
    }

    /**
     * Same pattern again, but it writes smokeBean into smokeJson.
     */
    private fun saveSmokeBean() {
        if (!::livingHabit.isInitialized) return
        livingHabit.smokeJson = jsonParser.adapter(SmokeBean::class.java).toJson(smokeBean)
        viewModel.editLivingHabit(livingHabit)
    }

}
