package com.tordania.main.ui.profile.fragment

import com.tordania.common.ui.BaseFragment
import com.tordania.main.databinding.FragmentMotherPregnancyRecordBinding
import com.tordania.main.ui.profile.bean.MotherPregnancyRecordBean

class SetupObserveViewStateObserver(private val fragment: MotherPregnancyRecordFragment) :
        BaseFragment<FragmentMotherPregnancyRecordBinding>.ViewStateObserver<MotherPregnancyRecordBean>() {

    override fun onDataReceived(bean: MotherPregnancyRecordBean?) {
        // A null bean changes nothing, so the content is not shown.
        bean?.run {
            fragment.setBean(bean)
            fragment.requireBinding().run {
                // A null answer leaves that question's check and remark untouched.
                if (antenatalCareInPregnancyValue != null) {
                    regularPrenatalCheckUpsCheck.setHaveOrNil(antenatalCareInPregnancyValue!!)
                    // The remark is shown when regular check-ups were not done
                    etRegularPrenatalCheckUps.setVisible(!antenatalCareInPregnancyValue!!)
                    etRegularPrenatalCheckUps.setText(antenatalCareInPregnancyRemarkValue)
                }
                if (diabetesAndHypertensionInPregnancyValue != null) {
                    pregnancyComplicationsCheck.setHaveOrNil(diabetesAndHypertensionInPregnancyValue!!)
                    // Unlike the check-up remark, this remark is shown when the answer is true.
                    etPregnancyComplications.setVisible(diabetesAndHypertensionInPregnancyValue!!)
                    etPregnancyComplications.setText(diseaseInPregnancyRemarkValue)
                }
                if (diseaseInChildbirthValue != null) {
                    childbirthComplicationCheck.setHaveOrNil(diseaseInChildbirthValue!!)
                    etChildbirthComplication.setVisible(diseaseInChildbirthValue!!)
                    etChildbirthComplication.setText(diseaseInChildbirthRemarkValue)
                }
                if (medicineInPregnancyValue != null) {
                    pregnancyMedicineCheck.setHaveOrNil(medicineInPregnancyValue!!)
                    etPregnancyMedicine.setVisible(medicineInPregnancyValue!!)
                    etPregnancyMedicine.setText(medicineInPregnancyRemarkValue)
                }

                // Runs after the four answers are applied, whichever of them were null.
                fragment.bindData(this)
                fragment.showContent()
            }
        }
    }
}
