/*
 * Shows and edits one archive's childbirth record: the delivery method with free text for "other",
 * the two APGAR scores, birth length, head, weight and chest from number pickers, the due date
 * from a date picker, and a child-complication yes/no with a remark. loadData asks
 * ProfileViewModel for the record using the archive id from the arguments. The observer in
 * setupObserve stores the record in childbirthData, fills the views, and then attaches the
 * listeners once per binding. Every listener edits childbirthData in place and calls
 * saveChildbirthData, which sends the whole object unless isFilling is set.
 */
package com.tordania.main.ui.profile.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.tordania.main.R
import com.tordania.main.databinding.FragmentHealthChildbirthSituationBinding
import com.tordania.main.ui.profile.bean.ChildbirthSituationBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import com.tordania.main.ui.profile.widget.HealthHistoryHaveOrNilView
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.base.utils.DateUtils
import com.tordania.main.ui.profile.widget.DatePickerDialog
import com.tordania.main.ui.profile.widget.NumberPickerDialog
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

/**
 * 产子情况Fragment
 *
 * 功能：
 * - 分娩方式：正常产、剖宫产、其他（输入说明）
 * - 输入框：APGAR评分
 * - 出生时身长、头围、体重、胸围：Picker选择
 * - 预产期：日期选择
 * - 小儿合并症
 */
