/*
 * Shows a date period of one day, week, month or year with previous and next arrows, and reports
 * the period's start and end dates. The shared `calendar` holds the reference date.
 * `updateDateText` moves `calendar` to the period's bounds, stores `startDate`, `endDate` and
 * `currDate`, and writes the label. Each arrow click puts `calendar` back to `currDate`, steps one
 * period, recomputes the bounds and then notifies the listener. Setting `dateType` recomputes at
 * once from wherever `calendar` stands.
 */
package com.tordania.health.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tordania.health.databinding.WidgetDateShowSwitchBinding

import com.tordania.base.utils.DateUtils
import java.util.Calendar

class HealthDateSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Valid values for `dateType`; any other value makes `updateDateText` do nothing and `getDays`
     * return 0.
     */
    companion object {
        const val TYPE_DAY = 0

        const val TYPE_WEEK = 1

        const val TYPE_MONTH = 2

        const val TYPE_YEAR = 3
    }

    private val binding = WidgetDateShowSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shared mutable state: after `updateDateText` it rests on the period's end date, and
     * `getDays` reads its month and year from there.
     */
    val calendar = Calendar.getInstance()

    /**
     * The setter resnaps from `calendar`, not `currDate`; for example, switching from month to
     * week while on 31 January shows the week containing 31 January.
     */
    var dateType = 0
        set(value) {
            field = value
            updateDateText()
        }

    var onDateSwitchListener: DateSwitchListener? = null

    /**
     * Equals the period's end date in week, month and year modes; the time of day from
     * `getInstance` is kept, because only date fields are ever set.
     */
    var currDate = calendar.time

    var startDate = currDate

    var endDate = currDate

    val dayFormatStr: String = "yyyy年MM月dd日"

    val monthFormatStr: String = "yyyy年MM月"

    val yearFormatStr: String = "yyyy年"

    init {
        // With Monday first, setting `DAY_OF_WEEK` to `SUNDAY` lands on the Sunday after the
        // Monday, not the one before it.
        calendar.firstDayOfWeek = Calendar.MONDAY
        binding.preDate.setOnClickListener(this::onPreClick)
        binding.nextDate.setOnClickListener(this::onNextClick)
        // `dateType` starts at `TYPE_DAY`, so the first label shows today's date.
        updateDateText()
    }

    fun formatCurrDate(format: String = "yyyy-MM-dd"): String {
        return DateUtils.format(currDate, format)
    }

    fun formatEndDate(format: String = "yyyy-MM-dd"): String {
        return DateUtils.format(endDate, format)
    }

    fun formatStartDate(format: String = "yyyy-MM-dd"): String {
        return DateUtils.format(startDate, format)
    }

    fun getDays(): Int {
        return when (dateType) {
            TYPE_DAY -> 1
            TYPE_WEEK -> 7
            // For example, February 2024 gives 29 and year 2024 gives 366.
            TYPE_MONTH -> calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            TYPE_YEAR -> calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            else -> 0
        }
    }

    fun getShowDateText(): String {
        return binding.date.text.toString()
    }

    fun setSwitchEnable(enable: Boolean) {
        // `GONE` removes the arrows from the layout rather than just hiding them.
        binding.preDate.visibility = if (enable) View.VISIBLE else View.GONE
        binding.nextDate.visibility = if (enable) View.VISIBLE else View.GONE
    }

    // Recomputes the start, end and current dates of the period around the calendar's date and shows it.
    fun updateDateText() {
        when (dateType) {
            TYPE_DAY -> {
                currDate = calendar.time
                startDate = currDate
                endDate = currDate
                binding.date.text = DateUtils.format(currDate, dayFormatStr)
            }
            TYPE_WEEK -> {
                // A week runs from Monday to Sunday
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                startDate = calendar.time
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                currDate = calendar.time
                endDate = currDate
                binding.date.text = "${DateUtils.format(startDate, dayFormatStr)}-${DateUtils.format(endDate, dayFormatStr)}"
            }
            TYPE_MONTH -> {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDate = calendar.time
                // Day 1 is set first so that the maximum is read for the target month, for example
                // 1 to 31 March.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                currDate = calendar.time
                endDate = currDate
                binding.date.text = DateUtils.format(startDate, monthFormatStr)
            }
            TYPE_YEAR -> {
                calendar.set(Calendar.DAY_OF_YEAR, 1)
                startDate = calendar.time
                calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
                currDate = calendar.time
                endDate = currDate
                binding.date.text = DateUtils.format(startDate, yearFormatStr)
            }
        }
    }

    private fun onPreClick(view: View) {
        // Starting from the period end matters for months: 31 January minus one month is clamped
        // to 31 December, then resnapped to December's bounds.
        calendar.time = currDate
        when (dateType) {
            TYPE_DAY -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            // Adding one `WEEK_OF_MONTH` moves 7 days, from this Sunday to the previous week's
            // Sunday.
            TYPE_WEEK -> calendar.add(Calendar.WEEK_OF_MONTH, -1)
            TYPE_MONTH -> calendar.add(Calendar.MONTH, -1)
            TYPE_YEAR -> calendar.add(Calendar.YEAR, -1)
        }
        updateDateText()
        // Called after the bounds are recomputed, so the listener reads the new start and end
        // dates.
        onDateSwitchListener?.onDateChanged()
    }

    private fun onNextClick(view: View) {
        calendar.time = currDate
        when (dateType) {
            TYPE_DAY -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            TYPE_WEEK -> calendar.add(Calendar.WEEK_OF_MONTH, 1)
            TYPE_MONTH -> calendar.add(Calendar.MONTH, 1)
            TYPE_YEAR -> calendar.add(Calendar.YEAR, 1)
        }
        updateDateText()
        onDateSwitchListener?.onDateChanged()
    }

}
