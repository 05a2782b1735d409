/*
 * Requests the option lists first and asks for the stored history only after they arrive. Sections
 * are bound only once both are set, because every section reads option and history together. Four
 * binders cover the section shapes: options for multi-select keys, rows for JSON lists of
 * name-and-date records, texts for free text, and occupational for one JSON object. Each binder
 * gets a getter and a setter for one field of the shared history bean. Each one restores its
 * have/nil toggle from the stored value, and every change writes to the bean and resaves the whole
 * bean.
 */
package com.tordania.main.ui.profile.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tordania.base.ktx.setVisible
import com.tordania.base.mvvm.vm.StateObserver
import com.tordania.common.ui.BaseFragment
import com.tordania.common.widget.dialog.InputDialog
import com.tordania.main.R
import com.tordania.main.databinding.FragmentHealthHistoryBinding
import com.tordania.main.ui.profile.adapter.BloodTransfusionHistoryAddOptionAdapter
import com.tordania.main.ui.profile.adapter.HealthHistoryOptionAdapter
import com.tordania.main.ui.profile.adapter.MedicalHistoryAddOptionAdapter
import com.tordania.main.ui.profile.adapter.SurgicalHistoryAddOptionAdapter
import com.tordania.main.ui.profile.adapter.TraumaHistoryAddOptionAdapter
import com.tordania.main.ui.profile.bean.BloodTransfusionBean
import com.tordania.main.ui.profile.bean.HealthHistoryBean
import com.tordania.main.ui.profile.bean.HealthHistoryOptionBean
import com.tordania.main.ui.profile.bean.MedicalHistoryBean
import com.tordania.main.ui.profile.bean.OccupationalHazardBean
import com.tordania.main.ui.profile.bean.SurgicalBean
import com.tordania.main.ui.profile.bean.TraumaBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import com.tordania.main.ui.profile.widget.HealthHistoryHaveOrNilView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 健康史（可编辑）：每项先选有/无，有则多选选项或添加记录；每次改动即保存整份健康史。
 * 选项项以逗号连接的 key 保存，"nil" 为无；记录项以 JSON 列表保存，"[]" 为无。
 */
@AndroidEntryPoint(BaseFragment::class)
class HealthHistoryFragment : Hilt_HealthHistoryFragment<FragmentHealthHistoryBinding>() {

    companion object {
        /**
         * This sentinel means the "nil" answer in option and text fields and in the occupational
         * flag.
         */
        private const val NIL = "nil"

        /**
         * The archive id travels in the "id" argument and is read when the options arrive.
         */
        fun newInstance(archivesId: String) = HealthHistoryFragment().apply {
            arguments = bundleOf("id" to archivesId)
        }
    }

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * One Moshi instance is built on first use and shared by the rows and occupational binders.
     */
    private val moshi by lazy { Moshi.Builder().build() }

    /** Options load first, then the stored history is restored onto them. */
    private lateinit var option: HealthHistoryOptionBean

    /**
     * Every section's setter writes into this one bean, and save sends all of it, so a change in
     * one section also resends the others.
     */
    private lateinit var history: HealthHistoryBean

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHealthHistoryBinding.inflate(inflater, container, false)

    override fun onLoadStateChanged() {
        // Only the options are requested here. The history request is chained from their success.
        viewModel.getHealthHistoryOption()
    }

