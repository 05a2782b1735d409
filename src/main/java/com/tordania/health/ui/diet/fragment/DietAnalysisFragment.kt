/*
 * Shows one day's diet analysis: the date and description, calorie intake against a standard
 * range, a pie chart of fat, protein and carb intake, and a pie chart of calories per meal with a
 * status row for each meal. initView styles both charts once. bindDayData must run after the
 * binding exists; it hides every optional view and then shows each section only when its data is
 * complete. One shared decimalFormat formats every number and every chart percentage. Status
 * levels 1 and 2 map to a down arrow and a normal icon, while 3 and 4 both map to an up arrow.
 */
package com.tordania.health.ui.diet.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieEntry
import com.tordania.common.R
import com.tordania.common.ui.BaseFragment
import com.tordania.health.R as HealthR
import com.tordania.health.bean.DietDayDataBean
import com.tordania.health.databinding.FragmentDietAnalysisBinding
import java.text.DecimalFormat
import com.tordania.base.ktx.setVisible
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

class DietAnalysisFragment :
    BaseFragment<FragmentDietAnalysisBinding>() {

    /**
     * Shows at most two fraction digits and drops trailing zeros and a bare separator, so 12.0
     * becomes "12" and 3.456 becomes "3.46". It uses the default locale's pattern, so grouping and
     * separator symbols follow the device locale.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
        isDecimalSeparatorAlwaysShown = false
    }

    /**
     * Only bindDayData assigns this, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dietData: DietDayDataBean

    /**
     * Like dietData, this holds a value only after bindDayData.
     */
    private lateinit var currDate: String

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDietAnalysisBinding {
        // Passing false keeps the view detached. The container only supplies layout params.
        return FragmentDietAnalysisBinding.inflate(inflater, container, false)
    }

    /**
     * Styles the charts once without giving them data; bindDayData supplies the entries later.
     * Both charts share one setup except for the center text.
     */
    override fun FragmentDietAnalysisBinding.initView() {
        mealPieChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            // The chart turns each entry into its share of the total, so the value formatter
            // receives percentages rather than raw intake.
            setUsePercentValues(true)
            // A zero radius removes the translucent ring around the hole. The hole takes 66% of
            // the pie radius.
            setTransparentCircleRadius(0F)
            setCenterTextSize(12f)
            setHoleRadius(60 + 6f)
            setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.textColorSecondary))
            centerText = "供能比"
            setEntryLabelTextSize(14f)
            setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.textColorSecondary))
            // With touch disabled, slices cannot be highlighted or rotated.
            setTouchEnabled(false)
            // The top and bottom padding leaves room for labels drawn outside the slices.
            setExtraOffsets(0F, 15F, 0F, 15F)
        }

        nutritionPieChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            setUsePercentValues(true)
            setTransparentCircleRadius(0F)
            setCenterTextSize(12f)

            setHoleRadius(60 + 6f)
            setCenterTextColor(ContextCompat.getColor(requireContext(),R.color.textColorSecondary))
            centerText = "热量比"
            setEntryLabelTextSize(14f)
            setEntryLabelColor(ContextCompat.getColor(requireContext(),R.color.textColorSecondary))
            setTouchEnabled(false)
            setExtraOffsets(0F, 15F, 0F, 15F)

        }
    }

    /**
     * Hiding every optional view first means a rebind with less data does not leave sections from
     * a previous day on screen. The nutrition and meal blocks run independently of each other.
     */
    fun bindDayData(date: String,dayData: DietDayDataBean) {

        this.currDate = date
        this.dietData = dayData

        with(binding) {

            tvDate.text = currDate
            tvDesc.text = dietData.desc

            tvIntakeLowText.setVisible(false)
            tvIntakeNormalText.setVisible(false)
            tvIntakeHighText.setVisible(false)
            tvIntakeCircle.setVisible(false)
            tvIntakeLowValue.setVisible(false)
            tvIntakeHighValue.setVisible(false)
            layoutNutrition.setVisible(false)
            layoutMeal.setVisible(false)
            // When nutritionMap is null, every view hidden above stays hidden.
            dietData.nutritionMap?.let {

                // The calorie views appear whenever calorie is present, even if the other
                // nutrients are missing. A null field is shown as "0".
                it.calorie?.let { calorie ->
                    tvIntakeCircle.text = decimalFormat.format(calorie.intake ?: 0)
                    tvIntakeLowValue.text = decimalFormat.format(calorie.standardLow ?: 0)
                    tvIntakeHighValue.text = decimalFormat.format(calorie.standardUp ?: 0)
                    tvIntakeCircle.setVisible(true)
                    tvIntakeLowValue.setVisible(true)
                    tvIntakeHighValue.setVisible(true)
                    // 状态：1 偏低，2 正常，3 偏高
                    when(calorie.level) {
                        // Only levels 1 to 3 are handled. Any other value, including null, shows
                        // no level text and leaves the circle background unchanged.
                        1 -> {
                            tvIntakeLowText.setVisible(true)
                            tvIntakeCircle.setBackgroundResource(HealthR.drawable.ic_diet_intake_low_circle_bg)
                        }
                        2 -> {
                            tvIntakeNormalText.setVisible(true)
                            tvIntakeCircle.setBackgroundResource(HealthR.drawable.ic_diet_intake_normal_circle_bg)
                        }
                        3 -> {
                            tvIntakeHighText.setVisible(true)
                            tvIntakeCircle.setBackgroundResource(HealthR.drawable.ic_diet_intake_high_circle_bg)
                        }
                    }

                }

                // The nutrient chart needs all four entries. return@let leaves only this block, so
                // the meal section is still processed.
                if (it.calorie == null || it.fat == null || it.carb == null || it.protein == null) return@let
                layoutNutrition.setVisible(true)
                // Entry order fat, protein, carb matches colorList, so slice i takes color i. For
                // example, intakes of 20, 30 and 50 give 20%, 30% and 50%.
                val pieEntries = mutableListOf<PieEntry>()
                pieEntries.add(PieEntry(it.fat?.intake ?: 0F, "脂肪"))
                pieEntries.add(PieEntry(it.protein?.intake ?: 0F, "蛋白质"))
                pieEntries.add(PieEntry(it.carb?.intake ?: 0F, "碳水"))
                val pieDataSet = PieDataSet(pieEntries, "")

                val colorList = listOf(
                    Color.parseColor("#80DCBD"),
                    Color.parseColor("#FFDAA7"),
                    Color.parseColor("#B3CCFF")
                )
                pieDataSet.setColors(colorList)
                // Each value label takes the color of its own slice.
                pieDataSet.setValueTextColors(colorList) //数据文字颜色跟着变化

                pieDataSet.valueTextSize = 14F
                // Both labels and values are drawn outside the slices, joined by a two-part line
                // with each part at 0.4.
                pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                pieDataSet.valueLinePart1Length = 0.4f
                pieDataSet.valueLinePart2Length = 0.4f
                val pieData = PieData(pieDataSet)
                pieData.setDrawValues(true)
                // Values arrive as percentages because of setUsePercentValues. For example, 33.333
                // is shown as "33.33%".
                pieData.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return decimalFormat.format(value) + "%"
                    }
                })
                // invalidate redraws the chart with the new data.
                nutritionPieChart.setData(pieData)
                nutritionPieChart.invalidate()

                // fat was checked for null above, so !! does not throw here.
                tvFatValue.text = "${decimalFormat.format(it.fat!!.intake ?: 0)}"
                // Levels 3 and 4 share the up arrow. A null or unknown level leaves the previous
                // image in place.
                when(it.fat?.level) {
                    1 -> {
                        ivFatStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivFatStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivFatStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivFatStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }


                }
                // The range reads "low-up". For example, 40 and 60.5 give "40-60.5".
                tvFatRange.text = "${decimalFormat.format(it.fat?.standardLow ?: 0)}-${decimalFormat.format(it.fat?.standardUp ?: 0)}"
                // Protein follows the same value, status and range pattern as fat.
                tvProteinValue.text = "${decimalFormat.format(it.protein?.intake ?: 0)}"
                when(it.protein?.level) {
                    1 -> {
                        ivProteinStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivProteinStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivProteinStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivProteinStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }


                }
                tvProteinRange.text = "${decimalFormat.format(it.protein?.standardLow ?: 0)}-${decimalFormat.format(it.protein?.standardUp ?: 0)}"
                // Carb follows the same pattern, using its own row views.
                tvCarbValue.text = "${decimalFormat.format(it.carb?.intake ?: 0)}"
                when(it.carb?.level) {
                    1 -> {
                        ivCarbStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivCarbStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivCarbStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivCarbStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }


                }
                tvCarbRange.text = "${decimalFormat.format(it.carb?.standardLow ?: 0)}-${decimalFormat.format(it.carb?.standardUp ?: 0)}"
            }

            // When mealMap is null, layoutMeal stays hidden.
            dietData.mealMap?.let {

                // All four meals and the total must be present before anything in the meal section
                // is shown.
                if (it.breakfast == null || it.lunch == null || it.dinner == null || it.snack == null || it.total == null) return@let
                layoutMeal.setVisible(true)


                // Order breakfast, lunch, dinner, snack matches the four colors. For example, 400,
                // 600, 800 and 200 kcal give 20%, 30%, 40% and 10%.
                val pieEntries = mutableListOf<PieEntry>()
                pieEntries.add(PieEntry(it.breakfast?.totalCalorie ?: 0F, "早餐"))
                pieEntries.add(PieEntry(it.lunch?.totalCalorie ?: 0F, "午餐"))
                pieEntries.add(PieEntry(it.dinner?.totalCalorie ?: 0F, "晚餐"))
                pieEntries.add(PieEntry(it.snack?.totalCalorie ?: 0F, "加餐"))
                val pieDataSet = PieDataSet(pieEntries, "")

                val colorList = listOf(
                    Color.parseColor("#FFDAA7"),
                    Color.parseColor("#FF9E57"),
                    Color.parseColor("#9E96FF"),
                    Color.parseColor("#89DFFB")
                )
                pieDataSet.setColors(colorList)

             // 数据文字颜色跟着变化
                pieDataSet.setValueTextColors(colorList)
                pieDataSet.valueTextSize = 14F
                pieDataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                pieDataSet.valueLinePart1Length = 0.4f
                pieDataSet.valueLinePart2Length = 0.4f
                val pieData = PieData(pieDataSet)
                pieData.setDrawValues(true)
                pieData.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return decimalFormat.format(value) + "%"
                    }
                })
                // invalidate is needed so the chart draws the new data.
                mealPieChart.setData(pieData)
                mealPieChart.invalidate()

                // The total row shows total.totalCalorie, not the sum of the meal entries. The pie
                // percentages come only from the meal entries.
                tvTotalValue.text = "${decimalFormat.format(it.total?.totalCalorie ?: 0)}"
                // total was checked for null above. The level-to-icon mapping is the same as for
                // the nutrients.
                when(it.total!!.level) {
                    1 -> {
                        ivTotalStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivTotalStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivTotalStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivTotalStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                }

                // Meal ranges use standardLowCalorie and standardUpCalorie, unlike the nutrients,
                // which use standardLow and standardUp.
                tvTotalRange.text = "${decimalFormat.format(it.total?.standardLowCalorie ?: 0)}-${decimalFormat.format(it.total?.standardUpCalorie ?: 0)}"
                // Each meal row below sets its value, then its status icon, then its range.
                tvBreakfastValue.text = "${decimalFormat.format(it.breakfast?.totalCalorie ?: 0)}"

                // breakfast was checked for null above, so the repeated !! does not throw.
                when(it.breakfast!!.level) {
                    1 -> {
                        ivBreakfastStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivBreakfastStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivBreakfastStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivBreakfastStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                }

                tvBreakfastRange.text = "${decimalFormat.format(it.breakfast!!.standardLowCalorie ?: 0)}-${decimalFormat.format(it.breakfast!!.standardUpCalorie ?: 0)}"
                // Lunch follows the breakfast pattern.
                tvLunchValue.text = "${decimalFormat.format(it.lunch!!.totalCalorie ?: 0)}"

                when(it.lunch!!.level) {
                    1 -> {
                        ivLunchStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivLunchStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivLunchStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivLunchStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                }

                tvLunchRange.text = "${decimalFormat.format(it.lunch!!.standardLowCalorie ?: 0)}-${decimalFormat.format(it.lunch!!.standardUpCalorie ?: 0)}"
                // Dinner follows the breakfast pattern.
                tvDinnerValue.text = "${decimalFormat.format(it.dinner!!.totalCalorie ?: 0)}"

                when(it.dinner!!.level) {
                    1 -> {
                        ivDinnerStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivDinnerStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivDinnerStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivDinnerStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                }

                tvDinnerRange.text = "${decimalFormat.format(it.dinner!!.standardLowCalorie ?: 0)}-${decimalFormat.format(it.dinner!!.standardUpCalorie ?: 0)}"
                // Snack follows the breakfast pattern.
                tvSnackValue.text = "${decimalFormat.format(it.snack!!.totalCalorie ?: 0)}"

                when(it.snack!!.level) {
                    1 -> {
                        ivSnackStatus.setImageResource(HealthR.drawable.ic_diet_low_arrow_down)
                    }
                    2 -> {
                        ivSnackStatus.setImageResource(HealthR.drawable.ic_diet_status_noraml)
                    }
                    3 -> {
                        ivSnackStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                    4 -> {
                        ivSnackStatus.setImageResource(HealthR.drawable.ic_diet_intake_high_arrow_up)
                    }
                }

                // Formatting is the same as for the other meal ranges. For example, 100 and 250.75
                // give "100-250.75".
                tvSnackRange.text = "${decimalFormat.format(it.snack!!.standardLowCalorie ?: 0)}-${decimalFormat.format(it.snack!!.standardUpCalorie ?: 0)}"
            }



        }
    }


}
