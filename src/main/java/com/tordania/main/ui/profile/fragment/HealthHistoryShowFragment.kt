/*
 * Shows one member's health history as read-only rows. initView picks the archive id,
 * onLoadStateChanged asks ProfileViewModel to load the record, and the observer hands the result
 * to fillHealthHistory and then reveals the content. fillHealthHistory walks fifteen sections in a
 * fixed order. Each section shows its row, marks it have or not have, and fills a detail view from
 * a display string, a raw string, or JSON parsed with one lazily built Moshi instance. initView
 * must run before onLoadStateChanged, because the archive id is a lateinit property.
 */
package com.tordania.main.ui.profile.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.tordania.main.R
import com.tordania.main.databinding.FragmentHealthHistoryShowBinding
import com.tordania.main.ui.profile.bean.BloodTransfusionBean
import com.tordania.main.ui.profile.bean.HealthHistoryBean
import com.tordania.main.ui.profile.bean.MedicalHistoryBean
import com.tordania.main.ui.profile.bean.OccupationalHazardBean
import com.tordania.main.ui.profile.bean.SurgicalBean
import com.tordania.main.ui.profile.bean.TraumaBean
import com.tordania.main.ui.profile.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.tordania.base.utils.Logger
import com.squareup.moshi.Types
import com.tordania.common.manager.UserManager
import com.tordania.common.ui.BaseFragment
import com.tordania.base.ktx.showToast