    override fun initObservers() {
        viewModel.healthHistoryOptionData.observe(this, object : StateObserver<HealthHistoryOptionBean>() {
            override fun onLoading(loading: Boolean) {}
            // Failures are silent, and the sections stay unbound.
            override fun onFailed(code: Int, message: String?) {}
            override fun onSuccess(data: HealthHistoryOptionBean?) {
                option = data ?: return
                // Throws if the "id" argument is missing; newInstance always sets it.
                viewModel.getHealthHistory(requireArguments().getString("id")!!)
            }
        })
        viewModel.healthHistory.observe(this, object : StateObserver<HealthHistoryBean>() {
            override fun onLoading(loading: Boolean) {}
            override fun onFailed(code: Int, message: String?) {}
            override fun onSuccess(data: HealthHistoryBean?) {
                history = data ?: return
                // Each delivery rebinds every section with fresh adapters and listeners.
                binding.bindSections()
            }
        })
        viewModel.editHealthHistoryResult.observe(this, object : StateObserver<Any>() {
            // The loading dialog can be cancelled while the bean is being saved.
            override fun onLoading(loading: Boolean) = showCancelableLoadingDialog(loading)
            // The bean already holds the saved values, so success needs no further step.
            override fun onSuccess(data: Any?) {}
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { showTip(it) }
            }
        })
    }

    private fun save() = viewModel.editHealthHistory(history)

    private fun FragmentHealthHistoryBinding.bindSections() {
        // The get and set lambdas let one binder serve any history field. The four family-history
        // rows all use option.familyHistory as their choices.
        options(drugAllergyCheck, rvDrugAllergy, option.medicineAllergyHistory, { history.medicineAllergyHistory }) { history.medicineAllergyHistory = it }
        options(exposureCheck, rvExposure, option.exposeHistory, { history.exposeHistory }) { history.exposeHistory = it }
        options(familyHistoryFatherCheck, rvFamilyHistoryFather, option.familyHistory, { history.familyHistoryFather }) { history.familyHistoryFather = it }
        options(familyHistoryMotherCheck, rvFamilyHistoryMother, option.familyHistory, { history.familyHistoryMother }) { history.familyHistoryMother = it }
        options(familyHistorySiblingCheck, rvFamilyHistorySibling, option.familyHistory, { history.familyHistorySiblings }) { history.familyHistorySiblings = it }
        options(familyHistoryChildCheck, rvFamilyHistoryChild, option.familyHistory, { history.familyHistoryChild }) { history.familyHistoryChild = it }
        options(disabilityCheck, rvDisability, option.disabilityHistory, { history.disabilityHistory }) { history.disabilityHistory = it }
        options(kitchenExhaustFacilitiesCheck, rvKitchenExhaustFacilities, option.kitchenVentilateMachine, { history.kitchenVentilateMachine }) { history.kitchenVentilateMachine = it }
        options(fuelTypeCheck, rvFuelType, option.fuelType, { history.fuelType }) { history.fuelType = it }
        options(drinkWaterCheck, rvDrinkWater, option.drinkType, { history.drinkType }) { history.drinkType = it }
        options(toiletCheck, rvToilet, option.toiletType, { history.toiletType }) { history.toiletType = it }
        options(poultryPencheck, rvPoultryPen, option.poultryPen, { history.poultryPen }) { history.poultryPen = it }

        // For each record type, first and second are the titles of the two prompts, and make
        // builds the bean from the answers [name, date].
        rows(medicalHistoryCheck, layoutMedicalHistoryDetail, rvMedicalHistory, btnMedicalHistoryAdd, MedicalHistoryAddOptionAdapter(),
            MedicalHistoryBean::class.java, R.string.disease, R.string.diagnosis_time, { MedicalHistoryBean(it[0], it[1]) },
            { history.illnessHistoryJson }) { history.illnessHistoryJson = it }
        rows(surgicalHistoryCheck, layoutSurgicalHistoryDetail, rvSurgicalHistory, btnSurgicalHistoryAdd, SurgicalHistoryAddOptionAdapter(),
            SurgicalBean::class.java, R.string.appellation, R.string.operative_date, { SurgicalBean(it[0], it[1]) },
            { history.surgeryHistoryJson }) { history.surgeryHistoryJson = it }
        rows(traumaHistoryCheck, layoutTraumaHistoryDetail, rvTraumaHistory, btnTraumaHistoryAdd, TraumaHistoryAddOptionAdapter(),
            TraumaBean::class.java, R.string.appellation, R.string.trauma_date, { TraumaBean(it[0], it[1]) },
            { history.injuredHistory }) { history.injuredHistory = it }
        rows(bloodTransfusionCheck, layoutBloodTransfusionDetail, rvBloodTransfusion, btnBloodTransfusionAdd, BloodTransfusionHistoryAddOptionAdapter(),
            BloodTransfusionBean::class.java, R.string.reason, R.string.blood_transfusion_date, { BloodTransfusionBean(it[0], it[1]) },
            { history.bloodTransfusionHistoryJson }) { history.bloodTransfusionHistoryJson = it }

        // 遗传病史：有则填写病名
        texts(geneticHistoryCheck, tvGeneticHistory, R.string.hh_genetic, { history.heredityHistory }) { history.heredityHistory = it }
        // The occupational section is bound last, from its own JSON object.
        occupational()
    }

    /** A stored value counts as "have" unless it is empty, "nil" or "[]"; null answers nothing yet. */
    private fun HealthHistoryHaveOrNilView.restore(value: String?, detail: View) {
        // A null value leaves the toggle untouched and the detail view as the binder last set it.
        if (value == null) return
        // For example, "" and "nil" restore as nil, "[]" as nil, and "a,b" as have.
        val have = value.isNotEmpty() && value != NIL && value != "[]"
        setHaveOrNil(have)
        detail.setVisible(have)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun options(check: HealthHistoryHaveOrNilView, list: RecyclerView, choices: List<HealthHistoryOptionBean.Option>?,
                        get: () -> String?, set: (String) -> Unit) {
        val adapter = HealthHistoryOptionAdapter()
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        adapter.submitList(choices ?: emptyList())
        // The list is hidden first, so restore alone decides whether it shows.
        list.setVisible(false)
        check.restore(get(), list)
        get()?.takeIf { list.visibility == View.VISIBLE }?.split(",")?.let { adapter.selectedValues.addAll(it) }
        adapter.setOnItemClickListener { _, _, position ->
            val key = adapter.getItem(position)?.key ?: return@setOnItemClickListener
            // remove returns false for an unselected key, which then gets added. For example, with
            // {a} selected, tapping b saves "a,b" and tapping a then saves "b". Unselecting every
            // key saves "", which later restores as nil.
            if (!adapter.selectedValues.remove(key)) adapter.selectedValues.add(key)
            adapter.notifyDataSetChanged()
            set(adapter.selectedValues.joinToString(","))
            save()
        }
        check.setListener(object : HealthHistoryHaveOrNilView.HaveOrNilListener {
            // Choosing "have" only shows the list. Nothing is saved until an option is tapped.
            override fun onHave() = list.setVisible(true)

            override fun onNil() {
                list.setVisible(false)
                // The selection is cleared so that a later "have" starts empty, in line with the
                // stored "nil".
                adapter.selectedValues.clear()
                adapter.notifyDataSetChanged()
                set(NIL)
                save()
            }
        })
    }

    private fun <T : Any> rows(check: HealthHistoryHaveOrNilView, detail: View, list: RecyclerView, add: View,
                               adapter: BaseQuickAdapter<T, *>, type: Class<T>, first: Int, second: Int, make: (List<String>) -> T,
                               get: () -> String?, set: (String) -> Unit) {
        // The adapter is built for List<T> from the runtime Class, because T is erased.
        val json = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type))
        // A value that does not start with "[" or fails to parse gives an empty list; for example,
        // "nil" gives [].
        val items = get()?.takeIf { it.startsWith("[") }?.let { runCatching { json.fromJson(it) }.getOrNull() }.orEmpty().toMutableList()
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // A copy is submitted each time, so the adapter never holds the list that is being
        // changed.
        adapter.submitList(items.toList())
        check.restore(get(), detail)
        // Redisplays the records, serialises them and saves. An empty list stores "[]", which
        // restores as nil.
        val store = {
            adapter.submitList(items.toList())
            set(json.toJson(items))
            save()
        }
        // Removes by the adapter position, which matches items because the adapter shows a copy of
        // it.
        adapter.addOnItemChildClickListener(R.id.iv_delete) { _, _, position ->
            items.removeAt(position)
            store()
        }
        add.setOnClickListener {
            // The record is added only after both prompts are confirmed; stopping at the first
            // prompt adds nothing.
            ask(getString(first), "") { name ->
                ask(getString(second), "") { time ->
                    items.add(make(listOf(name, time)))
                    store()
                }
            }
        }
        check.setListener(object : HealthHistoryHaveOrNilView.HaveOrNilListener {
            // Choosing "have" only shows the detail. Nothing is saved until a record is added.
            override fun onHave() = detail.setVisible(true)

            override fun onNil() {
                detail.setVisible(false)
                // Clearing stores "[]", not "nil".
                items.clear()
                store()
            }
        })
    }

    private fun texts(check: HealthHistoryHaveOrNilView, text: TextView, title: Int, get: () -> String?, set: (String) -> Unit) {
        check.restore(get(), text)
        // The text is filled in only when restore made it visible, that is, when a "have" value is
        // stored.
        if (text.visibility == View.VISIBLE) text.text = get()
        text.setOnClickListener {
            // "nil" is never offered to the prompt as the starting text.
            ask(getString(title), get()?.takeIf { it != NIL }) {
                text.text = it
                set(it)
                save()
            }
        }
        check.setListener(object : HealthHistoryHaveOrNilView.HaveOrNilListener {
            override fun onHave() = text.setVisible(true)

            override fun onNil() {
                text.setVisible(false)
                // The label is cleared so that a later "have" shows no stale text.
                text.text = ""
                set(NIL)
                save()
            }
        })
    }

    /** 职业病危害因素接触史：工种、危害因素、从业时间，存为一个 JSON 对象 */
    private fun FragmentHealthHistoryBinding.occupational() {
        val json = moshi.adapter(OccupationalHazardBean::class.java)
        val stored = history.occupationalHazardFactorsJson
        // A value that does not start with "{" or fails to parse gives an all-null bean.
        val bean = stored?.takeIf { it.startsWith("{") }?.let { runCatching { json.fromJson(it) }.getOrNull() }
            ?: OccupationalHazardBean(null, null, null, null)
        // With no stored value the toggle is left alone. A flag of "nil" restores as nil. Any
        // other stored object is non-empty and restores as have; for example, a JSON object whose
        // occupationHazard is "nil" shows nil.
        if (stored != null) occupationalHazardCheck.restore(if (bean.occupationHazard == NIL) NIL else stored, layoutOccupationalHazardDetail)
        tvTypeOfWork.text = bean.profession
        tvHazardousFactors.text = bean.hazards
        tvTimeInBusiness.text = bean.workTime
        // Serialises the whole bean, so each field edit also resends the flag and the other two
        // fields.
        val store = {
            history.occupationalHazardFactorsJson = json.toJson(bean)
            save()
        }
        tvTypeOfWork.setOnClickListener {
            // Each answer updates the bean and the label, then saves.
            ask(getString(R.string.type_of_work_colon), bean.profession) { bean.profession = it; tvTypeOfWork.text = it; store() }
        }
        tvHazardousFactors.setOnClickListener {
            ask(getString(R.string.hazardous_factors_colon), bean.hazards) { bean.hazards = it; tvHazardousFactors.text = it; store() }
        }
        layoutTimeInBusiness.setOnClickListener {
            ask(getString(R.string.time_in_business_colon), bean.workTime) { bean.workTime = it; tvTimeInBusiness.text = it; store() }
        }
        occupationalHazardCheck.setListener(object : HealthHistoryHaveOrNilView.HaveOrNilListener {
            override fun onHave() {
                layoutOccupationalHazardDetail.setVisible(true)
                // Unlike the other binders, choosing "have" saves at once, with the flag set to
                // "yes".
                bean.occupationHazard = "yes"
                store()
            }

            override fun onNil() {
                layoutOccupationalHazardDetail.setVisible(false)
                // Only the flag changes; the typed fields stay in the bean and are saved with it.
                bean.occupationHazard = NIL
                store()
            }
        })
    }

    private fun ask(title: String, content: String?, done: (String) -> Unit) {
        // done runs only from the positive button, after the dialog has been dismissed.
        InputDialog.Builder(context).apply {
            setTitle(title)
            setContent(content)
            setPositiveButton("") { value, dialog ->
                dialog.dismiss()
                done(value)
            }
            create().show()
        }
    }
}
