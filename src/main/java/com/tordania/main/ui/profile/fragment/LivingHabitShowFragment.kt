/*
 * Shows one archive's living habits read-only. It asks ProfileViewModel for the record of the
 * archive id in the arguments, and the livingHabit observer binds whatever arrives. Diet text is
 * set directly. Exercise, smoking and drinking each arrive as a JSON string, which Moshi parses
 * into its own bean before filling its views. All three parses share one try block, so a parse
 * error shows a toast and stops at that section: earlier sections stay filled and later ones keep
 * their previous text.
 */
package com.tordania.main.ui.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.tordania.base.ktx.showToast
import com.tordania.common.manager.UserManager
import com.tordania.common.ui.BaseFragment
import com.tordania.main.R
import com.tordania.main.databinding.FragmentLivingHabitShowBinding
import com.tordania.main.ui.profile.bean.DrinkBean
import com.tordania.main.ui.profile.bean.ExerciseBean
import com.tordania.main.ui.profile.bean.LivingHabitBean
import com.tordania.main.ui.profile.bean.SmokeBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 生活方式（只读）：锻炼、饮食、吸烟、饮酒，显示服务端给出的中文值
 */
@AndroidEntryPoint(BaseFragment::class)
class LivingHabitShowFragment : Hilt_LivingHabitShowFragment<FragmentLivingHabitShowBinding>() {

    companion object {
        /**
         * The id goes under "archives_id", the key onLoadStateChanged reads back.
         */
        fun newInstance(archivesId: String) = LivingHabitShowFragment().apply {
            arguments = bundleOf("archives_id" to archivesId)
        }
    }

    /**
     * viewModels() scopes this ViewModel to the fragment, so it is not shared with the activity or
     * sibling fragments.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Built on first bind and reused for all three adapters.
     */
    private val moshi by lazy { Moshi.Builder().build() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLivingHabitShowBinding.inflate(inflater, container, false)

    /**
     * If neither the argument nor the current member's archive id is present, the request goes out
     * with an empty id.
     */
    override fun onLoadStateChanged() {
        // Without an archive id in the arguments, the current member's archive is shown.
        profileViewModel.getLivingHabit(arguments?.getString("archives_id") ?: UserManager.getCurrentUser().memberArchivesId ?: "")
    }

    override fun initObservers() {
        profileViewModel.livingHabit.observe(this, livingHabitObserver())
    }

    // ViewStateObserver is an inner class of BaseFragment, so it needs the fragment as its outer instance
    fun livingHabitObserver(): BaseFragment<FragmentLivingHabitShowBinding>.ViewStateObserver<LivingHabitBean> =
        object : BaseFragment<FragmentLivingHabitShowBinding>.ViewStateObserver<LivingHabitBean>() {
            // Called for each value the livingHabit LiveData delivers.
            override fun onDataReceived(data: LivingHabitBean?) {
                // Null data binds nothing and skips showContent, so content appears only after real
                // data is bound.
                data ?: return
                // Views are filled before showContent, so the content never appears half-bound.
                binding.bindLivingHabit(data)
                showContent()
            }
        }

    /**
     * An extension on the binding, so view names resolve directly while getString and showToast
     * still come from the fragment.
     */
    private fun FragmentLivingHabitShowBinding.bindLivingHabit(data: LivingHabitBean) {
        dietaryHabitText.text = data.dietaryHabitCn
        try {
            // A section is skipped when its JSON is null or empty, or when parsing yields null;
            // for example, an empty sportJsonCn leaves every exercise view untouched.
            data.sportJsonCn?.takeIf { it.isNotEmpty() }?.let { moshi.adapter(ExerciseBean::class.java).fromJson(it) }?.run {
                exerciseFrequencyText.text = exerciseFrequency
                // Suffixed fields are only written when present: a timePerExercise of "30" is
                // formatted into R.string.minute_s, while a null or empty value keeps the view's
                // old text.
                if (!timePerExercise.isNullOrEmpty()) eachExerciseTimeText.text = getString(R.string.minute_s, timePerExercise)
                if (!exerciseTime.isNullOrEmpty()) stickToExerciseTimeText.text = getString(R.string.year_s, exerciseTime)
                // Plain fields are assigned even when null, which clears the view's text.
                exerciseMethodText.text = exerciseType
            }
            data.smokeJsonCn?.takeIf { it.isNotEmpty() }?.let { moshi.adapter(SmokeBean::class.java).fromJson(it) }?.run {
                smokeText.text = smoke
                // Same rule as the exercise section: each formatted line is skipped when its value
                // is null or empty.
                if (!beginSmokingAge.isNullOrEmpty()) ageBeginSmokingText.text = getString(R.string.age_s, beginSmokingAge)
                if (!smokeDailyAvg.isNullOrEmpty()) dayAvgSmokeText.text = getString(R.string.zhi_s, smokeDailyAvg)
                if (!quitSmokingYear.isNullOrEmpty()) timeQuitSmokingText.text = getString(R.string.year_s, quitSmokingYear)
            }
            data.drinkJsonCn?.takeIf { it.isNotEmpty() }?.let { moshi.adapter(DrinkBean::class.java).fromJson(it) }?.run {
                drinkText.text = drink
                if (!beginDrinkAge.isNullOrEmpty()) ageBeginDrinkingText.text = getString(R.string.age_s, beginDrinkAge)
                if (!drinkTimeAvg.isNullOrEmpty()) avgOnceDrinkText.text = getString(R.string.ml_s, drinkTimeAvg)
                drunkPastYearText.text = drinkNearlyAYear
                // ASCII commas become full-width ones, so "a,b" shows as "a，b"; a null value
                // clears the view.
                typesOfDrinkingText.text = drinkVariety?.replace(",", "，")
                if (!quitDrinkYear.isNullOrEmpty()) timeStopDrinkingText.text = getString(R.string.year_s, quitDrinkYear)
            }
        } catch (e: JsonDataException) {
            // Moshi throws JsonDataException when the JSON does not match the bean's types, and
            // JsonEncodingException when the text is not valid JSON.
            showToast("数据异常")
        } catch (e: JsonEncodingException) {
            showToast("数据异常")
        }
    }
}
