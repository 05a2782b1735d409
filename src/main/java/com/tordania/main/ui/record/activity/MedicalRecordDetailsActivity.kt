/*
 * Shows one medical record, handed over as a parcelable, either as rendered HTML or as labelled
 * text rows. start puts the record into an intent extra. initData reads it back into
 * medicalRecord, from that extra or from the state bundle that onSaveInstanceState filled under
 * the same key, and initViews builds the screen from it. initData must run before initViews,
 * because medicalRecord is lateinit and reading it before it is set throws. When
 * diagnosisContentHtml has text, the web view is shown and the scroll view hidden; otherwise the
 * web view is hidden and rows are filled according to the record type.
 */
package com.tordania.main.ui.record.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityMedicalRecordDetailsBinding
import com.tordania.main.ui.record.bean.MedicalRecordBean
import com.tordania.base.ktx.setVisible

/**
 * 病历详情（门诊 / 住院）
 */
class MedicalRecordDetailsActivity : BaseActivity<ActivityMedicalRecordDetailsBinding>() {

    /**
     * EXTRA_DATA is the single key for both the launch intent extra and the saved-state bundle, so
     * initData reads either source with the same key.
     */
    companion object {
        const val EXTRA_DATA = "data"

        /**
         * Starts the screen with the record attached through the parcelable putExtra overload,
         * which matches the getParcelableExtra read in initData.
         */
        fun start(context: Context, data: MedicalRecordBean) {
            Intent(context, MedicalRecordDetailsActivity::class.java).apply {
                putExtra(EXTRA_DATA, data)
            }.let {
                context.startActivity(it)
            }
        }
    }