@AndroidEntryPoint(BaseFragment::class)
class HealthHistoryShowFragment :
    Hilt_HealthHistoryShowFragment<FragmentHealthHistoryShowBinding>() {

    companion object {
        /**
         * Stores the id under "archives_id", the key initView reads back, so both spellings must
         * stay in step.
         */
        fun newInstance(archivesId: String) = HealthHistoryShowFragment().apply {
            arguments = bundleOf(
                "archives_id" to archivesId
            )
        }
    }

    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Assigned only in initView. Reading it earlier, as onLoadStateChanged does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var archivesId: String

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHealthHistoryShowBinding =
        FragmentHealthHistoryShowBinding.inflate(inflater, container, false)

    override fun FragmentHealthHistoryShowBinding.initView() {
        // With no argument, falls back to the signed-in user's archive id. The !! throws
        // NullPointerException if that user has no memberArchivesId.
        archivesId = arguments?.getString("archives_id") ?: UserManager.getCurrentUser().memberArchivesId!!
    }

    override fun onLoadStateChanged() {
        // Every load-state change issues a fresh request for the same id. The answer arrives
        // through the healthHistory observer set up in initObservers.
        profileViewModel.getHealthHistory(archivesId)
    }

    override fun initObservers() {
        // Only non-null data is drawn. A null payload leaves the views and the content state as
        // they were, and showContent runs only after every section is filled.
        profileViewModel.healthHistory.observe(this, object : ViewStateObserver<HealthHistoryBean>() {
            override fun onDataReceived(data: HealthHistoryBean?) {
            data?.let {
                fillHealthHistory(binding, it)
                showContent()
            }
        } })
    }

    /**
     * A Moshi instance built on first access and reused by every adapter below. It is a Moshi
     * object despite the property name.
     */
    private val gson by lazy { Moshi.Builder().build() }


    /**
     * Sections are independent: each reads its own fields, so a null field simply leaves that
     * section's views as the layout defined them. The detail views for medical, transfusion,
     * surgery and trauma are appended to, not replaced, so each call adds to any text they already
     * hold.
     */
    fun fillHealthHistory(
        binding: FragmentHealthHistoryShowBinding,
        bean: HealthHistoryBean
    ) {
        val drugAllergyHistory = bean.medicineAllergyHistory

        // 过敏控件显示／隐藏逻辑
        drugAllergyHistory?.let { drugAllergy ->
            binding.layoutHistoryDrugAllergyDetail.isVisible = true
            // An empty value or the literal "nil" both mean "not have". The "what" label is hidden
            // and the detail view is never written in that case.
            if (drugAllergy.isEmpty() || drugAllergy == "nil") {
                binding.drugAllergyStatus.text = getString(R.string.not_have)
                binding.tvWhatDrugAllergyText.isVisible = false
            } else {
                binding.drugAllergyStatus.text = getString(R.string.have)
                // Shows the display version of the field, with ASCII commas turned full-width:
                // "A,B" becomes "A，B". If the display field is null, the detail text is set to
                // null.
                binding.drugAllergyDetail.text =
                    bean.medicineAllergyHistoryCn?.replace(",", "，")
            }
        }

        //暴露史
        bean.exposeHistory?.let {
            // The row becomes visible as soon as the raw field is non-null, before its content is
            // checked.
            binding.layoutExposureHistoryDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.exposureStatus.text = getString(R.string.not_have)
                binding.tvWhatExposureHistoryText.isVisible = false
            } else {
                binding.exposureStatus.text = getString(R.string.have)
                binding.exposureDetail.text =
                    bean.exposeHistoryCn?.replace(",", "，")

            }
        }


        //疾病史
        bean.illnessHistoryJson?.let { medical ->
            binding.layoutMedicalHistoryDetail.isVisible = true
            // The emptiness test uses the raw illnessHistoryJson, but the parse below reads
            // illnessHistoryJsonCn. The two fields must agree for the status to be right.
            if (medical.isEmpty() || medical == "[]") {
                binding.medicalStatus.text = getString(R.string.not_have)
                binding.tvWhatMedicalHistoryText.isVisible = false
                return@let
            }
            try {
                // Types.newParameterizedType supplies the List<MedicalHistoryBean> type that
                // erasure would otherwise lose, so Moshi can build the element adapter.
                gson.adapter<List<MedicalHistoryBean>>(
                    Types.newParameterizedType(
                        List::class.java,
                        MedicalHistoryBean::class.java
                    )
                )
                .fromJson(bean.illnessHistoryJsonCn ?: "")?.let { bean ->
                    binding.layoutMedicalHistoryDetail.isVisible = true
                    // A display field holding "[]" parses to an empty list and lands here as "not
                    // have", even though the raw field passed the check above.
                    if (bean.isEmpty()) {
                        binding.medicalStatus.text = getString(R.string.not_have)
                        binding.tvWhatMedicalHistoryText.isVisible = false
                    } else {
                        binding.medicalStatus.text = getString(R.string.have)
                        // Entries are joined as time, two spaces, name, with newlines only between
                        // them. Two entries t1/s1 and t2/s2 give "t1  s1\nt2  s2" with no trailing
                        // newline.
                        bean.forEachIndexed { index, medicalHistoryBean ->
                            binding.medicalDetail.append(medicalHistoryBean.sicknessTime)
                            binding.medicalDetail.append("  ")
                            binding.medicalDetail.append(medicalHistoryBean.sickness)
                            if (index != bean.size - 1) {
                                binding.medicalDetail.append("\n")
                            }
                        }
                    }
                }
    } catch (e: JsonDataException) {
        // A JSON value whose shape does not match MedicalHistoryBean ends up here. A toast is
        // shown and the stack trace is logged, and any lines appended before the failure stay in
        // place.
        showToast("数据异常")
        Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
    } catch (e: JsonEncodingException) {
        showToast("数据异常")
        Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")

    } catch (e: java.io.IOException) {
        // Only this section also catches IOException. That covers other read failures, such as the
        // end-of-input error from parsing the "" fallback when the display field is null.
        showToast("数据异常")
        Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
    }


}

//输血史
bean.bloodTransfusionHistoryJson?.let { transfusion ->
    binding.layoutBloodTransfusionDetail.isVisible = true
    // Same empty or "[]" shortcut as the medical section. Here the check and the parse both use
    // the raw field.
    if (transfusion.isEmpty() || transfusion == "[]") {
        binding.bloodTransfusionStatus.text = getString(R.string.not_have)
        binding.tvWhatBloodTransfusionText.isVisible = false
        return@let
    }
    try {
        gson.adapter<List<BloodTransfusionBean>>(
            Types.newParameterizedType(
                List::class.java,
                BloodTransfusionBean::class.java
            )
        )
            .fromJson(transfusion)?.let { bean ->
                binding.layoutBloodTransfusionDetail.isVisible = true
                if (bean.isEmpty()) {
                    binding.bloodTransfusionStatus.text = getString(R.string.not_have)
                    binding.tvWhatBloodTransfusionText.isVisible = false
                } else {
                    binding.bloodTransfusionStatus.text = getString(R.string.have)
                    // Uses the same join format as the medical list, with transfusionTime and
                    // transfusionReason as the two columns.
                    bean.forEachIndexed { index, medicalHistoryBean ->
                        binding.bloodTransfusionDetail.append(medicalHistoryBean.transfusionTime)
                        binding.bloodTransfusionDetail.append("  ")
                        binding.bloodTransfusionDetail.append(medicalHistoryBean.transfusionReason)
                        if (index != bean.size - 1) {
                            binding.bloodTransfusionDetail.append("\n")
                        }
                    }
                }
            }
    } catch (e: JsonDataException) {
        // Only data-shape and malformed-JSON errors are caught in this section. Other exceptions
        // from the parse propagate to the caller.
        showToast("数据异常")
        Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
    } catch (e: JsonEncodingException) {
        showToast("数据异常")
        Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")

    }
}






//手术史
bean.surgeryHistoryJson?.let { surgical ->
    binding.layoutSurgicalDetail.isVisible = true
    // Surgery follows the transfusion pattern: the raw field is checked, then that same string is
    // parsed.
    if (surgical.isEmpty() || surgical == "[]") {
        binding.surgicalStatus.text = getString(R.string.not_have)
        binding.tvWhatSurgicalText.isVisible = false
        return@let
    }
    try {
        gson.adapter<List<SurgicalBean>>(
            Types.newParameterizedType(
                List::class.java,
                SurgicalBean::class.java
            )
        )
            .fromJson(surgical)?.let { bean ->
                binding.layoutSurgicalDetail.isVisible = true
                if (bean.isEmpty()) {
                    binding.surgicalStatus.text = getString(R.string.not_have)
                    binding.tvWhatSurgicalText.isVisible = false
                } else {
                    binding.surgicalStatus.text = getString(R.string.have)
                    bean.forEachIndexed { index, medicalHistoryBean ->
                        binding.surgicalDetail.append(medicalHistoryBean.surgeryTime)
                        binding.surgicalDetail.append("  ")
                        binding.surgicalDetail.append(medicalHistoryBean.surgeryName)
                        if (index != bean.size - 1) {
                            binding.surgicalDetail.append("\n")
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



//外伤史
bean.injuredHistory?.let { trauma ->
    binding.layoutTraumaDetail.isVisible = true
    // Only an empty string counts as "not have" before parsing; the second comparison tests the
    // same case. "[]" goes on to the parser and reaches the empty-list branch below with the same
    // result.
    if (trauma.isEmpty() || trauma == "") {
        binding.traumaStatus.text = getString(R.string.not_have)
        binding.tvWhatTraumaText.isVisible = false
        return@let
    }
    try {
        gson.adapter<List<TraumaBean>>(
            Types.newParameterizedType(
                List::class.java,
                TraumaBean::class.java
            )
        )
            .fromJson(trauma)?.let { bean ->
                binding.layoutTraumaDetail.isVisible = true
                if (bean.isEmpty()) {
                    binding.traumaStatus.text = getString(R.string.not_have)
                    binding.tvWhatTraumaText.isVisible = false
                } else {
                    binding.traumaStatus.text = getString(R.string.have)
                    bean.forEachIndexed { index, medicalHistoryBean ->
                        binding.traumaDetail.append(medicalHistoryBean.injuredTime)
                        binding.traumaDetail.append("  ")
                        binding.traumaDetail.append(medicalHistoryBean.injuredName)
                        if (index != bean.size - 1) {
                            binding.traumaDetail.append("\n")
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



        //家族史
if (bean.familyHistoryFather == null && bean.familyHistoryMother == null
            && bean.familyHistorySiblings == null && bean.familyHistoryChild == null
        ) {
            // The family row is hidden only when all four relatives' fields are null. A single
            // non-null field, even an empty one, makes the row visible.
            binding.layoutFamilyDetail.isVisible = false
        } else if ((bean.familyHistoryFather.isNullOrEmpty() || bean.familyHistoryFather == "nil" || bean.familyHistoryFather == "[]")
            && (bean.familyHistoryMother.isNullOrEmpty() || bean.familyHistoryMother == "nil" || bean.familyHistoryMother == "[]")
            && (bean.familyHistorySiblings.isNullOrEmpty() || bean.familyHistorySiblings == "nil" || bean.familyHistorySiblings == "[]")
            && (bean.familyHistoryChild.isNullOrEmpty() || bean.familyHistoryChild == "nil" || bean.familyHistoryChild == "[]")
        ) {
            // "Not have" requires each of the four fields to be null, empty, "nil" or "[]", with
            // at least one non-null, since the all-null case is handled above.
            binding.layoutFamilyDetail.isVisible = true
            binding.familyStatus.text = getString(R.string.not_have)
        } else {
            binding.layoutFamilyDetail.isVisible = true
            // At least one relative has real content here. Only those relatives get their sub-row,
            // and each is filled from its display field.
            binding.familyStatus.text = getString(R.string.have)

            //父亲
            if (!bean.familyHistoryFather.isNullOrEmpty() && bean.familyHistoryFather != "nil" && bean.familyHistoryFather != "[]") {
                binding.layoutFatherDetails.isVisible = true
                // Comma handling matches the allergy row: "x,y" is shown as "x，y".
                binding.fatherDetail.text = bean.familyHistoryFatherCn?.replace(",", "，")
            }

            //母亲
            if (bean.familyHistoryMother.isNullOrEmpty() || bean.familyHistoryMother == "nil" || bean.familyHistoryMother == "[]") {
            } else {
                // Reached through the else of an empty if, which is the same test as the father's
                // negated condition.
                binding.layoutMotherDetails.isVisible = true
                binding.motherDetail.text = bean.familyHistoryMotherCn?.replace(",", "，")
            }

            //兄弟姐妹
            if (bean.familyHistorySiblings.isNullOrEmpty() || bean.familyHistorySiblings == "nil" || bean.familyHistorySiblings == "[]") {
            } else {
                // Sibling details appear under the same rule as the other relatives.
                binding.layoutSiblingDetails.isVisible = true
                binding.siblingDetail.text = bean.familyHistorySiblingsCn?.replace(",", "，")
            }

            //子女情况
            if (bean.familyHistoryChild.isNullOrEmpty() || bean.familyHistoryChild == "nil" || bean.familyHistoryChild == "[]") {
            } else {
                // Child details appear under the same rule as the other relatives.
                binding.layoutChildDetails.isVisible = true
                binding.childDetail.text = bean.familyHistoryChildCn?.replace(",", "，")
            }
        }



        //遗传史
bean.heredityHistory?.let {
            // Single-string sections from here on share one rule: null skips the section, empty or
            // "nil" gives "not have", and anything else gives "have".
            binding.layoutGeneticDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.geneticStatus.text = getString(R.string.not_have)
                binding.tvWhatGeneticText.isVisible = false
            } else {
                binding.geneticStatus.text = getString(R.string.have)
                // Unlike the neighbouring sections, heredity shows the raw value itself rather
                // than a display counterpart.
                binding.geneticDetail.text = it
            }
        }

        //残疾史
bean.disabilityHistory?.let {
            binding.layoutDisabilityDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.disabilityStatus.text = getString(R.string.not_have)
                binding.tvWhatDisabilityText.isVisible = false
            } else {
                binding.disabilityStatus.text = getString(R.string.have)
                // Shows disabilityHistoryCn while the have or not-have decision is based on the
                // raw disabilityHistory.
                binding.disabilityDetail.text = bean.disabilityHistoryCn
            }
        }



        //厨房排风设施
bean.kitchenVentilateMachine?.let {
            binding.layoutKitchenExhaustFacilitiesDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.kitchenStatus.text = getString(R.string.not_have)
                binding.tvWhatKitchenExhaustFacilitiesText.isVisible = false
            } else {
                binding.kitchenStatus.text = getString(R.string.have)
                // Display text comes from the Cn field; the raw field only decides visibility and
                // status.
                binding.kitchenDetail.text = bean.kitchenVentilateMachineCn
            }
        }

        //燃料类型
bean.fuelType?.let {
            binding.layoutFuelTypeDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.fuelStatus.text = getString(R.string.not_have)
                binding.tvWhatFuelTypeText.isVisible = false
            } else {
                binding.fuelStatus.text = getString(R.string.have)
                // Fuel follows the same raw-for-status, Cn-for-display split.
                binding.fuelDetail.text = bean.fuelTypeCn
            }
        }

        //饮用水
bean.drinkType?.let {
            binding.layoutDrinkWaterDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.drinkWaterStatus.text = getString(R.string.not_have)
                binding.tvWhatDrinkWaterText.isVisible = false
            } else {
                binding.drinkWaterStatus.text = getString(R.string.have)
                // Drinking water follows the same raw-for-status, Cn-for-display split.
                binding.drinkWaterDetail.text = bean.drinkTypeCn
            }
        }

        //厕所类型
bean.toiletType?.let {
            binding.layoutToiletDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.toiletStatus.text = getString(R.string.not_have)
                binding.tvWhatToiletText.isVisible = false
            } else {
                binding.toiletStatus.text = getString(R.string.have)
                // The toilet type follows the same split between the raw and display fields.
                binding.toiletDetail.text = bean.toiletTypeCn
            }
        }

        //禽畜栏
bean.poultryPen?.let {
            binding.layoutPoultryPenDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.poultryStatus.text = getString(R.string.not_have)
                binding.tvWhatPoultryPenText.isVisible = false
            } else {
                binding.poultryStatus.text = getString(R.string.have)
                // Poultry pen follows the same split between the raw and display fields.
                binding.poultryDetail.text = bean.poultryPenCn
            }
        }

        //职业危害因素
bean.occupationalHazardFactorsJson?.let {
            // Unlike the list sections, "[]" is not treated as empty here. Any non-empty value
            // other than "nil" must be a single JSON object.
            binding.layoutOccupationalHazardFactorsDetail.isVisible = true
            if (it.isEmpty() || it == "nil") {
                binding.occupationalStatus.text = getString(R.string.not_have)
                binding.tvWhatOccupationalHazardFactorsText.isVisible = false
            } else {
                try {
                    // Parses one OccupationalHazardBean rather than a list, so the raw field must
                    // hold a JSON object.
                    gson.adapter(OccupationalHazardBean::class.java)
                        .fromJson(it)?.let { bean ->
                            if (bean.occupationHazard == "nil") {
                                // "nil" can also appear inside the parsed object, in
                                // occupationHazard, and it yields "not have" just like a "nil" raw
                                // field.
                                binding.occupationalStatus.text = getString(R.string.not_have)
                                binding.tvWhatOccupationalHazardFactorsText.isVisible = false
                            } else {
                                binding.layoutOccupationalHazardFactorsDetail.isVisible = true
                                binding.occupationalStatus.text = getString(R.string.have)
                                // Builds three lines, each a localized label followed by a value:
                                // profession, then hazards, then workTime, separated by newlines.
                                binding.occupationalDetail.text =
                                    getString(R.string.type_of_work_colon) + bean.profession + "\n" +
                                            getString(R.string.hazardous_factors_colon) + bean.hazards + "\n" +
                                            getString(R.string.time_in_business_colon) + bean.workTime
                            }
                        }
                } catch (e: JsonDataException) {
                    // Malformed or mismatched occupational JSON shows the same toast and log as
                    // the other sections, and the status text keeps whatever the layout held.
                    showToast("数据异常")
                    Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")
                } catch (e: JsonEncodingException) {
                    showToast("数据异常")
                    Logger.e("数据异常：${android.util.Log.getStackTraceString(e)}")

                }
            }
        }

    }

}
