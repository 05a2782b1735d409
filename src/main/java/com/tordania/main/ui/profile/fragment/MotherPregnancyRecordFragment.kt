/*
 * Shows and edits four pregnancy questions of an archive, saving the whole record on every change.
 * loadData requests the record. When a non-null bean arrives, the observer stores it, applies each
 * non-null answer to its check and remark, then calls bindData and showContent. bindData attaches
 * the check and text listeners once per view, guarded by listening. Every toggle or edit writes
 * into the shared bean and calls save, which sends the entire bean through
 * saveMotherPregnancyRecord.
 */
package com.tordania.main.ui.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.tordania.base.ktx.setVisible
import com.tordania.main.databinding.FragmentMotherPregnancyRecordBinding
import com.tordania.main.ui.profile.bean.MotherPregnancyRecordBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import com.tordania.main.ui.profile.widget.HealthHistoryHaveOrNilView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 孕产妇孕育情况：定期产检、妊娠合并症、分娩合并症、孕期用药，每项有/无并可填写说明；实时保存
 */
@AndroidEntryPoint(BaseHealthArchivesSubFragment::class)
class MotherPregnancyRecordFragment : Hilt_MotherPregnancyRecordFragment<FragmentMotherPregnancyRecordBinding>() {

    companion object {
        /**
         * loadData reads this "id" with !!, so the fragment must carry that argument:
         * requireArguments throws when there are no arguments, and a missing key fails at !!.
         */
        fun newInstance(archivesId: String) = MotherPregnancyRecordFragment().apply {
            arguments = bundleOf("id" to archivesId)
        }
    }

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Set only through setBean. The listeners and save read it, so touching it before the first
     * record arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var bean: MotherPregnancyRecordBean

    /**
     * True once listeners are on the current view; it keeps a second data delivery from stacking
     * another set of listeners.
     */
    private var listening = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMotherPregnancyRecordBinding.inflate(inflater, container, false)

    override fun setupObserve() {
        viewModel.motherPregnancyRecord.observe(this, SetupObserveViewStateObserver())
    }

    override fun loadData() {
        viewModel.getMotherPregnancyRecord(requireArguments().getString("id")!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view has fresh widgets with no listeners, so clearing the flag lets bindData
        // attach them again.
        listening = false
    }

    fun setBean(bean: MotherPregnancyRecordBean) {
        this.bean = bean
    }

    /**
     * Sends the full bean, not only the field that changed, each time it is called.
     */
    private fun save() = viewModel.saveMotherPregnancyRecord(bean)

    /** Binds each answer's check and remark to the bean, once the stored record is shown. */
    fun bindData(binding: FragmentMotherPregnancyRecordBinding) = with(binding) {
        // Later deliveries reach this point with listening already true and return without adding
        // listeners.
        if (listening) return@with
        listening = true
        // Visibility rules match the observer: the check-up remark shows when the answer is false,
        // and the other three remarks show when their answer is true.
        answer(regularPrenatalCheckUpsCheck, { bean.antenatalCareInPregnancy = it; etRegularPrenatalCheckUps.setVisible(!it) })
        answer(pregnancyComplicationsCheck, { bean.diabetesAndHypertensionInPregnancy = it; etPregnancyComplications.setVisible(it) })
        answer(childbirthComplicationCheck, { bean.diseaseInChildbirth = it; etChildbirthComplication.setVisible(it) })
        answer(pregnancyMedicineCheck, { bean.medicineInPregnancy = it; etPregnancyMedicine.setVisible(it) })
        // These listeners are added after the observer has set the stored remarks, so filling the
        // fields on first load does not save. Each edit after that, down to single keystrokes,
        // saves.
        etRegularPrenatalCheckUps.doAfterTextChanged { bean.antenatalCareInPregnancyRemark = it.toString(); save() }
        etPregnancyComplications.doAfterTextChanged { bean.diseaseInPregnancyRemark = it.toString(); save() }
        etChildbirthComplication.doAfterTextChanged { bean.diseaseInChildbirthRemark = it.toString(); save() }
        etPregnancyMedicine.doAfterTextChanged { bean.medicineInPregnancyRemark = it.toString(); save() }
    }

    /**
     * Maps the widget's two callbacks onto one setter: onHave passes true, onNil passes false, and
     * each is followed by save.
     */
    private fun answer(check: HealthHistoryHaveOrNilView, set: (Boolean) -> Unit) {
        check.setListener(object : HealthHistoryHaveOrNilView.HaveOrNilListener {
            override fun onHave() {
                set(true)
                save()
            }

            override fun onNil() {
                set(false)
                save()
            }
        })
    }

    /**
     * Inner so it can reach the fragment's binding, bean setter and showContent.
     */
    inner class SetupObserveViewStateObserver : ViewStateObserver<MotherPregnancyRecordBean>() {
        /**
         * Inside bean?.run and binding.run, `this` is the bean or the binding, so this alias keeps
         * fragment calls unambiguous.
         */
        private val fragment = this@MotherPregnancyRecordFragment

        override fun onDataReceived(bean: MotherPregnancyRecordBean?) {
            // A null bean changes nothing, so the content is not shown.
            bean?.run {
                // Stored first so the listeners bindData attaches write into this same bean.
                fragment.setBean(bean)
                fragment.requireBinding().run {
                    // A null answer leaves that question's check and remark untouched.
                    if (antenatalCareInPregnancy != null) {
                        // The bean's answers are mutable properties, which Kotlin cannot
                        // smart-cast after the null check, hence the repeated !!.
                        regularPrenatalCheckUpsCheck.setHaveOrNil(antenatalCareInPregnancy!!)
                        // The remark is shown when regular check-ups were not done
                        etRegularPrenatalCheckUps.setVisible(!antenatalCareInPregnancy!!)
                        etRegularPrenatalCheckUps.setText(antenatalCareInPregnancyRemark)
                    }
                    if (diabetesAndHypertensionInPregnancy != null) {
                        pregnancyComplicationsCheck.setHaveOrNil(diabetesAndHypertensionInPregnancy!!)
                        // Unlike the check-up remark, this remark is shown when the answer is true.
                        etPregnancyComplications.setVisible(diabetesAndHypertensionInPregnancy!!)
                        etPregnancyComplications.setText(diseaseInPregnancyRemark)
                    }
                    if (diseaseInChildbirth != null) {
                        childbirthComplicationCheck.setHaveOrNil(diseaseInChildbirth!!)
                        // Shown only when a childbirth complication is answered true.
                        etChildbirthComplication.setVisible(diseaseInChildbirth!!)
                        etChildbirthComplication.setText(diseaseInChildbirthRemark)
                    }
                    if (medicineInPregnancy != null) {
                        pregnancyMedicineCheck.setHaveOrNil(medicineInPregnancy!!)
                        etPregnancyMedicine.setVisible(medicineInPregnancy!!)
                        etPregnancyMedicine.setText(medicineInPregnancyRemark)
                    }

                    // Runs after the four answers are applied, whichever of them were null.
                    fragment.bindData(this)
                    // Called after binding so the content appears with the stored answers already
                    // applied.
                    fragment.showContent()
                }
            }
        }
    }
}