    override fun createBinding(): ActivityMedicalRecordDetailsBinding {
        return ActivityMedicalRecordDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Set once in initData and then read by initViews and onSaveInstanceState.
     */
    lateinit var medicalRecord: MedicalRecordBean

    override fun initViews(binding: ActivityMedicalRecordDetailsBinding) {
        val type = medicalRecord.type
        // Type 1 gets the outpatient title, and every other value, not only 2, gets the hospital
        // title.
        setTitle(getString(if (type == 1) R.string.outpatient_records else R.string.hospital_records))
        //有html内容时使用WebView展示，否则使用普通的TextView布局展示数据
        val recordText = medicalRecord.diagnosisContentHtml
        // Null and an empty string both take this text layout, so the !! in the HTML branch below
        // cannot fail.
        if (recordText.isNullOrEmpty()) {
            binding.webView.setVisible(false)
            binding.tvHospitalName.text = medicalRecord.departmentName
            // Type 1 shows the outpatient rows and formats visitTime as the visit time. Type 2
            // shows the inpatient rows and formats the same visitTime as the admission time. Any
            // other type fills neither set, so tvTime stays unset.
            when (type) {
                1 -> {
                    binding.tvTime.text = getString(
                        R.string.visit_time_s,
                        medicalRecord.visitTime
                    )
                    binding.llDoctor.setVisible(true)
                    binding.tvDoctor.text = medicalRecord.doctorName
                    binding.llChiefComplaint.setVisible(true)
                    binding.tvChiefComplaint.text = medicalRecord.principalNarrative
                    binding.llMedicalHistory.setVisible(true)
                    binding.tvMedicalHistory.text = medicalRecord.history
                    binding.llAssistantExam.setVisible(true)
                    binding.tvAssistantExam.text = medicalRecord.subCheck
                    binding.llDiagnosis.setVisible(true)
                    binding.tvDiagnosis.text = medicalRecord.diseasediagnosis
                    binding.llHandle.setVisible(true)
                    binding.tvHandle.text = medicalRecord.handle
                }
                2 -> {
                    binding.tvTime.text = getString(
                        R.string.enter_hospital_time_s,
                        medicalRecord.visitTime
                    )
                    binding.llDischargeTime.setVisible(true)
                    binding.tvDischargeTime.text = medicalRecord.hospitalizedOutTime

                    binding.llEnterHospitalStatus.setVisible(true)
                    binding.tvEnterHospitalStatus.text = medicalRecord.hospitalizedPeopleSituation

                    binding.llAdmissionDiagnosis.setVisible(true)
                    binding.tvAdmissionDiagnosis.text = medicalRecord.hospitalizedDiagnosis

                    binding.llTreatment.setVisible(true)
                    binding.tvTreatment.text = medicalRecord.heal

                    binding.llDischargeDiagnosis.setVisible(true)
                    binding.tvDischargeDiagnosis.text = medicalRecord.disdiagnoisis

                    binding.llDischargeAdvice.setVisible(true)
                    binding.tvDischargeAdvice.text = medicalRecord.medicaladvice
                }
            }

            // Each section from here on is made visible only when its field is non-empty. A null
            // or empty field leaves the section as the layout defines it. history and heal are
            // also set in the type-specific rows above, so for example a type 1 record with a
            // history fills both tvMedicalHistory and tvOutpatientHistory.
            val medicalHistory = medicalRecord.history
            if (!medicalHistory.isNullOrEmpty()) {
                binding.layoutOutpatientHistory.isVisible = true
                binding.tvOutpatientHistory.text = medicalRecord.history
            }

            val allergyHistory = medicalRecord.allergyhistory
            if (!allergyHistory.isNullOrEmpty()) {
                binding.layoutOutpatientAllergyhistory.isVisible = true
                binding.tvOutpatientAllergyhistory.text = medicalRecord.allergyhistory
            }
            val drugAllergy = medicalRecord.drugallergy
            if (!drugAllergy.isNullOrEmpty()) {
                binding.layoutOutpatientDrugallergy.isVisible = true
                binding.tvOutpatientDrugallergy.text = medicalRecord.drugallergy
            }
            val familyHistory = medicalRecord.famhistory
            if (!familyHistory.isNullOrEmpty()) {
                binding.layoutOutpatientFamhistory.isVisible = true
                binding.tvOutpatientFamhistory.text = medicalRecord.famhistory
            }
            val gynecologicalHistory = medicalRecord.gynhistory
            if (!gynecologicalHistory.isNullOrEmpty()) {
                binding.layoutOutpatientGynhistory.isVisible = true
                binding.tvOutpatientGynhistory.text = medicalRecord.gynhistory
            }
            val treatment = medicalRecord.heal
            if (!treatment.isNullOrEmpty()) {
                binding.layoutOutpatientHeal.isVisible = true
                binding.tvOutpatientHeal.text = medicalRecord.heal
            }
            val menstrualHistory = medicalRecord.menshistory
            if (!menstrualHistory.isNullOrEmpty()) {
                binding.layoutOutpatientMenshistory.isVisible = true
                binding.tvOutpatientMenshistory.text = medicalRecord.menshistory
            }
            val pathologicalDiagnosis = medicalRecord.pathdiagnoisis
            if (!pathologicalDiagnosis.isNullOrEmpty()) {
                binding.layoutOutpatientPathdiagnoisis.isVisible = true
                binding.tvOutpatientPathdiagnoisis.text = medicalRecord.pathdiagnoisis
            }

            val personalHistory = medicalRecord.perhistory
            if (!personalHistory.isNullOrEmpty()) {
                binding.layoutOutpatientPerhistory.isVisible = true
                binding.tvOutpatientPerhistory.text = medicalRecord.perhistory
            }
            val tentativeDiagnosis = medicalRecord.tendiagnoisis
            if (!tentativeDiagnosis.isNullOrEmpty()) {
                binding.layoutOutpatientTendiagnoisis.isVisible = true
                binding.tvOutpatientTendiagnoisis.text = medicalRecord.tendiagnoisis
            }
        } else {
            binding.webView.settings.setSupportZoom(true)           //支持缩放
            binding.webView.settings.builtInZoomControls = true //是否启用内置缩放机制
            binding.webView.settings.displayZoomControls =
                false//不显示webView缩放按钮
            //不使用宽视口，以概览模式加载网页
            binding.webView.settings.useWideViewPort =
                false
            binding.webView.settings.loadWithOverviewMode =
                true
            // The HTML loads with a null base URL, so its base is about:blank, and the content is
            // read as UTF-8 text/html.
            binding.webView.loadDataWithBaseURL(null, medicalRecord.diagnosisContentHtml!!, "text/html", "UTF-8", null)
            // Hides the scroll view that holds the text rows, so only the web view is shown.
            binding.scrollView.setVisible(false)
        }
    }

    /**
     * Saves the record under EXTRA_DATA, so a recreated activity gets it back through the bundle
     * branch of initData.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_DATA, medicalRecord)
    }

    override fun initData(bundle: Bundle?) {
        // A null bundle means a fresh launch, so the record is read from the intent; otherwise it
        // is read from the saved state. In both cases !! throws if the record is missing.
        medicalRecord = if (null == bundle) {
            intent.getParcelableExtra(EXTRA_DATA)!!
        } else {
            bundle.getParcelable(EXTRA_DATA)!!
        }
    }
}