@AndroidEntryPoint(BaseHealthArchivesSubFragment::class)
class HealthChildbirthSituationFragment :
    Hilt_HealthChildbirthSituationFragment<FragmentHealthChildbirthSituationBinding>() {

    companion object {
        /**
         * Stores the id under the "id" key, the same key bindArguments reads back with a non-null
         * assertion, so the fragment should be created through this factory.
         */
        fun newInstance(archivesId: String): HealthChildbirthSituationFragment {
            val fragment = HealthChildbirthSituationFragment()
            fragment.arguments = bundleOf("id" to archivesId)
            return fragment
        }
    }

    /**
     * Set from the arguments in bindArguments and used only by loadData.
     */
    private lateinit var archivesId: String
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Assigned only by a successful, non-null load. Until then no listener is attached, so nothing
     * reads it before it exists; a failed or null load leaves it unset and the form inert.
     */
    private lateinit var childbirthData: ChildbirthSituationBean

    /**
     * Remembers which binding already has listeners. The weak reference does not keep an old view
     * hierarchy alive once the view is destroyed.
     */
    private var listenersBinding: WeakReference<FragmentHealthChildbirthSituationBinding>? = null
    /**
     * True while onSuccess pushes loaded values into the views, so that listener callbacks fired
     * by check and setText do not save.
     */
    private var isFilling = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHealthChildbirthSituationBinding {
        return FragmentHealthChildbirthSituationBinding.inflate(layoutInflater, container, false)
    }

    override fun FragmentHealthChildbirthSituationBinding.bindArguments() {
        archivesId = requireArguments().getString("id")!!
    }

    /**
     * Each listener writes one field of childbirthData and then saves the whole object
     * immediately. There is no save button.
     */
    fun FragmentHealthChildbirthSituationBinding.setListener() {
        // 分娩方式
        childbirthTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Codes 0, 1 and 2 match the when branches in onSuccess. The normal and cesarean
                // choices hide the remark field and clear the stored remark.
                R.id.rb_childbirth_normal -> {
                    childbirthData.childbirth = 0
                    etChildbirthOther.setVisible(false)
                    childbirthData.childbirthRemark = ""
                }
                R.id.rb_childbirth_cesarean -> {
                    childbirthData.childbirth = 1
                    etChildbirthOther.setVisible(false)
                    childbirthData.childbirthRemark = ""
                }
                // Picks up whatever text the hidden field still holds, so switching back to
                // "other" restores the earlier remark.
                R.id.rb_childbirth_other -> {
                    childbirthData.childbirth = 2
                    etChildbirthOther.setVisible(true)
                    childbirthData.childbirthRemark = etChildbirthOther.text.toString()
                }
            }
            saveChildbirthData()
        }

        // 分娩方式-其他
        etChildbirthOther.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Also fires when onSuccess calls setText. isFilling then blocks only the save; the
            // field is still updated.
            override fun afterTextChanged(s: Editable?) {
                childbirthData.childbirthRemark = s.toString()
                saveChildbirthData()
            }
        })

        // APGAR评分
        etApgar1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Both scores are kept as one "first/second" string, for example 8 and 9 become "8/9".
            // An empty box leaves its side blank, so typing only 8 gives "8/".
            override fun afterTextChanged(s: Editable?) {
                childbirthData.apgar = "${s}/${etApgar5.text}"
                saveChildbirthData()
            }
        })
        etApgar5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                childbirthData.apgar = "${etApgar1.text}/${s}"
                saveChildbirthData()
            }
        })

        // 小儿合并症
        complicationView.setListener(object : HealthHistoryHaveOrNilView.HaveOrNilListener {
            // Choosing "have" reuses the text already in the remark field rather than clearing it.
            override fun onHave() {
                childbirthData.childComplication = true
                etComplication.setVisible(true)
                childbirthData.childComplicationRemark = etComplication.text.toString()
                saveChildbirthData()
            }
            // Choosing "nil" clears the stored remark, but the text stays in the hidden field for
            // a later "have".
            override fun onNil() {
                childbirthData.childComplication = false
                etComplication.setVisible(false)
                childbirthData.childComplicationRemark = ""
                saveChildbirthData()
            }
        })

        etComplication.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                childbirthData.childComplicationRemark = s.toString()
                saveChildbirthData()
            }
        })

        // 出生时身长
        heightView.setOnClickListener {
            // The picker starts at the stored length, or 50 cm when none is stored, and allows
            // values from 0 to 300.
            NumberPickerDialog(
                requireContext(),
                "请选择出生身长",
                childbirthData.birthLength?.toFloat() ?: 50f,
                "cm",
                0..300,
                object : NumberPickerDialog.OnValueSelectedListener {
                    // The full float is stored, but the label truncates it. For example, 49.7 is
                    // saved as 49.7 and shown as "49cm".
                    override fun onValueSelected(value: Float) {
                        childbirthData.birthLength = value.toDouble()
                        heightView.text = "${value.toInt()}cm"
                        saveChildbirthData()
                    }
                }
            ).show()
        }

        // 出生头围
        headCircleView.setOnClickListener {
            NumberPickerDialog(
                requireContext(),
                "请选择出生头围",
                childbirthData.birthHeadCircumference?.toFloat() ?: 50f,
                "cm",
                0..300,
                object : NumberPickerDialog.OnValueSelectedListener {
                    override fun onValueSelected(value: Float) {
                        childbirthData.birthHeadCircumference = value.toDouble()
                        headCircleView.text = "${value.toInt()}cm"
                        saveChildbirthData()
                    }
                }
            ).show()
        }

        // 出生体重
        weightView.setOnClickListener {
            // Weight uses kilograms, a range of 0 to 10 and a default of 3. A pick of 3.4 is
            // stored as 3.4 and shown as "3kg".
            NumberPickerDialog(
                requireContext(),
                "请选择出生体重",
                childbirthData.birthWeight?.toFloat() ?: 3f,
                "kg",
                0..10,
                object : NumberPickerDialog.OnValueSelectedListener {
                    override fun onValueSelected(value: Float) {
                        childbirthData.birthWeight = value.toDouble()
                        weightView.text = "${value.toInt()}kg"
                        saveChildbirthData()
                    }
                }
            ).show()
        }

        // 出生胸围
        chestCircleView.setOnClickListener {
            NumberPickerDialog(
                requireContext(),
                "请选择出生胸围",
                childbirthData.birthChestCircumference?.toFloat() ?: 30f,
                "cm",
                0..300,
                object : NumberPickerDialog.OnValueSelectedListener {
                    override fun onValueSelected(value: Float) {
                        childbirthData.birthChestCircumference = value.toDouble()
                        chestCircleView.text = "${value.toInt()}cm"
                        saveChildbirthData()
                    }
                }
            ).show()
        }

        // 预产期
        dueDateView.setOnClickListener {
            // The picker opens on the stored due date when it parses as yyyy-MM-dd. It opens on
            // today when no date is stored or parsing returns null.
            val calendar = Calendar.getInstance()
            if (!childbirthData.edd.isNullOrEmpty()) {
                val parsed = DateUtils.parse(childbirthData.edd!!, "yyyy-MM-dd")
                if (parsed != null) {
                    calendar.time = parsed
                }
            }
            DatePickerDialog(
                requireContext(),
                "请选择预产期",
                calendar,
                object : DatePickerDialog.OnDateSelectedListener {
                    override fun onDateSelected(date: Calendar) {
                        // Stored and shown in the same yyyy-MM-dd form that onSuccess and the
                        // click handler parse.
                        val dateStr = DateUtils.format(date.time, "yyyy-MM-dd")
                        childbirthData.edd = dateStr
                        dueDateView.text = dateStr
                        saveChildbirthData()
                    }
                }
            ).show()
        }
    }

    /**
     * loadData triggers the request, and the result arrives here. Loading and failure states are
     * ignored, so a failed load leaves the placeholders in place and attaches no listeners.
     */
    override fun setupObserve() {
        // 加载产子情况数据（从API）
        viewModel.childbirthSituation.observe(this, object : StateObserver<ChildbirthSituationBean>() {
            override fun onLoading(loading: Boolean) {}
            override fun onFailed(code: Int, message: String?) {}
            override fun onSuccess(data: ChildbirthSituationBean?) {
            // A null result keeps the current object and views unchanged.
            if (data == null) return
            childbirthData = data
            // Set before any check or setText call so that watchers already attached from an
            // earlier load do not save partial values.
            isFilling = true

            binding.apply {
                // 分娩方式
                when (data.childbirth) {
                    // An unknown childbirth code checks no button and leaves the remark field as
                    // it was.
                    0 -> {
                        childbirthTypeGroup.check(R.id.rb_childbirth_normal)
                        etChildbirthOther.setVisible(false)
                    }
                    1 -> {
                        childbirthTypeGroup.check(R.id.rb_childbirth_cesarean)
                        etChildbirthOther.setVisible(false)
                    }
                    // Checking fires the group listener first, which copies the old field text.
                    // setText then fires the watcher with the loaded remark, so the last write
                    // wins.
                    2 -> {
                        childbirthTypeGroup.check(R.id.rb_childbirth_other)
                        etChildbirthOther.setVisible(true)
                        etChildbirthOther.setText(data.childbirthRemark ?: "")
                    }
                }

                // APGAR评分
                val apgarParts = data.apgar?.split("/") ?: listOf("", "")
                // setText on the first box rebuilds apgar from the new first score and the old
                // second box. The next line completes it. A value without "/" fills only the first
                // box.
                etApgar1.setText(apgarParts.getOrNull(0) ?: "")
                etApgar5.setText(apgarParts.getOrNull(1) ?: "")

                // 出生身长
                heightView.text = data.birthLength?.let { "${it.toInt()}cm" } ?: "请选择"

                // 出生头围
                headCircleView.text = data.birthHeadCircumference?.let { "${it.toInt()}cm" } ?: "请选择"

                // 出生体重
                weightView.text = data.birthWeight?.let { "${it.toInt()}kg" } ?: "请选择"

                // 出生胸围
                chestCircleView.text = data.birthChestCircumference?.let { "${it.toInt()}cm" } ?: "请选择"

                // 预产期
                dueDateView.text = data.edd?.let {
                    // Reformats a parseable date to yyyy-MM-dd. A null edd shows the "请选择"
                    // placeholder instead.
                    DateUtils.format(DateUtils.parse(it, "yyyy-MM-dd") ?: Date(), "yyyy-MM-dd")
                } ?: "请选择"

                // 小儿合并症
                if (data.childComplication == true) {
                    // Only an explicit true selects "have". False and null both select "nil", and
                    // the stored remark is not cleared here.
                    complicationView.setHaveOrNil(true)
                    etComplication.setVisible(true)
                    etComplication.setText(data.childComplicationRemark ?: "")
                } else {
                    complicationView.setHaveOrNil(false)
                    etComplication.setVisible(false)
                }

                // Listeners are attached only after childbirthData is assigned and the views are
                // filled in, and only once per view. Earlier, a watcher would read the
                // uninitialised lateinit and throw, and the check and setText calls above would
                // fire saves that write the just-loaded data straight back.
                isFilling = false
                // Compared by identity. A recreated view brings a new binding object, which gets
                // fresh listeners, while repeat loads on the same view add none.
                if (listenersBinding?.get() !== binding) {
                    setListener()
                    listenersBinding = WeakReference(binding)
                }
            }
        } })
    }

    /**
     * Only starts the request. childbirthData is filled later by the observer in setupObserve.
     */
    override fun loadData() {
        viewModel.getChildbirthSituation(archivesId)
    }

    /**
     * 保存产子情况数据（实时保存）
     */
    private fun saveChildbirthData() {
        // Skips the save during filling. Otherwise every filled field would send the just-loaded
        // record straight back, once per field.
        if (isFilling) return
        viewModel.saveChildbirthSituation(childbirthData)
    }
}
